/*
 * Connects a BusinessConfirmActivity to its layout and routes the confirm button's clicks to
 * onViewClicked. The constructor finds the title bar, list, select-all box and button by id and
 * keeps the button view so unbind can remove its listener. unbind nulls the fields and may run
 * only once.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;

public class BusinessConfirmActivity_ViewBinding<T extends BusinessConfirmActivity> implements Unbinder {
  protected T target;

  private View viewFragmentConfirmBt;

  @UiThread
  public BusinessConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.confirmTitle = Utils.findRequiredViewAsType(source, R.id.confirm_title, "field 'confirmTitle'", TitleBar.class);
    target.fragmentConfirmRv = Utils.findRequiredViewAsType(source, R.id.fragment_confirm_rv, "field 'fragmentConfirmRv'", RecyclerView.class);
    target.fragmentConfirmAllCb = Utils.findRequiredViewAsType(source, R.id.fragment_confirm_all_cb, "field 'fragmentConfirmAllCb'", CheckBox.class);
    // The button is fetched as a plain View first, so the same reference can take the click
    // listener and also be cast into the field.
    view = Utils.findRequiredView(source, R.id.fragment_confirm_bt, "field 'fragmentConfirmBt' and method 'onViewClicked'");
    target.fragmentConfirmBt = Utils.castView(view, R.id.fragment_confirm_bt, "field 'fragmentConfirmBt'", Button.class);
    viewFragmentConfirmBt = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.confirmTitle = null;
    target.fragmentConfirmRv = null;
    target.fragmentConfirmAllCb = null;
    target.fragmentConfirmBt = null;

    viewFragmentConfirmBt.setOnClickListener(null);
    viewFragmentConfirmBt = null;
  }
}
