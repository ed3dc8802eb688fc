/*
 * Binds a MineFragment to its layout. The constructor looks up fifteen views by id into the
 * fragment's fields and gives eight clickable views a debounced listener that forwards to
 * onViewClicked. Seven of those eight are also fields; mine_all_order is looked up only for its
 * listener. Each clicked view is kept in a private field so unbind can remove its listener. unbind
 * nulls every field and the target, after which a second unbind throws.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

/**
 * 我的
 */

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. A null value is how unbind detects that it has
     * already run.
     */
    protected T target;

    /**
     * Each private view field holds one clicked view, in constructor order: wait pay, wait take,
     * wait finish, money, out money, write off, out and all order. They exist only so unbind can
     * detach those listeners.
     */
    private View view2131231123;

    private View view2131231124;

    private View view2131231121;

    private View view2131231113;

    private View view2131231118;

    private View view2131231125;

    private View view2131231117;

    private View view2131231109;

    /**
     * target is final because the anonymous listeners capture it. All eight listeners forward to
     * the single onViewClicked, which tells them apart by view id.
     */
    @UiThread
    public MineFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes the lookup throw with the quoted field
        // description, so the layout must declare each view with the type its field expects, such
        // as an ImageView at mine_name.
        target.mineHead = Utils.findRequiredViewAsType(source, R.id.mine_head, "field 'mineHead'", ImageView.class);
        target.mineName = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'mineName'", ImageView.class);
        target.mineLayoutOne = Utils.findRequiredViewAsType(source, R.id.mine_layout_one, "field 'mineLayoutOne'", RelativeLayout.class);
        target.mineOrderLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_layout, "field 'mineOrderLayout'", LinearLayout.class);
        // Looked up once as a View so the same object fills the typed field, goes into the private
        // field for unbind and gets the listener. The description names both the field and the
        // method, so an error points at either use.
        view = Utils.findRequiredView(source, R.id.mine_wait_pay, "field 'mineWaitPay' and method 'onViewClicked'");
        target.mineWaitPay = Utils.castView(view, R.id.mine_wait_pay, "field 'mineWaitPay'", TextView.class);
        view2131231123 = view;
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a quick double tap opens one screen rather than two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_wait_take, "field 'mineWaitTake' and method 'onViewClicked'");
        target.mineWaitTake = Utils.castView(view, R.id.mine_wait_take, "field 'mineWaitTake'", TextView.class);
        view2131231124 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_wait_finish, "field 'mineWaitFinish' and method 'onViewClicked'");
        target.mineWaitFinish = Utils.castView(view, R.id.mine_wait_finish, "field 'mineWaitFinish'", TextView.class);
        view2131231121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineWaitLayout = Utils.findRequiredViewAsType(source, R.id.mine_wait_layout, "field 'mineWaitLayout'", LinearLayout.class);
        target.mineUsualTv = Utils.findRequiredViewAsType(source, R.id.mine_usual_tv, "field 'mineUsualTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mine_money, "field 'mineMoney' and method 'onViewClicked'");
        target.mineMoney = Utils.castView(view, R.id.mine_money, "field 'mineMoney'", TextView.class);
        view2131231113 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_out_money, "field 'mineOutMoney' and method 'onViewClicked'");
        target.mineOutMoney = Utils.castView(view, R.id.mine_out_money, "field 'mineOutMoney'", TextView.class);
        view2131231118 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mine_write_off, "field 'mineWriteOff' and method 'onViewClicked'");
        target.mineWriteOff = Utils.castView(view, R.id.mine_write_off, "field 'mineWriteOff'", TextView.class);
        view2131231125 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineUsualLayout = Utils.findRequiredViewAsType(source, R.id.mine_usual_layout, "field 'mineUsualLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.mine_out, "field 'mineOut' and method 'onViewClicked'");
        target.mineOut = Utils.castView(view, R.id.mine_out, "field 'mineOut'", TextView.class);
        view2131231117 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mineNum = Utils.findRequiredViewAsType(source, R.id.mine_num, "field 'mineNum'", TextView.class);
        // mine_all_order is required only for its click. It has no field in the fragment, so no
        // cast is made, and unbind only removes its listener.
        view = Utils.findRequiredView(source, R.id.mine_all_order, "method 'onViewClicked'");
        view2131231109 = view;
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

        // Nulling the fields lets the destroyed views be collected even while the fragment object
        // lives on.
        target.mineHead = null;
        target.mineName = null;
        target.mineLayoutOne = null;
        target.mineOrderLayout = null;
        target.mineWaitPay = null;
        target.mineWaitTake = null;
        target.mineWaitFinish = null;
        target.mineWaitLayout = null;
        target.mineUsualTv = null;
        target.mineMoney = null;
        target.mineOutMoney = null;
        target.mineWriteOff = null;
        target.mineUsualLayout = null;
        target.mineOut = null;
        target.mineNum = null;

        // Removing each listener breaks the path from a view back to the fragment through the
        // captured target.
        view2131231123.setOnClickListener(null);
        view2131231123 = null;
        view2131231124.setOnClickListener(null);
        view2131231124 = null;
        view2131231121.setOnClickListener(null);
        view2131231121 = null;
        view2131231113.setOnClickListener(null);
        view2131231113 = null;
        view2131231118.setOnClickListener(null);
        view2131231118 = null;
        view2131231125.setOnClickListener(null);
        view2131231125 = null;
        view2131231117.setOnClickListener(null);
        view2131231117 = null;
        view2131231109.setOnClickListener(null);
        view2131231109 = null;

        // Setting target to null last marks the binding as used up.
        this.target = null;
    }
}
