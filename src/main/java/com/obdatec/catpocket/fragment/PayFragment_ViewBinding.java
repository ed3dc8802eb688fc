/*
 * Assigns a PayFragment's RecyclerView and SwipeRefreshLayout fields from the source view and
 * undoes that on unbind. Only these two fields and the target are touched, as no listeners are
 * set. unbind throws on a second call.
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

/**
 * 待支付
 */

public class PayFragment_ViewBinding<T extends PayFragment> implements Unbinder {
    protected T target;

    @UiThread
    public PayFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Both lookups are required: an absent id or a mismatched view type fails here with the
        // quoted field description.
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
