/*
 * Lists an order's items in a vertical RecyclerView. initView takes the list from the launching
 * Intent's "orderList" parcelable extra and hands it to an OrderListAdapter with the
 * order_list_item row layout. Because initView uses the bound orderListRv, binding has to be done
 * before it runs.
 */
package com.obdatec.catpocket.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.OrderListAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.OrderBean;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends MyActivity {

    @BindView(R.id.order_list_rv)
    RecyclerView orderListRv;
    private OrderListAdapter orderListAdapter;
    /**
     * The initial empty list is replaced in initView by the Intent's list; if that extra is
     * absent, getParcelableArrayListExtra returns null and the adapter receives null.
     */
    List<OrderBean.DataBean.ShopDishListBean> dataBeanList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    protected void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        orderListRv.setLayoutManager(linearLayoutManager);
        dataBeanList = getIntent().getParcelableArrayListExtra("orderList");
        orderListAdapter = new OrderListAdapter(R.layout.order_list_item, dataBeanList);
        orderListRv.setAdapter(orderListAdapter);

    }

    @Override
    protected int getTitleBarId() {
        return R.id.order_list_title;
    }
}
