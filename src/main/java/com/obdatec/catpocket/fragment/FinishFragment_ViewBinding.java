/*
 * Binds FinishFragment's list and refresh layout from an inflated view and releases them on
 * unbind. The constructor fills both target fields at once; unbind nulls them and drops the
 * target, and it may run only once.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

public class FinishFragment_ViewBinding<T extends FinishFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinishFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the field in the message.
    target.allRv = Utils.findRequiredViewAsType(source, R.id.all_rv, "field 'allRv'", RecyclerView.class);
    target.allRvRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_rv_refreshLayout, "field 'allRvRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allRv = null;
    target.allRvRefreshLayout = null;
  }
}
