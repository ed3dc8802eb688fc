/*
 * Lists scanned order lines for confirmation, each showing the dish name, subtotal, count, a check
 * state and a rounded image. The adapter keeps its own reference to the list it was given so
 * convert can find the final row and hide the divider under it.
 */
package com.obdatec.catpocket.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.BusinessScanBean;

import java.util.List;

public class ConfirmAdapter extends BaseQuickAdapter<BusinessScanBean.DataBean, BaseViewHolder> {
    /**
     * Copies of the constructor arguments; only data is read afterwards, in the last-row test.
     */
    private final int layoutResId;
    @Nullable
    private final List<BusinessScanBean.DataBean> data;

    public ConfirmAdapter(int layoutResId, @Nullable List<BusinessScanBean.DataBean> data) {
        super(layoutResId, data);
        this.layoutResId = layoutResId;
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessScanBean.DataBean item) {
        //设置商品名称
        helper.setText(R.id.confirm_name, item.getOrder().getDish().getName())
                .setText(R.id.confirm_price, "¥" + item.getOrder().getPrice_sub())
                .setText(R.id.confirm_num, "*" + item.getCount());
        ((CheckBox) helper.getView(R.id.confirm_cb)).setChecked(item.getCheck());

        // The image is loaded through the application context with corners rounded by 20 pixels.
        Glide.with(PocketApplication.getContext()).load(item.getOrder().getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into((ImageView) helper.getView(R.id.confirm_icon));
        // data must not be null here. The divider is hidden under the last row and shown again
        // on a recycled view.
        if (helper.getAdapterPosition() == data.size() - 1) {
            // With four items, only position 3 hides car_line. INVISIBLE keeps the line's space,
            // so the last row keeps the same height as the others.
            helper.getView(R.id.car_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.car_line).setVisibility(View.VISIBLE);
        }
    }
}
