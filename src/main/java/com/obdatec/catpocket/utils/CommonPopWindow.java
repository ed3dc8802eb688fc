/*
 * Builds a PopupWindow from a layout resource and shows it at the bottom of an activity's window,
 * optionally dimming that window while it is up. The Builder collects the settings, and
 * build(activity) hands itself to the private constructor. The constructor inflates the layout,
 * applies size, background and animation, then passes the inflated view to the listener so its
 * children can be wired. showAsBottom lowers the window alpha before showing, and the dismiss
 * listener puts it back to 1. Both steps read backgroundDarkEnable from the same builder object.
 */
package com.obdatec.catpocket.utils;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * PopupWindow made with a builder. The popup is shown in the window of the activity given to
 * build(), so the anchor passed to showAsBottom need not be in any window.
 */
public class CommonPopWindow {

    private Activity mActivity;
    private PopupWindow mPopupWindow;
    /**
     * The builder itself is kept, not a copy of its values, so setter calls made on it after
     * build() still change the dimming that showAsBottom and the dismiss listener apply.
     */
    private Builder mBuilder;

    /**
     * Gets the popup's window and content view once the view is inflated, to set up its children.
     */
    public interface ViewClickListener {
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private CommonPopWindow(Activity activity, Builder builder) {
        mActivity = activity;
        mBuilder = builder;
        // With a null parent, the layout's root loses its own layout_width/height, so the popup's
        // size comes only from the builder (WRAP_CONTENT by default).
        View view = LayoutInflater.from(activity).inflate(builder.layoutResId, null);
        mPopupWindow = new PopupWindow(view, builder.width, builder.height);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        if (builder.backgroundDrawable != null) {
            mPopupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        }
        // 0 stands for no style chosen, which keeps the platform's default popup animation.
        if (builder.animationStyle != 0) {
            mPopupWindow.setAnimationStyle(builder.animationStyle);
        }
        // Runs on every dismissal, whatever its cause, so the window is not left dim.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mBuilder.backgroundDarkEnable) {
                    setWindowAlpha(1f);
                }
            }
        });
        // Called once, during build and before any show, with the same popup, so the listener can
        // find child views and make them dismiss it.
        if (builder.listener != null) {
            builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    /**
     * Shows the popup at the bottom of the activity's window.
     */
    public CommonPopWindow showAsBottom(View anchor) {
        // Dims the whole activity window; with the default 0.7 it is drawn 70% opaque.
        if (mBuilder.backgroundDarkEnable) {
            setWindowAlpha(mBuilder.backgroundAlpha);
        }
        mPopupWindow.showAtLocation(mActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        return this;
    }

    /**
     * The attributes must be set back on the window, since changing the returned object alone does
     * not apply the new alpha.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private int layoutResId;
        private int animationStyle;
        private Drawable backgroundDrawable;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private ViewClickListener listener;
        private boolean backgroundDarkEnable;
        private float backgroundAlpha = 0.7f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable drawable) {
            this.backgroundDrawable = drawable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Dims the activity's window while the popup shows.
         */
        public Builder setBackgroundDarkEnable(boolean enable) {
            this.backgroundDarkEnable = enable;
            return this;
        }

        /**
         * Window alpha while dimmed, 0 to 1.
         */
        public Builder setBackgroundAlpha(float alpha) {
            this.backgroundAlpha = alpha;
            return this;
        }

        public CommonPopWindow build(Activity activity) {
            return new CommonPopWindow(activity, this);
        }
    }
}
