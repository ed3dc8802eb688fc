/*
 * Connects TakeGoodsActivity's four annotated fields to the views in the given layout and clears
 * them again in unbind. The constructor throws if a required id is missing or has the wrong type.
 * No click handlers are registered.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

public class TakeGoodsActivity_ViewBinding<T extends TakeGoodsActivity> implements Unbinder {
  /**
   * Cleared by unbind, which marks the bindings as released.
   */
  protected T target;

  @UiThread
  public TakeGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.takeGoodsIg = Utils.findRequiredViewAsType(source, R.id.take_goods_ig, "field 'takeGoodsIg'", ImageView.class);
    target.takeGoodsEndTime = Utils.findRequiredViewAsType(source, R.id.take_goods_end_time, "field 'takeGoodsEndTime'", TextView.class);
    target.takeGoodsVipNum = Utils.findRequiredViewAsType(source, R.id.take_goods_vip_num, "field 'takeGoodsVipNum'", TextView.class);
    target.takeVipScan = Utils.findRequiredViewAsType(source, R.id.take_vip_scan, "field 'takeVipScan'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.takeGoodsIg = null;
    target.takeGoodsEndTime = null;
    target.takeGoodsVipNum = null;
    target.takeVipScan = null;

    this.target = null;
  }
}
