// Stand-in for ImmersionBar (com.gyf.barlibrary.ImmersionBar): colours the status bar of an
// activity and sets fitsSystemWindows on its content. Only the members the app calls.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    private final Activity mActivity;
    private int mStatusBarColorRes;
    private boolean mFitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /**
     * @param statusBarColor colour resource id
     */
    public ImmersionBar statusBarColor(int statusBarColor) {
        this.mStatusBarColorRes = statusBarColor;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.mFitsSystemWindows = fits;
        return this;
    }

    /**
     * Applies the settings: the status bar colour on API 21 and later, and fitsSystemWindows on
     * the content view's first child.
     */
    public void init() {
        Window window = mActivity.getWindow();
        // Below API 21 nothing is coloured here. ImmersionBar also colours the status bar on API
        // 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && mStatusBarColorRes != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(mActivity, mStatusBarColorRes));
        }
        ViewGroup content = (ViewGroup) mActivity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(mFitsSystemWindows);
        }
    }
}
