/*
 * Connects a MainFragment to its layout. The constructor looks up each view by id from the source
 * view, stores it in the fragment's fields, and gives the four image views click listeners that
 * all forward to the fragment's onViewClicked. Those four views are also kept in private fields so
 * unbind can detach their listeners later. unbind undoes everything the constructor set, and a
 * second call throws.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.utils.MyNestedScrollView;
import com.youth.banner.Banner;

/**
 * 主页
 */

public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    /**
     * The fragment whose fields are filled. unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the listener from the imageView3 view. The next three private
     * view fields do the same for imageView4, imageView1 and imageView2, in that order.
     */
    private View view2131231019;

    private View view2131231020;

    private View view2131231017;

    private View view2131231018;

    /**
     * target is final because each anonymous listener captures it. All four images call the same
     * onViewClicked, so the fragment must tell them apart by the clicked view's id.
     */
    @UiThread
    public MainFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // A required lookup throws with the quoted field description when the id is missing from
        // source or the view has another type, so a layout change fails here at bind time.
        target.mainGoodsRv = Utils.findRequiredViewAsType(source, R.id.main_goods_rv, "field 'mainGoodsRv'", RecyclerView.class);
        target.mainBanner = Utils.findRequiredViewAsType(source, R.id.main_banner, "field 'mainBanner'", Banner.class);
        target.mainRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'mainRefreshLayout'", PullToRefreshLayout.class);
        target.mainScroll = Utils.findRequiredViewAsType(source, R.id.main_scroll, "field 'mainScroll'", MyNestedScrollView.class);
        // Found once as a plain View so that the same instance is cast into the field, stored for
        // unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'onViewClicked'");
        target.imageView3 = Utils.castView(view, R.id.imageView3, "field 'imageView3'", ImageView.class);
        view2131231019 = view;
        // The debouncing listener drops a click that arrives while an earlier debounced click is
        // still pending, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView4, "field 'imageView4' and method 'onViewClicked'");
        target.imageView4 = Utils.castView(view, R.id.imageView4, "field 'imageView4'", ImageView.class);
        view2131231020 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView1, "field 'imageView1' and method 'onViewClicked'");
        target.imageView1 = Utils.castView(view, R.id.imageView1, "field 'imageView1'", ImageView.class);
        view2131231017 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'onViewClicked'");
        target.imageView2 = Utils.castView(view, R.id.imageView2, "field 'imageView2'", ImageView.class);
        view2131231018 = view;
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

        target.mainGoodsRv = null;
        target.mainBanner = null;
        target.mainRefreshLayout = null;
        target.mainScroll = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.imageView1 = null;
        target.imageView2 = null;

        // Each listener holds the fragment, so detaching them stops a view that outlives the
        // fragment from keeping it reachable.
        view2131231019.setOnClickListener(null);
        view2131231019 = null;
        view2131231020.setOnClickListener(null);
        view2131231020 = null;
        view2131231017.setOnClickListener(null);
        view2131231017 = null;
        view2131231018.setOnClickListener(null);
        view2131231018 = null;

        // Clearing target last marks the binding as spent, so calling unbind again hits the
        // IllegalStateException above.
        this.target = null;
    }
}
