/*
 * Shows one tab of the user's orders as a vertical list that refreshes with a pull-down and loads
 * more with a pull-up. initView sets up the list and the refresh listener. initData creates an
 * empty OrderStateAdapter, wires row clicks to a write-off QR dialog, a delete prompt or the goods
 * detail screen, and asks for the first page. getAllOrderInfo posts the paged query, and the
 * shared index field decides which page is asked next.
 */
package com.obdatec.catpocket.fragment;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.GoodsDetailActivity;
import com.obdatec.catpocket.adapter.OrderStateAdapter;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.dialog.WriteOffDialog;
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.entiry.Model;
import com.obdatec.catpocket.entiry.OrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.StatusBarUtils;
import com.obdatec.catpocket.utils.ToastUtil;
import com.obdatec.catpocket.utils.ZXingUtils;

import java.util.ArrayList;
import java.util.List;

public class AllFragment extends MyFragment implements View.OnClickListener,BaseRefreshListener{
    private static final String TAG = "AllFragment";

    /**
     * Filled in by AllFragment_ViewBinding when the view is bound and cleared to null by unbind.
     */
    @BindView(R.id.all_rv)
    RecyclerView allRv;
    @BindView(R.id.all_rv_refreshLayout)
    PullToRefreshLayout allRvRefreshLayout;
    Unbinder unbinder;

    private OrderStateAdapter orderStateAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        allRv.setLayoutManager(ms);
        allRvRefreshLayout.setRefreshListener(this);

    }

    @Override
    protected void initData() {
        List<Model> list = new ArrayList<>();
        for (int i = 0; i < 15;i++){
            Model m = new Model();
            m.setTitle("推荐" + i);
            list.add(m);
        }


        // The adapter starts empty and shows every order type (type 0).
        orderStateAdapter = new OrderStateAdapter(R.layout.goods_state_item, new ArrayList<AllOrderStateBean.DataBean>(), 0);
        // Branches on the clicked view's id. For order_state_way, the row position picks the
        // action: row 1 opens the write-off dialog, row 2 asks to delete, and any other row does
        // nothing.
        orderStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                int id =view.getId();
                switch (id){
                    case R.id.order_state_way:
                        switch (position){
                            case 1:
                                WriteOffDialog d = new WriteOffDialog(getFragmentActivity());
                                // Builds a 400 by 400 QR bitmap from fixed text and passes it with
                                // fixed strings to the dialog.
                                d.setData(ZXingUtils.createQRImage("12323232", 400, 400), "北京小镇", "黄牙"
                                        , "1232322", "123232323");
                                d.show();
                                break;
                            case 2:
                                showDeleteDialog();
                                break;
                        }

                        break;
                    case R.id.good_state_layout:
                        startActivity(GoodsDetailActivity.class);
                        break;
                }

            }

        });

        allRv.setAdapter(orderStateAdapter);
        // The first call sends pageIndex 0 and leaves index at 1.
        getAllOrderInfo(false);
    }

    /**
     * Next page to request; it rises on every call and steps back when a request fails.
     */
    int index = 0;
    /**
     * Trace: the first load sends page 0 and index becomes 1; loadMore sends 1 and index becomes
     * 2; if that fails, onError sets index back to 1, so the next loadMore sends 1 again; refresh
     * resets to 0.
     */
    private void getAllOrderInfo(boolean isRefresh){
        if (isRefresh){
            index = 0;
        }
        HttpParams params = new HttpParams();
//        - `type` int 订单类型(`0`全部订单`1`待支付`2`待自提`3`已完成)
//        - `user_id` int 用户id
//        - `pageSize` int
//        - `pageIndex` int
        params.put("type", 0);
        // This key is read as an Integer, with 0 as the default when no user is stored.
        params.put("user_id", SPUtils.get("user_id", 0));
        params.put("pageSize", 10);
        params.put("pageIndex", index);
        // Incremented before the reply arrives; a failed request steps it back, so that page is
        // asked again.
        index++;
        // Posts to order/orderFindList; the reply is handed back as an OrderBean, and 11111 is the
        // request code given to the loader.
        HttpLoader.post("order/orderFindList", params, OrderBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                OrderBean orderbean = (OrderBean) response;
                // A code of 1 is what this branch treats as success.
                if(orderbean.getCode()==1){

                }
            }

            @Override
            public void onError(String error) {
                index--;
                ToastUtil.show(error);
            }
        },11111);

    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The indicator is closed right after getAllOrderInfo returns, not from the request callbacks.
     */
    @Override
    public void refresh() {
        getAllOrderInfo(true);
        // The bound view is null after unbind, so this check avoids a NullPointerException on a
        // late call.
        if (allRvRefreshLayout != null) {
            allRvRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMore() {
        getAllOrderInfo(false);
        if (allRvRefreshLayout != null) {
            allRvRefreshLayout.finishLoadMore();
        }
    }

    /**
     * The button labelled 确定 (OK) is set as the negative button and only shows a deleted toast;
     * the one labelled 取消 (cancel) is the positive button and does nothing.
     */
    private void showDeleteDialog(){
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("是否删除订单？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        ToastUtil.show("订单已经删除");
                    }
                })
                .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .create()
                .show();
    }

    /**
     * The parent calls this on tab switches; each time the tab becomes visible, the status bar
     * style is set through StatusBarUtils.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            StatusBarUtils.setAndroidNativeLightStatusBar(getActivity(), true);
        }
    }
}
