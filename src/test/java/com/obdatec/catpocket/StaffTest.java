/*
 * Tests the shop staff's screens. These are the staff section of the Mine tab, confirming a
 * scanned pickup request line by line, the write-off records for a picked day with their detail,
 * and the shop's turnover by month. The helpers first create a customer's pickup request on the
 * server, then scan its QR text with the centre button to open the confirm screen. Lists are laid
 * out at a fixed height so row holders exist before they are tapped or read. Date-driven screens
 * are steered through the DatePickerDialog they show, and each pick waits for the reloaded list.
 */
package com.obdatec.catpocket;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.activity.BusinessConfirmActivity;
import com.obdatec.catpocket.activity.BusinessMoneyActivity;
import com.obdatec.catpocket.activity.BusinessScanedActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.ScanedDetailActivity;
import com.obdatec.catpocket.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The staff side: the Mine tab of a shop user, confirming a scanned pickup request
 * (BusinessConfirmActivity), the write-off records by day (BusinessScanedActivity,
 * ScanedDetailActivity) and the shop's turnover (BusinessMoneyActivity).
 */
public class StaffTest extends AppTestSupport {

    // ---- helpers ----

    /** The customer asks to pick up the units left of order lines 1 and 2: request 2. */
    private JsonObject customerRequest() throws Exception {
        // The server answers with a JSON envelope. Its "data" object holds the request's id, code
        // and qr_image_url, which the tests read.
        String answer = post("check/checkAdd", "user_id=1&order_ids_str=[1, 2]");
        return new Gson().fromJson(answer, JsonObject.class).getAsJsonObject("data");
    }

    /** Scans the text with MainActivity's centre button and opens the confirm screen it starts. */
    private static BusinessConfirmActivity scanRequest(MainActivity main, String text, int rows) {
        scan(main, text);
        BusinessConfirmActivity confirm = launchNext(BusinessConfirmActivity.class);
        // The row count is checked only after the confirm screen's list request has been answered.
        waitForServerAnswers();
        RecyclerView rv = confirm.findViewById(R.id.fragment_confirm_rv);
        assertEquals(rows, rv.getAdapter().getItemCount());
        return confirm;
    }

    private static RecyclerView list(Activity activity, int id) {
        RecyclerView rv = activity.findViewById(id);
        // Laying the list out 1920 pixels high makes it bind holders for its rows, since
        // findViewHolderForAdapterPosition returns only laid-out rows.
        layout(rv, 1920);
        return rv;
    }

    private static void tapRow(Activity activity, int listId, int position) {
        list(activity, listId).findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /** The ticks of the confirm screen's rows, e.g. "[x][ ]". */
    private static String ticks(BusinessConfirmActivity confirm) {
        // ticks() takes one holder per row, so all rows must fit in the laid-out height.
        RecyclerView rv = list(confirm, R.id.fragment_confirm_rv);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            CheckBox box = rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.confirm_cb);
            out.append(box.isChecked() ? "[x]" : "[ ]");
        }
        return out.toString();
    }

    private static void tapRightOfTitleBar(Activity activity, int barId) {
        ((TitleBar) activity.findViewById(barId)).getChildAt(2).performClick();
        idle();
    }

    /** Picks the date in the date picker the screen shows and waits for the list it reloads. */
    private static void pick(int year, int month, int day) {
        // The picker is the latest dialog shown. Its month argument counts from 0, like
        // Calendar.MONTH.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        waitForServerAnswers();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // ---- tests ----

    @Test
    public void mineTabShowsThePhoneAndTheStaffSectionOnlyForAShopUser() {
        // A customer's Mine tab shows the phone but keeps the staff section hidden.
        MainActivity customer = openMine(CUSTOMER_ID, CUSTOMER_PHONE, 1).get();
        assertEquals(CUSTOMER_PHONE, text(customer, R.id.mine_num));
        assertFalse(customer.findViewById(R.id.mine_usual_layout).getVisibility() == View.VISIBLE);

        MainActivity staff = openMine(STAFF_ID, STAFF_PHONE, 1).get();
        assertEquals(STAFF_PHONE, text(staff, R.id.mine_num));
        assertEquals(View.VISIBLE, staff.findViewById(R.id.mine_usual_layout).getVisibility());
        // Both stored values must be 1 for the staff screens to load shop 1's data, shown as
        // "1/1".
        assertEquals("shop user 1 of shop 1 is kept for the staff screens",
                "1/1", SPUtils.get("shop_user_id", -1) + "/" + SPUtils.get("shop_id_for_take", -1));
        click(staff, R.id.mine_write_off);
        nextStarted(BusinessScanedActivity.class);
        click(staff, R.id.mine_money);
        nextStarted(BusinessMoneyActivity.class);
    }

    @Test
    public void staffTickAndConfirmTheScannedRequestsLines() throws Exception {
        // The request is created on the server first, so the scanned QR points at request 2 with
        // its real code.
        JsonObject request = customerRequest();
        // right after the start, without a visit to the Mine tab
        storeLogin(STAFF_ID, STAFF_PHONE, 1);
        MainActivity main = launch(MainActivity.class);
        BusinessConfirmActivity confirm = scanRequest(main, qrText(request.get("qr_image_url").getAsString()), 2);
        // The confirm screen receives the request's id and code from the scanned text as intent
        // extras.
        assertEquals(2, confirm.getIntent().getIntExtra("id", -1));
        assertEquals(request.get("code").getAsString(), confirm.getIntent().getStringExtra("code"));
        String texts = visibleTexts(list(confirm, R.id.fragment_confirm_rv));
        assertTrue(texts, texts.contains("东北大米 | ¥78 | *2") && texts.contains("矿泉水 | ¥56 | *2"));

        // Confirming with no row ticked is refused with a prompt to select goods first.
        click(confirm, R.id.fragment_confirm_bt);
        assertEquals("请先选中商品", toast());
        // The all box ticks every row, and a second tap clears them all.
        click(confirm, R.id.fragment_confirm_all_cb);
        assertEquals("[x][x]", ticks(confirm));
        click(confirm, R.id.fragment_confirm_all_cb);
        assertEquals("[ ][ ]", ticks(confirm));
        // Tapping a row toggles its tick: row 0 once gives ticked, row 1 twice gives unticked, so
        // the result is [x][ ].
        tapRow(confirm, R.id.fragment_confirm_rv, 0);
        tapRow(confirm, R.id.fragment_confirm_rv, 1);
        tapRow(confirm, R.id.fragment_confirm_rv, 1);
        assertEquals("[x][ ]", ticks(confirm));

        click(confirm, R.id.fragment_confirm_bt);
        waitForServerAnswers();
        assertEquals("核销成功", toast());
        assertTrue(confirm.isFinishing());
        nextStarted(BusinessScanedActivity.class);
        assertTrue("line 1's two units are picked up", post("order/orderFindOne", "id=1").contains("\"check_count\":\"2\""));
        assertTrue("line 2 keeps its units", post("order/orderFindOne", "id=2").contains("\"check_count\":\"1\""));
    }

    @Test
    public void refusedConfirmShowsTheServersMessage() throws Exception {
        customerRequest();
        MainActivity main = openMine(STAFF_ID, STAFF_PHONE, 1).get();
        // The QR text is written by hand with a code that does not match, so the server refuses
        // the confirm.
        BusinessConfirmActivity confirm = scanRequest(main, "{\"type\":2,\"id\":2,\"code\":\"000000\"}", 2);
        click(confirm, R.id.fragment_confirm_all_cb);
        // Starts queued before the confirm tap are dropped, so the check below sees only what the
        // refused confirm starts.
        shadowOf(app()).clearNextStartedActivities();
        click(confirm, R.id.fragment_confirm_bt);
        waitForServerAnswers();
        assertEquals("提货码错误", toast());
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void writeOffRecordsByDayOpenTheirDetails() {
        MainActivity main = openMine(STAFF_ID, STAFF_PHONE, 1).get();
        click(main, R.id.mine_write_off);
        BusinessScanedActivity records = launchNext(BusinessScanedActivity.class);
        waitForServerAnswers();
        RecyclerView rv = list(records, R.id.activity_scaned_rv);
        // The list first loads today's records for shop 1, and one is seeded.
        assertEquals("today's record of shop 1", 1, rv.getAdapter().getItemCount());
        String texts = visibleTexts(rv);
        assertTrue(texts, texts.contains("苏打饼干 | 规格:400g/盒 | ¥18 | X2"));

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        tapRightOfTitleBar(records, R.id.confirm_scaned_title);
        // Picking yesterday reloads an empty list, and picking today again brings the one record
        // back.
        pick(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, rv.getAdapter().getItemCount());
        Calendar today = Calendar.getInstance();
        tapRightOfTitleBar(records, R.id.confirm_scaned_title);
        pick(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        assertEquals(1, rv.getAdapter().getItemCount());

        tapRow(records, R.id.activity_scaned_rv, 0);
        ScanedDetailActivity detail = launchNext(ScanedDetailActivity.class);
        // The detail joins nine fields with "|". The seeded check time is today at 09:31:00.
        assertEquals("苏打饼干|盒|2|18|CP100002|" + STAFF_PHONE + "|猫口袋 南京东路店|猫口袋 南京东路店|" + LocalDate.now() + " 09:31:00",
                text(detail, R.id.scaned_name) + "|" + text(detail, R.id.scaned_unit) + "|" + text(detail, R.id.scaned_num)
                        + "|" + text(detail, R.id.scaned_price) + "|" + text(detail, R.id.scaned_order_num)
                        + "|" + text(detail, R.id.scaned_order_phone) + "|" + text(detail, R.id.scaned_buy_shop)
                        + "|" + text(detail, R.id.scaned_check_shop) + "|" + text(detail, R.id.scaned_check_time));
    }

    /**
     * The shopping shop is set to 2 here, yet the turnover shown is still the staff's own shop 1.
     */
    @Test
    public void turnoverShowsTheStaffShopsTotalAndEachDayOnceByMonth() {
        // The app reads the month from the device clock: let Robolectric's clock show today.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // staff of shop 1 who picked shop 2 to shop in
        MainActivity main = openMine(STAFF_ID, STAFF_PHONE, 2).get();
        click(main, R.id.mine_money);
        BusinessMoneyActivity money = launchNext(BusinessMoneyActivity.class);
        waitForServerAnswers();
        // The total is the sum of shop 1's seeded takings: 162 + 18 + 48 = 228.
        assertEquals("228.0", text(money, R.id.business_money_num));
        assertDays(money, LocalDate.now());

        tapRightOfTitleBar(money, R.id.business_money_title);
        // January 1 of last year is a month with no seeded takings, so the list empties.
        pick(LocalDate.now().getYear() - 1, 0, 1);
        assertEquals(0, list(money, R.id.activity_money_rv).getAdapter().getItemCount());
        LocalDate fiveDaysAgo = LocalDate.now().minusDays(5);
        tapRightOfTitleBar(money, R.id.business_money_title);
        // getMonthValue counts from 1 while the picker counts from 0, hence the minus 1.
        pick(fiveDaysAgo.getYear(), fiveDaysAgo.getMonthValue() - 1, 1);
        assertDays(money, fiveDaysAgo);

        View scroll = money.findViewById(R.id.money_scroll);
        TitleBar bar = money.findViewById(R.id.business_money_title);
        // The scroll view is laid out 100 pixels high so scrollTo takes effect. At 40 the bar
        // turns white and shows its title, and at 20 or 10 it has the other colour.
        layout(scroll, 100);
        scroll.scrollTo(0, 20);
        assertEquals(0x01000000, ((ColorDrawable) bar.getBackground()).getColor());
        scroll.scrollTo(0, 40);
        assertEquals(Color.WHITE, ((ColorDrawable) bar.getBackground()).getColor());
        assertTrue(visibleTexts(bar).contains("门店营业额"));
        scroll.scrollTo(0, 10);
        assertEquals(0x01000000, ((ColorDrawable) bar.getBackground()).getColor());
    }

    /** The seeded takings of shop 1 in the month of the day, one row per day. */
    private static void assertDays(Activity money, LocalDate month) {
        // Each pair is {days before today, amount}; the three amounts add up to the 228 total.
        int[][] seeded = {{3, 162}, {2, 18}, {5, 48}};
        int rows = 0;
        String texts = visibleTexts(list(money, R.id.activity_money_rv));
        for (int[] day : seeded) {
            LocalDate date = LocalDate.now().minusDays(day[0]);
            // Only takings that fall in the given month count. If today is the 4th, the day five
            // days back falls in the previous month, leaving two rows.
            if (date.getYear() == month.getYear() && date.getMonth() == month.getMonth()) {
                rows++;
                assertTrue(date + " in " + texts, texts.contains(date + " | ¥ | " + day[1]));
            }
        }
        // The row count must equal the seeded days in that month, so no day is listed twice.
        assertEquals("each day once", rows, list(money, R.id.activity_money_rv).getAdapter().getItemCount());
    }
}
