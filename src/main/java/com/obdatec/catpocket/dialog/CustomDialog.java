/*
 * Builds a dialog with no title bar from a fixed layout and keeps its hint text and two buttons,
 * so callers can set the wording and click handlers after construction and before or while it
 * shows.
 */
package com.obdatec.catpocket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.obdatec.catpocket.R;

/**
 * Confirm dialog with a hint text and two buttons. A button click runs the caller's listener only;
 * the caller dismisses the dialog.
 */
public class CustomDialog extends Dialog {

    private TextView mHint;
    private Button mLeft;
    private Button mRight;

    public CustomDialog(@NonNull Context context) {
        super(context);
        // Window features must be requested before setContentView; calling it afterwards makes the
        // platform throw.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_custom);
        mHint = findViewById(R.id.custom_dialog_hint);
        mLeft = findViewById(R.id.custom_dialog_left);
        mRight = findViewById(R.id.custom_dialog_right);
    }

    public void setHintText(String text) {
        mHint.setText(text);
    }

    /**
     * Each call replaces any earlier listener on the left button; a null listener leaves the
     * button doing nothing when clicked.
     */
    public void setLeftButton(String text, View.OnClickListener listener) {
        mLeft.setText(text);
        mLeft.setOnClickListener(listener);
    }

    public void setRightButton(String text, View.OnClickListener listener) {
        mRight.setText(text);
        mRight.setOnClickListener(listener);
    }
}
