/*
 * Binds shop dishes into grid cells showing price, a struck-through original price, the name and a
 * circle-cropped image. The buy button and the image are registered as child clicks, so the host's
 * item-child click listener receives their taps.
 */
package com.obdatec.catpocket.adapter;

import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.MainShopGoodsBean;

import java.util.List;

public class MainGridAdapter extends BaseQuickAdapter<MainShopGoodsBean.DataBean.ShopDishListBean, BaseViewHolder> {

    public MainGridAdapter(int layoutResId, @Nullable List<MainShopGoodsBean.DataBean.ShopDishListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MainShopGoodsBean.DataBean.ShopDishListBean item) {
        // Both registrations chain on the same holder; any tap on these two views goes to the
        // child click listener, not to the item click listener.
        helper.addOnClickListener(R.id.main_grid_buy).addOnClickListener(R.id.main_grid_icon);
        helper.setText(R.id.main_grid_price, item.getPrice() + "").setText(R.id.main_grid_old_price, "¥" + item.getPrice_ori()).setText(R.id.main_grid_title, item.getDish().getName() + "");
        ((TextView) helper.getView(R.id.main_grid_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        ((TextView) helper.getView(R.id.main_grid_old_price)).getPaint().setAntiAlias(true);
        Glide.with(PocketApplication.getContext()).load(item.getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.main_grid_icon));
    }
}
