/*
 * Sets OrderListActivity's RecyclerView field from the given source view when constructed and
 * clears it on unbind, after which this binding holds no target at all.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

/**
 * Binds the order dish list of OrderListActivity.
 */
public class OrderListActivity_ViewBinding<T extends OrderListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.orderListRv = Utils.findRequiredViewAsType(source, R.id.order_list_rv, "field 'orderListRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here, so each binding is released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.orderListRv = null;

    this.target = null;
  }
}
