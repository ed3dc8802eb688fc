/*
 * Opens goods detail screens from shop 1's home grid and checks the shown fields, the banner, the
 * web description, the add-to-cart, buy and cart buttons, and how many detail screens stay open.
 * openDetail launches the main screen once per test and reuses it for later calls. It returns only
 * after the title field has text, so the goods' data is already in place when a test reads it.
 */
package com.obdatec.catpocket;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.youth.banner.Banner;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods detail (GoodsDetailActivity), opened from the home grid: the goods' data, add to cart,
 * buy now, the cart, and at most two detail pages kept.
 */
public class GoodsDetailTest extends AppTestSupport {

    private MainActivity main;

    /** Opens the detail of the home grid's goods at the position (readCount ascending: 东北大米 at 5). */
    private GoodsDetailActivity openDetail(int position) {
        // JUnit creates a new test instance for each test, so main starts as null; the second and
        // third openDetail calls in one test reuse the same main screen.
        if (main == null) {
            storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
            main = launch(MainActivity.class);
        }
        final RecyclerView grid = main.findViewById(R.id.main_goods_rv);
        waitUntil("the home goods", () -> grid.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // positions used must already be on screen.
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_grid_icon).performClick();
        final GoodsDetailActivity detail = launchNext(GoodsDetailActivity.class);
        waitUntil("the goods' data", () -> text(detail, R.id.detail_save_title).length() > 0);
        return detail;
    }

    private static String text(GoodsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheGoods() {
        GoodsDetailActivity detail = openDetail(5);
        assertEquals("东北大米", text(detail, R.id.detail_save_title));
        assertEquals("¥39.0", text(detail, R.id.detail_price));
        assertEquals("¥49.0", text(detail, R.id.detail_old_price));
        // With a count of 1 the total equals the price of 39.0.
        assertEquals("合计：¥39.0", text(detail, R.id.detail_buy_price));
        assertEquals("单位:件", text(detail, R.id.detail_save_unit));
        assertEquals("规格:5kg/袋", text(detail, R.id.detail_save_specifications));
        assertEquals("库存:80", text(detail, R.id.detail_save_num));
        // The banner's first child is taken as its ViewPager, whose adapter holds the two images.
        final ViewPager pager = (ViewPager) ((Banner) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        waitUntil("the first image", () -> ((ImageView) pager.getChildAt(0)).getDrawable() != null);
        // The description page comes from the test server at dish/1.html; 1 is the same id that
        // the cart and order checks below use.
        assertEquals(server.baseUrl() + "dish/1.html", shadowOf((WebView) detail.findViewById(R.id.html_tv)).getLastLoadedUrl());
    }

    @Test
    public void addToCartBuyNowAndCart() {
        GoodsDetailActivity detail = openDetail(5);
        click(detail, R.id.detail_buy_add);
        // The add-to-cart answer is asynchronous, so the test waits for its toast and then asks
        // the server directly whether shop dish 1 has count 1.
        waitUntil("the cart answer", () -> "添加商品成功".equals(toast()));
        assertTrue(post("cartDish/cartDishFindList", "user_id=1&shop_id=1").contains("\"shop_dish_id\":1,\"count\":1"));

        click(detail, R.id.detail_buy_instance);
        HomeTest.assertOrderOfOne(nextStarted(OrderDetailActivity.class), 1);

        click(detail, R.id.detail_car_ib);
        nextStarted(ShopGoodsActivity.class);
    }

    @Test
    public void aThirdDetailPageClosesOneSoTwoStay() {
        GoodsDetailActivity first = openDetail(0);
        GoodsDetailActivity second = openDetail(1);
        assertFalse(first.isFinishing() || second.isFinishing());
        GoodsDetailActivity third = openDetail(2);
        assertFalse(third.isFinishing());
        // The inequality holds only when exactly one of the first two pages is finishing.
        assertTrue("one of the earlier pages closes", first.isFinishing() != second.isFinishing());
    }

}
