/*
 * Connects ClassifyFragment's annotated fields to views looked up in the given source view, and
 * routes clicks on the cover layout and both sort headers to onViewClicked. The constructor does
 * every lookup at once. unbind clears the fields and detaches the three click listeners, and it
 * can run only once per binding.
 */
package com.obdatec.catpocket.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.obdatec.catpocket.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ClassifyFragment_ViewBinding<T extends ClassifyFragment> implements Unbinder {
  /**
   * Kept together with the three click-bound views so that unbind can detach their listeners.
   */
  protected T target;

  private View view2131230986;

  private View view2131230985;

  private View view2131230890;

  @UiThread
  public ClassifyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or has another type, and the quoted text
    // names the field in that error.
    target.classifyGoodsRv = Utils.findRequiredViewAsType(source, R.id.classify_goods_rv, "field 'classifyGoodsRv'", RecyclerView.class);
    target.classifyGoodsTab = Utils.findRequiredViewAsType(source, R.id.classify_goods_tab, "field 'classifyGoodsTab'", XTabLayout.class);
    target.classifyContentRv = Utils.findRequiredViewAsType(source, R.id.classify_content_rv, "field 'classifyContentRv'", RecyclerView.class);
    target.tagfl = Utils.findRequiredViewAsType(source, R.id.tagfl, "field 'tagfl'", TagFlowLayout.class);
    target.tabIb = Utils.findRequiredViewAsType(source, R.id.tab_ib, "field 'tabIb'", CheckBox.class);
    target.groupHeaderTitle = Utils.findRequiredViewAsType(source, R.id.group_header_title, "field 'groupHeaderTitle'", TextView.class);
    target.stickyLayout = Utils.findRequiredViewAsType(source, R.id.sticky_layout, "field 'stickyLayout'", StickyHeaderLayout.class);
    target.doorName = Utils.findRequiredViewAsType(source, R.id.door_name, "field 'doorName'", TextView.class);
    target.doorDistance = Utils.findRequiredViewAsType(source, R.id.door_distance, "field 'doorDistance'", TextView.class);
    // The cover layout is looked up once and serves both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.cover_layout, "field 'coverLayout' and method 'onViewClicked'");
    target.coverLayout = Utils.castView(view, R.id.cover_layout, "field 'coverLayout'", LinearLayout.class);
    view2131230890 = view;
    // Clicks go through a debouncing listener to onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_header_sell, "method 'onViewClicked'");
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_header_price, "method 'onViewClicked'");
    view2131230985 = view;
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
    // A second unbind throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to the views.
    target.classifyGoodsRv = null;
    target.classifyGoodsTab = null;
    target.classifyContentRv = null;
    target.tagfl = null;
    target.tabIb = null;
    target.groupHeaderTitle = null;
    target.stickyLayout = null;
    target.doorName = null;
    target.doorDistance = null;
    target.coverLayout = null;

    // Each listener is removed before its view reference is cleared.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;

    this.target = null;
  }
}
