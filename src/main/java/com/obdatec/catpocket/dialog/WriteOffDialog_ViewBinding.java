/*
 * Assigns WriteOffDialog's five view fields from views found by id in a source view and clears
 * them again on unbind. Each lookup requires the view to exist and have the given type; the text
 * names the field in the error raised otherwise. No listeners are installed, so unbind only nulls
 * the fields and the target.
 */
package com.obdatec.catpocket.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

public class WriteOffDialog_ViewBinding<T extends WriteOffDialog> implements Unbinder {
  /**
   * Set to null by unbind, marking the binding as cleared.
   */
  protected T target;

  @UiThread
  public WriteOffDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.dialogWriteIv = Utils.findRequiredViewAsType(source, R.id.dialog_write_iv, "field 'dialogWriteIv'", ImageView.class);
    target.dialogWritePlace = Utils.findRequiredViewAsType(source, R.id.dialog_write_place, "field 'dialogWritePlace'", TextView.class);
    target.dialogWritePerson = Utils.findRequiredViewAsType(source, R.id.dialog_write_person, "field 'dialogWritePerson'", TextView.class);
    target.dialogWritePhone = Utils.findRequiredViewAsType(source, R.id.dialog_write_phone, "field 'dialogWritePhone'", TextView.class);
    target.dialogWriteOrderNum = Utils.findRequiredViewAsType(source, R.id.dialog_write_order_num, "field 'dialogWriteOrderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogWriteIv = null;
    target.dialogWritePlace = null;
    target.dialogWritePerson = null;
    target.dialogWritePhone = null;
    target.dialogWriteOrderNum = null;

    this.target = null;
  }
}
