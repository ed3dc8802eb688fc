/*
 * Looks up WelcomeActivity's splash ImageView and its root RelativeLayout in the source view and
 * stores both in the activity's fields; unbind nulls both fields and then drops the target, so the
 * activity stops referring to those views.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

/**
 * Binds the splash image and its root layout of WelcomeActivity.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.welcomeIv = Utils.findRequiredViewAsType(source, R.id.welcome_iv, "field 'welcomeIv'", ImageView.class);
    // Each lookup throws if its id is absent from the layout or the view has another type, so
    // renaming either id or changing its view class stops the screen as soon as it binds.
    target.welcomeLayout = Utils.findRequiredViewAsType(source, R.id.welcome_layout, "field 'welcomeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.welcomeIv = null;
    target.welcomeLayout = null;

    this.target = null;
  }
}
