/*
 * Shows refund orders filtered by a tab label as a pull-to-refresh list. getFragment stores the
 * label, onCreate reads it back, and initView turns it into a type code. initData builds the
 * adapter over beanList and loads the first page. Each reply either replaces beanList (refresh) or
 * is appended to it (load more), and the adapter is notified. The select-all checkbox marks every
 * loaded bean and mirrors them into mCheckedData.
 */
package com.obdatec.catpocket.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.RefundDetailActivity;
import com.obdatec.catpocket.adapter.RefundStateAdapter;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class AllRefundFragment extends MyFragment implements BaseRefreshListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {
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
    private RefundStateAdapter refundStateAdapter;
    /**
     * The next page to request; it is raised before the reply and lowered again on error.
     */
    private int index = 0;
    /**
     * Filter code sent to the server, set from the label in initView.
     */
    private int type = 0;
    /**
     * Shared with the adapter, so changes here show after notifyDataSetChanged.
     */
    List<AllOrderStateBean.DataBean> beanList = new ArrayList<>();
    private List<AllOrderStateBean.DataBean> mCheckedData = new ArrayList<>();
    private String name;
    List<String> idList=new ArrayList<>();
    /**
     * Factory that stores the tab label under the key "string", which onCreate reads back.
     */
    public static Fragment getFragment(String s) {
        AllRefundFragment fragment = new AllRefundFragment();
        Bundle bundle = new Bundle();
        bundle.putString("string", s);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            name = arguments.getString("string");
            Log.e("refundStateAdapter","onCreate: name" + name);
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
        LinearLayoutManager ms = new LinearLayoutManager(getActivity());
        ms.setOrientation(LinearLayoutManager.VERTICAL);
        allRv.setLayoutManager(ms);
        allRvRefreshLayout.setRefreshListener(this);
        // Maps the label to a type code: 全部 gives 0, 审核中 gives 1, 已退款 gives 2, and any other label
        // leaves type at 0.
        if (name.equals("全部")) {
            type =0;
        } else if (name.equals("审核中")) {
            type = 1;
        } else if (name.equals("已退款")) {
            type = 2;
        }
        allStateCb.setOnCheckedChangeListener(this);

        // The top bar is hidden when the view is set up.
        allStateTop.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // The adapter gets the same beanList instance and the type chosen in initView.
        refundStateAdapter = new RefundStateAdapter(R.layout.refund_state_item, beanList,type);
        refundStateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(),RefundDetailActivity.class);
                // i indexes beanList, which the adapter shares, so positions line up as long as
                // the adapter has no headers. The bean's id is text; the detail reads an int.
                intent.putExtra("id",Integer.parseInt(beanList.get(i).getId()));
                startActivity(intent);
            }
        });


        allRv.setAdapter(refundStateAdapter);
        getAllOrderInfo(false);

    }


    private void getAllOrderInfo(final boolean isRefresh) {
        if (isRefresh) {
            index = 0;
        }
        HttpParams params = new HttpParams();
        params.put("type", type);
        params.put("user_id", SPUtils.get("user_id", 0));
        params.put("pageSize", 10);
        params.put("pageIndex", index);
        index++;
        // Same paging as the order list, but against order/orderFindList2 with this tab's type.
        HttpLoader.post("order/orderFindList2", params, AllOrderStateBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                AllOrderStateBean orderbean = (AllOrderStateBean) response;
                if (orderbean.getCode() == 1) {
                    // A refresh starts again from the first page; load more appends the next.
                    if (isRefresh) {
                        beanList.clear();
                    }
                    beanList.addAll(orderbean.getData());
                    refundStateAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(String error) {
                // The page is asked again next time.
                index--;
                ToastUtil.show(error);
            }
        }, 11111);

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void refresh() {
        getAllOrderInfo(true);
        if (allRvRefreshLayout != null) {
            allRvRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void loadMore() {
        getAllOrderInfo( false);
        if (allRvRefreshLayout != null) {
            allRvRefreshLayout.finishLoadMore();
        }
    }

    /**
     * Example: with 3 loaded rows, checking copies all 3 into mCheckedData and sets each flag to
     * true; unchecking empties mCheckedData and sets all 3 to false. Rows loaded later keep their
     * own flags.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {//全选
            mCheckedData.clear();
            mCheckedData.addAll(beanList);
        } else {
            mCheckedData.clear();
        }
        for (int i = 0; i < beanList.size(); i++) {
            beanList.get(i).setCheck(b);
        }
        refundStateAdapter.notifyDataSetChanged();
    }
}
