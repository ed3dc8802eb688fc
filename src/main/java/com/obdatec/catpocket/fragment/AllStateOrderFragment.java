/*
 * Shows one tab of the user's order list. An integer argument picks the tab: it becomes the list
 * request's type and decides what the bottom button does. Pages of ten orders are loaded into
 * beanList through the pull-to-refresh callbacks. Rows are ticked one by one through bus events
 * with code 1004, or all at once through the top checkbox, and both paths feed mCheckedData. Row
 * buttons and the bottom button then post pick-up or delete requests, either for one order or for
 * the ticked ones. A successful pick-up opens TakeGoodsActivity and closes the host activity, and
 * a successful delete drops the orders from the list.
 */
package com.obdatec.catpocket.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.OrderDetailActivity;
import com.obdatec.catpocket.activity.RefundActivity;
import com.obdatec.catpocket.activity.TakeGoodsActivity;
import com.obdatec.catpocket.adapter.OrderStateAdapter;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.entiry.BaseBean;
import com.obdatec.catpocket.entiry.TakeGoodsBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.EventMessage;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gets refresh and load-more callbacks and select-all checkbox changes itself; its
 * View.OnClickListener hook is empty, and bottom-button clicks arrive at onViewClicked through the
 * binding.
 */
public class AllStateOrderFragment extends MyFragment implements BaseRefreshListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.all_rv)
    RecyclerView allRv;
    @BindView(R.id.all_rv_refreshLayout)
    PullToRefreshLayout allRvRefreshLayout;
    @BindView(R.id.all_state_cb)
    CheckBox allStateCb;
    @BindView(R.id.all_state_bt)
    Button allStateBt;
    @BindView(R.id.all_state_top)
    RelativeLayout allStateTop;
    private String name;
    private OrderStateAdapter orderStateAdapter;
    /**
     * Next page number to request. It starts at 0, is bumped on every request and steps back when
     * the request fails.
     */
    private int index = 0;
    /**
     * Tab number read from the arguments; it indexes bottomList, so any value other than 0, 1 or 2
     * makes initView throw ArrayIndexOutOfBoundsException.
     */
    private int indexArg = 0;
    /**
     * Copied from indexArg in initView; it is sent as the request's type, handed to the adapter
     * and tested by the bulk button and the empty-state logic.
     */
    private int type = 0;

    /**
     * Rows passed to the adapter in initData; every change to this list is followed by
     * notifyDataSetChanged.
     */
    List<AllOrderStateBean.DataBean> beanList = new ArrayList<>();
    /**
     * Orders ticked in this tab, filled by 1004 events or select-all and cleared on refresh, on
     * delete success and when select-all is turned off.
     */
    private List<AllOrderStateBean.DataBean> mCheckedData = new ArrayList<>();
    /**
     * Ids for the pick-up request: a single-row pick-up fills it before calling
     * takeShopGoods(true), and a bulk pick-up refills it from mCheckedData.
     */
    List<String> idList = new ArrayList<>();

    /**
     * Bottom button label for each tab, indexed by indexArg.
     */
    String[] bottomList = {"", "批量提货", "批量删除"};





    /**
     * Stores the tab number under "index" in the arguments, which onCreate reads back.
     */
    public static Fragment getFragment(int data) {
        Fragment fragment = new AllStateOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Without the key getInt gives 0, the tab whose bottom button has no action.
            indexArg = args.getInt("index");
        }
    }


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
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        allRv.setLayoutManager(manager);

        allRvRefreshLayout.setRefreshListener(this);

        // initData passes type to the adapter, so it has to read type after this assignment.
        type = indexArg;
        allStateBt.setText(bottomList[indexArg]);

        allStateCb.setOnCheckedChangeListener(this);

        // Tab 0 never shows the selection bar; other tabs show it only once rows are loaded.
        if(type == 0){
            allStateTop.setVisibility(View.GONE);
        }

    }



    @Override
    protected void initData() {
        Log.e("OrderStateAdapter", "initData: " + "11111"+type);

        orderStateAdapter = new OrderStateAdapter(R.layout.goods_state_item,beanList,type);

        orderStateAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes beanList directly, so the adapter's rows must match beanList
                // one to one.
                switch (view.getId()){
                    case R.id.order_refund:
                        Intent intent = new Intent(getActivity(), RefundActivity.class);
                        intent.putExtra("data",beanList.get(position));
                        startActivity(intent);
                        break;
                    case R.id.order_state_layout:
                        startActivity(OrderDetailActivity.class);

                        break;
                    case R.id.order_take_num:
                        // A single pick-up puts only this order into the shared idList; passing
                        // true stops takeShopGoods from refilling it from the ticks.
                        idList.clear();
                        idList.add(beanList.get(position).getId());

                        takeShopGoods(true);
                        break;
                    case R.id.order_state_delete:
                        // Wrapping the order in a one-element list lets single and bulk deletes
                        // share the same dialog and request.
                        List<AllOrderStateBean.DataBean> orders = new ArrayList<>();
                        orders.add(beanList.get(position));
                        showDeleteDialog(orders);
                        break;
                }
            }
        });


        allRv.setAdapter(orderStateAdapter);

        // First load without clearing; index is still 0 here, so page 0 is requested.
        getAllOrderInfo(false);
    }

    /**
     * Keeps mCheckedData in step with per-item checkbox toggles posted with code 1004. Every tab
     * gets the event, so only toggles of this tab's own rows count. The removal relies on the
     * bean's equals, so a toggle off removes the same instance that was added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage eventMessage) {
        if(eventMessage.getCode() == 1004 && beanList.contains(eventMessage.getData())){
            if (((AllOrderStateBean.DataBean) eventMessage.getData()).getCheck()) {
                mCheckedData.add(((AllOrderStateBean.DataBean) eventMessage.getData()));
            } else {
                mCheckedData.remove(((AllOrderStateBean.DataBean) eventMessage.getData()));
            }


        }

    }


    /**
     * Requests one page of ten orders for this tab and appends it; with isRefresh it restarts at
     * page 0 and the success path clears the old rows first. For example, after two loads index is
     * 2: a refresh sends pageIndex 0 and leaves index at 1, so the next load-more asks for page 1.
     */
    private void getAllOrderInfo(final boolean isRefresh) {

        if(isRefresh){
            index = 0;
        }

        HttpParams params = new HttpParams();
        params.put("type", type);
        // user_id defaults to 0 when none is stored.
        params.put("user_id", SPUtils.get("user_id", 0));
        params.put("pageSize", 10);
        params.put("pageIndex", index);
        // Incremented before the response arrives; a failed request steps it back, so the next
        // load-more asks that page again.
        index++;


        HttpLoader.post("order/orderFindList", params, AllOrderStateBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse entity, int id) {
                AllOrderStateBean bean = (AllOrderStateBean) entity;

                // A code other than 1 shows nothing and leaves index advanced.
                if (bean.getCode() == 1) {
                    // 刷新时从第一页重新加载，先清空旧数据
                    if (isRefresh) {
                        beanList.clear();
                        // The old rows' ticks go with them.
                        mCheckedData.clear();
                        // If the box was ticked, unticking it runs onCheckedChanged, which only
                        // touches the already-emptied list.
                        allStateCb.setChecked(false);
                    }
                    beanList.addAll(bean.getData());
                    if(type == 0){
                        allStateTop.setVisibility(View.GONE);

                    }else {
                        // When no rows exist, the layout shows view 2, and its shop_buy_empty
                        // button opens MainActivity with id 1.
                        if(beanList.size()>0){
                            allStateTop.setVisibility(View.VISIBLE);

                        }else {
                            allStateTop.setVisibility(View.GONE);
                            allRvRefreshLayout.showView(2);
                            allRvRefreshLayout.getView(2).findViewById(R.id.shop_buy_empty).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(getActivity(), MainActivity.class);
                                    intent.putExtra("id", 1);
                                    startActivity(intent);
                                }
                            });
                        }
                    }


                    // Runs after every successful page, including appended ones.
                    orderStateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String msg) {
                // Undoes the early increment so the failed page is requested again.
                index--;
                ToastUtil.show(msg);
            }
        }, 11111);
    }

    /**
     * Asks for confirmation; the delete runs from the button set through setNegativeButton, and
     * the other button does nothing.
     */
    private void showDeleteDialog(final List<AllOrderStateBean.DataBean> orders) {
        new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("是否删除订单？")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteShopGoods(orders);
                    }
                }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).create().show();

    }

    /**
     * Posts all the orders' ids in one request; on success it removes those orders from beanList
     * by equals and clears every tick.
     */
    private void deleteShopGoods(final List<AllOrderStateBean.DataBean> orders) {
        List<String> idList = new ArrayList<>();

        for (int i = 0; i < orders.size(); i++) {
            idList.add(orders.get(i).getId());
        }


        HttpParams params = new HttpParams();
        Log.e("deleteShopGoods", "deleteShopGoods: " + idList.toString());
        // ids_str is the list's toString form: ids "7" and "9" give "[7, 9]".
        params.put("ids_str", idList.toString());

        HttpLoader.post("order/orderDelete", params, BaseBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse entity, int id) {
                BaseBean bean = (BaseBean) entity;

                if (bean.getCode() == 1) {
                    beanList.removeAll(orders);

                    // When orders is mCheckedData itself, as in a bulk delete, this clear comes
                    // after removeAll has used it, so the order of these steps matters.
                    setStateCheckedMap(false);
                    mCheckedData.clear();
                    orderStateAdapter.notifyDataSetChanged();

                    ToastUtil.show("删除成功");

                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        }, 11111);
    }

    /**
     * Posts the order ids for pick-up: true keeps idList as the caller left it, and false rebuilds
     * it from mCheckedData; a null Boolean would throw on unboxing.
     */
    private void takeShopGoods(Boolean isSingle) {


        if(!isSingle){
            idList.clear();
            for (int i = 0; i < mCheckedData.size(); i++) {
                idList.add(mCheckedData.get(i).getId());
            }
        }

        HttpParams params = new HttpParams();
        Log.e("deleteShopGoods", "deleteShopGoods: " + idList.toString());
        // Sent in the same bracketed toString form as ids_str.
        params.put("order_ids_str", idList.toString());
        // The default here is -1, while the list request uses 0.
        params.put("user_id", SPUtils.get("user_id", -1));



        HttpLoader.post("check/checkAdd", params, TakeGoodsBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse entity, int id) {
                TakeGoodsBean bean = (TakeGoodsBean) entity;

                if (bean.getCode() == 1) {

                    // The QR image URL and the record id are passed on as "scan" and "scanId", and
                    // the host activity is then closed.
                    Intent intent = new Intent(getActivity(), TakeGoodsActivity.class);
                    intent.putExtra("scan",bean.getData().getQr_image_url());
                    intent.putExtra("scanId",bean.getData().getId());

                    startActivity(intent);
                    getActivity().finish();

                } else {
                    ToastUtil.show(bean.getMsg());

                }

            }

            @Override
            public void onError(String msg) {
                ToastUtil.show(msg);
            }
        }, 11111);
    }


    /**
     * Sets the flag on every loaded row but leaves mCheckedData alone, so callers clear it
     * themselves.
     */
    private void setStateCheckedMap(boolean checked) {
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setCheck(checked);
        }
    }

    /**
     * Starts the reload and ends the spinner at once, without waiting for the response; the null
     * check covers a call after the views are unbound.
     */
    @Override
    public void refresh() {

        getAllOrderInfo(true);

        if (allRvRefreshLayout != null) {
            allRvRefreshLayout.finishRefresh();
        }
    }

    /**
     * Asks for the next page and ends the load-more spinner at once; the page arrives later.
     */
    @Override
    public void loadMore() {
        getAllOrderInfo(false);

        if (allRvRefreshLayout != null) {
            allRvRefreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onClick(View v) {
    }



    /**
     * Select-all either replaces mCheckedData with every loaded row or empties it, then sets each
     * row's flag to match and redraws.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // 全选或取消全选
        if (isChecked) {
            mCheckedData.clear();
            mCheckedData.addAll(beanList);
        } else {
            mCheckedData.clear();
        }

        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setCheck(isChecked);
        }

        orderStateAdapter.notifyDataSetChanged();
    }


    /**
     * Tab 1 picks up all ticked orders and tab 2 asks to delete them; any other type does nothing.
     */
    @OnClick(R.id.all_state_bt)
    public void onViewClicked() {
        switch (type){
            case 1:
                takeShopGoods(false);

                break;
            case 2:
                showDeleteDialog(mCheckedData);
                break;
        }
    }
}
