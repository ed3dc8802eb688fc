/*
 * Lets staff pick which orders of one scanned check to verify, then submits them. initView sets up
 * the list, the select-all box and the adapter. getScanOrderInfo then loads the orders for the
 * intent's "id" into data, the list the adapter renders. Row taps and the select-all box keep each
 * order's check flag and mCheckedData in step. The button sends the ids in mCheckedData through
 * getFinishCheck and, on success, opens BusinessScanedActivity and closes this screen.
 */
package com.obdatec.catpocket.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.ConfirmAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.BaseBean;
import com.obdatec.catpocket.entiry.BusinessScanBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class BusinessConfirmActivity extends MyActivity implements CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.confirm_title)
    TitleBar confirmTitle;
    @BindView(R.id.fragment_confirm_rv)
    RecyclerView fragmentConfirmRv;
    @BindView(R.id.fragment_confirm_all_cb)
    CheckBox fragmentConfirmAllCb;
    @BindView(R.id.fragment_confirm_bt)
    Button fragmentConfirmBt;
    private ConfirmAdapter confirmAdapter;
    private LinearLayoutManager llmTwo;
    /**
     * Backs the adapter directly, so changes made here appear after notifyDataSetChanged.
     */
    private List<BusinessScanBean.DataBean> data = new ArrayList<>();
    /**
     * Orders currently chosen for submission: entries taken from data whose check flag became true
     * through a row tap or the select-all box.
     */
    private List<BusinessScanBean.DataBean> mCheckedData = new ArrayList<>();
    /**
     * Rebuilt from mCheckedData on each submit.
     */
    public List<Integer> checkId = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussines_confirm;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.confirm_title;
    }

    @Override
    protected void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentConfirmRv.setLayoutManager(llm);

        llmTwo = new LinearLayoutManager(getActivity());
        llmTwo.setOrientation(LinearLayoutManager.VERTICAL);
        fragmentConfirmRv.setLayoutManager(llmTwo);

        fragmentConfirmAllCb.setOnCheckedChangeListener(this);

        initData();

        getScanOrderInfo();
    }

    protected void initData() {

        confirmAdapter = new ConfirmAdapter(R.layout.confirm_item, data);

        confirmAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //实现 RecyclerView的Item的点击事件
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(fragmentConfirmRv, position, R.id.confirm_cb);

                // The new state is the inverse of the bean's flag, not of the checkbox. It is then
                // written back so that the bean, the checkbox and mCheckedData agree; tapping a
                // checked row unchecks it and removes it from mCheckedData.
                checkBox.setChecked(!data.get(position).getCheck());
                data.get(position).setCheck(checkBox.isChecked());

                if (checkBox.isChecked()) {
                    mCheckedData.add(data.get(position));
                } else {
                    mCheckedData.remove(data.get(position));
                }
            }
        });

        fragmentConfirmRv.setAdapter(confirmAdapter);
    }

    @OnClick(R.id.fragment_confirm_bt)
    public void onViewClicked() {
        // Nothing is sent when no order is chosen; a toast asks the user to select one first.
        if (mCheckedData.size() == 0) {
            ToastUtil.show("请先选中商品");
        } else {

            getFinishCheck();
        }
    }

    private void getFinishCheck() {
        checkId.clear();
        for (BusinessScanBean.DataBean dataBean : mCheckedData) {
            checkId.add(dataBean.getId());
        }

        HttpParams params = new HttpParams();
        params.put("shop_user_id", SPUtils.get("shop_user_id", -1));
        params.put("check_id", getIntent().getIntExtra("id", -1));
        params.put("code", getIntent().getStringExtra("code"));
        // List.toString gives the bracketed, comma-separated form, so ids 4 and 7 are sent as "[4,
        // 7]".
        params.put("check_order_ids_str", checkId.toString());


        HttpLoader.post(this, "checkRecord/checkRecordAdd", params, BaseBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        BaseBean baseBean = (BaseBean) response;
                        // A code of 1 marks success; any other code shows the server's message and
                        // keeps this screen open for another try.
                        if (baseBean.getCode() == 1) {
                            ToastUtil.show("核销成功");
                            startActivity(BusinessScanedActivity.class);
                            finish();
                        } else {
                            ToastUtil.show(baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }, 11111);
    }

    /**
     * Called once from initView, so the orders are appended to data only once; a reply whose code
     * is not 1 leaves the list empty.
     */
    private void getScanOrderInfo() {
        HttpParams params = new HttpParams();
        params.put("check_id", getIntent().getIntExtra("id", -1));
        HttpLoader.post(this, "checkOrder/checkOrderFindList", params, BusinessScanBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        BusinessScanBean businessScanBean = (BusinessScanBean) response;
                        if (businessScanBean.getCode() == 1) {
                            fragmentConfirmRv.setVisibility(View.VISIBLE);
                            data.addAll(businessScanBean.getData());
                            confirmAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                }, 11111);
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {//true state 全选所有 false state 全不选
            // Clearing before addAll keeps mCheckedData free of duplicates when some rows were
            // already tapped. Unchecking the box drops every selection, including ones made by
            // tapping rows.
            mCheckedData.clear();
            mCheckedData.addAll(data);
        } else {
            mCheckedData.clear();
        }
        // Each bean's flag is set too, so a later row tap inverts from this new state.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setCheck(isChecked);
        }
        confirmAdapter.notifyDataSetChanged();
    }
}
