/*
 * Drives the cart screen under Robolectric with the same taps a user makes, then checks totals,
 * counts, toasts, dialogs, started intents and what the server still holds. Each test logs in a
 * customer for a shop, builds MainActivity, shows tab 3 and taps the cart icon. It then waits for
 * the expected number of cart lines before laying out the list, so that rows can be reached by
 * position. The helpers read or tap views inside those rows, and tap and deleteAction idle after
 * the click so the screen has reacted before anything is asserted.
 */
package com.obdatec.catpocket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.obdatec.catpocket.entiry.ToOrderBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cart (ShopGoodsActivity), opened from the bag tab's cart icon: the user's lines at the shop,
 * the ticked total, the quantity buttons, deleting, buying and the empty cart.
 */
public class CartTest extends AppTestSupport {

    /**
     * Kept after openCart so that anEmptyCartLeadsBackToTheClassifyTab can hand the intent started
     * from the cart back to this same MainActivity through newIntent.
     */
    private ActivityController<MainActivity> main;

    /** Opens the cart the way the user does: main screen, bag tab, the cart icon. */
    private ShopGoodsActivity openCart(int shopId, final int rows) {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, shopId);
        main = Robolectric.buildActivity(MainActivity.class).setup();
        showTab(main.get(), 3);
        click(main.get(), R.id.goods_title_car);
        final ShopGoodsActivity cart = launchNext(ShopGoodsActivity.class);
        final RecyclerView rv = cart.findViewById(R.id.shop_good_rv);
        // With zero expected rows, the adapter count matches before any answer arrives, so the
        // wait also requires the empty layout to be visible; when rows are expected, the count
        // alone decides.
        waitUntil("the cart lines", () -> rv.getAdapter().getItemCount() == rows
                && (rows > 0 || cart.findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE));
        // Lays out the list with 1920 as its size so that row() can reach the rows that the tests
        // tap and read.
        layout(rv, 1920);
        return cart;
    }

    private static View row(Activity cart, int position) {
        return row((RecyclerView) cart.findViewById(R.id.shop_good_rv), position);
    }

    /**
     * Idles after the click so the row's handler has updated the count and the total before the
     * caller reads them.
     */
    private static void tap(Activity cart, int position, int id) {
        row(cart, position).findViewById(id).performClick();
        idle();
    }

    private static String count(Activity cart, int position) {
        return ((TextView) row(cart, position).findViewById(R.id.num)).getText().toString();
    }

    private static String total(Activity cart) {
        return ((TextView) cart.findViewById(R.id.shop_all_tv)).getText().toString();
    }

    /**
     * Looks for the delete action by its text "删除" among the title bar's direct children rather
     * than by id, and fails the test with an AssertionError if no child TextView carries that
     * text.
     */
    private static void deleteAction(Activity cart) {
        TitleBar bar = cart.findViewById(R.id.shop_good_title);
        for (int i = 0; i < bar.getChildCount(); i++) {
            View child = bar.getChildAt(i);
            if (child instanceof TextView && "删除".contentEquals(((TextView) child).getText())) {
                child.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no delete action");
    }

    @Test
    public void tickingRowsOrAllShowsTheTickedTotal() {
        ShopGoodsActivity cart = openCart(1, 2);
        String texts = visibleTexts(cart.findViewById(R.id.shop_good_rv));
        // The two rows show unit prices 29.0 and 59.0, the figures that every total below is built
        // from.
        assertTrue(texts, texts.contains("¥29.0") && texts.contains("¥59.0"));

        tap(cart, 0, R.id.shop_car_cb);
        assertEquals("29", total(cart));
        tap(cart, 1, R.id.jia);
        assertEquals("3", count(cart, 1));
        // Plus on row 1 raises its count from 2 to 3, yet the total stays 29 because only ticked
        // rows are summed.
        assertEquals("the unticked row stays out of the total", "29", total(cart));

        // The all box ticks both rows: 29 x 1 + 59 x 3 = 29 + 177 = 206.
        click(cart, R.id.shop_all_cb);
        assertEquals("29 + 3 x 59", "206", total(cart));
        // Minus drops row 1 back to 2, so the total becomes 29 + 118 = 147.
        tap(cart, 1, R.id.jian);
        assertEquals("29 + 2 x 59", "147", total(cart));
        // A second tap on the all box unticks every row, so the total is 0 and row 0's own box is
        // cleared too.
        click(cart, R.id.shop_all_cb);
        assertEquals("0", total(cart));
        assertFalse(((CheckBox) row(cart, 0).findViewById(R.id.shop_car_cb)).isChecked());
    }

    @Test
    public void plusStopsAtTheStockAndMinusAtZero() throws Exception {
        // Adds a third line, shop dish 7 with count 2, through the server before opening, so the
        // cart expects 3 lines and this one sits at position 2.
        post("cartDish/cartDishSaveAndUpdate", "user_id=1&shop_dish_id=7&count=2");
        ShopGoodsActivity cart = openCart(1, 3);

        // Plus at count 2 with a stock of 2 is refused with the toast, and the count stays at 2.
        tap(cart, 2, R.id.jia);
        assertEquals("不能大于库存", toast());
        assertEquals("shop dish 7 has 2 in stock", "2", count(cart, 2));
        ((EditText) row(cart, 1).findViewById(R.id.num)).setText("");
        // With its count field emptied, plus treats the empty text as 0 and shows 1.
        tap(cart, 1, R.id.jia);
        assertEquals("a cleared count goes up from 0", "1", count(cart, 1));

        // Row 0 starts at count 1: the first minus reaches 0, and the second is refused with a
        // toast while the count stays at 0.
        tap(cart, 0, R.id.jian);
        assertEquals("0", count(cart, 0));
        tap(cart, 0, R.id.jian);
        assertEquals("真的不能再减了", toast());
        assertEquals("0", count(cart, 0));
    }

    @Test
    public void deletingNeedsATickAndTheDialogsConfirm() throws Exception {
        ShopGoodsActivity cart = openCart(1, 2);
        // With nothing ticked, delete only shows the toast.
        deleteAction(cart);
        assertEquals("请先选择商品", toast());

        tap(cart, 0, R.id.shop_car_cb);
        deleteAction(cart);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's left button cancels: the dialog closes, both lines stay and the ticks are
        // cleared.
        dialog.findViewById(R.id.custom_dialog_left).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertEquals("cancel keeps the lines", 2, ((RecyclerView) cart.findViewById(R.id.shop_good_rv)).getAdapter().getItemCount());
        assertFalse("cancel clears the ticks", ((CheckBox) row(cart, 0).findViewById(R.id.shop_car_cb)).isChecked());

        tap(cart, 0, R.id.shop_car_cb);
        deleteAction(cart);
        dialog = ShadowDialog.getLatestDialog();
        // The right button confirms; the deletion is answered asynchronously, so the test waits
        // for the list to drop to one line before it checks the toast and the total.
        dialog.findViewById(R.id.custom_dialog_right).performClick();
        final RecyclerView rv = cart.findViewById(R.id.shop_good_rv);
        waitUntil("the deletion", () -> rv.getAdapter().getItemCount() == 1);
        assertEquals("删除成功", toast());
        assertEquals("0", total(cart));
        assertFalse(dialog.isShowing());
        // Asks the server directly for shop 1's remaining lines, with a page size of 200 so that
        // all of them come back. Shop dish 3 must remain and shop dish 2, the ticked row 0, must
        // be gone.
        String left = post("cartDish/cartDishFindList", "user_id=1&shop_id=1&pageIndex=0&pageSize=200");
        assertTrue(left, left.contains("\"shop_dish_id\":3") && !left.contains("\"shop_dish_id\":2"));
    }

    @Test
    public void buyingTheTickedRowsOpensTheOrderWithThem() {
        ShopGoodsActivity cart = openCart(1, 2);
        // Buy with nothing ticked only shows the toast.
        click(cart, R.id.shop_buy_bt);
        assertEquals("请先选择商品", toast());

        click(cart, R.id.shop_all_cb);
        click(cart, R.id.shop_buy_bt);
        Intent order = nextStarted(OrderDetailActivity.class);
        // The extra is read with a default of true, so the check fails if the flag is missing as
        // well as if it is true.
        assertFalse(order.getBooleanExtra("isFromGoodsDetail", true));
        assertEquals("cart line ids with counts", "1x1 2x2", lines(order.getParcelableArrayListExtra("toGetOrderList")));
        assertEquals("shop dish ids with counts", "2x1 3x2", lines(order.getParcelableArrayListExtra("toPayCountListStr")));
    }

    /**
     * Formats each bean as id, x and count, separated by single spaces: ids 1 and 2 with counts 1
     * and 2 give "1x1 2x2", and an empty list gives an empty string.
     */
    private static String lines(ArrayList<ToOrderBean> list) {
        StringBuilder out = new StringBuilder();
        for (ToOrderBean bean : list) {
            out.append(out.length() == 0 ? "" : " ").append(bean.getId()).append('x').append(bean.getCount());
        }
        return out.toString();
    }

    @Test
    public void anEmptyCartLeadsBackToTheClassifyTab() {
        // Shop 2 has no cart lines, so openCart waits for the empty layout instead of rows.
        ShopGoodsActivity cart = openCart(2, 0);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.INVISIBLE, cart.findViewById(R.id.shop_good_bottom).getVisibility());

        click(cart, R.id.shop_buy_empty);
        Intent back = nextStarted(MainActivity.class);
        // Delivers the intent started by the empty cart's button to the existing main controller;
        // after idle, its pager must show page 1.
        main.newIntent(back);
        idle();
        assertEquals("the classify page", 1, ((ViewPager) main.get().findViewById(R.id.view_pager)).getCurrentItem());
    }
}
