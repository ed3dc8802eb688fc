/*
 * Wires the order-detail screen's views into an OrderDetailActivity and routes their clicks back
 * to it, through ButterKnife's Unbinder contract. The constructor looks up each required view
 * under the given root, stores it in the target's fields, and attaches debounced click listeners
 * that forward to the target's onViewClicked handlers. It keeps its own reference to every view
 * that got a listener, so the listener can be removed later. unbind() reverses all of this and
 * works once per binding; afterwards the target's view fields and this object's references are all
 * null.
 */
package com.obdatec.catpocket.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obdatec.catpocket.R;

/**
 * The bound on T lets a subclass of OrderDetailActivity pass itself and still have its inherited
 * fields filled.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * unbind() sets this to null, and a null here is the only sign that the bindings were already
   * released.
   */
  protected T target;

  /**
   * Each of these fields holds a view that got a click listener in the constructor, kept only so
   * unbind() can detach that listener; views bound only to target fields need no such copy.
   */
  private View view2131231188;

  private View view2131231190;

  private View view2131231155;

  private View view2131231175;

  private View view2131231031;

  private View view2131231030;

  private View view2131231189;

  @UiThread
  public OrderDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Scratch variable for views that need both a field and a click listener, so each one is
    // looked up only once.
    View view;
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.order_icon, "field 'orderIcon'", ImageView.class);
    target.orderName = Utils.findRequiredViewAsType(source, R.id.order_name, "field 'orderName'", TextView.class);
    target.orderDetailPrice = Utils.findRequiredViewAsType(source, R.id.order_detail_price, "field 'orderDetailPrice'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.orderNumContent = Utils.findRequiredViewAsType(source, R.id.order_num_content, "field 'orderNumContent'", TextView.class);
    target.orderUnit = Utils.findRequiredViewAsType(source, R.id.order_unit, "field 'orderUnit'", TextView.class);
    target.orderSpecifications = Utils.findRequiredViewAsType(source, R.id.order_specifications, "field 'orderSpecifications'", TextView.class);
    target.orderDetailLayout = Utils.findRequiredViewAsType(source, R.id.order_detail_layout, "field 'orderDetailLayout'", RelativeLayout.class);
    target.orderBuyDoor = Utils.findRequiredViewAsType(source, R.id.order_buy_door, "field 'orderBuyDoor'", TextView.class);
    target.orderBuyShot = Utils.findRequiredViewAsType(source, R.id.order_buy_shot, "field 'orderBuyShot'", TextView.class);
    target.detailBuyInstance = Utils.findRequiredViewAsType(source, R.id.detail_buy_instance, "field 'detailBuyInstance'", TextView.class);
    target.orderOne = Utils.findRequiredViewAsType(source, R.id.order_one, "field 'orderOne'", RelativeLayout.class);
    target.orderContractr = Utils.findRequiredViewAsType(source, R.id.order_contractr, "field 'orderContractr'", TextView.class);
    target.orderContractrNum = Utils.findRequiredViewAsType(source, R.id.order_contractr_num, "field 'orderContractrNum'", TextView.class);
    target.orderTwo = Utils.findRequiredViewAsType(source, R.id.order_two, "field 'orderTwo'", RelativeLayout.class);
    target.orderContractPerson = Utils.findRequiredViewAsType(source, R.id.order_contract_person, "field 'orderContractPerson'", TextView.class);
    target.orderPersonName = Utils.findRequiredViewAsType(source, R.id.order_person_name, "field 'orderPersonName'", EditText.class);
    target.orderLayoutTwo = Utils.findRequiredViewAsType(source, R.id.order_layout_two, "field 'orderLayoutTwo'", LinearLayout.class);
    target.orderPayOne = Utils.findRequiredViewAsType(source, R.id.order_pay_one, "field 'orderPayOne'", TextView.class);
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // same untyped View also feeds the stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.order_pay_layout_one, "field 'orderPayLayoutOne' and method 'onViewClicked'");
    target.orderPayLayoutOne = Utils.castView(view, R.id.order_pay_layout_one, "field 'orderPayLayoutOne'", LinearLayout.class);
    view2131231188 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // fast double tap on this option reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPayTwo = Utils.findRequiredViewAsType(source, R.id.order_pay_two, "field 'orderPayTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_pay_layout_two, "field 'orderPayLayoutTwo' and method 'onViewClicked'");
    target.orderPayLayoutTwo = Utils.castView(view, R.id.order_pay_layout_two, "field 'orderPayLayoutTwo'", LinearLayout.class);
    view2131231190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPayWayLayout = Utils.findRequiredViewAsType(source, R.id.order_pay_way_layout, "field 'orderPayWayLayout'", LinearLayout.class);
    target.orderMonyNum = Utils.findRequiredViewAsType(source, R.id.order_mony_num, "field 'orderMonyNum'", TextView.class);
    target.orderDiscountNum = Utils.findRequiredViewAsType(source, R.id.order_discount_num, "field 'orderDiscountNum'", TextView.class);
    target.orderMony = Utils.findRequiredViewAsType(source, R.id.order_mony, "field 'orderMony'", TextView.class);
    target.orderDiscount = Utils.findRequiredViewAsType(source, R.id.order_discount, "field 'orderDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.order_buy_tv, "field 'orderBuyTv' and method 'onViewClicked'");
    target.orderBuyTv = Utils.castView(view, R.id.order_buy_tv, "field 'orderBuyTv'", TextView.class);
    view2131231155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.orderPayNum = Utils.findRequiredViewAsType(source, R.id.order_pay_num, "field 'orderPayNum'", TextView.class);
    target.orderPayFact = Utils.findRequiredViewAsType(source, R.id.order_pay_fact, "field 'orderPayFact'", TextView.class);
    target.orderPayBottom = Utils.findRequiredViewAsType(source, R.id.order_pay_bottom, "field 'orderPayBottom'", RelativeLayout.class);
    target.orderItemLayout = Utils.findRequiredViewAsType(source, R.id.order_item_layout, "field 'orderItemLayout'", RelativeLayout.class);
    target.orderGoodRv = Utils.findRequiredViewAsType(source, R.id.order_good_rv, "field 'orderGoodRv'", RecyclerView.class);
    // Unlike the other clickable views, this listener calls the no-argument onViewClicked, so the
    // handler does not receive the clicked view.
    view = Utils.findRequiredView(source, R.id.order_list_size, "field 'orderListSize' and method 'onViewClicked'");
    target.orderListSize = Utils.castView(view, R.id.order_list_size, "field 'orderListSize'", TextView.class);
    view2131231175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.numEt = Utils.findRequiredViewAsType(source, R.id.num_et, "field 'numEt'", EditText.class);
    target.orderListLayout = Utils.findRequiredViewAsType(source, R.id.order_list_layout, "field 'orderListLayout'", LinearLayout.class);
    target.orderAllNum = Utils.findRequiredViewAsType(source, R.id.order_all_num, "field 'orderAllNum'", TextView.class);
    // jian and jia share the onViewClicked(View) handler with the payment options, so that handler
    // has to tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.jian, "field 'jian' and method 'onViewClicked'");
    target.jian = Utils.castView(view, R.id.jian, "field 'jian'", ImageButton.class);
    view2131231031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jia, "field 'jia' and method 'onViewClicked'");
    target.jia = Utils.castView(view, R.id.jia, "field 'jia'", ImageButton.class);
    view2131231030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only a click is wired here and no target field receives this view; the stored copy exists
    // only so unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.order_pay_layout_three, "method 'onViewClicked'");
    view2131231189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list order is fixed: index 0 is zhifu_rb, 1 is weixin_rb, 2 is huabei_rb. Reordering
    // these arguments changes which image any code that indexes checkList will touch.
    target.checkList = Utils.listOf(
        Utils.<ImageView>findRequiredViewAsType(source, R.id.zhifu_rb, "field 'checkList'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.weixin_rb, "field 'checkList'", ImageView.class), 
        Utils.<ImageView>findRequiredViewAsType(source, R.id.huabei_rb, "field 'checkList'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the null check and every assignment below use one reference, even
    // though the field is cleared at the end.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every field makes the activity drop its view references, so it no longer holds the
    // view tree after unbinding.
    target.orderIcon = null;
    target.orderName = null;
    target.orderDetailPrice = null;
    target.orderNum = null;
    target.orderNumContent = null;
    target.orderUnit = null;
    target.orderSpecifications = null;
    target.orderDetailLayout = null;
    target.orderBuyDoor = null;
    target.orderBuyShot = null;
    target.detailBuyInstance = null;
    target.orderOne = null;
    target.orderContractr = null;
    target.orderContractrNum = null;
    target.orderTwo = null;
    target.orderContractPerson = null;
    target.orderPersonName = null;
    target.orderLayoutTwo = null;
    target.orderPayOne = null;
    target.orderPayLayoutOne = null;
    target.orderPayTwo = null;
    target.orderPayLayoutTwo = null;
    target.orderPayWayLayout = null;
    target.orderMonyNum = null;
    target.orderDiscountNum = null;
    target.orderMony = null;
    target.orderDiscount = null;
    target.orderBuyTv = null;
    target.orderPayNum = null;
    target.orderPayFact = null;
    target.orderPayBottom = null;
    target.orderItemLayout = null;
    target.orderGoodRv = null;
    target.orderListSize = null;
    target.numEt = null;
    target.orderListLayout = null;
    target.orderAllNum = null;
    target.jian = null;
    target.jia = null;
    target.checkList = null;

    // The listeners are removed too, because each anonymous listener captures target and would
    // keep the activity reachable from a view that outlives it.
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231190.setOnClickListener(null);
    view2131231190 = null;
    view2131231155.setOnClickListener(null);
    view2131231155 = null;
    view2131231175.setOnClickListener(null);
    view2131231175 = null;
    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231030.setOnClickListener(null);
    view2131231030 = null;
    view2131231189.setOnClickListener(null);
    view2131231189 = null;

    // Cleared last; this is what makes a repeat call fail the check above.
    this.target = null;
  }
}
