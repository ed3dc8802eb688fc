// Stand-in for EasyPay's WeChat Pay channel (com.xgr.wechatpay.wxpay.WXPay): a single strategy
// marker; no payment is made (see com.xgr.easypay.EasyPay).
package com.xgr.wechatpay.wxpay;

import com.xgr.easypay.base.IPayStrategy;

public class WXPay implements IPayStrategy<WXPayInfoImpli> {

    private static WXPay instance;

    private WXPay() {
    }

    public static synchronized WXPay getInstance() {
        if (instance == null) {
            instance = new WXPay();
        }
        return instance;
    }
}
