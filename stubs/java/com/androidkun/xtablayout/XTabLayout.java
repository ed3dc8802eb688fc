// Stand-in for XTabLayout (com.androidkun.xtablayout.XTabLayout): a HorizontalScrollView holding a
// LinearLayout strip of tabs, each shown by its custom view. Tapping a tab selects it and tells the
// OnTabSelectedListener. Only the members the app calls.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static class Tab {
        private final XTabLayout parent;
        private View customView;
        private View tabView;
        private int position = -1;

        private Tab(XTabLayout parent) {
            this.parent = parent;
        }

        public Tab setCustomView(View view) {
            customView = view;
            return this;
        }

        public View getCustomView() {
            return customView;
        }

        /** Index in the strip, or -1 when not added. */
        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private Tab selectedTab;
    private OnTabSelectedListener listener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(final Tab tab, boolean setSelected) {
        tab.position = tabs.size();
        tabs.add(tab);
        View view = tab.customView;
        // A tab without a custom view gets an empty TextView here, while the library builds its
        // own tab view that shows the tab's text and icon.
        if (view == null) {
            view = new TextView(getContext());
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        tab.tabView = view;
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        if (view.getLayoutParams() != null) {
            strip.addView(view);
        } else {
            strip.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (setSelected) {
            selectTab(tab);
        }
    }

    public void removeAllTabs() {
        for (Tab tab : tabs) {
            tab.position = -1;
            tab.tabView = null;
        }
        tabs.clear();
        strip.removeAllViews();
        selectedTab = null;
    }

    /** The tab at index, or null when out of range. */
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public int getTabCount() {
        return tabs.size();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    private void selectTab(Tab tab) {
        if (tab.position < 0) {
            return;
        }
        if (tab == selectedTab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        Tab old = selectedTab;
        selectedTab = tab;
        if (old != null) {
            old.tabView.setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(old);
            }
        }
        // The selected tab is shown here only through its view's selected state, while the library
        // also draws an indicator line under the selected tab.
        tab.tabView.setSelected(true);
        smoothScrollTo(tab.tabView.getLeft() - (getWidth() - tab.tabView.getWidth()) / 2, 0);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }
}
