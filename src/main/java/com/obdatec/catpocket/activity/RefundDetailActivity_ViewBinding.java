/*
 * Connects RefundDetailActivity's view fields to the views of its layout and later disconnects
 * them. The constructor looks up each id in source, checks the view's class and stores it in the
 * matching field of target. unbind sets those fields and then target to null, so each binding can
 * be undone only once.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

public class RefundDetailActivity_ViewBinding<T extends RefundDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are filled. It becomes null after unbind, which is how a second unbind
   * is detected.
   */
  protected T target;

  @UiThread
  public RefundDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A view that is missing from source or has another class makes the lookup throw. The quoted
    // field name goes into that error message.
    target.refundIcon = Utils.findRequiredViewAsType(source, R.id.refund_icon, "field 'refundIcon'", ImageView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'refundName'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.refundUnit = Utils.findRequiredViewAsType(source, R.id.refund_unit, "field 'refundUnit'", TextView.class);
    target.refundSpecifications = Utils.findRequiredViewAsType(source, R.id.refund_specifications, "field 'refundSpecifications'", TextView.class);
    target.refundNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'refundNum'", TextView.class);
    target.refundTakeNum = Utils.findRequiredViewAsType(source, R.id.refund_take_num, "field 'refundTakeNum'", TextView.class);
    target.refundOrderNum = Utils.findRequiredViewAsType(source, R.id.refund_order_num, "field 'refundOrderNum'", TextView.class);
    target.refundPerson = Utils.findRequiredViewAsType(source, R.id.refund_person, "field 'refundPerson'", TextView.class);
    target.refundOrderPhone = Utils.findRequiredViewAsType(source, R.id.refund_order_phone, "field 'refundOrderPhone'", TextView.class);
    target.refundOrderTime = Utils.findRequiredViewAsType(source, R.id.refund_order_time, "field 'refundOrderTime'", TextView.class);
    target.refundBuyShop = Utils.findRequiredViewAsType(source, R.id.refund_buy_shop, "field 'refundBuyShop'", TextView.class);
    target.refundPayWay = Utils.findRequiredViewAsType(source, R.id.refund_pay_way, "field 'refundPayWay'", TextView.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.backIb = Utils.findRequiredViewAsType(source, R.id.detail_back_ib, "field 'backIb'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call, made after target has been cleared, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refundIcon = null;
    target.refundName = null;
    target.refundPrice = null;
    target.refundUnit = null;
    target.refundSpecifications = null;
    target.refundNum = null;
    target.refundTakeNum = null;
    target.refundOrderNum = null;
    target.refundPerson = null;
    target.refundOrderPhone = null;
    target.refundOrderTime = null;
    target.refundBuyShop = null;
    target.refundPayWay = null;
    target.refundMoney = null;
    target.backIb = null;

    // Cleared last, so the check above stops any later call.
    this.target = null;
  }
}
