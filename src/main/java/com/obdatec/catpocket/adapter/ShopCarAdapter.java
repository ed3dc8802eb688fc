/*
 * Binds shopping-cart entries to rows that each have a checkbox, quantity buttons and a rounded
 * dish image. Clicks on the row area and the two count buttons go to the base adapter's
 * child-click listener. A checkbox change writes the new state into its entry and posts event code
 * 1003 carrying that entry through EventBusHelper. The divider under the last row is hidden by
 * position.
 */
package com.obdatec.catpocket.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.ShopCarBean;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;

import java.util.List;

public class ShopCarAdapter extends BaseQuickAdapter<ShopCarBean.DataBean, BaseViewHolder> {
    private final int mLayoutResId;
    /**
     * This is the same list reference the base adapter holds, and it is read only to find the last
     * position.
     */
    private final List<ShopCarBean.DataBean> mData;

    public ShopCarAdapter(int layoutResId, @Nullable List<ShopCarBean.DataBean> data) {
        super(layoutResId, data);
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, ShopCarBean.DataBean item) {
        // addOnClickListener hands these child clicks to the adapter's item-child click listener,
        // so the hosting screen handles them rather than this method.
        helper.addOnClickListener(R.id.shop_car_click)
                .addOnClickListener(R.id.jian)
                .addOnClickListener(R.id.jia)
                .setText(R.id.shop_car_name,item.getShopDish().getDish().getName())
                .setText(R.id.shop_car_price,"¥"+item.getShopDish().getPrice())
                .setText(R.id.num,""+item.getCount())
                .setText(R.id.shop_car_save,"库存"+item.getShopDish().getRemain_count())
                .setText(R.id.shop_car_specifications,"规格："+item.getShopDish().getDish().getUnit_str());
        ((CheckBox) helper.getView(R.id.shop_car_cb)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.shop_car_cb)).setChecked(item.getCheck());
        // RoundedCorners(10) rounds the image's corners with a radius of 10 pixels before it is
        // set into the icon view.
        Glide.with(PocketApplication.getContext()).load(item.getShopDish().getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(10))).into((ImageView) helper.getView(R.id.shop_car_icon));
        ((CheckBox) helper.getView(R.id.shop_car_cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The old listener is cleared before setChecked above, so restoring a recycled
                // row's state does not run a stale callback. Only later toggles reach this line.
                item.setCheck(isChecked);
                // Subscribers receive the entry object itself, whose check flag has just been
                // updated, so they can read the new state from it.
                EventBusHelper.post(new EventMessage<>(1003, item));
            }
        });
        // Same last-row rule as the scanned list: with five entries, only position 4 hides its
        // divider, and every other row shows it again after recycling.
        if (helper.getAdapterPosition() == mData.size()-1){
            helper.getView(R.id.car_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.car_line).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item ID, so an entry's ID shifts when rows above it are
        // inserted or removed.
        return position;
    }

}
