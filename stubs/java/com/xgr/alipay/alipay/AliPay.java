// Stand-in for EasyPay's Alipay channel (com.xgr.alipay.alipay.AliPay): a strategy marker; no
// payment is made (see com.xgr.easypay.EasyPay).
package com.xgr.alipay.alipay;

import com.xgr.easypay.base.IPayStrategy;

public class AliPay implements IPayStrategy<AlipayInfoImpli> {
}
