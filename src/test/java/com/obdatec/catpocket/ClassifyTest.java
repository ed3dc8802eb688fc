/*
 * Checks the classify tab of MainActivity against the server's data: channels, sub-channel tabs
 * and their popup, the sales and price sort headers, and the intents a goods row starts.
 * openClassify logs in for a shop, shows tab 1 and stores the channel list, the goods list and the
 * tab layout in fields that the tests and helpers read later. Goods arrive asynchronously, so
 * every tap that changes them goes through tapAndWait, which waits for an exact joined title
 * string. texts reads only the list's child views, so every expected name has to be laid out on
 * the tall h1600dp screen.
 */
package com.obdatec.catpocket;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.androidkun.xtablayout.XTabLayout;
import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Classify tab (ClassifyFragment) of the main screen: channels, sub-channel tabs and popup,
 * sorting, rows to the detail and buy to the order screen.
 */
@Config(qualifiers = "h1600dp")
public class ClassifyTest extends AppTestSupport {

    /**
     * The first channel's eight goods, in the order shown before any sort header is tapped.
     */
    private static final String ALL_GOODS = "东北大米 泰国香米 花生油 矿泉水 橙汁 苏打饼干 每日坚果 苹果汁";

    /**
     * Set by openClassify, which every test calls first, before any helper reads these fields.
     */
    private MainActivity main;
    private RecyclerView channels;
    private RecyclerView goods;
    private XTabLayout tabs;

    private void openClassify() {
        openClassify(1);
    }

    private void openClassify(int shopId) {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, shopId);
        main = launch(MainActivity.class);
        showTab(main, 1);
        channels = main.findViewById(R.id.classify_goods_rv);
        goods = main.findViewById(R.id.classify_content_rv);
        tabs = main.findViewById(R.id.classify_goods_tab);
        // Waits only for the channels; the first test then reads the goods list straight away.
        waitUntil("the channels", () -> channels.getAdapter().getItemCount() > 0);
    }

    /** Taps the view and waits until the goods list shows the names. */
    private void tapAndWait(View view, final String names) {
        view.performClick();
        // Compares the whole joined string, so the wait ends only when the goods and their order
        // both match.
        waitUntil(names, () -> names.equals(texts(goods, R.id.child_header_title)));
    }

    @Test
    public void channelShowsItsSubChannelTabsAndGoods() {
        openClassify();
        assertEquals("推荐 粮油 饮品 零食", texts(channels, R.id.classify_goods_item_tv));
        assertEquals(ALL_GOODS, texts(goods, R.id.child_header_title));
        assertEquals("猜你喜欢", tabTexts());
        assertFalse(main.findViewById(R.id.tab_ib).isShown());

        // Child 2 is the third channel, 饮品; its first sub-channel tab is selected and the header
        // shows the channel name.
        tapAndWait(channels.getChildAt(2), "矿泉水");
        assertEquals("矿泉水 果汁", tabTexts());
        assertTrue(tabs.getTabAt(0).getCustomView().isSelected());
        assertEquals("饮品", ((TextView) main.findViewById(R.id.group_header_title)).getText().toString());

        // the toggle shows the sub-channels in the popup; a pick selects that tab and its goods
        main.findViewById(R.id.tab_ib).performClick();
        idle();
        // Robolectric records the latest popup window shown in the application, which is how the
        // test reaches the sub-channel popup.
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        GridLayout cells = popup.getContentView().findViewById(R.id.aa);
        // The grid cells are TextViews themselves, so texts is called with id 0; the extra trim
        // drops whitespace at the ends of the cell texts.
        assertEquals("矿泉水 果汁", texts(cells, 0).trim());
        // Picking the second cell, 果汁, selects tab 1, shows its goods, closes the popup and hides
        // the cover layout.
        tapAndWait(cells.getChildAt(1), "苹果汁 橙汁");
        assertTrue(tabs.getTabAt(1).getCustomView().isSelected());
        assertFalse(popup.isShowing());
        assertFalse(main.findViewById(R.id.cover_layout).isShown());

        // sorting keeps the picked sub-channel
        tapAndWait(main.findViewById(R.id.group_header_price), "橙汁 苹果汁");
        tapAndWait(main.findViewById(R.id.group_header_price), "苹果汁 橙汁");
    }

    @Test
    public void aChannelWithOneSubChannelOrNoneShowsItsOwnGoods() {
        // Shop 2 has six channels, among them 日用 with a single sub-channel and 生鲜 with none.
        openClassify(2);
        assertEquals("推荐 粮油 饮品 零食 日用 生鲜", texts(channels, R.id.classify_goods_item_tv));
        tapAndWait(channels.getChildAt(1), "东北大米");
        assertTrue(main.findViewById(R.id.tab_ib).isShown());

        tapAndWait(channels.getChildAt(4), "抽纸");
        assertEquals("纸巾", tabTexts());
        assertFalse("one sub-channel leaves nothing to pick", main.findViewById(R.id.tab_ib).isShown());
        // With no sub-channel the tab row is empty and the header shows the channel name; sorting
        // by sales then still lists its one good.
        tapAndWait(channels.getChildAt(5), "鸡蛋");
        assertEquals("", tabTexts());
        assertEquals("生鲜", ((TextView) main.findViewById(R.id.group_header_title)).getText().toString());
        tapAndWait(main.findViewById(R.id.group_header_sell), "鸡蛋");
    }

    @Test
    public void salesAndPriceHeadersSortDownThenUp() {
        openClassify();
        View sales = main.findViewById(R.id.group_header_sell);
        View price = main.findViewById(R.id.group_header_price);
        // The first tap on a header gives one order and the second gives its exact reverse.
        tapAndWait(sales, "矿泉水 苏打饼干 东北大米 花生油 泰国香米 橙汁 每日坚果 苹果汁");
        tapAndWait(sales, "苹果汁 每日坚果 橙汁 泰国香米 花生油 东北大米 苏打饼干 矿泉水");
        // Switching to price marks price as selected and clears sales.
        tapAndWait(price, "每日坚果 花生油 东北大米 泰国香米 矿泉水 橙汁 苹果汁 苏打饼干");
        assertTrue(price.isSelected());
        assertFalse(sales.isSelected());
        tapAndWait(price, "苏打饼干 苹果汁 橙汁 矿泉水 泰国香米 东北大米 花生油 每日坚果");
    }

    @Test
    public void rowOpensTheDetailAndBuyTheOrderScreen() {
        openClassify();
        tapAndWait(channels.getChildAt(3), "苏打饼干");
        View row = goods.getChildAt(0);
        row.performClick();
        // The row sends goodid 6, and its buy button must send a one-line order for the same id 6.
        assertEquals(6, nextStarted(GoodsDetailActivity.class).getIntExtra("goodid", -1));
        row.findViewById(R.id.tv_child_buy_instance).performClick();
        HomeTest.assertOrderOfOne(nextStarted(OrderDetailActivity.class), 6);
    }

    /**
     * Joins each tab's custom-view text with single spaces; with no tabs it returns an empty
     * string, as the 生鲜 case expects.
     */
    private String tabTexts() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            out.append(' ').append(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_tv)).getText());
        }
        return out.toString().trim();
    }

    /** The texts of the view with the id in each child (the child itself when id is 0), space-separated. */
    private static String texts(ViewGroup list, int id) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // An id of 0 takes the child itself, as the popup grid cells need; any other id
            // searches inside the child, and a non-TextView result throws ClassCastException.
            out.append(' ').append(((TextView) (id == 0 ? child : child.findViewById(id))).getText());
        }
        return out.toString().trim();
    }
}
