/*
 * Connects a BusinessMoneyActivity to its layout. The constructor finds the amount text, the
 * scroll view, the list and the title bar by id and stores them in the activity's fields, and
 * unbind clears them.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.utils.MyNestedScrollView;

public class BusinessMoneyActivity_ViewBinding<T extends BusinessMoneyActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BusinessMoneyActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.businessMoneyNum = Utils.findRequiredViewAsType(source, R.id.business_money_num, "field 'businessMoneyNum'", TextView.class);
    // The scroll view is looked up as MyNestedScrollView, so the layout must declare that type
    // under money_scroll or the lookup throws.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.money_scroll, "field 'nestedScrollView'", MyNestedScrollView.class);
    target.activityMoneyRv = Utils.findRequiredViewAsType(source, R.id.activity_money_rv, "field 'activityMoneyRv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.business_money_title, "field 'titleBar'", TitleBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // The null check makes unbind one-shot: a second call throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.businessMoneyNum = null;
    target.nestedScrollView = null;
    target.activityMoneyRv = null;
    target.titleBar = null;
  }
}
