/*
 * Shows a scanned order's details without a network call. initView reads the order passed in the
 * intent under "orderInfo" and copies its fields into the bound views, loading the image with
 * Glide.
 */
package com.obdatec.catpocket.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.ScanedDetailBean;

public class ScanedDetailActivity extends MyActivity {

    @BindView(R.id.scaned_icon)
    ImageView scanedIcon;
    @BindView(R.id.scaned_name)
    TextView scanedName;
    @BindView(R.id.scaned_unit)
    TextView scanedUnit;
    @BindView(R.id.scaned_num)
    TextView scanedNum;
    @BindView(R.id.scaned_price)
    TextView scanedPrice;
    @BindView(R.id.scaned_order_num)
    TextView scanedOrderNum;
    @BindView(R.id.scaned_order_phone)
    TextView scanedOrderPhone;
    @BindView(R.id.scaned_buy_shop)
    TextView scanedBuyShop;
    @BindView(R.id.scaned_check_shop)
    TextView scanedCheckShop;
    @BindView(R.id.scaned_check_time)
    TextView scanedCheckTime;
    ScanedDetailBean bean;

    @Override
    protected void initView() {
        if (getIntent() != null) {
            // The caller must put a ScanedDetailBean here. Every line below reads bean without a
            // null check, so a missing extra or intent ends in an exception.
            bean = getIntent().getParcelableExtra("orderInfo");
        }
        Glide.with(PocketApplication.getContext()).load(bean.getUrl()).into(scanedIcon);
        scanedName.setText(bean.getName());
        scanedUnit.setText(bean.getUnit());
        // Converting the count to text avoids setText(int), which would treat the number as a
        // string resource id.
        scanedNum.setText(bean.getNum()+"");
        scanedPrice.setText(bean.getPrice());
        scanedOrderNum.setText(bean.getOrderNum());
        scanedOrderPhone.setText(bean.getPhone());
        scanedBuyShop.setText(bean.getShopBuy());
        scanedCheckShop.setText(bean.getShopPay());
        scanedCheckTime.setText(bean.getCheckTime());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scaned_detail;
    }

    @Override
    protected int getTitleBarId() {
        // Unlike the refund screen, which returns 0, this screen names a title bar view.
        return R.id.scan_detail_title;
    }

}
