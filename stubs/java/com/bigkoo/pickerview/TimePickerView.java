// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview): a platform
// DatePickerDialog opened on today's date; the picked date goes to the OnTimeSelectListener.
// Only the members the app calls (Builder, setType, build, show, OnTimeSelectListener).
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    /** Told the chosen date; the view is the picker's DatePicker. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private Context context;
        private OnTimeSelectListener listener;
        private boolean[] type = new boolean[]{true, true, true, false, false, false};

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Shown fields: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        // Only the day flag is read. The year and month flags are ignored, as are hour, minute and
        // second, for which the library shows wheels, so the reported time is always midnight.
        final boolean showDay = builder.type.length > 2 && builder.type[2];
        DatePickerDialog dialog = new DatePickerDialog(builder.context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                picked.clear();
                // Without a day field the first of the month is reported.
                picked.set(year, month, showDay ? dayOfMonth : 1);
                if (builder.listener != null) {
                    builder.listener.onTimeSelect(picked.getTime(), view);
                }
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }
}
