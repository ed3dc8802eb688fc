// Stand-in for EasyPay's Alipay payment data (com.xgr.alipay.alipay.AlipayInfoImpli): the signed
// order string from the server.
package com.xgr.alipay.alipay;

import com.xgr.easypay.base.IPayInfo;

public class AlipayInfoImpli implements IPayInfo {

    private String orderInfo;

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
