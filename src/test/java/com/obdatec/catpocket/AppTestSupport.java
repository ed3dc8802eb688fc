package com.obdatec.catpocket;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.fragment.GoodsFragment;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import okhttp3.OkHttpClient;

import shopserver.ShopServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app in Robolectric against the shop server stand-in, which every test starts on the
 * port of the app's server setting and resets to its data file. Bugly's crash reporting is not
 * started (ShadowCrashReport): its servers are outside this machine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.tencent.bugly.crashreport", shadows = ShadowCrashReport.class)
public abstract class AppTestSupport {

    /** The seeded customer and the seeded staff user of shop 1. */
    protected static final int CUSTOMER_ID = 1;
    protected static final String CUSTOMER_PHONE = "13800138000";
    protected static final int STAFF_ID = 2;
    protected static final String STAFF_PHONE = "13900139000";

    protected ShopServer server;

    @Before
    public void startServer() {
        // One server is reused across tests, and reset brings its data back each time. 8765 must
        // stay equal to the port in the app's server setting.
        server = ShopServer.ensureStarted(8765);
        server.reset();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores what login and shop choice store, so a screen opens as for a logged-in user. */
    protected static void storeLogin(int userId, String phone, int shopId) {
        // The keys and value types must match what the app reads. For example, user_id is an
        // Integer, so it must be read with an int default.
        SPUtils.put("is_login", true);
        SPUtils.put("user_id", userId);
        SPUtils.put("phone", phone);
        SPUtils.put("is_locate", true);
        SPUtils.put("shop_id_new", shopId);
        SPUtils.put("shop_id", shopId);
        SPUtils.put("door_address", "南京东路店");
        SPUtils.put("door_distance", "120");
    }

    /** Runs the main looper until the condition holds: server answers arrive from other threads. */
    protected static void waitUntil(String what, Callable<Boolean> condition) {
        // Gives up after 15 s. The 20 ms sleep lets the network threads deliver their answers.
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                // Runs what the network threads posted to the main thread.
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting for " + what);
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            // fail throws an Error, which passes this catch unchanged. Only exceptions from the
            // condition or from sleep are wrapped here.
            throw new AssertionError(what, e);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until every request the app sent is answered and handled. */
    protected static void waitForServerAnswers() {
        waitUntil("the server's answers", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Zero open requests still leaves the handling of the last answer queued on the
                // main looper.
                return openRequests() == 0;
            }
        });
        // Runs that last handling.
        idle();
    }

    /** Requests the app sent that are not answered yet (HttpLoader's OkHttp client). */
    protected static int openRequests() {
        try {
            // Reads HttpLoader's private static field by name, so renaming sClient breaks this.
            Field field = HttpLoader.class.getDeclaredField("sClient");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            // Both the calls running now and the calls still queued count as open.
            return client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Posts a form ("a=1&b=[1, 2]") to the shop server stand-in, as another device would. */
    protected String post(String path, String form) {
        try {
            StringBuilder body = new StringBuilder();
            // Values must not contain '&'. A pair without '=' throws. Only values are encoded:
            // "b=[1, 2]" becomes "b=%5B1%2C+2%5D".
            for (String pair : form.split("&")) {
                String[] kv = pair.split("=", 2);
                body.append(body.length() == 0 ? "" : "&").append(kv[0]).append('=').append(URLEncoder.encode(kv[1], "UTF-8"));
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            // The "\\A" delimiter reads the whole body as one token. An empty body throws, and so
            // does an HTTP error status, through getInputStream.
            try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, "UTF-8")) {
                return scanner.useDelimiter("\\A").next();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The text a camera reads from the QR image at the url. */
    protected static String qrText(String url) {
        try {
            BufferedImage image = ImageIO.read(new URL(url));
            int w = image.getWidth();
            int h = image.getHeight();
            int[] pixels = image.getRGB(0, 0, w, h, null, 0, w);
            // Throws when no QR code is found in the image, and this becomes an AssertionError.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name an explicit component.
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup takes the activity through create, start, resume and visible.
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T launch(Class<T> cls) {
        return launch(new Intent(app(), cls));
    }

    /** The screen the app asked to start last, started the way the system would. */
    protected static <T extends Activity> T launchNext(Class<T> expected) {
        Intent intent = nextStarted(expected);
        return launch(intent);
    }

    protected static Intent nextStarted(Class<? extends Activity> expected) {
        // Reading the intent takes it off the queue of started activities.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertNotNull("no screen was started, expected " + expected.getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the main screen's bottom bar entry: 0 home, 1 classify, 3 goods bag, 4 mine. */
    protected static void showTab(MainActivity main, int entry) {
        ((ViewGroup) main.findViewById(R.id.bnv)).getChildAt(entry).performClick();
        // Runs the fragment switch the tap posted.
        idle();
    }

    /** The user's Mine tab on a new main screen at the shop, after the server's answers. */
    protected static ActivityController<MainActivity> openMine(int userId, String phone, int shopId) {
        storeLogin(userId, phone, shopId);
        // Built directly so the caller gets the controller and can drive the rest of the
        // lifecycle.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        showTab(main.get(), 4);
        waitForServerAnswers();
        return main;
    }

    /** The customer's goods tab "百宝袋" (GoodsFragment) at shop 1, with its list loaded. */
    protected static Fragment openGoodsTab() {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        MainActivity main = launch(MainActivity.class);
        showTab(main, 3);
        for (final Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GoodsFragment) {
                final RecyclerView rv = fragment.getView().findViewById(R.id.fragment_good_rv);
                // Times out if the shop's goods list stays empty.
                waitUntil("the goods list", () -> rv.getAdapter().getItemCount() > 0);
                return fragment;
            }
        }
        throw new AssertionError("no goods tab");
    }

    /** Order lines of the pickup request the pickup screen was started for, whose QR image it shows. */
    protected List<Integer> requestLines(Intent take) {
        // -1 when the extra is missing; the URL check below then fails.
        int id = take.getIntExtra("scanId", -1);
        assertEquals(server.baseUrl() + "qr/check/" + id + ".png", take.getStringExtra("scan"));
        // Order ids are taken from the raw JSON in response order, with duplicates kept.
        Matcher m = Pattern.compile("\"order_id\":(\\d+)").matcher(post("checkOrder/checkOrderFindList", "check_id=" + id));
        List<Integer> lines = new ArrayList<>();
        while (m.find()) {
            lines.add(Integer.parseInt(m.group(1)));
        }
        return lines;
    }

    /** Measures and lays the view out 1080 wide and the height tall, as a screen would. */
    protected static void layout(View view, int height) {
        // EXACTLY specs force exactly 1080 x height, whatever the layout asks for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }

    /** The row at position of the list, scrolled to and laid out first. */
    protected static View row(RecyclerView rv, int position) {
        // The scroll only takes effect at the next layout, hence the measure and layout below. A
        // row that is still not laid out gives a null holder here.
        rv.scrollToPosition(position);
        rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The text of the view textId in every row of the list, each row bound as the list would. */
    protected static List<String> rowTexts(RecyclerView rv, int textId) {
        RecyclerView.Adapter adapter = rv.getAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new, unattached holder is made for each row, so rows off screen are read too, and
            // recycling is never involved.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(rv, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Waits for the app to start a screen, which must be of the class. */
    protected static Intent waitForStart(final Class<? extends Activity> cls) {
        final Intent[] started = new Intent[1];
        // The assignment inside the condition keeps the intent for after the wait. An array is
        // used because the lambda needs an effectively final variable.
        waitUntil(cls.getSimpleName(), () -> (started[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(cls.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** Taps MainActivity's scan button and hands the text back as zxing's scanner screen would. */
    protected static void scan(MainActivity main, String text) {
        // Granting the camera lets the tap start the scanner instead of asking for permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.fab);
        // Null if the tap started nothing for a result.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        // These are the extra names zxing's scanner screen returns its result under.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
                new Intent().putExtra("SCAN_RESULT", text).putExtra("SCAN_RESULT_FORMAT", "QR_CODE"));
        idle();
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The texts a user sees on the screen, in layout order. */
    protected static String visibleTexts(View view) {
        StringBuilder out = new StringBuilder();
        collectTexts(view, out);
        // trim drops the space after the last " |", so the result reads like "Login | [hint] |".
        return out.toString().trim();
    }

    private static void collectTexts(View view, StringBuilder out) {
        // An invisible or gone view is skipped with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // The text is shown in preference to the hint. A hint appears only for an empty field,
            // in brackets.
            if (text != null && text.length() > 0) {
                out.append(text).append(" | ");
            } else if (hint != null && hint.length() > 0) {
                out.append('[').append(hint).append("] | ");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }
}
