/*
 * Tests the customer's pickup request screen against the test server. It checks the QR image and
 * its JSON text, then confirms the request the way staff would, and checks which orders tab opens
 * afterwards. The shared helper confirmAsStaff reads the request id and code out of the QR text.
 * It fetches the request's order lines, posts a check record for the first few of them and expects
 * a success answer. The first test confirms one line of a one-line request. The second confirms
 * one line of a two-line request.
 */
package com.obdatec.catpocket;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.obdatec.catpocket.activity.AllGoodsActivity;
import com.obdatec.catpocket.activity.TakeGoodsActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pickup (TakeGoodsActivity): the request's QR image, polling check/checkStatus, and the orders
 * screen once staff (shop user 1) confirm the request as the staff screen does.
 */
public class PickupTest extends AppTestSupport {

    @Test
    public void confirmedRequestStopsPollingAndOpensTheFinishedOrders() {
        Fragment goods = openGoodsTab();
        // Tapping the take control of the first goods row starts TakeGoodsActivity with a one-line
        // pickup request.
        row(list(goods), 0).findViewById(R.id.goods_take_num).performClick();
        Intent request = waitForStart(TakeGoodsActivity.class);
        final TakeGoodsActivity pickup = launch(request);
        waitUntil("the QR image", () -> ((ImageView) pickup.findViewById(R.id.take_vip_scan)).getDrawable() != null);
        String qr = qrText(request.getStringExtra("scan"));
        // The trailing comma after the id stops a shorter id from matching a longer one: scanId 2
        // must not pass against "id":21.
        assertTrue(qr, qr.startsWith("{\"type\":2,\"id\":" + request.getIntExtra("scanId", -1) + ","));

        // With a single order line in the request, confirming one item covers the whole request.
        confirmAsStaff(qr, 1);
        Intent orders = waitForStart(AllGoodsActivity.class);
        assertEquals("商家已经确认", toast());
        assertTrue(pickup.isFinishing());
        AllGoodsActivity screen = launch(orders);
        // A fully confirmed request lands on tab position 2; the partly confirmed one in the next
        // test lands on position 1.
        assertEquals("finished", 2, ((TabLayout) screen.findViewById(R.id.all_goods_tab)).getSelectedTabPosition());

        // the next poll would come 5 s later
        long end = System.currentTimeMillis() + 6000;
        while (System.currentTimeMillis() < end) {
            idle();
            // Each idle() runs queued main-thread work, so a further poll reaching the confirmed
            // state would start another screen and show up here.
            assertNull("polling went on", shadowOf(app()).getNextStartedActivity());
        }
    }

    @Test
    public void partlyConfirmedRequestOpensTheAwaitingOrders() {
        // Ticking rows 0 and 2 and pressing buy builds a request with two lines; confirming only
        // one of them leaves it partly confirmed.
        Fragment goods = openGoodsTab();
        ((CheckBox) row(list(goods), 0).findViewById(R.id.goods_cb)).setChecked(true);
        ((CheckBox) row(list(goods), 2).findViewById(R.id.goods_cb)).setChecked(true);
        goods.getView().findViewById(R.id.fragment_good_buy_bt).performClick();
        Intent request = waitForStart(TakeGoodsActivity.class);
        launch(request);

        confirmAsStaff(qrText(request.getStringExtra("scan")), 1);
        AllGoodsActivity screen = launch(waitForStart(AllGoodsActivity.class));
        assertEquals("awaiting pickup", 1, ((TabLayout) screen.findViewById(R.id.all_goods_tab)).getSelectedTabPosition());
    }

    // ---- helpers ----

    /** Staff of shop 1 confirm the first `items` items of the scanned request, as BusinessConfirmActivity posts it. */
    private void confirmAsStaff(String qr, int items) {
        // The QR JSON must carry "code" right after "id"; group 1 is the check id and group 2 the
        // digits of the pickup code.
        Matcher m = Pattern.compile("\"id\":(\\d+),\"code\":\"(\\d+)\"").matcher(qr);
        assertTrue(qr, m.find());
        String checkId = m.group(1), code = m.group(2);
        // Each order line in the list answer appears as {"id":N,"check_id"..., so the captured N
        // values are the line ids in answer order.
        Matcher item = Pattern.compile("\\{\"id\":(\\d+),\"check_id\"").matcher(post("checkOrder/checkOrderFindList", "check_id=" + checkId));
        List<String> ids = new ArrayList<>();
        // This stops at `items` ids or when the answer runs out, so a request with fewer lines
        // posts fewer ids.
        while (ids.size() < items && item.find()) {
            ids.add(item.group(1));
        }
        // List.toString gives "[5, 6]" and dropping the spaces sends "[5,6]".
        String answer = post("checkRecord/checkRecordAdd", "shop_user_id=1&check_id=" + checkId + "&code=" + code
                + "&check_order_ids_str=" + ids.toString().replace(" ", ""));
        // The check record is accepted only when the answer carries "code":1.
        assertTrue(answer, answer.contains("\"code\":1"));
    }

    private static RecyclerView list(Fragment goods) {
        return goods.getView().findViewById(R.id.fragment_good_rv);
    }

}
