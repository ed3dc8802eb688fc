// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagFlowLayout): a plain container; the app
// only binds it.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TagFlowLayout extends FrameLayout {

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
