/*
 * Shows a scanned item. It reads the item id from the intent, fetches its details and fills the
 * image, name, both prices and a wheel showing remaining against total stock. The add button posts
 * a one-unit cart entry for the saved user, and the buy button passes a one-item order list to
 * OrderDetailActivity. The title bar's right action opens ShopGoodsActivity and closes this page.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.progresviews.ProgressWheel;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.BaseBean;
import com.obdatec.catpocket.entiry.GoodsDetailBean;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

// 扫码并显示
public class AfterScanedActivity extends MyActivity {
    @BindView(R.id.scaned_show_ig)
    ImageView scanedShowIg;
    @BindView(R.id.scaned_show_title)
    TextView scanedShowTitle;
    @BindView(R.id.scaned_show_price)
    TextView scanedShowPrice;
    @BindView(R.id.scaned_show_vip_price)
    TextView scanedShowVipPrice;
    @BindView(R.id.scaned_show_circle)
    ProgressWheel scanedShowCircle;
    @BindView(R.id.scaned_show_add)
    Button scanedShowAdd;
    @BindView(R.id.scaned_show_buy)
    Button scanedShowBuy;
    @BindView(R.id.scaned_bottom)
    LinearLayout scanedBottom;

    /**
     * Taken from the intent extra "id", or -1 when the extra is absent. The cart and order actions
     * use it; getGoodsInfo reads the intent again instead.
     */
    public int goodId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaned_show;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.after_scaned_title;
    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        startActivity(ShopGoodsActivity.class);
        // Finishing after the start removes this page from the back stack.
        finish();
    }

    @Override
    protected void initView() {
        goodId = getIntent().getIntExtra("id", -1);
        getGoodsInfo();
    }

    private void getGoodsInfo() {
        HttpParams params = new HttpParams();
        params.put("id", getIntent().getIntExtra("id", -1));
        HttpLoader.post(this, "shopDish/shopDishFindOne", params, GoodsDetailBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int id) {
                        GoodsDetailBean bean = (GoodsDetailBean) response;
                        // Only code 1 updates the views. Any other code, or onError, which is
                        // empty, leaves the page blank without a message.
                        if (bean.getCode() == 1) {
                            Double remainCount = (double) bean.getData().getRemain_count_sub();
                            Double totalCount =(double) bean.getData().getCount_sub();
                            // The wheel receives degrees out of 360, not a percentage: remaining
                            // 30 of total 120 gives 0.25, which becomes 90. A total of 0 gives
                            // Infinity or NaN, which the int cast turns into Integer.MAX_VALUE or
                            // 0.
                            Double ratio = remainCount / totalCount;
                            scanedShowCircle.setStepCountText("总库存 " + bean.getData().getCount_sub());
                            scanedShowCircle.setDefText("剩余 " + bean.getData().getRemain_count_sub());
                            scanedShowCircle.setPercentage((int) (ratio * 360));
                            // Loading with the application context ties the image request to the
                            // application's lifecycle rather than to this activity.
                            Glide.with(PocketApplication.getContext()).load(bean.getData().getDish().getImage_url()).into(scanedShowIg);
                            scanedShowTitle.setText(bean.getData().getDish().getName());
                            scanedShowPrice.setText("零售价：" + bean.getData().getPrice_ori());
                            // The label reads price, then "/", then the unit name. It dereferences
                            // getDish() and getUnit() without null checks.
                            scanedShowVipPrice.setText("零取价：" + bean.getData().getPrice() + "/" + bean.getData().getDish().getUnit().getName());
                        }
                    }

                    @Override
                    public void onError(String e) {

                    }
                }, 11111);
    }


    private void addShopCar() {
        HttpParams params = new HttpParams();
        // The user id comes from saved preferences, with 0 passed as the fallback.
        params.put("user_id", SPUtils.get("user_id", 0));
        params.put("shop_dish_id", goodId);
        params.put("count", 1);
        HttpLoader.post("cartDish/cartDishSaveAndUpdate", params, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int id) {
                BaseBean bean = (BaseBean) response;
                if (bean.getCode() == 1) {
                    ToastUtil.show("已经添加到购物车");
                }
            }
            @Override
            public void onError(String e) {
            }
        }, 11111);

    }

    @OnClick({R.id.scaned_show_add, R.id.scaned_show_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scaned_show_add:
                addShopCar();
                break;
            case R.id.scaned_show_buy:
                // Builds a single-entry list holding this item's id with count 1. The same list is
                // sent under both extras, and the cast works because it is an ArrayList of
                // ToOrderBean passed as Parcelable.
                List<ToOrderBean> toOrderBeen = new ArrayList<>();
                ToOrderBean toOrderBean = new ToOrderBean();
                toOrderBean.setId(goodId);
                toOrderBean.setCount(1);
                toOrderBeen.add(toOrderBean);
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putParcelableArrayListExtra("toGetOrderList", (ArrayList<? extends Parcelable>) toOrderBeen);
                intent.putParcelableArrayListExtra("toPayCountListStr", (ArrayList<? extends Parcelable>) toOrderBeen);
                intent.putExtra("isFromGoodsDetail", true);
                startActivity(intent);
                break;
        }
    }
}
