/*
 * Shows the detail rows of an order, each with the dish name, count, a unit price prefixed "单价¥",
 * a specification prefixed "规格：" and a rounded image. getItemId gives each row an id equal to its
 * index.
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

public class OrderListAdapter extends BaseQuickAdapter<OrderBean.DataBean.ShopDishListBean, BaseViewHolder> {


    public OrderListAdapter(int layoutResId, @Nullable List<OrderBean.DataBean.ShopDishListBean>  data) {
        super(layoutResId, data);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void convert(BaseViewHolder helper, OrderBean.DataBean.ShopDishListBean item) {
        // The count is joined with "" so the CharSequence form of setText is used; an int passed
        // there would be read as a string resource id instead.
        helper.setText(R.id.order_list_name, item.getDish().getName())
                .setText(R.id.order_list_num_content, item.getCount()+"")
                .setText(R.id.order_list_detail_price, "单价¥" + item.getPrice())
                .setText(R.id.order_list_specifications, "规格：" + item.getDish().getUnit_str());
        Glide.with(PocketApplication.getContext())
                .load(item.getDish().getImage_url())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                .into((ImageView) helper.getView(R.id.order_list_icon));
    }

    /**
     * The id equals the position, so ids shift whenever items are inserted or removed before a
     * row.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


}
