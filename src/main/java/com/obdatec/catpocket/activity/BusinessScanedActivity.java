/*
 * Shows the current shop's check records for one day, starting with today. initView gives the list
 * a vertical layout and then calls initData, which builds the adapter on beanData, opens a detail
 * screen when a row is tapped, and loads today's records. The title bar's right button opens a
 * year-month-day picker, and the chosen day is reloaded through the same getCheckList request.
 * beanData is shared by the adapter, the row click handler and the response callback, and the
 * adapter is created before the first request goes out.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.ScanedAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.CheckedBean;
import com.obdatec.catpocket.entiry.ScanedDetailBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusinessScanedActivity extends MyActivity {
    private LinearLayoutManager llmTwo;
    @BindView(R.id.activity_scaned_rv)
    RecyclerView activityScanedRv;
    private ScanedAdapter scanedAdapter;
    /**
     * Backing list of the adapter; it is cleared and refilled in place, so the adapter keeps
     * reading the same object and only needs notifyDataSetChanged.
     */
    private List<CheckedBean.DataBean> beanData = new ArrayList<>();

    @Override
    protected void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        activityScanedRv.setLayoutManager(llm);
        // Runs after the layout manager is set, so the adapter attached in initData has a layout
        // to draw into.
        initData();

    }

    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        // The right title-bar button opens the date picker in onViewClicked.
        onViewClicked();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussines_scaned;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.confirm_scaned_title;
    }

    protected void initData() {
        // The adapter is given beanData itself, so row positions in the click handler index
        // straight into beanData.
        scanedAdapter = new ScanedAdapter(R.layout.activity_scaned_item, beanData);
        //点击进入验单详情
        scanedAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies display fields from the tapped record into a ScanedDetailBean sent under
                // "orderInfo"; shopBuy is the order's shop while shopPay is the record's own shop.
                Intent intentDetail = new Intent(BusinessScanedActivity.this, ScanedDetailActivity.class);
                CheckedBean.DataBean dataBean = beanData.get(position);
                ScanedDetailBean scanedDetailBean = new ScanedDetailBean();
                scanedDetailBean.setUrl(dataBean.getOrder().getDish().getImage_url());
                scanedDetailBean.setName(dataBean.getOrder().getDish().getName());
                scanedDetailBean.setPrice(dataBean.getOrder().getPrice_sub());
                scanedDetailBean.setUnit(dataBean.getOrder().getDish().getUnit().getName());
                scanedDetailBean.setNum(dataBean.getOrder().getDish().getCount() + "");
                scanedDetailBean.setOrderNum(dataBean.getOrder().getOut_trade_no());
                // The phone comes from stored preferences, not from the record, and is empty when
                // nothing is stored.
                scanedDetailBean.setPhone(SPUtils.get("phone",""));
                scanedDetailBean.setShopBuy(dataBean.getOrder().getShop().getName());
                scanedDetailBean.setShopPay(dataBean.getShop().getName());
                scanedDetailBean.setCheckTime(dataBean.getCreateTime());
                intentDetail.putExtra("orderInfo", scanedDetailBean);
                startActivity(intentDetail);
            }

        });
        // Today as a four-digit year, two-digit month and two-digit day joined by hyphens, the
        // form sent as date_str.
        SimpleDateFormat sdf = new SimpleDateFormat(pat1);
        String dateStr = sdf.format(new Date());
        activityScanedRv.setAdapter(scanedAdapter);
        getCheckList(dateStr);
    }
    /**
     * Shared by the first load and the picker, so both send date_str in the same form.
     */
    private static final String pat1 = "yyyy-MM-dd";

    private void getCheckList(String dateStr) {
        HttpParams params = new HttpParams();
        // Falls back to -1 when no shop id is stored under "shop_id_for_take".
        params.put("shop_id", SPUtils.get("shop_id_for_take", -1));
        params.put("date_str", dateStr);
        // Asks for the first page of ten records; no later page is requested, so at most ten rows
        // come from one answer.
        params.put("pageIndex", 0);
        params.put("pageSize", 10);
        HttpLoader.post(this, "checkRecord/checkRecordFindList", params, CheckedBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int code) {
                        CheckedBean bean = (CheckedBean) response;
                        // Any answer clears the list, so another day's records never stay on screen
                        // under the chosen date.
                        beanData.clear();
                        // Only code 1 fills the list; any other code leaves it empty after the
                        // clear.
                        if (bean.getCode() == 1) {
                            beanData.addAll(bean.getData());
                        }
                        scanedAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(String msg) {

                    }
                }, 11111);
    }

    /**
     * setType shows the year, month and day columns and hides hour, minute and second, so a picked
     * day reloads whatever time the picker holds.
     */
    public void onViewClicked() {
        //时间选择器
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only the date part survives formatting, so the time of day in the picked value
                // does not matter.
                long ms = date.getTime();
                SimpleDateFormat sdf = new SimpleDateFormat(pat1);
                String dateStr = sdf.format(new Date(ms));
                getCheckList(dateStr);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
        pvTime.show();
    }
}
