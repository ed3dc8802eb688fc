/*
 * Checks shop 3's home tab: the three-image banner, the four shortcut pages with their flag and
 * images, and the goods grid with its paging. The grid test forces one failing load-more by
 * pointing HttpLoader's static server URL at an unreachable local port through reflection, and
 * restores it in a finally block. It then pulls up twice more, getting the second page and then
 * nothing. assertOrderOfOne is package-visible, and the classify and detail tests use it too.
 */
package com.obdatec.catpocket;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.MainClickActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.net.HttpLoader;
import com.youth.banner.Banner;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home tab (MainFragment) of the main screen: banner, shortcut pages, goods grid with load more,
 * goods icon to the detail and buy to the order screen.
 */
public class HomeTest extends AppTestSupport {

    /** Shop 3's eleven goods by readCount, ten a page: appHome is page 0, load more asks page 1. */
    private static final String HOME_GOODS = "燕麦饼干 苹果汁 泰国香米 葡萄汁 橙汁 花生油 每日坚果 苏打饼干 矿泉水 腰果";
    /**
     * The second page holds only the eleventh good, so one successful load-more brings the grid to
     * 11 rows.
     */
    private static final String NEXT_PAGE = " 东北大米";

    private MainActivity openHome() {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 3);
        MainActivity main = launch(MainActivity.class);
        final RecyclerView grid = main.findViewById(R.id.main_goods_rv);
        waitUntil("the home goods", () -> grid.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void bannerShowsItsThreeImagesAndShortcutsOpenTheirPages() {
        MainActivity main = openHome();
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.main_banner)).getChildAt(0);
        assertEquals(3, pager.getAdapter().getCount());
        // Switches pages without animation, so the switch is complete after idle.
        pager.setCurrentItem(1, false);
        idle();
        waitUntil("three banner images", () -> bannerImages(pager) == 3);

        int[] shortcuts = {R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.imageView4};
        // Each array is indexed like shortcuts: flags[i], titles[i] and images[i] are what
        // shortcuts[i] must open.
        int[] flags = {3, 4, 1, 2};
        String[] titles = {"喵好吃故事", "喵渔港发展", "喵渔港会员仓", "会员仓策略"};
        int[][] images = {
                {R.drawable.main_three_content_one, R.drawable.main_three_content_two, R.drawable.main_three_content_three,
                        R.drawable.main_three_content_four, R.drawable.main_three_content_five},
                {R.drawable.main_four_content_one, R.drawable.main_four_content_two, R.drawable.main_four_content_three},
                {R.drawable.main_one_content},
                {R.drawable.main_two_content_one, R.drawable.main_two_content_two}};
        // Each page has five image slots; slots beyond a shortcut's image count must have no
        // background, so the third shortcut's single image leaves slots 1 to 4 empty.
        int[] slots = {R.id.ig_one, R.id.ig_two, R.id.ig_three, R.id.ig_four, R.id.ig_five};
        for (int i = 0; i < 4; i++) {
            click(main, shortcuts[i]);
            Intent intent = nextStarted(MainClickActivity.class);
            assertEquals(flags[i], intent.getIntExtra("flag", -1));
            MainClickActivity page = launch(intent);
            assertTrue(visibleTexts(page.findViewById(R.id.main_click_title)).contains(titles[i]));
            for (int s = 0; s < slots.length; s++) {
                Drawable background = page.findViewById(slots[s]).getBackground();
                if (s < images[i].length) {
                    // getCreatedFromResId gives the drawable resource the background was built
                    // from.
                    assertEquals(titles[i] + " image " + s, images[i][s], shadowOf(background).getCreatedFromResId());
                } else {
                    assertNull(titles[i] + " image " + s, background);
                }
            }
        }
    }

    @Test
    public void gridShowsTheFirstPageLoadMoreAddsTheNextOnceAndRowsOpenDetailAndOrder() throws Exception {
        MainActivity main = openHome();
        RecyclerView grid = main.findViewById(R.id.main_goods_rv);
        assertEquals(HOME_GOODS, gridNames(grid));

        // A load more that fails, as without network, shows why and asks the same page next time.
        Field url = HttpLoader.class.getDeclaredField("sServerUrl");
        url.setAccessible(true);
        Object serverUrl = url.get(null);
        url.set(null, "http://localhost:1/");
        try {
            pullUpAtBottom(main);
            waitForServerAnswers();
        } finally {
            url.set(null, serverUrl);
        }
        // The toast starts with 请求失败 and the grid keeps its ten rows; the next pull asks for the
        // same page again and gets the eleventh good.
        assertTrue(toast(), toast().startsWith("请求失败"));
        assertEquals(HOME_GOODS, gridNames(grid));
        pullUpAtBottom(main);
        waitUntil("the next page", () -> grid.getAdapter().getItemCount() == 11);
        assertEquals(HOME_GOODS + NEXT_PAGE, gridNames(grid));
        // A third pull, past the last page, adds nothing.
        pullUpAtBottom(main);
        waitForServerAnswers();
        assertEquals("past the end nothing is added", HOME_GOODS + NEXT_PAGE, gridNames(grid));

        // Position 10 holds the good from the second page, which sends id 18 to both the detail
        // and the order.
        View row = grid.findViewHolderForAdapterPosition(10).itemView;
        row.findViewById(R.id.main_grid_icon).performClick();
        assertEquals(18, nextStarted(GoodsDetailActivity.class).getIntExtra("goodid", -1));

        row.findViewById(R.id.main_grid_buy).performClick();
        assertOrderOfOne(nextStarted(OrderDetailActivity.class), 18);
    }

    /**
     * Expects toGetOrderList to hold one bean with the given id and count 1, toPayCountListStr to
     * hold one entry, and isFromGoodsDetail to be true. The flag is read with a default of false,
     * so a missing flag also fails.
     */
    static void assertOrderOfOne(Intent order, int shopDishId) {
        ArrayList<ToOrderBean> items = order.getParcelableArrayListExtra("toGetOrderList");
        assertEquals(1, items.size());
        assertEquals(shopDishId, items.get(0).getId());
        assertEquals(1, items.get(0).getCount());
        assertEquals(1, order.<ToOrderBean>getParcelableArrayListExtra("toPayCountListStr").size());
        assertTrue(order.getBooleanExtra("isFromGoodsDetail", false));
    }

    private static String gridNames(RecyclerView grid) {
        StringBuilder names = new StringBuilder();
        // Visits every adapter position, so each row must be laid out; a position without a view
        // holder throws NullPointerException at itemView.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View row = grid.findViewHolderForAdapterPosition(i).itemView;
            names.append(' ').append(((TextView) row.findViewById(R.id.main_grid_title)).getText());
        }
        return names.toString().trim();
    }

    /** Banner pages showing an image (all three pages are in the pager while the second shows). */
    private static int bannerImages(ViewPager pager) {
        int images = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Casts every pager child to ImageView and counts those that already have a drawable.
            if (((ImageView) pager.getChildAt(i)).getDrawable() != null) {
                images++;
            }
        }
        return images;
    }

    /** Scrolls the home page to its end and drags it up, as a user asking for more goods. */
    private static void pullUpAtBottom(MainActivity main) {
        NestedScrollView scroll = main.findViewById(R.id.main_scroll);
        // Scrolls to the end first, so the drag that follows starts at the bottom of the page.
        scroll.fullScroll(View.FOCUS_DOWN);
        idle();
        View layout = main.findViewById(R.id.main_refresh_layout);
        long now = SystemClock.uptimeMillis();
        // The drag starts at mid width, 20 pixels above the layout's bottom edge, then moves up 50
        // and then 150 pixels in total and holds there before release, with events 10 ms apart.
        float x = layout.getWidth() / 2f, y = layout.getHeight() - 20;
        float[] ys = {y, y - 50, y - 150, y - 150};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // MotionEvent.obtain takes an event from a pool, so recycle returns it once it has
            // been dispatched.
            MotionEvent event = MotionEvent.obtain(now, now + i * 10, actions[i], x, ys[i], 0);
            layout.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }
}
