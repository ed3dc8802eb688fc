/*
 * Drives the app from its launcher intent through SMS-code login, the shop choice and logout,
 * checking screens, toasts, requests seen by the shared `server` and values stored through
 * SPUtils. Most tests reach the login screen through fromStart, which launches the launcher intent
 * and lets the splash's delayed start run. loginWithCode and shopChoiceFromStart build on
 * fromStart, so each test goes through a full start. Stored login state is read back under the
 * keys is_login, user_id, phone, is_locate and shop_id_new. Tests that need a location set up the
 * LocationManager shadow before the shop screen is set up, so those settings are in place when it
 * starts.
 */
package com.obdatec.catpocket;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obdatec.catpocket.activity.LocateActivity;
import com.obdatec.catpocket.activity.LoginActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.PersonalActivity;
import com.obdatec.catpocket.utils.SPUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Login by SMS code, the shop choice after it and logout, each followed from the app's start.
 */
public class LoginTest extends AppTestSupport {

    /**
     * A second valid number, used only by wrongCodeLeavesTheScreen, so its recorded SMS code is
     * kept apart from CUSTOMER_PHONE's.
     */
    private static final String OTHER_PHONE = "13700137000";

    /** Launcher, 2 s splash, then the screen the splash opened. */
    private static <T extends Activity> T fromStart(Class<T> expected) {
        // The launcher intent is resolved from the package manager, so the start is the activity
        // the manifest marks as launcher rather than one named here.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch(launcher);
        // The javadoc's 2 s splash: idling the main looper that long lets its delayed start run
        // before launchNext looks for the started screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return launchNext(expected);
    }

    /**
     * setText goes straight to the field without key events; text watchers on it are still
     * notified.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Enters the phone, taps the code button (mTextView) and waits for the server's reply, so
     * server.lastSmsCode(phone) holds the code the app asked for.
     */
    private static LoginActivity loginWithCode(String phone) {
        LoginActivity login = fromStart(LoginActivity.class);
        type(login, R.id.login_et_num, phone);
        click(login, R.id.mTextView);
        waitForServerAnswers();
        return login;
    }

    @Test
    public void phoneCheckThenSmsCodeWithCountdown() {
        LoginActivity login = fromStart(LoginActivity.class);
        // The server would take this number; the app's own check refuses it.
        type(login, R.id.login_et_num, "12800138000");
        click(login, R.id.mTextView);
        assertEquals("请输入正确手机格式号码", toast());
        // A count of 0 shows that the app's own format check stops the tap before any request is
        // sent.
        assertEquals("no request", 0, openRequests());
        assertTrue(login.findViewById(R.id.mTextView).isEnabled());

        type(login, R.id.login_et_num, CUSTOMER_PHONE);
        click(login, R.id.mTextView);
        // The countdown starts on the tap itself, before the server has answered, and disables the
        // button while it runs.
        assertFalse("counting down", login.findViewById(R.id.mTextView).isEnabled());
        assertEquals("60秒后重新获取", text(login, R.id.mTextView));
        waitForServerAnswers();
        assertEquals("验证码已发送", toast());
        // The server recorded a code only for the accepted number; the refused one has none.
        assertTrue(server.lastSmsCode(CUSTOMER_PHONE) != null);
        assertNull(server.lastSmsCode("12800138000"));

        // One second of looper time moves the label from 60 to 59; the next 59 seconds (60 in all)
        // bring back the original label and re-enable the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59秒后重新获取", text(login, R.id.mTextView));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("获取验证码", text(login, R.id.mTextView));
        assertTrue(login.findViewById(R.id.mTextView).isEnabled());
    }

    @Test
    public void printedCodeLogsInAndOpensShopChoice() {
        LoginActivity login = loginWithCode(CUSTOMER_PHONE);
        // The code the server recorded is typed back, as a user would copy it from the message.
        type(login, R.id.login_et_verification, server.lastSmsCode(CUSTOMER_PHONE));
        click(login, R.id.tv_login);
        waitForServerAnswers();

        // A successful login finishes the login screen and starts LocateActivity; nextStarted
        // checks the type of that start.
        assertTrue(login.isFinishing());
        nextStarted(LocateActivity.class);
        // The defaults false, -1 and an empty string would show that a value was never written.
        assertTrue(SPUtils.get("is_login", false));
        assertEquals(CUSTOMER_ID, (int) SPUtils.get("user_id", -1));
        assertEquals(CUSTOMER_PHONE, SPUtils.get("phone", ""));
    }

    @Test
    public void wrongCodeLeavesTheScreen() {
        LoginActivity login = loginWithCode(OTHER_PHONE);
        String code = server.lastSmsCode(OTHER_PHONE);
        // The typed code is picked to differ from the real one: 000000, unless that is the real
        // code, in which case 111111.
        type(login, R.id.login_et_verification, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.tv_login);
        waitForServerAnswers();

        assertFalse(login.isFinishing());
        // The latest start is still the login screen's permission request, not a screen.
        Intent latest = shadowOf(app()).getNextStartedActivity();
        // A null component means the latest start is the request intent and not a started screen.
        assertNull(latest.getComponent());
        assertFalse(SPUtils.get("is_login", false));
    }

    @Test
    public void bothLinksOpenTheTerms() {
        LoginActivity login = fromStart(LoginActivity.class);
        click(login, R.id.login_service_tv);
        // The first link's start is only checked by its type; the second is launched so its
        // content can be read.
        nextStarted(PersonalActivity.class);
        click(login, R.id.login_personal_tv);
        PersonalActivity terms = launchNext(PersonalActivity.class);
        assertTrue(visibleTexts(terms.getWindow().getDecorView()).contains("欢迎使用"));
    }

    /** Logs in with the printed code and opens the shop choice the login started. */
    private ActivityController<LocateActivity> shopChoiceFromStart() {
        LoginActivity login = loginWithCode(CUSTOMER_PHONE);
        type(login, R.id.login_et_verification, server.lastSmsCode(CUSTOMER_PHONE));
        click(login, R.id.tv_login);
        waitForServerAnswers();
        // buildActivity with the intent the login started, then setup(), runs create, start and
        // resume on that intent; the controller is returned so a test can pause and resume the
        // screen.
        return Robolectric.buildActivity(LocateActivity.class, nextStarted(LocateActivity.class)).setup();
    }

    private static Location location(double lat, double lng) {
        // A fix from the GPS provider at the given coordinates, stamped with the current
        // wall-clock time.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void shopsNearestFirstAndPickOpensMainWithTheShop() {
        // Permissions are granted up front, so the shop screen does not stop at a permission
        // request as in aRefusedLocationPermissionIsNotAskedAgainOnEveryReturn.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Just south of 淮海路店, then 人民广场店, then 南京东路店.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location(31.2200, 121.4730));

        LocateActivity locate = shopChoiceFromStart().get();
        RecyclerView list = (RecyclerView) locate.findViewById(R.id.locate_rv);
        // The list fills only after the server answers, so the wait comes after the screen is set
        // up.
        waitForServerAnswers();
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("猫口袋 淮海路店", rowText(list, 0, R.id.locate_item_name));
        assertEquals("猫口袋 人民广场店", rowText(list, 1, R.id.locate_item_name));
        assertEquals("猫口袋 南京东路店", rowText(list, 2, R.id.locate_item_name));
        String distance = rowText(list, 0, R.id.locate_item_distance);
        // The pattern 2\d\d米 accepts 200米 to 299米; the string is kept so it can be compared with
        // the main screen's distance.
        assertTrue(distance, distance.matches("2\\d\\d米"));

        // Tapping the nearest row finishes the screen and stores 3 as that shop's id under
        // shop_id_new.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertTrue(locate.isFinishing());
        assertEquals(3, (int) SPUtils.get("shop_id_new", -1));
        MainActivity main = launchNext(MainActivity.class);
        // The bottom navigation view's child at index 1 opens the classify tab, which must show
        // the chosen shop's name and the same distance text after the 距离你 prefix.
        View classifyTab = ((ViewGroup) main.findViewById(R.id.bnv)).getChildAt(1);
        classifyTab.performClick();
        idle();
        assertEquals("猫口袋 淮海路店", text(main, R.id.door_name));
        assertEquals("距离你" + distance, text(main, R.id.door_distance));
    }

    private static String rowText(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, so only rows
        // already on screen can be read.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutLocationTheListStaysEmpty() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // With both GPS and the network provider off, no fix is available even though permission
        // is granted.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);

        LocateActivity locate = shopChoiceFromStart().get();
        waitForServerAnswers();
        // Without a location the adapter stays empty, and the screen stays open.
        assertEquals(0, ((RecyclerView) locate.findViewById(R.id.locate_rv)).getAdapter().getItemCount());
        assertFalse(locate.isFinishing());
    }

    @Test
    public void aRefusedLocationPermissionIsNotAskedAgainOnEveryReturn() {
        ActivityController<LocateActivity> locate = shopChoiceFromStart();
        // No permissions are granted here, so setting up the screen makes it request fine location
        // first; the shadow's recorded request is kept for the later comparison.
        ShadowActivity.PermissionsRequest asked = shadowOf(locate.get()).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, asked.requestedPermissions[0]);
        // The denial is delivered by calling the result method directly with request code 100.
        locate.get().onRequestPermissionsResult(100, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        locate.pause().resume();
        // assertSame shows that the shadow still holds the same request object, so the resume did
        // not ask again.
        assertSame(asked, shadowOf(locate.get()).getLastRequestedPermission());
        assertEquals(0, ((RecyclerView) locate.get().findViewById(R.id.locate_rv)).getAdapter().getItemCount());
    }

    @Test
    public void logoutFromMineTabClearsTheLogin() {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        // With a login already stored, the start leads to MainActivity instead of the login
        // screen.
        MainActivity main = fromStart(MainActivity.class);
        // The fifth tab (index 4) holds mine_out; the wait lets its server data arrive before the
        // tap.
        showTab(main, 4);
        waitForServerAnswers();
        click(main, R.id.mine_out);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The negative button is the one that confirms the logout here, as the asserts below show.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        // Logout clears is_login, is_locate and user_id, finishes the main screen and starts the
        // login screen.
        assertFalse(SPUtils.get("is_login", false));
        assertFalse(SPUtils.get("is_locate", false));
        assertEquals(-1, (int) SPUtils.get("user_id", -1));
        assertTrue(main.isFinishing());
        nextStarted(LoginActivity.class);
    }
}
