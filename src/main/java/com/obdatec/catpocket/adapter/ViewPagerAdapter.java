package com.obdatec.catpocket.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of MainActivity, one fragment each; the list may be given after the adapter is set.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so getCount is 0 until setList is called.
     */
    private List<Fragment> mList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setList(List<Fragment> list) {
        // The list is kept, not copied. Later changes to it need another notifyDataSetChanged, and
        // a null list makes getCount throw.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
