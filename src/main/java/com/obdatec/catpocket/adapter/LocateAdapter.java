/*
 * Lists shops with name, address and distance, the distance followed by the unit "米" (metres).
 */
package com.obdatec.catpocket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.ShopBean;

import java.util.List;

public class LocateAdapter extends BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder> {

    public LocateAdapter(int layoutResId, @Nullable List<ShopBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean item) {
        helper.setText(R.id.locate_item_name, item.getName());
        helper.setText(R.id.locate_item_address, item.getAddress());
        // The distance is joined to the unit as text; a distance of 350 shows as "350米".
        helper.setText(R.id.locate_item_distance, item.getDistance() + "米");
    }
}
