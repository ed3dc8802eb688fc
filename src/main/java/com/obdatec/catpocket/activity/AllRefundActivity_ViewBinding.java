/*
 * Connects an AllRefundActivity to its layout. The constructor finds the title bar, tab layout,
 * pager and slider by id and assigns them to the activity's fields, and unbind nulls them again.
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

public class AllRefundActivity_ViewBinding<T extends AllRefundActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AllRefundActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view is not of the named type;
    // the quoted text names the field in that error.
    target.allRefundTitle = Utils.findRequiredViewAsType(source, R.id.all_refund_title, "field 'allRefundTitle'", TitleBar.class);
    target.allRefundTab = Utils.findRequiredViewAsType(source, R.id.all_refund_tab, "field 'allRefundTab'", TabLayout.class);
    target.allRefundPager = Utils.findRequiredViewAsType(source, R.id.all_refund_pager, "field 'allRefundPager'", ViewPager.class);
    target.sliderLayout = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sliderLayout'", SliderLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of clearing fields a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRefundTitle = null;
    target.allRefundTab = null;
    target.allRefundPager = null;
    target.sliderLayout = null;
  }
}
