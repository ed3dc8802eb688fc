package com.obdatec.catpocket.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * Strip under a TabLayout: a bar one tab wide that follows the pager's scroll.
 */
public class SliderLayout extends View {

    private Paint mPaint = new Paint();
    private int mTabCount;
    private int mPosition;
    private float mOffset;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colour of the bar.
        mPaint.setColor(Color.parseColor("#1777CB"));
    }

    /**
     * Puts the bar at page position plus offset (0 to 1 towards the next page), among tabCount tabs.
     */
    public void setScroll(int position, float offset, int tabCount) {
        mPosition = position;
        mOffset = offset;
        mTabCount = tabCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no tabs nothing is drawn, which also avoids dividing by zero.
        if (mTabCount <= 0) {
            return;
        }
        // For example, width 1080 with 4 tabs gives 270. Position 1 with offset 0.5 then gives
        // left = 405.
        float tabWidth = (float) getWidth() / mTabCount;
        float left = (mPosition + mOffset) * tabWidth;
        canvas.drawRect(left, 0, left + tabWidth, getHeight(), mPaint);
    }

    /**
     * Pager listener that moves the slider and keeps the selected tab following the pages (it
     * does what TabLayout's own listener does, which the screens remove).
     */
    public static class SliderOnPageChangeListener extends TabLayout.TabLayoutOnPageChangeListener {

        private TabLayout mTabLayout;
        private SliderLayout mSlider;

        public SliderOnPageChangeListener(TabLayout tabLayout, SliderLayout slider) {
            super(tabLayout);
            this.mTabLayout = tabLayout;
            this.mSlider = slider;
            // getSelectedTabPosition is -1 when no tab is selected, so it is clamped to the first
            // tab.
            mSlider.setScroll(Math.max(tabLayout.getSelectedTabPosition(), 0), 0, tabLayout.getTabCount());
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // super keeps TabLayout's own indicator and selection moving with the pages.
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            // The tab count is read on every call, so tabs added later are followed.
            mSlider.setScroll(position, positionOffset, mTabLayout.getTabCount());
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Offset 0 puts the bar exactly on the selected tab.
            mSlider.setScroll(position, 0, mTabLayout.getTabCount());
        }
    }
}
