/*
 * Clips the image to a rounded rectangle covering the whole view before the normal image drawing.
 */
package com.obdatec.catpocket.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView drawn with rounded corners (radius 10 dp).
 */
public class RoundImageView extends AppCompatImageView {

    private Path mPath = new Path();
    private RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 10 dp in pixels; at density 3 the radius is 30 px.
        float radius = 10 * getResources().getDisplayMetrics().density;
        // Set from the current size on every draw, so a resized view stays correctly rounded.
        mRect.set(0, 0, getWidth(), getHeight());
        mPath.reset();
        mPath.addRoundRect(mRect, radius, radius, Path.Direction.CW);
        // save/restore limits the clip to this view's own drawing.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
