/*
 * Attaches AllRefundFragment's five bound fields (list, refresh layout, checkbox, button and top
 * bar) to views by id, and sets each back to null on unbind.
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
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.obdatec.catpocket.R;

public class AllRefundFragment_ViewBinding<T extends AllRefundFragment> implements Unbinder {
    protected T target;

    @UiThread
    public AllRefundFragment_ViewBinding(T target, View source) {
        this.target = target;
        // Each lookup fails at bind time if the layout lacks that id or holds a view of another
        // type.
        target.allRv = Utils.findRequiredViewAsType(source, R.id.all_rv, "field 'allRv'", RecyclerView.class);
        target.allRvRefreshLayout = Utils.findRequiredViewAsType(source,R.id.all_rv_refreshLayout,"field 'allRvRefreshLayout'", PullToRefreshLayout.class);
        target.allStateCb = Utils.findRequiredViewAsType(source, R.id.all_state_cb, "field 'allStateCb'", CheckBox.class);
        target.allStateBt = Utils.findRequiredViewAsType(source, R.id.all_state_bt, "field 'allStateBt'", Button.class);
        // Binds the RelativeLayout that the fragment hides in initView.
        target.allStateTop = Utils.findRequiredViewAsType(source, R.id.all_state_top, "field 'allStateTop'"
                , RelativeLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Throws on a second unbind, since target is cleared to null at the end of the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.allRv = null;
        target.allRvRefreshLayout = null;
        target.allStateCb = null;
        target.allStateBt = null;
        target.allStateTop = null;
        // Clears the reference last, after every field has been set to null.
        this.target = null;
    }
}
