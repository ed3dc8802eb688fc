/*
 * Links an InCashDialog's annotated fields to views found by id in a source view, then releases
 * them. The constructor looks up each required view, checks its type and assigns it to the target.
 * For the confirm and cancel views it also installs click listeners that forward to
 * target.onViewClicked, and it keeps those two views so unbind can detach them. unbind nulls every
 * field and listener; it works once, and a second call throws.
 */
package com.obdatec.catpocket.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.utils.FilterPhoneEditText;

public class InCashDialog_ViewBinding<T extends InCashDialog> implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * The confirm view, held only so unbind can remove its click listener.
   */
  private View view2131230847;

  /**
   * The cancel view, held for the same reason as the confirm view.
   */
  private View view2131230846;

  /**
   * Annotated for the UI thread because it reads and changes views.
   */
  @UiThread
  public InCashDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.dialogWritePlace = Utils.findRequiredViewAsType(source, R.id.dialog_write_place, "field 'dialogWritePlace'", TextView.class);
    target.cashEtStart = Utils.findRequiredViewAsType(source, R.id.cash_et_start, "field 'cashEtStart'", FilterPhoneEditText.class);
    target.cashEtSwitch = Utils.findRequiredViewAsType(source, R.id.cash_et_switch, "field 'cashEtSwitch'", FilterPhoneEditText.class);
    target.cashEtPayee = Utils.findRequiredViewAsType(source, R.id.cash_et_payee, "field 'cashEtPayee'", FilterPhoneEditText.class);
    target.cashEtAccount = Utils.findRequiredViewAsType(source, R.id.cash_et_account, "field 'cashEtAccount'", FilterPhoneEditText.class);
    target.cashEtBankAccount = Utils.findRequiredViewAsType(source, R.id.cash_et_bank_account, "field 'cashEtBankAccount'", FilterPhoneEditText.class);
    // Lookup and cast are split so the same view can be both stored in the field and given a
    // listener; the text names the field and method in the error raised if the id is absent.
    view = Utils.findRequiredView(source, R.id.cash_do_tv, "field 'cashDoTv' and method 'onViewClicked'");
    target.cashDoTv = Utils.castView(view, R.id.cash_do_tv, "field 'cashDoTv'", TextView.class);
    view2131230847 = view;
    // ButterKnife's debouncing listener ignores a repeat click that comes before the next frame,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash_cancel_tv, "field 'cashCancelTv' and method 'onViewClicked'");
    target.cashCancelTv = Utils.castView(view, R.id.cash_cancel_tv, "field 'cashCancelTv'", TextView.class);
    view2131230846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.fragmentMineCash = Utils.findRequiredViewAsType(source, R.id.fragment_mine_cash, "field 'fragmentMineCash'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first unbind nulls target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.dialogWritePlace = null;
    target.cashEtStart = null;
    target.cashEtSwitch = null;
    target.cashEtPayee = null;
    target.cashEtAccount = null;
    target.cashEtBankAccount = null;
    target.cashDoTv = null;
    target.cashCancelTv = null;
    target.fragmentMineCash = null;

    // Removing the listeners drops their references to the target, so these views no longer hold
    // the dialog.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131230846.setOnClickListener(null);
    view2131230846 = null;

    this.target = null;
  }
}
