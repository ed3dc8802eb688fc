/*
 * Binds order items into refund rows. Each row shows the refund due on untaken units, the unit
 * price, picked-up progress, a door address read from preferences through SPUtils and a status
 * text chosen from the check status. The type from the constructor is stored but only appears in
 * the log, and statusTitle is overwritten on every bind.
 */
package com.obdatec.catpocket.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.utils.SPUtils;

import java.util.List;

public class RefundStateAdapter extends BaseQuickAdapter<AllOrderStateBean.DataBean, BaseViewHolder> {
    private int type;
    private String statusTitle;
    public RefundStateAdapter(int layoutResId, @Nullable List<AllOrderStateBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderStateBean.DataBean item) {
        Log.e("OrderStateAdapter", "convert: 11111" + type);
        // Amount and check count are strings and are parsed here, so a non-numeric value throws
        // NumberFormatException. Amount "5" and check count "2" give 3 untaken units.
        int untakenCount=Integer.parseInt(item.getAmount())-Integer.parseInt(item.getCheck_count());
        // With 3 untaken units and a price of 10, the refund shown is "退款金额：30". The product is
        // int arithmetic with no rounding.
        int money=untakenCount*item.getPrice();

        helper.setText(R.id.refund_name, item.getDish().getName())
                .setText(R.id.refund_money, "退款金额："+money)
                .setText(R.id.refund_state_all_money,  "¥ " + item.getPrice())
                .setText(R.id.refund_state_count, "*" + item.getDish().getCount())
                .setText(R.id.refund_state_address,  SPUtils.get("door_address", ""))
                .setText(R.id.refund_state_get, "已提货 :" + item.getCheck_count() + "/" + item.getAmount());
        //通过Glide加载网络图片
        Glide.with(PocketApplication.getContext()).load(item.getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(20))).into((ImageView) helper.getView(R.id.refund_icon));


        // 1 means under review ("审核中") and 2 means refunded ("已退款"); any other value, 0 included,
        // shows review rejected ("审核不通过").
        if(item.getCheck_status() ==1){
            statusTitle="审核中";
        }else if(item.getCheck_status() ==2){
            statusTitle="已退款";
        }else{
            statusTitle="审核不通过";
        }




        helper.setText(R.id.refund_state_tv,statusTitle);


    }
}
