/*
 * Connects an AllGoodsActivity to its inflated layout. The constructor looks up the title bar, tab
 * layout, pager and slider by id under the given root view and writes them into the activity's
 * fields. unbind later nulls those fields. The two must run in that order, and unbind only once,
 * because both rely on the target reference.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.utils.SliderLayout;

public class AllGoodsActivity_ViewBinding<T extends AllGoodsActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public AllGoodsActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.allGoodsTitle = Utils.findRequiredViewAsType(source, R.id.all_goods_title, "field 'allGoodsTitle'", TitleBar.class);
    target.allGoodsTab = Utils.findRequiredViewAsType(source, R.id.all_goods_tab, "field 'allGoodsTab'", TabLayout.class);
    target.allGoodsPager = Utils.findRequiredViewAsType(source, R.id.all_goods_pager, "field 'allGoodsPager'", ViewPager.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sliderLayout'", SliderLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allGoodsTitle = null;
    target.allGoodsTab = null;
    target.allGoodsPager = null;
    target.sliderLayout = null;
  }
}
