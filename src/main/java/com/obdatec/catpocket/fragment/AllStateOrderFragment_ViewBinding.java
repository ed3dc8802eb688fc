/*
 * Fills the fragment's five view fields from the inflated layout by id and sends all_state_bt
 * clicks to onViewClicked through a debouncing listener. unbind undoes this by nulling the fields
 * and the listener, and a second call throws IllegalStateException.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.obdatec.catpocket.R;

public class AllStateOrderFragment_ViewBinding<T extends AllStateOrderFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set here.
   */
  private View view2131230804;

  @UiThread
  public AllStateOrderFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.allRv = Utils.findRequiredViewAsType(source, R.id.all_rv, "field 'allRv'", RecyclerView.class);
    target.allRvRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_rv_refreshLayout, "field 'allRvRefreshLayout'", PullToRefreshLayout.class);
    target.allStateCb = Utils.findRequiredViewAsType(source, R.id.all_state_cb, "field 'allStateCb'", CheckBox.class);
    // The button is looked up once and kept both as the field and in view2131230804 for later
    // removal of its listener.
    view = Utils.findRequiredView(source, R.id.all_state_bt, "field 'allStateBt' and method 'onViewClicked'");
    target.allStateBt = Utils.castView(view, R.id.all_state_bt, "field 'allStateBt'", Button.class);
    view2131230804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.allStateTop = Utils.findRequiredViewAsType(source, R.id.all_state_top, "field 'allStateTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.allRv = null;
    target.allRvRefreshLayout = null;
    target.allStateCb = null;
    target.allStateBt = null;
    target.allStateTop = null;

    // The listener captures target, so clearing it drops that reference as well.
    view2131230804.setOnClickListener(null);
    view2131230804 = null;

    this.target = null;
  }
}
