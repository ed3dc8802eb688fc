/*
 * Tests scanning from MainActivity's centre button. The first test checks the camera permission
 * request, the zxing scanner screen it opens, and that foreign or empty scan text opens nothing
 * else. The second test scans a shop dish's QR image. It checks the dish screen's stock wheel and
 * prices, adding the dish to the cart, and the single-item order it starts on buy. The helper
 * field() reads private fields of the third-party progress wheel by reflection, since the
 * assertions need its internal values.
 */
package com.obdatec.catpocket;

import android.Manifest;
import android.content.Intent;

import com.app.progresviews.ProgressWheel;
import com.google.zxing.integration.android.IntentIntegrator;
import com.obdatec.catpocket.activity.AfterScanedActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.activity.ScanActivity;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.utils.PermissionsUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Scanning: MainActivity's centre button, the zxing scanner screen, and what a scanned dish
 * code opens (AfterScanedActivity). A scanned pickup code is followed in StaffTest.
 */
public class ScanTest extends AppTestSupport {

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass would not be found.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void centreButtonAsksForTheCameraThenOpensTheScanner() {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        MainActivity main = launch(MainActivity.class);

        click(main, R.id.fab);
        // Without the grant, the first tap only asks for the camera permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertNotNull("the camera permission is asked for", asked);
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The permission request is recorded as a start-for-result with code 101. The empty queue
        // right after it shows the scanner was not opened.
        assertEquals(101, shadowOf(main).getNextStartedActivityForResult().requestCode);
        assertNull("nothing is scanned without it", shadowOf(main).getNextStartedActivityForResult());

        // Once the grant is in place, the same tap skips the request and starts the scanner with
        // zxing's SCAN action and IntentIntegrator's request code.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(main, R.id.fab);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals("com.google.zxing.client.android.SCAN", request.intent.getAction());
        assertEquals(IntentIntegrator.REQUEST_CODE, request.requestCode);

        // setup() runs the scanner through create, start and resume so its layout exists. The
        // controller then tears it down to end its lifecycle.
        ActivityController<ScanActivity> scanner = Robolectric.buildActivity(ScanActivity.class, request.intent).setup();
        assertNotNull(scanner.get().findViewById(R.id.zxing_barcode_scanner));
        assertTrue(visibleTexts(scanner.get().getWindow().getDecorView()).contains("扫一扫"));
        scanner.pause().stop().destroy();

        // A code that is not the app's, or no text, opens nothing but the scanner.
        shadowOf(app()).clearNextStartedActivities();
        scan(main, "hello");
        scan(main, null);
        // Each started intent left in the queue is drained, and each must be the scanner again.
        for (Intent started; (started = shadowOf(app()).getNextStartedActivity()) != null; ) {
            assertEquals(ScanActivity.class.getName(), started.getComponent().getClassName());
        }
        // An empty grant-result array, as in an interrupted request, must count as not granted.
        assertFalse("an interrupted request grants nothing", PermissionsUtil.checkPermissionsResult(new int[0]));
    }

    @Test
    public void scannedDishShowsStockAndPricesAddsToCartAndBuys() throws Exception {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        MainActivity main = launch(MainActivity.class);
        // Shop dish 7: 2 of 20 left.
        scan(main, qrText(server.baseUrl() + "qr/dish/7.png"));

        final AfterScanedActivity dish = launchNext(AfterScanedActivity.class);
        waitUntil("the dish", () -> visibleTexts(dish.getWindow().getDecorView()).contains("每日坚果"));
        String texts = visibleTexts(dish.getWindow().getDecorView());
        assertTrue(texts, texts.contains("零售价：109") && texts.contains("零取价：89") && texts.contains("/盒"));
        ProgressWheel wheel = dish.findViewById(R.id.scaned_show_circle);
        // The wheel keeps its labels and percentage in private fields, read here by name.
        assertEquals("总库存 20", field(wheel, "stepCountText"));
        assertEquals("剩余 2", field(wheel, "defText"));
        assertEquals(36, field(wheel, "percentage"));

        click(dish, R.id.scaned_show_add);
        waitUntil("added", () -> "已经添加到购物车".equals(toast()));
        String cart = post("cartDish/cartDishFindList", "user_id=1&shop_id=1");
        // The cart on the server now holds dish 7 once for user 1 in shop 1.
        assertTrue(cart, cart.contains("\"shop_dish_id\":7,\"count\":1"));

        click(dish, R.id.scaned_show_buy);
        Intent buy = nextStarted(OrderDetailActivity.class);
        // Buying passes a one-item list of ToOrderBean with the dish id 7 and count 1.
        ArrayList<ToOrderBean> items = buy.getParcelableArrayListExtra("toGetOrderList");
        assertEquals(1, items.size());
        assertEquals(7, items.get(0).getId());
        assertEquals(1, items.get(0).getCount());
        final OrderDetailActivity order = launch(buy);
        waitUntil("the order preview", () -> visibleTexts(order.getWindow().getDecorView()).contains("每日坚果"));
    }
}
