/*
 * Connects ShopGoodsActivity's annotated fields to the views in the given layout and sends taps on
 * its two buttons to onViewClicked. The constructor looks up each required id and throws if a view
 * is missing or has the wrong type. unbind reverses this by clearing the fields and the two click
 * listeners, and a second call throws because the target has already been cleared.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;

public class ShopGoodsActivity_ViewBinding<T extends ShopGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * The buy button is kept here so that unbind can remove its listener.
   */
  private View shopBuyBtView;

  /**
   * The empty-cart button is kept here for the same reason.
   */
  private View shopBuyEmptyView;

  @UiThread
  public ShopGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.shopGoodTitle = Utils.findRequiredViewAsType(source, R.id.shop_good_title, "field 'shopGoodTitle'", TitleBar.class);
    target.shopGoodRv = Utils.findRequiredViewAsType(source, R.id.shop_good_rv, "field 'shopGoodRv'", RecyclerView.class);
    target.shopAllCb = Utils.findRequiredViewAsType(source, R.id.shop_all_cb, "field 'shopAllCb'", CheckBox.class);
    target.shopAllTv = Utils.findRequiredViewAsType(source, R.id.shop_all_tv, "field 'shopAllTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shop_buy_bt, "field 'shopBuyBt' and method 'onViewClicked'");
    target.shopBuyBt = Utils.castView(view, R.id.shop_buy_bt, "field 'shopBuyBt'", Button.class);
    shopBuyBtView = view;
    // The debouncing listener drops repeat clicks that arrive before the last one is handled, so
    // one tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopGoodBottom = Utils.findRequiredViewAsType(source, R.id.shop_good_bottom, "field 'shopGoodBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_buy_empty, "field 'shopBuyEmpty' and method 'onViewClicked'");
    target.shopBuyEmpty = Utils.castView(view, R.id.shop_buy_empty, "field 'shopBuyEmpty'", Button.class);
    shopBuyEmptyView = view;
    // The empty-cart button shares onViewClicked, which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end, so this check catches a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shopGoodTitle = null;
    target.shopGoodRv = null;
    target.shopAllCb = null;
    target.shopAllTv = null;
    target.shopBuyBt = null;
    target.shopGoodBottom = null;
    target.shopBuyEmpty = null;
    target.emptyLayout = null;

    // Removing the listeners stops later taps from reaching an activity whose fields are now null.
    shopBuyBtView.setOnClickListener(null);
    shopBuyBtView = null;
    shopBuyEmptyView.setOnClickListener(null);
    shopBuyEmptyView = null;

    this.target = null;
  }
}
