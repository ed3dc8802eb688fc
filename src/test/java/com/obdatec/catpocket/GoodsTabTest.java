package com.obdatec.catpocket;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.obdatec.catpocket.activity.TakeGoodsActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods tab "百宝袋" of MainActivity (GoodsFragment): orders awaiting pickup (seeded lines 4, 2, 1),
 * single and batch pickup requests, the cart button.
 */
public class GoodsTabTest extends AppTestSupport {

    @Test
    public void goodsTabListsAwaitingOrdersTakesOneAndOpensTheCart() {
        Fragment goods = openGoodsTab();
        assertEquals(Arrays.asList("花生油", "矿泉水", "东北大米"), waitForNames(goods));
        // Row 1, 矿泉水, shows 1/3 in its goods_already field.
        assertEquals("1/3", text(row(list(goods), 1).findViewById(R.id.goods_already)));

        click(goods, R.id.goods_title_car);
        nextStarted(ShopGoodsActivity.class);

        // The row's own pickup button sends only that row's line, 2.
        row(list(goods), 1).findViewById(R.id.goods_take_num).performClick();
        assertEquals(Arrays.asList(2), requestLines(waitForStart(TakeGoodsActivity.class)));
    }

    @Test
    public void tickedRowsAreTakenTogetherAndNothingTickedOnlyToasts() {
        Fragment goods = openGoodsTab();
        waitForNames(goods);
        click(goods, R.id.fragment_good_buy_bt);
        assertEquals("请先选择商品", toast());
        // No started activity is recorded, so the empty buy started nothing.
        assertNull(shadowOf(app()).getNextStartedActivity());

        ((CheckBox) row(list(goods), 1).findViewById(R.id.goods_cb)).setChecked(true);
        ((CheckBox) row(list(goods), 2).findViewById(R.id.goods_cb)).setChecked(true);
        click(goods, R.id.fragment_good_buy_bt);
        assertEquals(Arrays.asList(2, 1), requestLines(waitForStart(TakeGoodsActivity.class)));
        assertEquals(false, ((CheckBox) row(list(goods), 1).findViewById(R.id.goods_cb)).isChecked());
    }

    @Test
    public void comingBackToTheTabDoesNotRepeatItsRows() {
        Fragment goods = openGoodsTab();
        waitForNames(goods);
        showTab((MainActivity) goods.getActivity(), 0);
        showTab((MainActivity) goods.getActivity(), 3);
        // After switching away and back and waiting for every server answer, the list must still
        // hold the three names once each.
        waitForServerAnswers();
        assertEquals(Arrays.asList("花生油", "矿泉水", "东北大米"), names(goods));
    }

    // ---- helpers ----

    private static RecyclerView list(Fragment goods) {
        return goods.getView().findViewById(R.id.fragment_good_rv);
    }

    private static List<String> names(Fragment goods) {
        return rowTexts(list(goods), R.id.goods_name);
    }

    private static List<String> waitForNames(final Fragment goods) {
        // getView is null until the fragment's view exists, and the adapter may not be set yet, so
        // both are checked before the count.
        waitUntil("the goods list", () -> goods.getView() != null && list(goods).getAdapter() != null
                && list(goods).getAdapter().getItemCount() > 0);
        return names(goods);
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void click(Fragment goods, int id) {
        // A fragment version of click that searches the fragment's view and idles after the click.
        goods.getView().findViewById(id).performClick();
        idle();
    }

}
