/*
 * Fills an OutFragment's list and refresh-layout fields from its layout and clears them again on
 * unbind. No click listeners are attached, so unbind only nulls the two fields and the target. A
 * second unbind throws because target is then null.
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

public class OutFragment_ViewBinding<T extends OutFragment> implements Unbinder {
    protected T target;

    @UiThread
    public OutFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both views are required. A missing id or wrong view type throws at bind time with the
        // field name in the message.
        target.allRv = Utils.findRequiredViewAsType(source, R.id.all_rv, "field 'allRv'", RecyclerView.class);
        target.allRvRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_rv_refreshLayout, "field 'allRvRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.allRv = null;
        target.allRvRefreshLayout = null;

        this.target = null;
    }
}
