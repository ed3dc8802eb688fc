/*
 * Binds RefundActivity's annotated fields to the views under a root and attaches debounced click
 * listeners to the reason selector and the apply button, both forwarding to onViewClicked(View).
 * The constructor does all lookups up front and throws IllegalStateException if any required id is
 * absent or has the wrong type. unbind() nulls every target field, detaches both listeners and
 * clears target, so a second call fails its null check.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;

/**
 * The bound on T lets a subclass of RefundActivity pass itself and still reach the inherited
 * fields.
 */
public class RefundActivity_ViewBinding<T extends RefundActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these is stored only so unbind() can remove the listener set on that view.
   */
  private View view2131231258;

  private View view2131231241;

  @UiThread
  public RefundActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.refundTitle = Utils.findRequiredViewAsType(source, R.id.refund_title, "field 'refundTitle'", TitleBar.class);
    target.refundIcon = Utils.findRequiredViewAsType(source, R.id.refund_icon, "field 'refundIcon'", ImageView.class);
    target.refundName = Utils.findRequiredViewAsType(source, R.id.refund_name, "field 'refundName'", TextView.class);
    target.refundSpecifications = Utils.findRequiredViewAsType(source, R.id.refund_specifications, "field 'refundSpecifications'", TextView.class);
    target.refundPrice = Utils.findRequiredViewAsType(source, R.id.refund_price, "field 'refundPrice'", TextView.class);
    target.refundNum = Utils.findRequiredViewAsType(source, R.id.refund_num, "field 'refundNum'", TextView.class);
    target.refundPriceOld = Utils.findRequiredViewAsType(source, R.id.refund_price_old, "field 'refundPriceOld'", TextView.class);
    target.refundTake = Utils.findRequiredViewAsType(source, R.id.refund_take, "field 'refundTake'", TextView.class);
    target.refundContent = Utils.findRequiredViewAsType(source, R.id.refund_content, "field 'refundContent'", RelativeLayout.class);
    // line1 is a plain View, so findRequiredView is used without any cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.refundReason = Utils.findRequiredViewAsType(source, R.id.refund_reason, "field 'refundReason'", TextView.class);
    // Looked up untyped first because the same view feeds the target field, the stored copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.refund_reason_select, "field 'refundReasonSelect' and method 'onViewClicked'");
    target.refundReasonSelect = Utils.castView(view, R.id.refund_reason_select, "field 'refundReasonSelect'", TextView.class);
    view2131231258 = view;
    // The listener is debounced: repeat clicks arriving before the main thread re-enables it are
    // dropped. For the apply button this keeps a double tap from reaching onViewClicked twice and
    // posting the refund request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refundSay = Utils.findRequiredViewAsType(source, R.id.refund_say, "field 'refundSay'", TextView.class);
    target.refundSayContent = Utils.findRequiredViewAsType(source, R.id.refund_say_content, "field 'refundSayContent'", EditText.class);
    target.refundMoney = Utils.findRequiredViewAsType(source, R.id.refund_money, "field 'refundMoney'", TextView.class);
    target.refundMoneyNum = Utils.findRequiredViewAsType(source, R.id.refund_money_num, "field 'refundMoneyNum'", TextView.class);
    target.refundAddress = Utils.findRequiredViewAsType(source, R.id.refund_address, "field 'refundAddress'", TextView.class);
    target.refundLayout = Utils.findRequiredViewAsType(source, R.id.refund_layout, "field 'refundLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.refund_apply, "field 'refundApply' and method 'onViewClicked'");
    target.refundApply = Utils.castView(view, R.id.refund_apply, "field 'refundApply'", TextView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Fails on a repeat call, because the first call cleared target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The field references are nulled so the activity no longer holds views after unbinding.
    target.refundTitle = null;
    target.refundIcon = null;
    target.refundName = null;
    target.refundSpecifications = null;
    target.refundPrice = null;
    target.refundNum = null;
    target.refundPriceOld = null;
    target.refundTake = null;
    target.refundContent = null;
    target.line1 = null;
    target.refundReason = null;
    target.refundReasonSelect = null;
    target.refundSay = null;
    target.refundSayContent = null;
    target.refundMoney = null;
    target.refundMoneyNum = null;
    target.refundAddress = null;
    target.refundLayout = null;
    target.refundApply = null;

    // The listeners are detached because each anonymous listener captures target and would keep it
    // reachable from these views.
    view2131231258.setOnClickListener(null);
    view2131231258 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;

    // Cleared last; any later unbind call then throws at the check above.
    this.target = null;
  }
}
