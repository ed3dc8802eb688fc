/*
 * Binds ScanedDetailActivity's image and text fields to views of source and later releases them.
 * The constructor resolves each id as a required view of the field's class, so a layout lacking
 * any of them throws before the activity uses it. unbind nulls all ten fields and then target.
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

public class ScanedDetailActivity_ViewBinding<T extends ScanedDetailActivity> implements Unbinder {
  /**
   * The bound activity, or null once unbind has run.
   */
  protected T target;

  @UiThread
  public ScanedDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The quoted field name is used only to describe the failure if the view is missing or has the
    // wrong class.
    target.scanedIcon = Utils.findRequiredViewAsType(source, R.id.scaned_icon, "field 'scanedIcon'", ImageView.class);
    target.scanedName = Utils.findRequiredViewAsType(source, R.id.scaned_name, "field 'scanedName'", TextView.class);
    target.scanedUnit = Utils.findRequiredViewAsType(source, R.id.scaned_unit, "field 'scanedUnit'", TextView.class);
    target.scanedNum = Utils.findRequiredViewAsType(source, R.id.scaned_num, "field 'scanedNum'", TextView.class);
    target.scanedPrice = Utils.findRequiredViewAsType(source, R.id.scaned_price, "field 'scanedPrice'", TextView.class);
    target.scanedOrderNum = Utils.findRequiredViewAsType(source, R.id.scaned_order_num, "field 'scanedOrderNum'", TextView.class);
    target.scanedOrderPhone = Utils.findRequiredViewAsType(source, R.id.scaned_order_phone, "field 'scanedOrderPhone'", TextView.class);
    target.scanedBuyShop = Utils.findRequiredViewAsType(source, R.id.scaned_buy_shop, "field 'scanedBuyShop'", TextView.class);
    target.scanedCheckShop = Utils.findRequiredViewAsType(source, R.id.scaned_check_shop, "field 'scanedCheckShop'", TextView.class);
    target.scanedCheckTime = Utils.findRequiredViewAsType(source, R.id.scaned_check_time, "field 'scanedCheckTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanedIcon = null;
    target.scanedName = null;
    target.scanedUnit = null;
    target.scanedNum = null;
    target.scanedPrice = null;
    target.scanedOrderNum = null;
    target.scanedOrderPhone = null;
    target.scanedBuyShop = null;
    target.scanedCheckShop = null;
    target.scanedCheckTime = null;

    // Done after the fields so that the guard above catches repeat calls.
    this.target = null;
  }
}
