/*
 * Binds order items into checkable rows that show name, price, count, picked-up progress and unit.
 * The checked part of the progress text is coloured with a span. Toggling the check box writes the
 * flag back into the item and posts an EventMessage with code 1002. The goods_take_num button is
 * registered as a child click, so taps on it reach the host's item-child click listener.
 */
package com.obdatec.catpocket.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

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

public class GoodsAdapter extends BaseQuickAdapter<AllOrderStateBean.DataBean, BaseViewHolder> {
    public GoodsAdapter(int layoutResId, @Nullable List<AllOrderStateBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AllOrderStateBean.DataBean item) {
        // Registers the button so the adapter's item-child click listener receives its taps.
        helper.addOnClickListener(R.id.goods_take_num);
        //设置商品名称
        helper.setText(R.id.goods_name, item.getDish().getName())
                .setText(R.id.goods_price, item.getPrice() + "")
                .setText(R.id.goods_num, "*" + item.getDish().getCount())
                .setText(R.id.goods_already, item.getCheck_count() + "/" + item.getAmount())
                .setText(R.id.goods_unit, "单位:" + item.getDish().getUnit().getParent().getName());
        ((CheckBox) helper.getView(R.id.goods_cb)).setOnCheckedChangeListener(null);
        ((CheckBox) helper.getView(R.id.goods_cb)).setChecked(item.getCheck());
        //通过Glide加载网络图片
        Glide.with(PocketApplication.getContext()).load(item.getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new RoundedCorners(8))).into((ImageView) helper.getView(R.id.goods_icon));

        // Colours the checked count, the text before "/". For "3/5", colorStart is 1 and the span
        // covers "3". The text is built with "/" a few lines above, so indexOf does not return -1
        // here.
        TextView textView = helper.getView(R.id.goods_already);
        int colorStart = textView.getText().toString().indexOf("/");
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#fa7268"));          //设置颜色
        spannableString.setSpan(colorSpan, 0, colorStart, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); //开始和结尾
        textView.setText(spannableString);


        ((CheckBox)helper.getView(R.id.goods_cb)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setCheck(isChecked);
                EventBusHelper.post(new EventMessage(1002, item));

            }
        });
    }
}
