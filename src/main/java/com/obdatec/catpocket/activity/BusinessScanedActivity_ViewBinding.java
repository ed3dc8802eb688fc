/*
 * Wires BusinessScanedActivity's RecyclerView field to its view in the given source at
 * construction and nulls it again on unbind; each instance binds one target once and may be
 * unbound only once.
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
 * Binds the write-off record list of BusinessScanedActivity.
 */
public class BusinessScanedActivity_ViewBinding<T extends BusinessScanedActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessScanedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the source has no view with this id or the view
    // is not a RecyclerView, so a layout change surfaces at bind time.
    target.activityScanedRv = Utils.findRequiredViewAsType(source, R.id.activity_scaned_rv, "field 'activityScanedRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.activityScanedRv = null;

    this.target = null;
  }
}
