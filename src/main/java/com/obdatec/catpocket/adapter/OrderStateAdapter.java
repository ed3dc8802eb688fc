/*
 * Binds order items into rows that show name, price, count, specification, picked-up progress and
 * a status. Four child views are registered as child clicks for the host. Toggling the check box
 * writes the flag into the item and posts an EventMessage with code 1004. finish_status picks
 * which action layout is visible, and the constructor's type decides whether the check box is
 * shown. statusTitle is only scratch space, overwritten on every bind.
 */
package com.obdatec.catpocket.adapter;

import android.support.annotation.Nullable;
import android.util.Log;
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
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;

import java.util.List;

public class OrderStateAdapter extends BaseQuickAdapter<AllOrderStateBean.DataBean, BaseViewHolder> {
    /**
     * 0 hides the check box; any other value shows it.
     */
    private int type;
    private String statusTitle;

    public OrderStateAdapter(int layoutResId, @Nullable List<AllOrderStateBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderStateBean.DataBean item) {
        Log.e("OrderStateAdapter", "convert: 11111"+type );
        //设置子条目按钮
        helper.addOnClickListener(R.id.order_state_layout).addOnClickListener(R.id.order_state_delete).addOnClickListener(R.id.order_refund).addOnClickListener(R.id.order_take_num);
        //设置商品名称
        helper.setText(R.id.order_name, item.getDish().getName())
                .setText(R.id.order_state_all_money, "¥" + item.getPrice())
                .setText(R.id.order_state_count, "*" + item.getDish().getCount())
                .setText(R.id.order_specifications, "规格:" + item.getDish().getUnit_str())
                .setText(R.id.order_state_get, "已提货"+item.getCheck_count() + "/" + item.getAmount());
        //通过Glide加载网络图片
        Glide.with(PocketApplication.getContext()).load(item.getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into((ImageView) helper.getView(R.id.order_icon));

        ((CheckBox) helper.getView(R.id.all_state_cb)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.all_state_cb)).setChecked(item.getCheck());
        ((CheckBox) helper.getView(R.id.all_state_cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                EventBusHelper.post(new EventMessage(1004, item));
            }
        });
       // Status 0 shows the pending-pickup title "待提货" with take_layout. Any other value shows
       // "已完成" (completed) with finish_layout. pay_layout is hidden in both cases, and INVISIBLE
       // keeps each layout's space.
       if(item.getFinish_status()==0){
           statusTitle="待提货";
           helper.getView(R.id.finish_layout).setVisibility(View.INVISIBLE);
           helper.getView(R.id.take_layout).setVisibility(View.VISIBLE);
           helper.getView(R.id.pay_layout).setVisibility(View.INVISIBLE);
       }else{
           statusTitle="已完成";
           helper.getView(R.id.finish_layout).setVisibility(View.VISIBLE);
           helper.getView(R.id.take_layout).setVisibility(View.INVISIBLE);
           helper.getView(R.id.pay_layout).setVisibility(View.INVISIBLE);
       }
       helper.setText(R.id.good_state_tv,statusTitle);

        // GONE, unlike INVISIBLE, frees the check box's space, so rows for type 0 lay out without
        // it.
        if (type == 0) {
            helper.getView(R.id.all_state_cb).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.all_state_cb).setVisibility(View.VISIBLE);
        }
    }
}
