package com.obdatec.catpocket.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the SMS code button: while it runs the view is disabled and shows the seconds
 * left; at the end its text and state come back.
 */
public class CountDownTimerUtils extends CountDownTimer {

    private TextView mTextView;
    private CharSequence mText;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
        // The text is captured now and restored in onFinish, so set the button's label before
        // creating the timer.
        this.mText = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setClickable(false);
        mTextView.setEnabled(false);
        // Rounds up, so 59001 ms left shows 60 and the last tick shows 1, never 0.
        mTextView.setText((millisUntilFinished + 999) / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText(mText);
        mTextView.setClickable(true);
        mTextView.setEnabled(true);
    }
}
