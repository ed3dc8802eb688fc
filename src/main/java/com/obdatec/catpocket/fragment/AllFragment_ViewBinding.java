/*
 * Attaches AllFragment's list and refresh layout to their views by id when constructed, and sets
 * both fields back to null on unbind.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.obdatec.catpocket.R;

public class AllFragment_ViewBinding<T extends AllFragment> implements Unbinder {
    protected T target;
    @UiThread
    public AllFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Butter Knife's findRequiredViewAsType fails if the layout lacks the id or the view is of
        // another type.
        target.allRv = Utils.findRequiredViewAsType(source, R.id.all_rv, "field 'allRv'", RecyclerView.class);
        target.allRvRefreshLayout = Utils.findRequiredViewAsType(source,R.id.all_rv_refreshLayout,"field 'allRvRefreshLayout'", PullToRefreshLayout.class);
    }
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is cleared below on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.allRv = null;
        target.allRvRefreshLayout = null;
        // Dropping the reference lets the fragment be collected and marks the binding as used.
        this.target = null;
    }
}
