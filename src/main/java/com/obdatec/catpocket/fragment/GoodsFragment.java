/*
 * Lists the user's orders of type 1 as checkable rows and turns a selection into a pickup request.
 * initData builds the adapter over beanList and loads the first ten orders. The select-all box,
 * per-row check events (code 1002) and a row's take button decide which order ids go out.
 * check/checkAdd receives those ids, and on success the selection is cleared everywhere and
 * TakeGoodsActivity opens with the returned QR image url and record id. goodsAdapter is created in
 * initData, and both onCheckedChanged and the load callbacks call it, so they rely on initData
 * having run.
 */
package com.obdatec.catpocket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.obdatec.catpocket.activity.TakeGoodsActivity;
import com.obdatec.catpocket.adapter.GoodsAdapter;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.entiry.TakeGoodsBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.EventMessage;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.SpacesItemDecoration;
import com.obdatec.catpocket.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsFragment extends MyFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "GoodsFragment";
    Unbinder unbinder;
    @BindView(R.id.fragment_good_all_cb)
    CheckBox fragmentGoodAllCb;
    @BindView(R.id.fragment_good_buy_bt)
    Button fragmentGoodBuyBt;
    @BindView(R.id.fragment_good_all)
    RelativeLayout fragmentGoodAll;
    @BindView(R.id.fragment_good_rv)
    RecyclerView fragmentGoodRv;
    @BindView(R.id.goods_title_car)
    ImageButton goodsTitleCar;
    private LinearLayoutManager llmTwo;
    private GoodsAdapter goodsAdapter;
    private int index = 0;
    /**
     * Holds the order ids for the next check/checkAdd call. A row's take button leaves exactly one
     * id in it, and the buy button refills it from mCheckedData.
     */
    List<String> idList = new ArrayList<>();
    /**
     * The same list instance is handed to GoodsAdapter, so the rows change by clearing or filling
     * this list and then calling notifyDataSetChanged.
     */
    List<AllOrderStateBean.DataBean> beanList = new ArrayList<>();
    /**
     * Holds the beans currently selected, fed by the select-all box and by code 1002 events; the
     * buy button refuses to post while it is empty.
     */
    private List<AllOrderStateBean.DataBean> mCheckedData = new ArrayList<>();

    @Override
    protected void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentGoodRv.setLayoutManager(llm);
        // This second manager replaces llm, which was set a few lines above, so llmTwo is the one
        // the list uses.
        llmTwo = new LinearLayoutManager(getActivity());
        llmTwo.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentGoodRv.setLayoutManager(llmTwo);
        // The select-all box drives onCheckedChanged, which rewrites both mCheckedData and every
        // bean's flag.
        fragmentGoodAllCb.setOnCheckedChangeListener(this);


    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_goods;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initData() {
        goodsAdapter = new GoodsAdapter(R.layout.goods_item, beanList);

        // Only the goods_take_num child is handled. It sends that one order regardless of the
        // current selection, and mCheckedData is left as is until the request succeeds.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.goods_take_num:
                        idList.clear();
                        idList.add(beanList.get(position).getId());
                        takeShopGoods(true);
                        break;
                }
            }
        });

        fragmentGoodRv.setAdapter(goodsAdapter);
        fragmentGoodRv.addItemDecoration(new SpacesItemDecoration(8));
        // true resets the page counter before the first load.
        getAllOrderInfo(true);

    }



    public static GoodsFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        // The name is kept in the arguments bundle, so it survives the system re-creating the
        // fragment.
        bundle.putString("name", name);
        GoodsFragment goodsFragment = new GoodsFragment();
        goodsFragment.setArguments(bundle);
        return goodsFragment;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Code 1002 carries the DataBean whose check flag was just toggled, and its new flag
        // decides between adding it to mCheckedData and removing it. Other codes are ignored.
        switch (message.getCode()) {

            case 1002:
                if (((AllOrderStateBean.DataBean) message.getData()).getCheck()) {
                    mCheckedData.add((AllOrderStateBean.DataBean) message.getData());
                } else {
                    mCheckedData.remove((AllOrderStateBean.DataBean) message.getData());
                }
                break;


        }
    }

    /**
     * Sets every loaded bean's check flag to checked and redraws the whole list.
     */
    private void setStateCheckedMap(boolean checked) {
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setCheck(checked);
        }
        goodsAdapter.notifyDataSetChanged();
    }
    private void takeShopGoods(Boolean isSingle) {
        // With isSingle true the caller has already filled idList; otherwise the list is rebuilt
        // from the selection in mCheckedData's order.
        if (!isSingle) {
            idList.clear();
            for (int i = 0; i < mCheckedData.size(); i++) {
                idList.add(mCheckedData.get(i).getId());
            }
        }
        HttpParams httpParams = new HttpParams();
        // The ids are sent as the List.toString text: for example, selected ids "3" and "5" become
        // "[3, 5]". The user id falls back to -1 when none is stored.
        httpParams.put("order_ids_str", idList.toString());
        httpParams.put("user_id", SPUtils.get("user_id", -1));

        HttpLoader.post(getActivity(), "check/checkAdd", httpParams, TakeGoodsBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                TakeGoodsBean takeGoodsBean = (TakeGoodsBean) response;
                if (takeGoodsBean.getCode() == 1) {
                    // Success clears the selection in three places: the checked list, each bean's
                    // flag with a redraw, and the select-all box. Unchecking the box re-enters
                    // onCheckedChanged only if it was checked, which clears the already empty list
                    // again.
                    mCheckedData.clear();
                    setStateCheckedMap(false);
                    fragmentGoodAllCb.setChecked(false);
                    Intent intent = new Intent(getActivity(), TakeGoodsActivity.class);
                    // scan carries the QR image url and scanId the id returned by the server.
                    intent.putExtra("scan", takeGoodsBean.getData().getQr_image_url());
                    intent.putExtra("scanId", takeGoodsBean.getData().getId());
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    // A code other than 1 shows the server's message and keeps the selection; a
                    // failed request does nothing.
                    ToastUtil.show(takeGoodsBean.getMsg());
                }
            }

            @Override
            public void onError(String errorInfo) {

            }
        }, 11111);
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked copies every loaded bean into mCheckedData, so 4 loaded rows give 4 selected;
        // unchecked empties it. Either way each bean's flag follows, and the whole list is
        // redrawn.
        if (isChecked) {
            mCheckedData.clear();
            mCheckedData.addAll(beanList);
        } else {
            mCheckedData.clear();
        }
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setCheck(isChecked);
        }
        goodsAdapter.notifyDataSetChanged();

    }

    @OnClick({R.id.fragment_good_buy_bt, R.id.goods_title_car})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_good_buy_bt:
                // An empty selection shows a toast instead of posting.
                if (mCheckedData.size()==0){
                    ToastUtil.show("请先选择商品");
                }else {
                    takeShopGoods(false);
                }


                break;
            case R.id.goods_title_car:
                startActivity(new Intent(getActivity(), ShopGoodsActivity.class));
                break;
        }
    }

    /**
     * isRefresh = true resets the page counter to 0. The counter is advanced on every call.
     */
    private void getAllOrderInfo(final boolean isRefresh) {
        if (isRefresh) {
            index = 0;
        }
        HttpParams httpParams = new HttpParams();
        // type 1 and a page size of 10 shape the result. The user id defaults to 0 here.
        httpParams.put("type",1);
        httpParams.put("user_id", SPUtils.get("user_id", 0));
        httpParams.put("pageSize", 10);
        httpParams.put("pageIndex", 0);
        index++;
        HttpLoader.post(getActivity(), "order/orderFindList", httpParams, AllOrderStateBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                AllOrderStateBean allOrderStateBean = (AllOrderStateBean) response;
                if (allOrderStateBean.getCode() == 1) {
                    // Always the first page, asked again whenever the tab's view is rebuilt, so it
                    // replaces the rows. The footer area is shown once any order exists and is
                    // never hidden again here.
                    beanList.clear();
                    beanList.addAll(allOrderStateBean.getData());
                    goodsAdapter.notifyDataSetChanged();

                    if (beanList.size() != 0) {
                        fragmentGoodAll.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorInfo) {

            }
        },11111);
    }
}
