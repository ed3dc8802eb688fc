/*
 * Shows a modal dialog of cash-entry text fields, sized to a fraction of the activity's display.
 * The constructor stores the activity, inflates the layout, sets it as content, fills the
 * annotated fields from it through ButterKnife, and resizes the window. Clicks on the confirm and
 * cancel views both reach onViewClicked, which dismisses the dialog only for cancel.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.utils.FilterPhoneEditText;

public class InCashDialog extends Dialog {

    /**
     * Kept because the window size is taken from this activity's display rather than from the
     * dialog's own context.
     */
    private Activity activity;
    @BindView(R.id.dialog_write_place)
    TextView dialogWritePlace;
    @BindView(R.id.cash_et_start)
    FilterPhoneEditText cashEtStart;
    @BindView(R.id.cash_et_switch)
    FilterPhoneEditText cashEtSwitch;
    @BindView(R.id.cash_et_payee)
    FilterPhoneEditText cashEtPayee;
    @BindView(R.id.cash_et_account)
    FilterPhoneEditText cashEtAccount;
    @BindView(R.id.cash_et_bank_account)
    FilterPhoneEditText cashEtBankAccount;
    @BindView(R.id.cash_do_tv)
    TextView cashDoTv;
    @BindView(R.id.cash_cancel_tv)
    TextView cashCancelTv;
    @BindView(R.id.fragment_mine_cash)
    TextView fragmentMineCash;

    /**
     * An Activity is required, not just any Context, because initValues reads its WindowManager.
     */
    public InCashDialog(@NonNull Activity context) {
        super(context, R.style.common_dialog_style);
        this.activity= context;
        // Runs during construction, so every bound field is set once the constructor returns.
        initValues();
    }


    private void initValues() {
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_cash, null);

        setContentView(dialogView);
        // Must follow inflation, since it looks the annotated ids up inside dialogView; a missing
        // required id makes binding throw.
        ButterKnife.bind(this,dialogView);

        Window dialogWindow  = getWindow();
        Display display = activity.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For a 1920x1080 display this gives height 1248 and width 918; the int cast drops any
        // fraction.
        lp.height = (int)(display.getHeight()*0.65);
        lp.width = (int)(display.getWidth() * 0.85);
        // The changed attributes take effect only once written back to the window.
        dialogWindow.setAttributes(lp);

    }


    public void setData(Bitmap bitmap, String place, String personInCharge, String phoneNo, String orderNo) {

    }

    @OnClick({R.id.cash_cancel_tv, R.id.cash_do_tv})
    public void onViewClicked(View view) {
        // One handler serves both clickable views, so the branch is chosen by the clicked view's
        // id.
        switch (view.getId()) {
            case R.id.cash_cancel_tv:
                dismiss();
                break;
            case R.id.cash_do_tv:
                break;
        }
    }
}
