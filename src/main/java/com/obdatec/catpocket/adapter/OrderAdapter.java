/*
 * Shows the dish name and a rounded image for each dish of an order. getItemId gives each row an
 * id equal to its index.
 */
package com.obdatec.catpocket.adapter;

import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.OrderBean;

import java.util.List;

public class OrderAdapter  extends BaseQuickAdapter<OrderBean.DataBean.ShopDishListBean, BaseViewHolder> {


    public OrderAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.ShopDishListBean>  data) {
        super(layoutResId, data);

    }

    /**
     * The annotation marks convert for lint as needing API 21 or higher; nothing in the body
     * checks the version.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ShopDishListBean item) {
        helper.setText(R.id.order_name, item.getDish().getName());

        Glide.with(PocketApplication.getContext())
                .load(item.getDish().getImage_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into((ImageView) helper.getView(R.id.order_ig));
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so a row's id changes whenever items before it are inserted
        // or removed.
        return position;
    }


}
