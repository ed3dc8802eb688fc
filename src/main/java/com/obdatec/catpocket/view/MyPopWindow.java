/*
 * Shows a popup of category names laid out in a three-column grid, sized to three quarters of the
 * screen width. The constructor inflates the layout and fills the grid once. setData pads the list
 * with empty-named entries to a multiple of three so every cell has an item. Tapping a non-padding
 * or padding cell posts event 10012 carrying the cell's index, then dismisses. showPopupWindow
 * toggles the popup below an anchor view and highlights the cell whose index matches the
 * selection.
 */
package com.obdatec.catpocket.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.GridLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.entiry.ClassifyBean;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;

import java.util.List;

public class MyPopWindow extends PopupWindow {

    private Activity mContext;
    private float density = 1;
    private List<ClassifyBean.DataBean.ChannelListBean.SubListBean> titleList;
    GridLayout gridLayout;
    private int row;

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public MyPopWindow(Activity context, List<ClassifyBean.DataBean.ChannelListBean.SubListBean> list, int row) {
        this.mContext = context;
        this.titleList = list;
        this.row = row;
        initPopupWindow();
        final View mMenuView = View.inflate(context, R.layout.pop_window, null);
        this.setContentView(mMenuView);
        // Integer division comes first, so a 1080 px display gives 1080/4*3 = 810 px.
        this.setWidth(mContext.getWindowManager().getDefaultDisplay().getWidth() / 4 * 3);
        // The height comes from the caller's row argument (40 dp per row), not from the row count
        // setData computes.
        this.setHeight(dip2px(context, row*40));
        gridLayout = mMenuView.findViewById(R.id.aa);
        setData();
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setData() {
        // The condition re-reads size() % 3 after each add. A 4-item list gets two blanks (4 gives
        // 1, 5 gives 2, then 6 gives 0) and a 5-item list gets one, so both end at 6. Blanks are
        // added to the list passed in by the caller.
        int row = 0;
        if (titleList.size() % 3 == 0) {
            row = titleList.size() / 3;
        } else {
            row = titleList.size() / 3 + 1;
            for (int i = 0; i < titleList.size() % 3; i++) {
                ClassifyBean.DataBean.ChannelListBean.SubListBean subListBeans = new ClassifyBean.DataBean.ChannelListBean.SubListBean();
                subListBeans.setName("");
                titleList.add(subListBeans);
            }
        }
        gridLayout.setRowCount(row);
        for (int top = 0; top < row; top++) {
            for (int lef = 0; lef < 3; lef++) {
                TextView button = new TextView(mContext);
                button.setGravity(Gravity.CENTER);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                button.setText(titleList.get(top * 3 + lef).getName());
                Log.e("MyPopWindow", "setData: "+titleList.get(top * 3 + lef).getName());
                button.setBackground(titleList.get(top * 3 + lef).getName().equals("")?null:mContext.getDrawable(R.drawable.shape_corner_tab));
                // Each cell takes weight 1 in its row and column so the three columns share the
                // width evenly. Children are added row by row, so child index equals top * 3 +
                // lef.
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(top, 1.0f), GridLayout.spec(lef, 1.0f));
                params.leftMargin = dip2px(mContext, 5.5f);
                params.rightMargin = dip2px(mContext, 5.5f);
                params.bottomMargin = dip2px(mContext, 5.5f);
                gridLayout.addView(button, params);
                final int finalTop = top;
                final int finalLef = lef;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This index matches the child index used by showPopupWindow, so the
                        // posted tag and the highlighted selection refer to the same cell.
                        int tag = finalLef + finalTop * 3;
                        EventBusHelper.post(new EventMessage<>(10012, tag));
                        dismiss();
                    }
                });
            }
        }
    }

    /**
     * Rounds to the nearest pixel: 5.5 dp at density 3 gives 16.5 + 0.5, truncated to 17.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void initPopupWindow() {
        this.setAnimationStyle(R.style.PopupWindowAnimStyle);
        this.setFocusable(true);
        // A non-null background lets touches outside the focusable popup dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
        density = mContext.getResources().getDisplayMetrics().density;
    }

    /**
     * Calling this while the popup is open closes it instead of showing it. On open, every cell is
     * restyled: the one at index select gets the checked drawable, blank padding cells get no
     * background, and the rest get the normal tab drawable. A select outside the child range
     * highlights nothing.
     */
    public void showPopupWindow(View v, int select) {

        if (!this.isShowing()) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            this.showAtLocation(v, Gravity.NO_GRAVITY, location[0], location[1] + v.getHeight());
            for (int a = 0; a < gridLayout.getChildCount(); a++) {
                if (select == a) {
                    gridLayout.getChildAt(a).setBackgroundResource(R.drawable.shape_corner_tab_check);
                } else {
                    if (((TextView)gridLayout.getChildAt(a)).getText().equals(""))
                        ((TextView)gridLayout.getChildAt(a)).setBackground(null);
                    else
                        gridLayout.getChildAt(a).setBackgroundResource(R.drawable.shape_corner_tab);
                }
            }
        } else {
            this.dismiss();
        }
    }
}
