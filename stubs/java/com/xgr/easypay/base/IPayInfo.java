// Stand-in for EasyPay's IPayInfo (com.xgr.easypay.base): the payment data handed to a strategy.
package com.xgr.easypay.base;

public interface IPayInfo {
}
