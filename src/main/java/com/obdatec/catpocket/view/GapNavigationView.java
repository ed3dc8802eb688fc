/*
 * Draws a notched outline on top of the bottom navigation bar after the normal bar drawing. A
 * gray, slightly blurred stroke runs along the left top edge to a small rounded corner, then a
 * larger arc dips below the top edge at the horizontal centre. The same edge path is then
 * repainted with a red fill paint. Every size is recomputed from the view's width and height on
 * each draw, and software layering is switched on so the blur mask takes effect.
 */
package com.obdatec.catpocket.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带凹槽的NavigationView
 */
public class GapNavigationView extends BottomNavigationView {

    Context context;

    public GapNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GapNavigationView(Context context) {
        super(context);
        this.context = context;
    }

    public GapNavigationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("DrawAllocation")
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //硬件加速和阴影效果兼容
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        //中间镂空圆弧的半径
        int height = getHeight() * 5 / 8;
        //圆弧矩形的尺寸
        int h = getHeight() / 4;
        // For example, with a height of 160 px and a width of 1080 px, height becomes 100 and h
        // 40. The top edge ends at x=400, and the left corner arc sits in the box 362..442 by
        // 0..80. The notch arc is the lower part of a circle of radius 100 centred at (540, 0).
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        //创建Path
        Path path = new Path();
        path.moveTo(0, 0);//将Path移动到矩形左上方的点，不绘制任何图形
        //左侧顶边直线，到左侧圆角为止
        path.lineTo(getWidth() / 2.0f - height - h, 0);
        //绘制镂空部分的阴影效果，所以Paint的style为stroke，使用BlurMaskFilter模糊边缘
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(0);
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(2, BlurMaskFilter.Blur.NORMAL);
        paint.setMaskFilter(blurMaskFilter);
        canvas.drawPath(path, paint);
        //绘制镂空部分左侧的圆角
        canvas.drawArc(new RectF(getWidth() / 2 - height - h * 2 + 2, 0, getWidth() / 2 - height + 2, h * 2), -90, 70, false, paint);
        //绘制镂空部分右侧的圆角，扫描角度，起始角度
        canvas.drawArc(new RectF(getWidth() / 2 - height, -height, getWidth() / 2 + height, height), 15, 150, false, paint);
        // The second pass reuses the same path with a solid, unblurred paint; the mask filter must
        // be cleared here or the blur would carry over.
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.RED);
        paint.setStrokeWidth(1);
        paint.setMaskFilter(null);
        canvas.drawPath(path, paint);
        setBackgroundColor(Color.TRANSPARENT);
    }

}
