/*
 * Connects GoodsDetailActivity's view fields and its click handler to views found in a given root
 * view, and later undoes that link. The constructor finds each view by id, checks its type and
 * stores it in the target's fields. For the four clickable views it sets a debouncing listener
 * that forwards to target.onViewClicked and keeps those views, so unbind can remove the listeners.
 * unbind clears every field and listener and works once; a second call throws
 * IllegalStateException.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;
import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can detach the listener, even where the target has no field for the view.
   */
  private View detailBuyInstanceView;

  private View detailBuyAddView;

  private View detailBackIbView;

  private View detailCarIbView;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view that is both stored and given a listener.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.detailPrice = Utils.findRequiredViewAsType(source, R.id.detail_price, "field 'detailPrice'", TextView.class);
    target.detailOldPrice = Utils.findRequiredViewAsType(source, R.id.detail_old_price, "field 'detailOldPrice'", TextView.class);
    target.detailSaveUnit = Utils.findRequiredViewAsType(source, R.id.detail_save_unit, "field 'detailSaveUnit'", TextView.class);
    target.detailSaveSpecifications = Utils.findRequiredViewAsType(source, R.id.detail_save_specifications, "field 'detailSaveSpecifications'", TextView.class);
    target.detailSaveTitle = Utils.findRequiredViewAsType(source, R.id.detail_save_title, "field 'detailSaveTitle'", TextView.class);
    target.detailSaveNum = Utils.findRequiredViewAsType(source, R.id.detail_save_num, "field 'detailSaveNum'", TextView.class);
    // Looked up once and used both as the target's field and as the click source; the lookup fails
    // if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.detail_buy_instance, "field 'detailBuyInstance' and method 'onViewClicked'");
    target.detailBuyInstance = Utils.castView(view, R.id.detail_buy_instance, "field 'detailBuyInstance'", TextView.class);
    detailBuyInstanceView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not, for example,
    // add the item to the cart twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.html_tv, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.detail_buy_add, "field 'detailBuyAdd' and method 'onViewClicked'");
    target.detailBuyAdd = Utils.castView(view, R.id.detail_buy_add, "field 'detailBuyAdd'", TextView.class);
    detailBuyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailBuyPrice = Utils.findRequiredViewAsType(source, R.id.detail_buy_price, "field 'detailBuyPrice'", TextView.class);
    // Back and cart get a listener only; the target has no fields for them.
    view = Utils.findRequiredView(source, R.id.detail_back_ib, "method 'onViewClicked'");
    detailBackIbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_car_ib, "method 'onViewClicked'");
    detailCarIbView = view;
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
    // Guards against a second unbind, when the views below are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.banner = null;
    target.detailPrice = null;
    target.detailOldPrice = null;
    target.detailSaveUnit = null;
    target.detailSaveSpecifications = null;
    target.detailSaveTitle = null;
    target.detailSaveNum = null;
    target.detailBuyInstance = null;
    target.mWebView = null;
    target.detailBuyAdd = null;
    target.detailBuyPrice = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the target.
    detailBuyInstanceView.setOnClickListener(null);
    detailBuyInstanceView = null;
    detailBuyAddView.setOnClickListener(null);
    detailBuyAddView = null;
    detailBackIbView.setOnClickListener(null);
    detailBackIbView = null;
    detailCarIbView.setOnClickListener(null);
    detailCarIbView = null;

    // Marks the bindings as cleared for the check at the top.
    this.target = null;
  }
}
