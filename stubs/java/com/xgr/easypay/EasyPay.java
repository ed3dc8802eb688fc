// Stand-in for EasyPay (com.xgr.easypay.EasyPay). Payment is a billing service, so nothing is
// paid here: pay() answers failed (unpaid) at once, unless a test has called
// setTestAnswerPaid(true), in which case it answers success. Only the members the app calls,
// plus that test-only switch.
package com.xgr.easypay;

import android.app.Activity;

import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;

public class EasyPay {

    /** Code passed to failed() by the stand-in. */
    private static final int CODE_UNPAID = -1;

    private static boolean testAnswerPaid = false;

    private EasyPay() {
    }

    /** Test-only: true makes pay() answer success, false (the default) answers failed. */
    public static void setTestAnswerPaid(boolean paid) {
        testAnswerPaid = paid;
    }

    /**
     * The strategy and payInfo are ignored here, whereas EasyPay hands both to strategy.pay.
     */
    public static <T extends IPayInfo> void pay(IPayStrategy<T> strategy, Activity activity, T payInfo, IPayCallback callback) {
        if (testAnswerPaid) {
            callback.success();
        } else {
            callback.failed(CODE_UNPAID, "unpaid: payment stand-in, no billing service");
        }
    }
}
