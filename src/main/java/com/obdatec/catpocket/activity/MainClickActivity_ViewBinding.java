/*
 * Finds the title bar and five image views by id, checks each against its field's type and assigns
 * them to MainClickActivity. unbind nulls every field. No listeners are set, so unbinding only
 * clears references.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hjq.bar.TitleBar;
import com.obdatec.catpocket.R;

public class MainClickActivity_ViewBinding<T extends MainClickActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainClickActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class, and the quoted name appears in that message.
    target.mainClickTitle = Utils.findRequiredViewAsType(source, R.id.main_click_title, "field 'mainClickTitle'", TitleBar.class);
    target.igOne = Utils.findRequiredViewAsType(source, R.id.ig_one, "field 'igOne'", ImageView.class);
    target.igTwo = Utils.findRequiredViewAsType(source, R.id.ig_two, "field 'igTwo'", ImageView.class);
    target.igThree = Utils.findRequiredViewAsType(source, R.id.ig_three, "field 'igThree'", ImageView.class);
    target.igFour = Utils.findRequiredViewAsType(source, R.id.ig_four, "field 'igFour'", ImageView.class);
    target.igFive = Utils.findRequiredViewAsType(source, R.id.ig_five, "field 'igFive'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mainClickTitle = null;
    target.igOne = null;
    target.igTwo = null;
    target.igThree = null;
    target.igFour = null;
    target.igFive = null;

    this.target = null;
  }
}
