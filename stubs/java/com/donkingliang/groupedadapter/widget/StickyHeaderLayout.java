// Stand-in for GroupedRecyclerViewAdapter (com.donkingliang.groupedadapter.widget.StickyHeaderLayout):
// a plain container around the grouped list; headers do not stick.
package com.donkingliang.groupedadapter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class StickyHeaderLayout extends FrameLayout {

    public StickyHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
