/*
 * Shows a full-width, undimmed dialog pinned to the top of the screen with its own window
 * animation style. All window settings are made in the constructor, after the content is set, so
 * they apply from the first show.
 */
package com.obdatec.catpocket.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager;

import com.obdatec.catpocket.R;

public class NetStateChangedDialog extends Dialog {

    public NetStateChangedDialog(@NonNull Context context) {
        super(context, R.style.StyleNetChangedDialog);

        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_network_state_tip, null));
        // Touches outside the dialog leave it open.
        setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.gravity = Gravity.TOP;
        layoutParams.windowAnimations = R.style.StyleNetChangedDialog_Animation;
        getWindow().setAttributes(layoutParams);
        // A dim amount of 0 leaves the content behind the dialog at full brightness.
        getWindow().setDimAmount(0);
    }
}
