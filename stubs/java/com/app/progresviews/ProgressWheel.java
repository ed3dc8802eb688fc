// Stand-in for ProgressWheel (com.app.progresviews.ProgressWheel): a grey rim circle with a
// green arc over the given number of degrees (0-360) and two centred lines of text. Reads no XML
// attributes. Only the members the app calls.
package com.app.progresviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class ProgressWheel extends View {

    private final Paint rimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint countPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint defPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private String stepCountText = "";
    private String defText = "";
    private int percentage;

    public ProgressWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        rimPaint.setStyle(Paint.Style.STROKE);
        rimPaint.setStrokeWidth(10 * density);
        rimPaint.setColor(Color.parseColor("#E0E0E0"));
        barPaint.setStyle(Paint.Style.STROKE);
        barPaint.setStrokeWidth(10 * density);
        barPaint.setStrokeCap(Paint.Cap.ROUND);
        barPaint.setColor(Color.parseColor("#4CAF50"));
        countPaint.setColor(Color.parseColor("#333333"));
        countPaint.setTextAlign(Paint.Align.CENTER);
        countPaint.setTextSize(16 * density);
        defPaint.setColor(Color.parseColor("#666666"));
        defPaint.setTextAlign(Paint.Align.CENTER);
        defPaint.setTextSize(13 * density);
    }

    /** Upper line of text. */
    public void setStepCountText(String text) {
        stepCountText = text == null ? "" : text;
        invalidate();
    }

    /** Lower line of text. */
    public void setDefText(String text) {
        defText = text == null ? "" : text;
        invalidate();
    }

    /** Arc length in degrees; values outside 0-360 are drawn as the nearest end. */
    public void setPercentage(int degrees) {
        percentage = Math.max(0, Math.min(360, degrees));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = rimPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, rimPaint);
        canvas.drawArc(oval, -90, percentage, false, barPaint);
        float cx = oval.centerX();
        float cy = oval.centerY();
        canvas.drawText(stepCountText, cx, cy - countPaint.descent(), countPaint);
        canvas.drawText(defText, cx, cy - defPaint.ascent() + 4, defPaint);
    }
}
