/*
 * A NestedScrollView that decides for itself when to take a touch gesture away from its children.
 * On down it records the Y position and defers to the base class. On each move it intercepts only
 * when scrolling is enabled through setNeedScroll and the finger is more than 5 pixels,
 * vertically, from that recorded Y; otherwise the children keep the event. Up also records Y and
 * defers to the base class.
 */
package com.obdatec.catpocket.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

public class MyNestedScrollView extends NestedScrollView{
    private float lastY;
    private float lastX;
    /**
     * Set through setNeedScroll; while false, moves are never intercepted, so children keep every
     * gesture.
     */
    private boolean isNeedScroll=true;
    private boolean isClick=false;
    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                Log.e("MyNestedScrollView", "onInterceptTouchEvent: 222");
                break;
            case MotionEvent.ACTION_MOVE:
                float curY = ev.getY();
                // Measured from the down position, not the previous move, because lastY changes
                // only on down and up; e.g. down at 100, a move to 104 gives 4 and is not
                // intercepted, and a move to 106 gives 6 and is.
                float dy =Math.abs(curY-lastY);
                Log.e("MyNestedScrollView", "onInterceptTouchEvent: 111");
                if(!isNeedScroll){
                    return isNeedScroll;
                }
                isClick=dy>5?true:false;
               return isClick;
            case MotionEvent.ACTION_UP:
                lastY = ev.getY();
                Log.e("MyNestedScrollView", "onInterceptTouchEvent: 3333");
                break;
        }
        // Move events return before this point, so the base class sees only down, up and other
        // actions.
        boolean touchEvent = super.onInterceptTouchEvent(ev);
        Log.e("MyNestedScrollView", "super: touchEvent"+touchEvent);
        return touchEvent;
    }

    public void setNeedScroll(boolean needScroll) {
        isNeedScroll = needScroll;
    }
}
