/*
 * Shows dishes in a grouped RecyclerView, one group per sub-channel title and one child row per
 * dish. The two lists are held by reference and indexed in parallel: group i of titleList owns the
 * dish list at index i of shopGroupDishList. Every group reports no header and no footer, so the
 * rows come from onBindChildViewHolder alone. Tapping a row or its buy button posts an
 * EventMessage through EventBusHelper that carries the dish, with a different code for each view.
 */
package com.obdatec.catpocket.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.ClassifyBean;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;

import java.util.List;

public class ClassifyGoodsContentAdapter extends GroupedRecyclerViewAdapter {
    TextView textView;
    private final List<ClassifyBean.DataBean.ChannelListBean.SubListBean> titleList;
    private final List<List<ClassifyBean.DataBean.ShopDishListBean>> shopGroupDishList;

    public ClassifyGoodsContentAdapter(Context context, List<ClassifyBean.DataBean.ChannelListBean.SubListBean> titleList, List<List<ClassifyBean.DataBean.ShopDishListBean>> shopGroupDishList) {
        super(context);
        this.titleList = titleList;
        this.shopGroupDishList = shopGroupDishList;
    }


    @Override
    public int getGroupCount() {
        // The group count comes only from titleList, and getChildrenCount then indexes
        // shopGroupDishList with the same position. Three titles therefore need at least three
        // dish lists.
        return titleList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return shopGroupDishList.get(groupPosition).size();
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.adapter_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition) {
        // Both indices come from the grouped adapter, so the dish is found by group first and then
        // by position inside that group's list.
        ClassifyBean.DataBean.ShopDishListBean shopDishListBean = shopGroupDishList.get(groupPosition).get(childPosition);
        Log.e("shopDishListBean", "onBindChildViewHolder: " + shopDishListBean.getId());

        holder.setText(R.id.child_header_title, shopDishListBean.getDish().getName());
        holder.setText(R.id.tv_child_old_price, "¥" + shopDishListBean.getPrice_ori());
        ((TextView) holder.get(R.id.tv_child_old_price)).getPaint().setFlags(((TextView) holder.get(R.id.tv_child_old_price)).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.tv_child_price, shopDishListBean.getPrice() + "");
        // The image is loaded through the application context and circle-cropped.
        Glide.with(PocketApplication.getContext()).load(shopDishListBean.getDish().getImage_url()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) holder.get(R.id.child_iv));

       // A new ClassClick is made on every bind so the listener carries the dish now shown in this
       // row, not the one a recycled view showed before.
       holder.get(R.id.classify_item_layout).setOnClickListener(new ClassClick(shopDishListBean));
       holder.get(R.id.tv_child_buy_instance).setOnClickListener(new ClassClick(shopDishListBean));

    }

    /**
     * One listener type serves both the row and the buy button; it picks the event code from the
     * id of the view that was clicked.
     */
    class ClassClick implements View.OnClickListener {
        private ClassifyBean.DataBean.ShopDishListBean shopDishListBean;

        public ClassClick( ClassifyBean.DataBean.ShopDishListBean shopDishListBean) {
            this.shopDishListBean = shopDishListBean;
        }

        public ClassClick() {
        }

        @Override
        public void onClick(View v) {
            // A view with any other id falls through the switch and posts nothing.
            switch (v.getId()) {
                case R.id.classify_item_layout:
                    Log.e("shopDishListBean", "onClick: "+shopDishListBean.getId() );
                    // Row taps post code 1005 with the dish, and buy-button taps post 1006.
                    EventBusHelper.post(new EventMessage(1005, shopDishListBean));
                    break;
                case R.id.tv_child_buy_instance:
                    EventBusHelper.post(new EventMessage(1006, shopDishListBean));
                    break;
            }
        }
    }
}
