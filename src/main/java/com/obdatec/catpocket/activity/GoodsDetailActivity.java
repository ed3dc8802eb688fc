/*
 * Shows one shop item, fetched by the id the screen was opened with, and lets the user add it to
 * the cart or buy it at once. initView reads "goodid" from the Intent (-1 if absent), sets up the
 * WebView and posts shopDishFindOne. On a code 1 reply it fills the banner images and text views
 * and loads the item's link into the WebView. Taps reach a single handler that goes back, opens
 * the cart screen, adds one unit through cartDishSaveAndUpdate, or opens the order screen with one
 * unit. goodId is the state shared by the fetch, the cart add and the buy.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.LevelListDrawable;
import android.os.Build;
import android.os.Parcelable;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.BaseBean;
import com.obdatec.catpocket.entiry.GoodsDetailBean;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.GlideImageLoader;
import com.obdatec.catpocket.utils.NoLeakHandler;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情
 */
public class GoodsDetailActivity extends MyActivity {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.detail_price)
    TextView detailPrice;
    @BindView(R.id.detail_old_price)
    TextView detailOldPrice;
    @BindView(R.id.detail_save_unit)
    TextView detailSaveUnit;
    @BindView(R.id.detail_save_specifications)
    TextView detailSaveSpecifications;
    @BindView(R.id.detail_save_title)
    TextView detailSaveTitle;
    @BindView(R.id.detail_save_num)
    TextView detailSaveNum;
    @BindView(R.id.detail_buy_instance)
    TextView detailBuyInstance;
    @BindView(R.id.html_tv)
    WebView mWebView;
    @BindView(R.id.detail_buy_add)
    TextView detailBuyAdd;
    @BindView(R.id.detail_buy_price)
    TextView detailBuyPrice;
    private List<String> images;
    /**
     * Item id from the launching Intent; every request and the buy list use it.
     */
    private int goodId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 instead of a view id; navigation goes through the back and cart buttons
        // handled in onViewClicked.
        return 0;
    }

    @Override
    protected void initView() {
        banner.setImageLoader(new GlideImageLoader());
        // Without an Intent goodId stays 0, the field default, rather than -1.
        if (getIntent() != null) {
            goodId = getIntent().getIntExtra("goodid", -1);
        }
        // Settings go in before getGoodsInfo, so they are in place when showHtml loads the link
        // from the reply.
        initWebView();
        getGoodsInfo();
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        //设置支持javascript脚本
        webSettings.setJavaScriptEnabled(true);
        // Turns off zoom itself as well as both kinds of zoom controls, so the page stays at the
        // width set in showHtml.
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
    }

    private static final String HTML_TEXT = "<p><br></p><h2 class=\"ql-align-center\"><strong>珐酷</strong><strong style=\"color: rgb(230, 0, 0);\">原浆</strong><strong>鲜啤</strong></h2><h3 class=\"ql-align-center\"><strong style=\"color: rgb(255, 153, 0);\">【小麦】1杯</strong></h3><h5 class=\"ql-align-center\">Bavaria Weizenbier&nbsp;</h5><p class=\"ql-align-center\"><br></p><p class=\"ql-align-center\"><strong class=\"ql-size-huge\"><img src=\"http://images.example/16a039dec08f4bba8885c923e3f5b2e8?imageView2/0/interlace/1/q/70\"></strong></p><p class=\"ql-align-center\"><br></p><p class=\"ql-align-center\"><strong>德国南部巴伐利亚地区是小麦【白】啤酒</strong></p><p class=\"ql-align-center\"><strong>最著名的产区之一</strong></p><p class=\"ql-align-center\"><br></p><p><strong class=\"ql-size-huge\"><img src=\"http://images.example/6fd7b40fa42e43e783fe3f8e0f592aba?imageView2/0/interlace/1/q/70\"></strong></p><p class=\"ql-align-center\"><br></p><p class=\"ql-align-center\"><strong>金黄色的色泽散发着浓厚的麦香和啤酒花香口感</strong></p><p class=\"ql-align-center\"><strong>泡沫稠密细腻，深受全球消费者喜爱</strong></p><p class=\"ql-align-center\"><br></p><p><strong class=\"ql-size-huge\"><img src=\"http://images.example/b3a4a8d23eee4f9f8630888df267a9cf?imageView2/0/interlace/1/q/70\"></strong>FALCO'S 严格遵循1516年巴伐利亚啤酒法令</p><p>无任何添加，由进口麦芽、酒花和酵母自然发酵酿造</p>";

    /**
     * Despite its name, loads a URL rather than HTML text. Mixed content mode is set only above
     * Lollipop, that is from API 22 up, and lets some plain http resources load inside an https
     * page.
     */
    private void showHtml(String url) {
        int version = Build.VERSION.SDK_INT;
        if (version > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.loadUrl(url);
        // Set after loadUrl, but it still covers links followed from the loaded page: they reload
        // in this same view, and returning true stops the system from opening them elsewhere.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Single-column layout with overview mode fits the page to the view width.
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setLoadWithOverviewMode(true);
    }

    private NoLeakHandler noLeakHandler;

    private static final int MSG_SUCCESS = 1124;

    private LevelListDrawable mDrawable = new LevelListDrawable();

    /**
     * 自己添加的HTML头部
     */
    private String getHtmlData(String htmlText) {
        // Wraps a fragment in a page whose viewport matches the device width and whose CSS
        // stretches images to full width and clears margins; "<p>x</p>" becomes head +
        // "<p>x</p></body></html>".
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head><body>";
        StringBuilder sb = new StringBuilder(head);
        sb.append(htmlText);
        sb.append("</body></html>");
        return sb.toString();
    }

    /**
     * 根据ID查询商品信息
     */
    private void getGoodsInfo() {
        HttpParams params = new HttpParams();
        // Sends -1 when the Intent carried no "goodid".
        params.put("id", goodId);
        HttpLoader.post(this, "shopDish/shopDishFindOne", params, GoodsDetailBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int code) {
                GoodsDetailBean bean = (GoodsDetailBean) response;
                // Only code 1 fills the screen; any other code or an error leaves the views as
                // laid out.
                if (bean.getCode() == 1) {
                    // Rebuilt on each reply, so the banner shows only this item's image URLs, in
                    // server order.
                    images = new ArrayList<>();
                    for (GoodsDetailBean.DataBean.DishBean.ImagesBean img : bean.getData().getDish().getImages()) {
                        images.add(img.getUrl());
                    }
                    String link = bean.getData().getDish().getLink();
                    showHtml(link);
                    detailSaveTitle.setText(bean.getData().getDish().getName());
                    // Both prices get a yen sign; the total equals the unit price because the buy
                    // path always takes one unit.
                    detailPrice.setText("¥" + bean.getData().getPrice());
                    detailOldPrice.setText("¥" + bean.getData().getPrice_ori());
                    // Adds strike-through to the paint flags already set, such as anti-aliasing.
                    detailOldPrice.getPaint().setFlags(detailOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    detailBuyPrice.setText("合计：¥" + bean.getData().getPrice());
                    // Shows the name of the unit's parent unit, while the specification line uses
                    // unit_str.
                    detailSaveUnit.setText("单位:" + bean.getData().getDish().getUnit().getParent().getName());
                    detailSaveSpecifications.setText("规格:" + bean.getData().getDish().getUnit_str());
                    detailSaveNum.setText("库存:" + bean.getData().getRemain_count());
                    // Images are set before start so the banner starts with the full list.
                    banner.setImages(images);
                    banner.start();
                }
            }

            @Override
            public void onError(String msg) {
            }
        }, 11111);
    }

    /**
     * One handler for four views; the view id picks the action.
     */
    @OnClick({R.id.detail_back_ib, R.id.detail_car_ib, R.id.detail_buy_add, R.id.detail_buy_instance})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_back_ib:
                finish();
                break;
            case R.id.detail_car_ib:
                startActivity(ShopGoodsActivity.class);
                break;
            case R.id.detail_buy_add:
                addShopCar();
                break;
            case R.id.detail_buy_instance:
                // A one-element list with count 1 is sent under both extras as the same list; the
                // cast works because idsList is an ArrayList whose element type goes into
                // Parcelable extras.
                List<ToOrderBean> idsList = new ArrayList<>();
                ToOrderBean orderBean = new ToOrderBean();
                orderBean.setId(goodId);
                orderBean.setCount(1);
                idsList.add(orderBean);
                Intent intent = new Intent(GoodsDetailActivity.this, OrderDetailActivity.class);
                intent.putParcelableArrayListExtra("toGetOrderList", (ArrayList<? extends Parcelable>) idsList);
                intent.putParcelableArrayListExtra("toPayCountListStr", (ArrayList<? extends Parcelable>) idsList);
                //标记跳转自哪一页
                intent.putExtra("isFromGoodsDetail", true);
                startActivity(intent);
                break;
        }
    }

    /**
     * 加入购物车
     */
    private void addShopCar() {
        HttpParams params = new HttpParams();
        // Sends user 0 when no user id is stored.
        params.put("user_id", SPUtils.get("user_id", 0));
        params.put("shop_dish_id", goodId);
        params.put("count", 1);
        HttpLoader.post("cartDish/cartDishSaveAndUpdate", params, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int code) {
                BaseBean bean = (BaseBean) response;
                // Code 1 shows a fixed success text; otherwise the server's message is shown.
                if (bean.getCode() == 1) {
                    ToastUtil.show("添加商品成功");
                } else {
                    ToastUtil.show(bean.getMsg());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        }, 11111);
    }

    /**
     * Id as text, for example "-1" when the Intent had no id.
     */
    public String getID() {
        return goodId + "";
    }
}
