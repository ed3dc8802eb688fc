package com.obdatec.catpocket.common;

import android.view.View;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

import butterknife.ButterKnife;

/**
 * Parent of every screen: binds the @BindView fields before initView runs and listens to the
 * title bar whose id getTitleBarId returns (0: no title bar).
 */
public abstract class MyActivity extends BaseActivity implements OnTitleBarListener {

    @Override
    public void init() {
        // BaseActivity has set the content view already, so the views can be found here.
        ButterKnife.bind(this);
        // 0 means this screen has no title bar, so findViewById is not called.
        if (getTitleBarId() != 0) {
            TitleBar titleBar = findViewById(getTitleBarId());
            // An id not present in this layout yields null and is skipped.
            if (titleBar != null) {
                titleBar.setOnTitleBarListener(this);
            }
        }
        // super.init comes last so the work it starts sees bound fields and a wired title bar.
        super.init();
    }

    /**
     * The left part of the title bar closes the screen.
     */
    @Override
    public void onLeftClick(View v) {
        finish();
    }

    @Override
    public void onTitleClick(View v) {
    }

    /**
     * Does nothing here; screens with a right action override it.
     */
    @Override
    public void onRightClick(View v) {
    }
}
