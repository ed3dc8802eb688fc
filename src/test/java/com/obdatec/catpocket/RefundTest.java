package com.obdatec.catpocket;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdatec.catpocket.activity.AllGoodsActivity;
import com.obdatec.catpocket.activity.AllRefundActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.RefundActivity;
import com.obdatec.catpocket.activity.RefundDetailActivity;
import com.obdatec.catpocket.entiry.AllOrderStateBean;

import org.junit.Test;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Refund: RefundActivity from a row of the order list (seeded line 2: 矿泉水, 3 bought at 28, 1 picked
 * up), the refund list AllRefundActivity (seeded line 5: 橙汁 refunded, 36) and RefundDetailActivity.
 */
public class RefundTest extends AppTestSupport {

    /**
     * This is set by openMine() and reused by the helpers that open screens from the Mine tab.
     */
    private MainActivity main;

    @Test
    public void refundFromTheOrderListIsAppliedAndListedUnderReview() {
        RefundActivity refund = openRefundOfLine2();
        // The row reads as count, name, spec, pickup price, retail price and units already picked
        // up, all joined by " | ".
        assertEquals("*3 | 矿泉水 | 规格：550ml*24瓶 | 零取价：28 | 零售价：36.0 | 已提货1 |",
                visibleTexts(refund.findViewById(R.id.refund_content)));
        // The amount covers only the units not yet picked up: (3 bought − 1 picked up) × 28 = 56.
        assertEquals("¥ 56", text(refund, R.id.refund_money_num));

        click(refund, R.id.refund_reason_select);
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Choosing a reason must close the popup and copy the reason's text onto the select field.
        popup.getContentView().findViewById(R.id.reason_pc).performClick();
        idle();
        assertFalse(popup.isShowing());
        assertEquals("商品质量不过关", text(refund, R.id.refund_reason_select));
        ((EditText) refund.findViewById(R.id.refund_say_content)).setText("包装破损");

        click(refund, R.id.refund_apply);
        Intent list = waitForStart(AllRefundActivity.class);
        assertTrue(refund.isFinishing());
        String line = post("order/orderFindOne", "id=2");
        assertTrue(line, line.contains("\"refund_reason\":\"商品质量不过关\",\"etc\":\"包装破损\""));

        AllRefundActivity refunds = launch(list);
        assertEquals("审核中", tabTitle(refunds));
        assertEquals(Arrays.asList("矿泉水 审核中 退款金额：56"), waitForRows(page(refunds, 1)));
    }

    @Test
    public void aRefusedRefundShowsTheServersMessage() {
        RefundActivity refund = openRefundOfLine2();
        post("order/orderRefundAdd", "id=2");
        click(refund, R.id.refund_apply);
        waitUntil("the refusal", () -> "退款审核中".equals(toast()));
        assertFalse(refund.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void refundTabsListLinesByStateAndARowShowsItsDetail() {
        post("order/orderRefundAdd", "id=2");
        openMine();
        click(main, R.id.mine_out_money);
        AllRefundActivity refunds = launchNext(AllRefundActivity.class);
        assertEquals("全部", tabTitle(refunds));
        // The all page lists both lines. The under-review page and the refunded page each hold one
        // of them.
        assertEquals(Arrays.asList("矿泉水 审核中 退款金额：56", "橙汁 已退款 退款金额：36"), waitForRows(page(refunds, 0)));
        assertEquals(Arrays.asList("矿泉水 审核中 退款金额：56"), waitForRows(page(refunds, 1)));
        assertEquals(Arrays.asList("橙汁 已退款 退款金额：36"), waitForRows(page(refunds, 2)));

        // back on the first tab after the others, its rows are still there
        Fragment all = page(refunds, 0);
        // Page 0 reloads after the other pages were shown, so the test waits for the server before
        // counting its rows.
        waitForServerAnswers();
        assertEquals(2, list(all).getAdapter().getItemCount());
        // Row 1 is the refunded 橙汁 line, whose seeded detail follows.
        row(list(all), 1).performClick();
        final RefundDetailActivity detail = launchNext(RefundDetailActivity.class);
        waitUntil("the detail", () -> text(detail, R.id.refund_name).equals("橙汁"));
        int[] fields = {R.id.refund_price, R.id.refund_unit, R.id.refund_specifications, R.id.refund_num,
                R.id.refund_take_num, R.id.refund_order_num, R.id.refund_person, R.id.refund_order_phone,
                R.id.refund_order_time, R.id.refund_buy_shop, R.id.refund_pay_way, R.id.refund_money};
        List<String> shown = new ArrayList<>();
        for (int field : fields) {
            shown.add(text(detail, field));
        }
        // The seeded order time is relative to the run day: five days back at 09:10:00.
        assertEquals(Arrays.asList("12.0", "箱", "1L/瓶", "4", "已提取:1/4", "CP100004", "王小明", "13800138000",
                LocalDate.now().minusDays(5) + " 09:10:00", "猫口袋 南京东路店", "支付宝", "36.0"), shown);
    }

    // ---- helpers ----

    private void openMine() {
        main = openMine(CUSTOMER_ID, CUSTOMER_PHONE, 1).get();
    }

    /** Mine, awaiting pickup, the refund button of line 2's row. */
    private RefundActivity openRefundOfLine2() {
        openMine();
        click(main, R.id.mine_wait_take);
        AllGoodsActivity orders = launchNext(AllGoodsActivity.class);
        // The orders screen keeps one fragment per tab, and the one whose "index" argument is 1 is
        // the awaiting-pickup list.
        Fragment awaiting = null;
        for (Fragment fragment : orders.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments().getInt("index") == 1) {
                awaiting = fragment;
            }
        }
        final RecyclerView rv = list(awaiting);
        waitUntil("the order list", () -> rv.getAdapter().getItemCount() == 3);
        row(list(awaiting), 1).findViewById(R.id.order_refund).performClick();
        Intent intent = nextStarted(RefundActivity.class);
        assertEquals("2", ((AllOrderStateBean.DataBean) intent.getParcelableExtra("data")).getId());
        return launch(intent);
    }

    private static RecyclerView list(Fragment page) {
        return page.getView().findViewById(R.id.all_rv);
    }

    private static String tabTitle(AllRefundActivity refunds) {
        TabLayout tabs = refunds.findViewById(R.id.all_refund_tab);
        // This returns the text of whichever tab is selected, which is how the tests tell which
        // tab the screen opened on.
        return tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
    }

    /** The refund list page with the tab's position, shown first. */
    private static Fragment page(AllRefundActivity refunds, int position) {
        ((ViewPager) refunds.findViewById(R.id.all_refund_pager)).setCurrentItem(position, false);
        idle();
        // The position must be 0 to 2, and it picks the title that each refund page carries in its
        // "string" argument.
        String title = Arrays.asList("全部", "审核中", "已退款").get(position);
        for (Fragment fragment : refunds.getSupportFragmentManager().getFragments()) {
            if (title.equals(fragment.getArguments().getString("string"))) {
                return fragment;
            }
        }
        throw new AssertionError("no page " + title);
    }

    /** Each row as "name state amount". */
    private static List<String> waitForRows(final Fragment page) {
        final RecyclerView rv = list(page);
        // This needs at least one row, so it cannot confirm an empty page.
        waitUntil("the refund list", () -> rv.getAdapter().getItemCount() > 0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // A fresh holder is created and bound for each position, so rows outside the laid-out
            // area are read too; every row is built with view type 0.
            RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
            rv.getAdapter().bindViewHolder(holder, i);
            rows.add(text(holder.itemView, R.id.refund_name) + " " + text(holder.itemView, R.id.refund_state_tv)
                    + " " + text(holder.itemView, R.id.refund_money));
        }
        return rows;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * This overload reads a view inside a row holder, where the Activity version would search the
     * whole screen.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

}
