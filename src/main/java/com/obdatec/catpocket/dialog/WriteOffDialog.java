/*
 * Shows a dialog with an image and four text values, sized to half the display height and three
 * quarters of its width. The constructor inflates and binds the layout before returning, so
 * setData can be called straight after construction. setData writes its five arguments into the
 * bound views, and each call replaces the values shown before.
 */
package com.obdatec.catpocket.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obdatec.catpocket.R;

public class WriteOffDialog extends Dialog {
    @BindView(R.id.dialog_write_iv)
    ImageView dialogWriteIv;
    @BindView(R.id.dialog_write_place)
    TextView dialogWritePlace;
    @BindView(R.id.dialog_write_person)
    TextView dialogWritePerson;
    @BindView(R.id.dialog_write_phone)
    TextView dialogWritePhone;
    @BindView(R.id.dialog_write_order_num)
    TextView dialogWriteOrderNum;
    /**
     * Used only to read the display size for the window.
     */
    private Activity activity;

    public WriteOffDialog(@NonNull Activity context) {
        super(context, R.style.common_dialog_style);
        this.activity= context;
        initValues();
    }

    private void initValues() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_write, null);
        setContentView(dialogView);
        // Binding fills the five annotated fields that setData writes to.
        ButterKnife.bind(this, dialogView);
        Window dialogWindow  = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For a 1920x1080 display this gives height 960 and width 810, truncated to int.
        lp.height = (int)(display.getHeight()*0.5);
        lp.width = (int)(display.getWidth() * 0.75);
        dialogWindow.setAttributes(lp);
    }

    /**
     * Arguments go in order to the image, place, person, phone and order-number views; it needs
     * the bindings made in the constructor to still be in place.
     */
    public void setData(Bitmap bitmap,String place, String personInCharge, String phoneNo,String orderNo){
        dialogWriteIv.setImageBitmap(bitmap);
        dialogWritePlace.setText(place);
        dialogWritePerson.setText(personInCharge);
        dialogWritePhone.setText(phoneNo);
        dialogWriteOrderNum.setText(orderNo);
    }


}
