/*
 * Binds GoodsFragment's checkbox, buy button, footer layout, list and cart button from the
 * inflated view, and routes the two buttons' clicks to onViewClicked. The clickable views are also
 * kept here, so unbind can detach their listeners after clearing the target's fields; unbind may
 * run only once.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

public class GoodsFragment_ViewBinding<T extends GoodsFragment> implements Unbinder {
  protected T target;

  private View fragmentGoodBuyBtView;

  private View goodsTitleCarView;

  @UiThread
  public GoodsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.fragmentGoodAllCb = Utils.findRequiredViewAsType(source, R.id.fragment_good_all_cb, "field 'fragmentGoodAllCb'", CheckBox.class);
    // Each clickable view is looked up as a plain View first, so one reference serves the cast
    // field, the copy saved for unbind and the listener.
    view = Utils.findRequiredView(source, R.id.fragment_good_buy_bt, "field 'fragmentGoodBuyBt' and method 'onViewClicked'");
    target.fragmentGoodBuyBt = Utils.castView(view, R.id.fragment_good_buy_bt, "field 'fragmentGoodBuyBt'", Button.class);
    fragmentGoodBuyBtView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap on buy reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentGoodAll = Utils.findRequiredViewAsType(source, R.id.fragment_good_all, "field 'fragmentGoodAll'", RelativeLayout.class);
    target.fragmentGoodRv = Utils.findRequiredViewAsType(source, R.id.fragment_good_rv, "field 'fragmentGoodRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_title_car, "field 'goodsTitleCar' and method 'onViewClicked'");
    target.goodsTitleCar = Utils.castView(view, R.id.goods_title_car, "field 'goodsTitleCar'", ImageButton.class);
    goodsTitleCarView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentGoodAllCb = null;
    target.fragmentGoodBuyBt = null;
    target.fragmentGoodAll = null;
    target.fragmentGoodRv = null;
    target.goodsTitleCar = null;

    // Removing the listeners stops the views from holding the anonymous classes, which still reach
    // the fragment through target.
    fragmentGoodBuyBtView.setOnClickListener(null);
    fragmentGoodBuyBtView = null;
    goodsTitleCarView.setOnClickListener(null);
    goodsTitleCarView = null;

  }
}
