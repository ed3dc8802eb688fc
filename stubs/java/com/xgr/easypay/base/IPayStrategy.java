// Stand-in for EasyPay's IPayStrategy (com.xgr.easypay.base): a payment channel taking payment data
// of type T. The stand-in channels do no payment; EasyPay.pay answers for them.
package com.xgr.easypay.base;

public interface IPayStrategy<T extends IPayInfo> {
}
