package com.obdatec.catpocket;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.obdatec.catpocket.activity.AllGoodsActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.activity.OrderListActivity;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.xgr.easypay.EasyPay;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order preview (OrderDetailActivity), opened by the cart's buy button or the home grid's buy
 * button: the single card with its quantity editor, the row of several items, the pay ways and
 * paying through order/orderPay and EasyPay.
 */
public class OrderTest extends AppTestSupport {

    /**
     * EasyPay's answer is shared state. A paid answer set by one test would otherwise carry into
     * the next.
     */
    @After
    public void answerUnpaidAgain() {
        EasyPay.setTestAnswerPaid(false);
    }

    private static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    /** Opens the order from the cart (main screen, bag tab, cart icon) with the given cart rows ticked. */
    private OrderDetailActivity orderFromCart(int... rows) {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        MainActivity main = launch(MainActivity.class);
        showTab(main, 3);
        click(main, R.id.goods_title_car);
        final ShopGoodsActivity cart = launchNext(ShopGoodsActivity.class);
        // The cart holds two seeded lines. Ticking before both are bound would miss rows.
        waitUntil("the cart lines", () -> ((RecyclerView) cart.findViewById(R.id.shop_good_rv)).getAdapter().getItemCount() == 2);
        for (int position : rows) {
            row(cart, R.id.shop_good_rv, position).findViewById(R.id.shop_car_cb).performClick();
            idle();
        }
        click(cart, R.id.shop_buy_bt);
        return opened(launchNext(OrderDetailActivity.class));
    }

    private static OrderDetailActivity opened(final OrderDetailActivity order) {
        // The pay amount reads ¥0 until the preview's data arrives. Any other text means it is
        // loaded.
        waitUntil("the order preview", () -> !"¥0".equals(text(order, R.id.order_pay_num)));
        return order;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The totals as shown: goods amount, discount, amount paid, amount at the pay button. */
    private static String totals(Activity order) {
        return text(order, R.id.order_mony) + " " + text(order, R.id.order_discount) + " "
                + text(order, R.id.order_all_num) + " " + text(order, R.id.order_pay_num);
    }

    private static boolean shown(View view) {
        // A view counts as shown only if it and every ancestor are VISIBLE, since a hidden parent
        // hides a visible child.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    /** Fills the name and taps pay; returns the toast that answers. */
    private static String pay(Activity order, String name) {
        // Cleared first, so an earlier toast cannot end the wait below.
        ShadowToast.reset();
        ((EditText) order.findViewById(R.id.order_person_name)).setText(name);
        order.findViewById(R.id.order_buy_tv).performClick();
        waitUntil("the answer to paying", () -> toast() != null);
        return toast();
    }

    @Test
    public void oneItemEditsItsQuantityAndOrdersThatQuantity() {
        // Cart row 2: shop dish 3 (59, was 69) x 2.
        final OrderDetailActivity order = orderFromCart(1);
        assertTrue(shown(order.findViewById(R.id.order_item_layout)));
        assertFalse(shown(order.findViewById(R.id.order_list_layout)));
        assertEquals("2", text(order, R.id.num_et));
        // 69 x 2 = 138, discount (69 - 59) x 2 = 20, paid 138 - 20 = 118.
        assertEquals("138.0 20.0 118.0 ¥118.0", totals(order));

        click(order, R.id.jia);
        assertEquals("3", text(order, R.id.num_et));
        assertEquals("3", text(order, R.id.order_num_content));
        // 3 units: 207, discount 30, paid 177.
        assertEquals("207.0 30.0 177.0 ¥177.0", totals(order));
        click(order, R.id.jian);
        click(order, R.id.jian);
        assertEquals("1", text(order, R.id.num_et));
        click(order, R.id.jian);
        // Minus at 1 is refused with a toast, and the quantity stays at 1.
        assertEquals("不能再减少了", toast());
        assertEquals("1", text(order, R.id.num_et));
        // 1 unit: 69, discount 10, paid 59.
        assertEquals("69.0 10.0 59.0 ¥59.0", totals(order));
        // A cleared quantity goes up from 0 and not down.
        ((EditText) order.findViewById(R.id.num_et)).setText("");
        // Cleared so this refusal is shown to come from the empty field, not from the earlier one.
        ShadowToast.reset();
        click(order, R.id.jian);
        assertEquals("不能再减少了", toast());
        click(order, R.id.jia);
        assertEquals("1", text(order, R.id.num_et));
        ((EditText) order.findViewById(R.id.num_et)).setText("4");
        // Typing alone updates the totals. 4 units: 276, discount 40, paid 236.
        assertEquals("276.0 40.0 236.0 ¥236.0", totals(order));

        // An empty name is refused before any request is made.
        assertEquals("请先填写姓名", pay(order, ""));
        // The server stand-in refuses a pay_total that does not match count_list_str's counts;
        // past it, the payment stand-in answers unpaid.
        assertEquals("支付失败", pay(order, "王小明"));
        assertFalse(order.isFinishing());
        assertTrue("an unpaid order keeps its cart line",
                post("cartDish/cartDishFindList", "user_id=1&shop_id=1").contains("\"shop_dish_id\":3"));
    }

    @Test
    public void payWaysSwitchTheTickAndAPaidOrderOpensTheAwaitingPickupTab() {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        final MainActivity main = launch(MainActivity.class);
        waitUntil("the home grid", () -> ((RecyclerView) main.findViewById(R.id.main_goods_rv)).getAdapter().getItemCount() > 0);
        // Shop dish 1 (39, was 49), one unit: sixth of the grid by readCount.
        row(main, R.id.main_goods_rv, 5).findViewById(R.id.main_grid_buy).performClick();
        idle();
        final OrderDetailActivity order = opened(launchNext(OrderDetailActivity.class));
        // 1 unit: 49, discount 10, paid 39.
        assertEquals("49.0 10.0 39.0 ¥39.0", totals(order));
        // ticked returns the indexes of the ticked ways: 0 Alipay, 1 WeChat, 2 Huabei.
        assertEquals("Alipay is ticked first", "0", ticked(order));
        click(order, R.id.order_pay_layout_three);
        assertEquals("2", ticked(order));
        click(order, R.id.order_pay_layout_two);
        assertEquals("1", ticked(order));

        click(order, R.id.jia);
        // 2 units: 98, discount 20, paid 78.
        assertEquals("98.0 20.0 78.0 ¥78.0", totals(order));
        // Reset to unpaid in answerUnpaidAgain.
        EasyPay.setTestAnswerPaid(true);
        // Alipay is tapped while WeChat's answer is on its way (straight to the click handler, as
        // ButterKnife drops a second tap before the next frame): that answer pays as WeChat.
        ((EditText) order.findViewById(R.id.order_person_name)).setText("王小明");
        order.findViewById(R.id.order_buy_tv).performClick();
        order.onViewClicked(order.findViewById(R.id.order_pay_layout_one));
        waitUntil("paid", () -> "支付成功".equals(toast()));
        assertTrue(order.isFinishing());
        Intent orders = nextStarted(AllGoodsActivity.class);
        // Flag 1 opens the list on the awaiting-pickup tab.
        assertEquals("the awaiting-pickup tab", 1, orders.getIntExtra("flag", -1));

        // The payment provider's notice of the paid trade (the new line 7): it is then awaiting pickup.
        String tradeNo = new Gson().fromJson(post("order/orderFindOne", "id=7"), JsonObject.class)
                .getAsJsonObject("data").get("out_trade_no").getAsString();
        assertTrue(post("pay/notify", "out_trade_no=" + tradeNo).contains("\"code\":1"));
        AllGoodsActivity screen = launch(orders);
        for (final Fragment page : screen.getSupportFragmentManager().getFragments()) {
            // Pages are found by their index argument, not by their order in the fragment manager.
            if (page.getArguments().getInt("index") == 1) {
                final RecyclerView rv = page.getView().findViewById(R.id.all_rv);
                // The three seeded awaiting lines plus the new one give 4, with the new one first.
                waitUntil("the bought line", () -> rv.getAdapter().getItemCount() == 4);
                assertEquals("东北大米", ((TextView) row(rv, 0).findViewById(R.id.order_name)).getText().toString());
                // Two units were bought, so none of the two has been picked up.
                assertEquals("已提货0/2", ((TextView) row(rv, 0).findViewById(R.id.order_state_get)).getText().toString());
            }
        }
    }

    /** Which of Alipay, WeChat, Huabei shows the ticked mark. */
    private static String ticked(Activity order) {
        int[] ids = {R.id.zhifu_rb, R.id.weixin_rb, R.id.huabei_rb};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            // Each mark is compared by the drawable its background was created from. The result is
            // empty if none is ticked and has several digits if several are.
            int drawable = shadowOf(order.findViewById(ids[i]).getBackground()).getCreatedFromResId();
            if (drawable == R.drawable.pay_check) {
                out.append(i);
            }
        }
        return out.toString();
    }

    @Test
    public void severalItemsShowTheRowAndBothTheRowAndAnItemOpenTheList() {
        // Cart rows: shop dish 2 (29, was 35) x 1 and shop dish 3 (59, was 69) x 2.
        final OrderDetailActivity order = orderFromCart(0, 1);
        assertTrue(shown(order.findViewById(R.id.order_list_layout)));
        assertFalse(shown(order.findViewById(R.id.order_item_layout)));
        assertFalse("the quantity editor belongs to a single item", shown(order.findViewById(R.id.num_et)));
        assertEquals("共2件", text(order, R.id.order_list_size));
        // 35 + 69 x 2 = 173, discount 6 + 20 = 26, paid 147.
        assertEquals("173.0 26.0 147.0 ¥147.0", totals(order));

        // The row's "共2件 ›" carries the row's click (the committed binding puts it there).
        click(order, R.id.order_list_size);
        assertListOfTwo(launchNext(OrderListActivity.class));
        // Tapping an item row opens the same list as the row's count.
        row(order, R.id.order_good_rv, 1).performClick();
        idle();
        assertListOfTwo(launchNext(OrderListActivity.class));
    }

    private static void assertListOfTwo(OrderListActivity list) {
        RecyclerView rv = list.findViewById(R.id.order_list_rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Laid out 1920 high so both rows are bound and their texts can be read.
        layout(rv, 1920);
        String texts = visibleTexts(rv);
        assertTrue(texts, texts.contains("单价¥29.0") && texts.contains("单价¥59.0"));
    }
}
