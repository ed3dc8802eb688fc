/*
 * Connects LoginActivity's seven view fields to views found by id in source, and sends clicks on
 * four of them to onViewClicked, which switches on the clicked view's id. findRequiredView and
 * castView fail at once when a view is missing or has another type. unbind nulls the fields,
 * detaches the four listeners and clears target; a second call throws because target is already
 * null.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.utils.FilterPhoneEditText;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * These four keep the clickable views so unbind can detach their listeners after the activity's
   * fields have been cleared.
   */
  private View view2131231435;

  private View view2131231076;

  private View view2131231073;

  private View view2131231074;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.loginEtNum = Utils.findRequiredViewAsType(source, R.id.login_et_num, "field 'loginEtNum'", FilterPhoneEditText.class);
    target.loginEtVerification = Utils.findRequiredViewAsType(source, R.id.login_et_verification, "field 'loginEtVerification'", FilterPhoneEditText.class);
    view = Utils.findRequiredView(source, R.id.mTextView, "field 'mTextView' and method 'onViewClicked'");
    target.mTextView = Utils.castView(view, R.id.mTextView, "field 'mTextView'", TextView.class);
    view2131231076 = view;
    // DebouncingOnClickListener drops clicks arriving right after one it has just handled, so a
    // quick double tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", Button.class);
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginLayoutLogin = Utils.findRequiredViewAsType(source, R.id.login_layout_login, "field 'loginLayoutLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_service_tv, "field 'loginServiceTv' and method 'onViewClicked'");
    target.loginServiceTv = Utils.castView(view, R.id.login_service_tv, "field 'loginServiceTv'", TextView.class);
    view2131231074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_personal_tv, "field 'loginPersonalTv' and method 'onViewClicked'");
    target.loginPersonalTv = Utils.castView(view, R.id.login_personal_tv, "field 'loginPersonalTv'", TextView.class);
    view2131231073 = view;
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

    target.loginEtNum = null;
    target.loginEtVerification = null;
    target.mTextView = null;
    target.tvLogin = null;
    target.loginLayoutLogin = null;
    target.loginServiceTv = null;
    target.loginPersonalTv = null;

    // Listeners are removed so a later click cannot call onViewClicked on an activity whose fields
    // are already null.
    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
    view2131231074.setOnClickListener(null);
    view2131231074 = null;
    view2131231073.setOnClickListener(null);
    view2131231073 = null;

    // Clearing target last lets the check at the top of unbind reject a repeated call.
    this.target = null;
  }
}
