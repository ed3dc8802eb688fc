/*
 * Shows orders in three tabs, all, awaiting pickup and completed. Each tab is an
 * AllStateOrderFragment built from its index and hosted in a ViewPager that is linked to a
 * TabLayout and a SliderLayout indicator. The intent extra "flag" picks which tab is selected once
 * the first layout pass finishes, and defaults to index 1.
 */
package com.obdatec.catpocket.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.TabListAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.fragment.AllStateOrderFragment;
import com.obdatec.catpocket.utils.SliderLayout;

import java.util.ArrayList;
import java.util.List;

// 全部商品页面
public class AllGoodsActivity extends MyActivity {
    @BindView(R.id.all_goods_title)
    TitleBar allGoodsTitle;
    @BindView(R.id.all_goods_tab)
    TabLayout allGoodsTab;
    @BindView(R.id.all_goods_pager)
    ViewPager allGoodsPager;
    @BindView(R.id.sl)
    SliderLayout sliderLayout;
    /**
     * Kept index-aligned with titles: the fragment at index i is built for state i and shown under
     * title i.
     */
    private ArrayList<Fragment> list;
    private List<String> titles;
    private TabListAdapter adapter;
    public Boolean firstCome = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_all_goods;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.all_goods_title;
    }

    @Override
    protected void initView() {
        //初始化数据：设置标题和内容
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待提货");
        titles.add("已完成");
        list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            Fragment fragment = AllStateOrderFragment.getFragment(i);
            list.add(fragment);
            if (i == 0) {
                allGoodsTab.addTab(allGoodsTab.newTab().setText(titles.get(i)), true);
            } else {
                allGoodsTab.addTab(allGoodsTab.newTab().setText(titles.get(i)), false);
            }
        }
        //加载fragment到ViewPager
        FragmentManager fm = getSupportFragmentManager();
        adapter = new TabListAdapter(fm, list, true);
        allGoodsPager.setAdapter(adapter);
        //把TabLayout和ViewPager关联起来
        allGoodsTab.setupWithViewPager(allGoodsPager);
        fm.beginTransaction().commit();
        // Must be between 0 and 2, because getTabAt returns null for any other index.
        int flag = getIntent().getIntExtra("flag", 1);
        // 设置滚动监听
        allGoodsPager.clearOnPageChangeListeners();
        allGoodsPager.addOnPageChangeListener(new SliderLayout.SliderOnPageChangeListener(allGoodsTab, sliderLayout));
        // 首次布局完成后选中传入的标签
        sliderLayout.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // This layout listener is never removed and fires on every layout pass.
                        // firstCome makes the selection happen only on the first pass.
                        if (firstCome) {
                            allGoodsTab.getTabAt(flag).select();
                            firstCome = false;
                        }

                    }
                }
        );
    }
}
