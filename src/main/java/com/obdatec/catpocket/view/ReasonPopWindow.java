/*
 * Opens a bottom sheet of refund reasons as soon as it is constructed. It first records the
 * radio-button ids in reason-code order. The popup's content view comes back through getChildView.
 * Any current reason is pre-checked there, and the close button is wired to dismiss. Picking a
 * reason posts event 10011 with a PopReasonBean holding that reason's code and text, then
 * dismisses the popup.
 */
package com.obdatec.catpocket.view;

import android.app.ActionBar;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.RefundActivity;
import com.obdatec.catpocket.entiry.PopReasonBean;
import com.obdatec.catpocket.utils.CommonPopWindow;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;

import java.util.ArrayList;
import java.util.List;

public class ReasonPopWindow implements CommonPopWindow.ViewClickListener {
    private PopReasonBean data;
    /**
     * The position in this list is the reason code, so the order of the four adds must match codes
     * 0 to 3 used in the checked-change listener.
     */
    private List<Integer> checkList = new ArrayList<>();

    public ReasonPopWindow(RefundActivity activity, final View anchor, PopReasonBean data) {
        this.data = data;
        checkList.add(0, R.id.reason_pa);
        checkList.add(1, R.id.reason_pb);
        checkList.add(2, R.id.reason_pc);
        checkList.add(3, R.id.reason_pd);
        // This object is registered as the builder's ViewClickListener, and the popup is shown
        // anchored at the bottom of anchor.
        CommonPopWindow.newBuilder()
                .setView(R.layout.reason_pop)
                .setAnimationStyle(R.style.AnimUp)
                .setBackgroundDrawable(new BitmapDrawable())//否则点击外部无法dismiss
                .setSize(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT)
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .build(activity)
                .showAsBottom(anchor);
    }

    @Override
    public void getChildView(final PopupWindow mPopupWindow, final View view, int layoutResId) {

        final RadioGroup radioGroup = view.findViewById(R.id.reason_pa_radiogroup);
        TextView close = view.findViewById(R.id.reason_pop_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });

        // A code of -1 means no reason is pre-selected. Any other code outside 0..3 makes
        // checkList.get throw. The check happens before the listener is attached, so pre-selecting
        // does not post an event.
        if (data.getCode() != -1)
            radioGroup.check(checkList.get(data.getCode()));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each case posts the code and text matching that button's index in checkList.
                // Unknown ids are ignored and leave the popup open.
                switch (checkedId) {
                    case R.id.reason_pa:
                        EventBusHelper.post(new EventMessage<PopReasonBean>(10011, new PopReasonBean(0, "个人原因")));
                        mPopupWindow.dismiss();
                        break;
                    case R.id.reason_pb:
                        EventBusHelper.post(new EventMessage<PopReasonBean>(10011, new PopReasonBean(1, "与商品描述不符")));
                        mPopupWindow.dismiss();
                        break;
                    case R.id.reason_pc:
                        EventBusHelper.post(new EventMessage<PopReasonBean>(10011, new PopReasonBean(2, "商品质量不过关")));
                        mPopupWindow.dismiss();
                        break;
                    case R.id.reason_pd:
                        EventBusHelper.post(new EventMessage<PopReasonBean>(10011, new PopReasonBean(3, "长时间无法提货")));
                        mPopupWindow.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
    }
}
