/*
 * Binds each checked-order entry to one list row. The base adapter calls convert for every row it
 * shows, and convert fills in the dish name, price, count and unit from the entry's order and
 * dish. It then loads the dish image through Glide and hides the divider under the last row.
 */
package com.obdatec.catpocket.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.CheckedBean;

import java.util.List;

public class ScanedAdapter extends BaseQuickAdapter<CheckedBean.DataBean, BaseViewHolder> {
    private final int mLayoutResId;
    /**
     * This is the same list handed to the base adapter, and its size decides which row counts as
     * the last one.
     */
    private final List<CheckedBean.DataBean> mData;

    public ScanedAdapter(int layoutResId, @Nullable List<CheckedBean.DataBean> data) {
        super(layoutResId, data);
        this.mLayoutResId = layoutResId;
        this.mData = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckedBean.DataBean item) {
        helper.setText(R.id.scaned_name, item.getOrder().getDish().getName())
                .setText(R.id.scaned_price, "¥" + item.getOrder().getPrice_sub())
                .setText(R.id.scaned_num, "X" + item.getOrder().getDish().getCount())
                .setText(R.id.scaned_unit, "规格:" + item.getOrder().getDish().getUnit_str());
        Glide.with(PocketApplication.getContext()).load(item.getOrder().getDish().getImage_url()).into((ImageView) helper.getView(R.id.scaned_icon));
        // With three entries, position 2 equals size minus one, so only that row's divider turns
        // invisible while the row keeps its height. The else branch is needed because rows are
        // recycled, and a row hidden earlier must be shown again.
        if (helper.getAdapterPosition() == mData.size()-1){
            helper.getView(R.id.car_line).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.car_line).setVisibility(View.VISIBLE);
        }
    }
}
