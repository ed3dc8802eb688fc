/*
 * Connects LocateActivity's three view fields to the views with matching ids inside source, and
 * unbind sets them back to null. findRequiredViewAsType fails at once if a view is absent or of
 * another type.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.obdatec.catpocket.R;

public class LocateActivity_ViewBinding<T extends LocateActivity> implements Unbinder {
  protected T target;

  @UiThread
  public LocateActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.locateTitle = Utils.findRequiredViewAsType(source, R.id.locate_title, "field 'locateTitle'", TitleBar.class);
    target.locateRv = Utils.findRequiredViewAsType(source, R.id.locate_rv, "field 'locateRv'", RecyclerView.class);
    target.locateRefreshLayout = Utils.findRequiredViewAsType(source, R.id.locate_refresh_layout, "field 'locateRefreshLayout'", PullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so this may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.locateTitle = null;
    target.locateRv = null;
    target.locateRefreshLayout = null;

    this.target = null;
  }
}
