// Stand-in for TitleBar (com.hjq.bar.TitleBar): a bar with a left back arrow or icon, a centred
// title and a right text or icon, set from layout XML (attrs in stubs/res/values/attrs.xml) or in
// code, reporting taps to an OnTitleBarListener. Only the members the app calls.
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {

    /** Shown on the left while no left icon is set. */
    private static final String BACK_ARROW = "‹";

    private final TextView mLeftView;
    private final TextView mTitleView;
    private final TextView mRightView;
    private OnTitleBarListener mListener;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        mLeftView = new TextView(context);
        mLeftView.setGravity(Gravity.CENTER_VERTICAL);
        mLeftView.setPadding(dp(12), 0, dp(12), 0);
        mLeftView.setTextColor(Color.parseColor("#333333"));
        addView(mLeftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.LEFT | Gravity.CENTER_VERTICAL));

        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        mTitleView.setSingleLine(true);
        mTitleView.setEllipsize(TextUtils.TruncateAt.END);
        mTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mTitleView.setTextColor(Color.parseColor("#222222"));
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.CENTER);
        titleParams.leftMargin = dp(64);
        titleParams.rightMargin = dp(64);
        addView(mTitleView, titleParams);

        mRightView = new TextView(context);
        mRightView.setGravity(Gravity.CENTER_VERTICAL);
        mRightView.setPadding(dp(12), 0, dp(12), 0);
        mRightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightView.setTextColor(Color.parseColor("#666666"));
        addView(mRightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.RIGHT | Gravity.CENTER_VERTICAL));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitleView.setText(array.getString(R.styleable.TitleBar_bar_title));
        setLeftIcon(array.getResourceId(R.styleable.TitleBar_bar_left_icon, 0));
        mRightView.setText(array.getString(R.styleable.TitleBar_bar_right_title));
        setRightIcon(array.getResourceId(R.styleable.TitleBar_bar_right_icon, 0));
        array.recycle();

        mLeftView.setOnClickListener(mClick);
        mTitleView.setOnClickListener(mClick);
        mRightView.setOnClickListener(mClick);
    }

    public void setOnTitleBarListener(OnTitleBarListener listener) {
        this.mListener = listener;
    }

    /** Passes a tap on the left, title or right view to the listener. */
    private final View.OnClickListener mClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener == null) {
                return;
            }
            if (v == mLeftView) {
                mListener.onLeftClick(v);
            } else if (v == mTitleView) {
                mListener.onTitleClick(v);
            } else if (v == mRightView) {
                mListener.onRightClick(v);
            }
        }
    };

    public void setTitle(CharSequence title) {
        mTitleView.setText(title);
    }

    public void setTitleColor(int color) {
        mTitleView.setTextColor(color);
    }

    /**
     * Shows the drawable with resource id iconId on the left, or the back arrow text when iconId
     * is 0.
     */
    public void setLeftIcon(int iconId) {
        if (iconId == 0) {
            mLeftView.setCompoundDrawables(null, null, null, null);
            mLeftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            mLeftView.setText(BACK_ARROW);
        } else {
            mLeftView.setText("");
            mLeftView.setCompoundDrawables(icon(iconId), null, null, null);
        }
    }

    /**
     * Shows the drawable with resource id iconId after the right text; 0 removes it.
     */
    public void setRightIcon(int iconId) {
        mRightView.setCompoundDrawables(null, null, iconId == 0 ? null : icon(iconId), null);
    }

    public void setRightColor(int color) {
        mRightView.setTextColor(color);
    }

    /**
     * Loads a drawable at its own size, or at 24dp square when it has none (plain shapes).
     */
    private Drawable icon(int iconId) {
        Drawable drawable = ContextCompat.getDrawable(getContext(), iconId);
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : dp(24);
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : dp(24);
        drawable.setBounds(0, 0, width, height);
        return drawable;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
