/*
 * Drives the orders screens from MainActivity's Mine tab: its three entries open AllGoodsActivity
 * on the matching tab, and each tab is a fragment holding a RecyclerView of order rows inside a
 * PullToRefreshLayout. Tests rely on the seeded lines listed in the class comment, and on direct
 * posts to order/orderDelete and order/orderFindList to change or read the server's state. The
 * first openMine call stores mainController, and openOrders reuses it, so later entries in a test
 * are tapped on the same main screen. Pulls are sent as raw touch events, and ticks use
 * setChecked, which fires change listeners but no click.
 */
package com.obdatec.catpocket;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.obdatec.catpocket.activity.AllGoodsActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.activity.TakeGoodsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * My orders: AllGoodsActivity's tabs from the Mine tab's entries, the order lists of
 * AllStateOrderFragment, refresh and load more, pickup requests, batch delete and the empty state.
 * Seeded lines of customer 1 (newest first): 4, 3, 2, 1, 5; awaiting pickup 4, 2, 1; finished 3, 5.
 */
public class OrdersTest extends AppTestSupport {

    /** Goods of the seeded lines 1 to 5. */
    private static final String L1 = "东北大米", L2 = "矿泉水", L3 = "苏打饼干", L4 = "花生油", L5 = "橙汁";

    /**
     * Kept after openMine so that openOrders reuses the same main screen and a new intent can be
     * delivered to it later.
     */
    private ActivityController<MainActivity> mainController;

    @Test
    public void mineEntriesOpenTheirTabAndTabsFollowThePages() {
        // Entry i is expected to open tab i, with the pager on page i.
        int[] entries = {R.id.mine_all_order, R.id.mine_wait_take, R.id.mine_wait_finish};
        MainActivity main = openMine();
        AllGoodsActivity orders = null;
        for (int tab = 0; tab < entries.length; tab++) {
            click(main, entries[tab]);
            orders = launchNext(AllGoodsActivity.class);
            assertEquals(tab, tabs(orders).getSelectedTabPosition());
            assertEquals(tab, pager(orders).getCurrentItem());
        }
        ((View) tabs(orders).getTabAt(1).view).performClick();
        idle();
        assertEquals(1, pager(orders).getCurrentItem());
    }

    @Test
    public void anOrderCardOpensTheOrderScreenWhoseQuantityEditorDoesNotThrow() {
        Fragment all = page(openOrders(R.id.mine_all_order), 0);
        waitForNames(all);
        // The card's state area opens the order screen for that row.
        row(list(all), 0).findViewById(R.id.order_state_layout).performClick();
        OrderDetailActivity order = launchNext(OrderDetailActivity.class);
        waitForServerAnswers();
        // One tap on jia must show 2 and must not throw.
        click(order, R.id.jia);
        assertEquals("2", ((TextView) order.findViewById(R.id.num_et)).getText().toString());
    }

    @Test
    public void eachTabListsItsOrdersAndRefreshReloadsAndLoadMoreAppends() {
        AllGoodsActivity orders = openOrders(R.id.mine_wait_take);
        // Page 0 lists all orders, page 1 those awaiting pickup and page 2 the finished ones, each
        // newest first as seeded.
        assertEquals(Arrays.asList(L4, L3, L2, L1, L5), waitForNames(page(orders, 0)));
        assertEquals(Arrays.asList(L4, L2, L1), waitForNames(page(orders, 1)));
        assertEquals(Arrays.asList(L3, L5), waitForNames(page(orders, 2)));
        // Only the awaiting tab's button reads as batch pickup; the all-orders page hides its top
        // bar.
        assertEquals("批量提货", buttonText(page(orders, 1)));
        assertEquals(View.GONE, page(orders, 0).getView().findViewById(R.id.all_state_top).getVisibility());

        post("order/orderDelete", "ids_str=[4]");
        final Fragment awaiting = page(orders, 1);
        pull(awaiting, 300);
        waitUntil("the refreshed list", () -> names(awaiting).equals(Arrays.asList(L2, L1)));

        row(list(awaiting), 1).findViewById(R.id.order_name); // scrolled to the end of the list
        // The upward pull asks for a next page, which is empty; the two rows already shown must
        // remain.
        pull(awaiting, -300);
        waitForServerAnswers();
        assertEquals("the empty second page keeps the first", Arrays.asList(L2, L1), names(awaiting));
    }

    @Test
    public void awaitingPickupTakesOneRowOrTheTickedRows() {
        AllGoodsActivity orders = openOrders(R.id.mine_wait_take);
        Fragment awaiting = page(orders, 1);
        waitForNames(awaiting);

        row(list(awaiting), 1).findViewById(R.id.order_take_num).performClick();
        Intent take = waitForStart(TakeGoodsActivity.class);
        // Starting pickup finishes the orders screen, so it is opened again for the batch case.
        assertTrue(orders.isFinishing());
        assertEquals(Arrays.asList(2), requestLines(take));

        orders = openOrders(R.id.mine_wait_take);
        awaiting = page(orders, 1);
        waitForNames(awaiting);
        // With nothing ticked, the batch button gives the refusal toast and starts nothing.
        click(awaiting, R.id.all_state_bt);
        waitUntil("the refusal", () -> "所选订单没有可提货的商品".equals(toast()));
        assertNull(shadowOf(app()).getNextStartedActivity());

        tick(awaiting, 0);
        tick(awaiting, 2);
        click(awaiting, R.id.all_state_bt);
        take = waitForStart(TakeGoodsActivity.class);
        assertEquals(Arrays.asList(4, 1), requestLines(take));
    }

    @Test
    public void finishedRowsAreDeletedOnlyAfterConfirmAndOnlyTheTickedOnesOrTheTappedOne() {
        AllGoodsActivity orders = openOrders(R.id.mine_wait_take);
        Fragment awaiting = page(orders, 1);
        final Fragment finished = page(orders, 2);
        waitForNames(awaiting);
        waitForNames(finished);
        // a row ticked on the awaiting tab is not part of the finished tab's batch
        tick(awaiting, 2);
        // Switching the pager to the finished page, so that its buttons and dialogs are the ones
        // in use.
        pager(orders).setCurrentItem(2);
        idle();
        // a row's own 删除订单, with the other row ticked: 取消 keeps both, 确定 takes that row alone
        tick(finished, 0);
        row(list(finished), 1).findViewById(R.id.order_state_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否删除订单？", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The negative button is labelled 确定 (confirm), so in these answers BUTTON_POSITIVE
        // cancels and BUTTON_NEGATIVE confirms.
        assertEquals("确定", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Arrays.asList(L3, L5), names(finished));
        assertTrue(((CheckBox) row(list(finished), 0).findViewById(R.id.all_state_cb)).isChecked());
        assertTrue(post("order/orderFindList", "type=2&user_id=1").contains("\"id\":\"5\""));
        row(list(finished), 1).findViewById(R.id.order_state_delete).performClick();
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil("the row's delete", () -> names(finished).equals(Arrays.asList(L3)));
        assertEquals("删除成功", toast());
        String left = post("order/orderFindList", "type=0&user_id=1");
        assertFalse(left.contains("\"id\":\"5\""));
        assertTrue(left.contains("\"id\":\"3\""));

        // nor is a row ticked before a refresh
        tick(finished, 0);
        pull(finished, 300);
        waitForServerAnswers();
        click(finished, R.id.all_state_bt);
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitForServerAnswers();
        assertEquals(Arrays.asList(L3), names(finished));

        tick(finished, 0);
        click(finished, R.id.all_state_bt);
        answer(DialogInterface.BUTTON_POSITIVE);
        waitForServerAnswers();
        assertEquals(Arrays.asList(L3), names(finished));
        click(finished, R.id.all_state_bt);
        answer(DialogInterface.BUTTON_NEGATIVE);
        waitUntil("the delete", () -> names(finished).isEmpty());
        left = post("order/orderFindList", "type=0&user_id=1");
        assertFalse(left.contains("\"id\":\"3\""));
        assertTrue("the row ticked on another tab is kept", left.contains("\"id\":\"1\""));
    }

    @Test
    public void anEmptyListShowsTheEmptyViewWhoseButtonReturnsToClassify() {
        // Removing both finished lines leaves the finished tab with nothing to show.
        post("order/orderDelete", "ids_str=[3, 5]");
        AllGoodsActivity orders = openOrders(R.id.mine_wait_finish);
        final PullToRefreshLayout layout = page(orders, 2).getView().findViewById(R.id.all_rv_refreshLayout);
        // The test waits until the layout's getView(2) exists and is visible; that view must carry
        // the 暂无订单 text.
        waitUntil("the empty view", () -> layout.getView(2) != null && layout.getView(2).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(page(orders, 2)).getVisibility());
        assertTrue(visibleTexts(layout).contains("暂无订单"));

        layout.getView(2).findViewById(R.id.shop_buy_empty).performClick();
        Intent back = nextStarted(MainActivity.class);
        // The started intent is handed to the existing main screen held by mainController, which
        // must then switch its pager to page 1.
        mainController.newIntent(back);
        idle();
        ViewPager mainPager = mainController.get().findViewById(R.id.view_pager);
        assertEquals("the classify page", 1, mainPager.getCurrentItem());
    }

    // ---- helpers ----

    private MainActivity openMine() {
        mainController = openMine(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        return mainController.get();
    }

    private AllGoodsActivity openOrders(int entry) {
        // Reuses the main screen a test already opened; otherwise opens Mine with the customer's
        // stored login.
        MainActivity main = mainController == null ? openMine() : mainController.get();
        click(main, entry);
        return launchNext(AllGoodsActivity.class);
    }

    private static TabLayout tabs(AllGoodsActivity orders) {
        return orders.findViewById(R.id.all_goods_tab);
    }

    private static ViewPager pager(AllGoodsActivity orders) {
        return orders.findViewById(R.id.all_goods_pager);
    }

    private static Fragment page(AllGoodsActivity orders, int index) {
        // Pages are matched by their index argument rather than by their position in the manager's
        // list; a missing page fails the test.
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("index") == index) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + index);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.all_rv);
    }

    /** The goods names of the page's rows, in list order. */
    private static List<String> names(Fragment page) {
        return rowTexts(list(page), R.id.order_name);
    }

    private static List<String> waitForNames(final Fragment page) {
        // Returns only once rows are bound, so it suits pages expected to have rows and not an
        // empty page.
        waitUntil("the order list", () -> page.getView() != null && list(page).getAdapter() != null
                && list(page).getAdapter().getItemCount() > 0);
        return names(page);
    }

    private static String buttonText(Fragment page) {
        return ((TextView) page.getView().findViewById(R.id.all_state_bt)).getText().toString();
    }

    private static void click(Fragment page, int id) {
        // The view is looked up in the fragment's own view, and then idling lets the handlers and
        // any work they post run.
        page.getView().findViewById(id).performClick();
        idle();
    }

    private static void tick(Fragment page, int position) {
        ((CheckBox) row(list(page), position).findViewById(R.id.all_state_cb)).setChecked(true);
    }

    /** Presses a button of the latest dialog. */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling lets the button's handler and any request it starts run before the caller checks
        // the rows.
        idle();
    }

    /** Pulls the list down (dy > 0, refresh) or up (dy < 0, load more). */
    private static void pull(Fragment page, float dy) {
        PullToRefreshLayout layout = page.getView().findViewById(R.id.all_rv_refreshLayout);
        // All three events share one down time; the move and the up follow 50 and 100 ms later,
        // starting from the layout's centre and offset by dy. For example, dy 300 drags 300 px
        // downward.
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        // Idling lets the layout's refresh or load-more handling run before the caller checks the
        // list.
        idle();
    }

}
