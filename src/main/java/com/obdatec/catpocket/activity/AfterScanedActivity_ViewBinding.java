/*
 * Binds AfterScanedActivity's fields to views in a layout and wires its clicks. The constructor
 * looks up each view by id, casts it to its field type and stores it on the target. The add and
 * buy buttons also get debounced listeners that call onViewClicked. Those two views are kept so
 * that unbind can remove the listeners before clearing every field. unbind works once; a second
 * call throws.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.progresviews.ProgressWheel;
import com.obdatec.catpocket.R;

public class AfterScanedActivity_ViewBinding<T extends AfterScanedActivity> implements Unbinder {
  protected T target;

  private View addClickView;

  private View buyClickView;

  @UiThread
  public AfterScanedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type. The
    // quoted description is used in that error.
    target.scanedShowIg = Utils.findRequiredViewAsType(source, R.id.scaned_show_ig, "field 'scanedShowIg'", ImageView.class);
    target.scanedShowTitle = Utils.findRequiredViewAsType(source, R.id.scaned_show_title, "field 'scanedShowTitle'", TextView.class);
    target.scanedShowPrice = Utils.findRequiredViewAsType(source, R.id.scaned_show_price, "field 'scanedShowPrice'", TextView.class);
    target.scanedShowVipPrice = Utils.findRequiredViewAsType(source, R.id.scaned_show_vip_price, "field 'scanedShowVipPrice'", TextView.class);
    target.scanedShowCircle = Utils.findRequiredViewAsType(source, R.id.scaned_show_circle, "field 'scanedShowCircle'", ProgressWheel.class);
    // Looking up the raw view first lets the same View be cast into the field and also given the
    // click listener.
    view = Utils.findRequiredView(source, R.id.scaned_show_add, "field 'scanedShowAdd' and method 'onViewClicked'");
    target.scanedShowAdd = Utils.castView(view, R.id.scaned_show_add, "field 'scanedShowAdd'", Button.class);
    addClickView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself on a later
    // main-thread pass, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.scaned_show_buy, "field 'scanedShowBuy' and method 'onViewClicked'");
    target.scanedShowBuy = Utils.castView(view, R.id.scaned_show_buy, "field 'scanedShowBuy'", Button.class);
    buyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.scanedBottom = Utils.findRequiredViewAsType(source, R.id.scaned_bottom, "field 'scanedBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target is set to null at the end of unbind, so a repeated call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.scanedShowIg = null;
    target.scanedShowTitle = null;
    target.scanedShowPrice = null;
    target.scanedShowVipPrice = null;
    target.scanedShowCircle = null;
    target.scanedShowAdd = null;
    target.scanedShowBuy = null;
    target.scanedBottom = null;

    // Removing the listener drops its hold on the target before the stored view reference is
    // cleared.
    addClickView.setOnClickListener(null);
    addClickView = null;
    buyClickView.setOnClickListener(null);
    buyClickView = null;

    this.target = null;
  }
}
