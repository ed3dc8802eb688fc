/*
 * Shows a shop's turnover: a total from shop/shopStatus and a monthly list from
 * rpt/shopPayTotalRptQuery, both keyed by the stored "shop_id_for_take". initView sets the list
 * layout and a scroll listener that restyles the title bar. initData then loads the total and the
 * current month's list. The title bar's right button opens a year-month picker, and the chosen
 * month reloads the list into the same data list the adapter shows.
 */
package com.obdatec.catpocket.activity;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Time;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.TimePickerView;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.MoneyAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.AllMoneyBean;
import com.obdatec.catpocket.entiry.AllMoneyListBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.MyNestedScrollView;
import com.obdatec.catpocket.utils.SPUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class BusinessMoneyActivity extends MyActivity {


    @BindView(R.id.business_money_title)
    TitleBar titleBar;
    @BindView(R.id.business_money_num)
    TextView businessMoneyNum;
    @BindView(R.id.money_scroll)
    MyNestedScrollView nestedScrollView;
    @BindView(R.id.activity_money_rv)
    RecyclerView activityMoneyRv;
    /**
     * Shared with moneyAdapter; each successful list response replaces its contents.
     */
    private List<AllMoneyListBean.DataBean.ListBean> data = new ArrayList<>();

    private MoneyAdapter moneyAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bussiness_money;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.business_money_title;
    }

    /**
     * The right icon triggers the time picker, so a tap there opens the month chooser after the
     * base handling.
     */
    @Override
    public void onRightClick(View v) {
        super.onRightClick(v);
        onViewClicked();
    }

    @Override
    protected void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        activityMoneyRv.setLayoutManager(llm);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // When the scroll position grows (the content moves up) past 30 px, the bar turns
                // white with a blue title and icons. When it shrinks below 30, the plain icons and
                // a nearly transparent background return. For example, moving from 20 to 45 turns
                // the bar white and moving from 40 to 25 reverts it. Stopping exactly at 30
                // changes nothing, and an unchanged position falls into the else branch.
                if (scrollY > oldScrollY) {
                    Log.e("nestedScrollView", "onScrollChange: 上滑");
                    if (scrollY > 30) {
                        titleBar.setTitle("门店营业额 ");
                        titleBar.setTitleColor(Color.parseColor("#1777CB"));

                        titleBar.setLeftIcon(R.drawable.money_blue_back);
                        titleBar.setRightIcon(R.drawable.money_blue_time);
                        titleBar.setRightColor(Color.parseColor("#3399ff"));
                        titleBar.setBackgroundColor(Color.parseColor("#ffffff"));

                    }
                } else {
                    if (scrollY < 30) {
                        titleBar.setTitle(" ");

                        titleBar.setLeftIcon(R.drawable.ic_back);
                        titleBar.setRightIcon(R.drawable.time_ic);
                        titleBar.setRightColor(Color.parseColor("#ffffff"));
                        // #01000000 has an alpha of 1 out of 255, so the bar is almost fully
                        // transparent.
                        titleBar.setBackgroundColor(Color.parseColor("#01000000"));
                    }
                    Log.e("nestedScrollView", "onScrollChange: 下滑");
                }

            }
        });

        initData();
    }

    protected void initData() {
        moneyAdapter = new MoneyAdapter(R.layout.activity_money_item, data);
        activityMoneyRv.setAdapter(moneyAdapter);

        getAllMoney();

        // Time.month counts from 0, hence the +1. The month is not zero-padded, so month index 2
        // yields year + "-3", while the picker below sends the "yyyy-MM" form such as year +
        // "-03".
        Time t = new Time();
        t.setToNow(); // 取得系统时间。
        int year = t.year;
        int month = t.month + 1;
        String time = year + "-" + month;
        Log.e("3232", "time: " + time);

        getAllMoneyList(time);
    }

    public void onViewClicked() {

        TimePickerView.Builder builder = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                long dateTime = date.getTime();//选中之后的时间戳
                String pattern = "yyyy-MM";
                SimpleDateFormat format = new SimpleDateFormat(pattern);
                // The picked date is cut down to year and month, the form the list request takes
                // in date_str.
                String string = format.format(new Date(dateTime));
                getAllMoneyList(string);
                Log.e("111", "onTimeSelect:dateTime " + string);
            }
        });

        // Only the first two columns, year and month, are enabled, matching the per-month list
        // query.
        builder.setType(new boolean[] {true, true, false, false, false, false})
                .build()
                .show();
    }

    /**
     * 获取门店营业额
     */
    private void getAllMoney() {
        HttpParams params = new HttpParams();
        // The staff member's own shop, as MineFragment stores it; -1 is sent when none is stored.
        params.put("id", SPUtils.get("shop_id_for_take", -1));

        HttpLoader.post(this, "shop/shopStatus", params, AllMoneyBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        AllMoneyBean allMoneyBean = (AllMoneyBean) response;
                        // A code of 1 marks success and the total is shown as its string form; any
                        // other code leaves the figure unchanged.
                        if (allMoneyBean.getCode() == 1) {
                            businessMoneyNum.setText((allMoneyBean.getData().getSum_pay_total() + ""));
                        }
                    }

                    @Override
                    public void onError(String error) {

                    }
                }, 11111);
    }

    /**
     * 门店营业额详情
     */
    private void getAllMoneyList(String time) {
        HttpParams params = new HttpParams();
        params.put("shop_id", SPUtils.get("shop_id_for_take", -1));
        params.put("date_str", time);
        // Only the first page of 11 rows is requested. A successful reply replaces the list rather
        // than appending to it, so switching month shows just that month's rows.
        params.put("pageSize", 11);
        params.put("pageIndex", 0);

        HttpLoader.post("rpt/shopPayTotalRptQuery", params, AllMoneyListBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse response, int i) {
                        AllMoneyListBean allMoneyListBean = (AllMoneyListBean) response;
                        if (allMoneyListBean.getCode() == 1) {

                            data.clear();
                            data.addAll(allMoneyListBean.getData().getList());

                            moneyAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onError(String error) {

                    }
                }, 11111);
    }

}
