/*
 * Feeds a pager with a list of support fragments, one page each. Tab titles are chosen by page
 * index, and the constructor flag switches the titles of pages 1 and 2 between two sets.
 */
package com.obdatec.catpocket.adapter;

import android.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TabListAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<android.support.v4.app.Fragment> mList = new ArrayList<>();
    private boolean isAllGoods;

    public TabListAdapter(FragmentManager fm, List<android.support.v4.app.Fragment> fragmentList, boolean flag) {
        super(fm);
        mList = fragmentList;
        isAllGoods = flag;
    }

    @Override
    public android.support.v4.app.Fragment getItem(int position) {
        // Returns the list's own instance. FragmentPagerAdapter calls this only when no fragment
        // is already attached for that position.
        return mList.get(position);
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return (mList != null) ? mList.size() : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Page 0 and page 3 get fixed titles whatever the flag is. Any index past 3 gets a single
        // space, so a title is never null.
        switch (position) {
            case 0:
                return "全部";
            case 1:
                if (isAllGoods) return "待提货";
                return "审核中";
            case 2:
                if (isAllGoods) return "已完成";
                return "已退款";
            case 3:
                return "已完成";
            default:
                return " ";
        }
    }


}
