/*
 * Lists payment records, each row showing the paid total and the record date.
 */
package com.obdatec.catpocket.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.AllMoneyListBean;

import java.util.List;

public class MoneyAdapter extends BaseQuickAdapter<AllMoneyListBean.DataBean.ListBean, BaseViewHolder> {
    public MoneyAdapter(int layoutResId, @Nullable List<AllMoneyListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllMoneyListBean.DataBean.ListBean item) {
        // The date text is prefixed with a single space before it is shown.
        helper.setText(R.id.money_item_num, item.getPay_total()).setText(R.id.money_item_time, " " + item.getC_date());

    }
}
