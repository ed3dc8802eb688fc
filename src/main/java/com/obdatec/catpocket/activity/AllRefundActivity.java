/*
 * Shows refund records in three swipeable pages with a tab strip and a slider indicator. initView
 * builds one AllRefundFragment per tab title and hands the list to a pager adapter. It then links
 * the tabs to the pager and opens the tab chosen by the caller's "flag" extra.
 */
package com.obdatec.catpocket.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.TabListAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.fragment.AllRefundFragment;
import com.obdatec.catpocket.utils.SliderLayout;

import java.util.ArrayList;
import java.util.List;

public class AllRefundActivity extends MyActivity {

    private List<String> titles;
    private ArrayList<Fragment> list;
    private TabListAdapter adapter;
    @BindView(R.id.all_refund_title)
    TitleBar allRefundTitle;
    @BindView(R.id.all_refund_tab)
    TabLayout allRefundTab;
    @BindView(R.id.all_refund_pager)
    ViewPager allRefundPager;
    @BindView(R.id.sl)
    SliderLayout sliderLayout;

    /**
     * Index of the tab to open, read from the starting intent; it must be 0, 1 or 2 to match one
     * of the three titles.
     */
    private int flag = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_refund;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.all_refund_title;
    }

    @Override
    protected void initView() {
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("审核中");
        titles.add("已退款");

        list = new ArrayList<>();
        // The titles drive both lists, so fragment i and tab i share an index; only the first tab
        // is added selected.
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = AllRefundFragment.getFragment(titles.get(i));
            list.add(fragment);
            if (i == 0) {
                allRefundTab.addTab(allRefundTab.newTab().setText(titles.get(i)), true);
            } else {
                allRefundTab.addTab(allRefundTab.newTab().setText(titles.get(i)), false);
            }
        }

        FragmentManager fm = getSupportFragmentManager();
        adapter = new TabListAdapter(fm, list, false);
        allRefundPager.setAdapter(adapter);

        allRefundTab.setupWithViewPager(allRefundPager);

        fm.beginTransaction().commit();

        if (getIntent() != null) {
            flag = getIntent().getIntExtra("flag", 0);

        }
        // Selecting a tab after setupWithViewPager also moves the pager, so flag 2 opens the third
        // page.
        allRefundTab.getTabAt(flag).select();
        // Drops the pager's existing page listeners, including the one setupWithViewPager
        // registered. This leaves the SliderLayout listener, which is given both the tab layout
        // and the slider, as the only one reacting to swipes.
        allRefundPager.clearOnPageChangeListeners();
        allRefundPager.addOnPageChangeListener(new SliderLayout.SliderOnPageChangeListener(allRefundTab, sliderLayout));
    }
}
