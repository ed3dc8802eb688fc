package com.obdatec.catpocket.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * Text field used for the phone number and code inputs of the login screen.
 */
public class FilterPhoneEditText extends AppCompatEditText {

    /**
     * The only constructor is the attribute-set one, so this view is created from layouts.
     */
    public FilterPhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
