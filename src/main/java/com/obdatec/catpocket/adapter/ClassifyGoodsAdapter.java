/*
 * Binds channel entries into a single-choice list where the row whose adapter position equals
 * mPosition is drawn highlighted. convert compares each holder's position with mPosition. Callers
 * move the selection through setmPosition. Nothing here refreshes rows, so the adapter must also
 * be notified before the highlight moves on screen.
 */
package com.obdatec.catpocket.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.ClassifyBean;

import java.util.List;

public class ClassifyGoodsAdapter extends BaseQuickAdapter<ClassifyBean.DataBean.ChannelListBean, BaseViewHolder> {
    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted until
     * setmPosition is called.
     */
    private int mPosition;

    public ClassifyGoodsAdapter(int layoutResId, @Nullable List<ClassifyBean.DataBean.ChannelListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ClassifyBean.DataBean.ChannelListBean item) {
        holder.setText(R.id.classify_goods_item_tv, item.getName());
        // Both branches set the background and the bold state, so a recycled view never keeps the
        // previous row's styling; the else branch uses a near-transparent colour.
        if (mPosition == holder.getAdapterPosition()) {
            ((LinearLayout) holder.getView(R.id.classify_item_layout)).setBackgroundColor(Color.parseColor("#F7F7F7"));
            ((TextView) holder.getView(R.id.classify_goods_item_tv)).getPaint().setFakeBoldText(true);
        }else{
            ((LinearLayout) holder.getView(R.id.classify_item_layout)).setBackgroundColor(Color.parseColor("#01000000"));
            ((TextView) holder.getView(R.id.classify_goods_item_tv)).getPaint().setFakeBoldText(false);
        }
    }

    public int getmPosition() {
        return mPosition;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }

}
