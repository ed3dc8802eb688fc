/*
 * Shows an order confirmation screen: the items arrive as intent extras, the order/orderPre
 * request fills in dish details, and the screen shows either one item card with an editable
 * quantity or a horizontal strip with an item count. countMony sums the totals from the dish
 * prices and the intent counts, which are matched by index. The buy button posts order/orderPay
 * and hands the returned payment data to WeChat or Alipay through EasyPay. The "¥" total that
 * countMony writes into orderPayNum is the amount that buy sends, so a count must have run before
 * a purchase.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.adapter.OrderAdapter;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.BaseBean;
import com.obdatec.catpocket.entiry.OrderBean;
import com.obdatec.catpocket.entiry.PayWeiXinBean;
import com.obdatec.catpocket.entiry.PayZhiFuBean;
import com.obdatec.catpocket.entiry.ToOrderBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.JsonUtils;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;
import com.xgr.alipay.alipay.AliPay;
import com.xgr.alipay.alipay.AlipayInfoImpli;
import com.xgr.easypay.EasyPay;
import com.xgr.easypay.base.IPayInfo;
import com.xgr.easypay.base.IPayStrategy;
import com.xgr.easypay.callback.IPayCallback;
import com.xgr.wechatpay.wxpay.WXPay;
import com.xgr.wechatpay.wxpay.WXPayInfoImpli;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 类的描述::订单详情的Activity
 */
public class OrderDetailActivity extends MyActivity{
    @BindView(R.id.order_pay_way_layout)
    LinearLayout orderPayWayLayout;
    @BindView(R.id.order_pay_layout_one)
    LinearLayout orderPayLayoutOne;
    @BindView(R.id.order_pay_one)
    TextView orderPayOne;
    @BindView(R.id.order_pay_layout_two)
    LinearLayout orderPayLayoutTwo;
    @BindView(R.id.order_pay_two)
    TextView orderPayTwo;
    @BindView(R.id.order_pay_num)
    TextView orderPayNum;
    @BindView(R.id.order_buy_tv)
    TextView orderBuyTv;
    //布局的一的layout
    @BindView(R.id.order_one)
    RelativeLayout orderOne;
    @BindView(R.id.order_icon)
    ImageView orderIcon;
    @BindView(R.id.order_name)
    TextView orderName;
    @BindView(R.id.order_specifications)
    TextView orderSpecifications;
    @BindView(R.id.order_detail_price)
    TextView orderDetailPrice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_unit)
    TextView orderUnit;
    @BindView(R.id.order_num_content)
    TextView orderNumContent;
    @BindView(R.id.order_item_layout)
    RelativeLayout orderItemLayout;//整个item的布局
    //布局的二
    @BindView(R.id.order_two)
    RelativeLayout orderTwo;
    @BindView(R.id.order_contract_person)
    TextView orderContractPerson;
    @BindView(R.id.order_contractr)
    TextView orderContractr;
    @BindView(R.id.order_contractr_num)
    TextView orderContractrNum;
    @BindView(R.id.order_list_layout)
    LinearLayout orderListLayout;
    @BindView(R.id.order_list_size)
    TextView orderListSize;
    @BindView(R.id.order_good_rv)
    RecyclerView orderGoodRv;
    //布局三
    @BindView(R.id.order_layout_two)
    LinearLayout orderLayoutTwo;
    @BindView(R.id.order_pay_fact)
    TextView orderPayFact;
    @BindView(R.id.order_pay_bottom)
    RelativeLayout orderPayBottom;
    //订单详情
    @BindView(R.id.order_detail_layout)
    RelativeLayout orderDetailLayout;
    @BindView(R.id.order_mony)
    TextView orderMony;
    @BindView(R.id.order_discount)
    TextView orderDiscount;
    @BindView(R.id.order_discount_num)
    TextView orderDiscountNum;
    @BindView(R.id.order_buy_door)
    TextView orderBuyDoor;
    @BindView(R.id.order_buy_shot)
    TextView orderBuyShot;
    @BindView(R.id.detail_buy_instance)
    TextView detailBuyInstance;
    @BindView(R.id.order_all_num)
    TextView orderAllNum;
    @BindView(R.id.order_mony_num)
    TextView orderMonyNum;
    /**
     * Images in the order Alipay, WeChat, Huabei; checkChanges indexes this list by position, and
     * that position does not equal payType.
     */
    @BindViews({R.id.zhifu_rb,R.id.weixin_rb,R.id.huabei_rb})
    List<ImageView> checkList;
    @BindView(R.id.order_person_name)
    EditText orderPersonName;
    @BindView(R.id.jia)
    ImageButton jia;
    @BindView(R.id.jian)
    ImageButton jian;
    @BindView(R.id.num_et)
    EditText numEt;
    private int type;
    /**
     * Dishes from the orderPre answer, appended on success and shown by orderAdapter; entry i is
     * priced with the count in toGetOrderList entry i.
     */
    List<OrderBean.DataBean.ShopDishListBean> dataBeanList=new ArrayList<>();
    /**
     * Items and counts from the intent; sent as count_list_str to orderPre, used for the counts in
     * countMony, and used for the cart ids sent on payment.
     */
    List<ToOrderBean> toGetOrderList=new ArrayList<>();
    List<ToOrderBean> toPayOrderList=new ArrayList<>();
    private String orderInfo;
    /**
     * Server pay code sent as pay_pos_type: 1 for Alipay (the default), 0 for WeChat, 2 for
     * Huabei.
     */
    private int payType=1;
    private OrderAdapter orderAdapter;
    /**
     * Counts sent as count_list_str to orderPay; in the single-item case its first entry is kept
     * equal to the edited quantity.
     */
    private ArrayList<ToOrderBean> toPayCountListStr;
    /**
     * False unless the extra says otherwise; picks the orderPre type value and whether cart ids
     * are sent on payment.
     */
    private Boolean isFromGoodsDetail;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.order_title;
    }

    @Override
    protected void initView() {
        Log.e("OrderDetailActivity", "initView: 1111" );
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.getActivity());
        // Multi-item orders show their dishes as a horizontal strip of the same list the adapter
        // holds.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        orderGoodRv.setLayoutManager(linearLayoutManager);
        orderAdapter = new OrderAdapter(R.layout.order_item, dataBeanList);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the full item list, passing the dishes as a parcelable list, as the
                // item-count label does.
                Intent intent=new Intent(OrderDetailActivity.this,OrderListActivity.class);
                intent.putParcelableArrayListExtra("orderList",(ArrayList<? extends Parcelable>) dataBeanList);
                startActivity(intent);
            }
        });
        //设置文字改变监听
        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared field triggers no recount, so the totals keep their last value until a
                // number is typed.
                if(!numEt.getText().toString().isEmpty()){
                    setCountNumEdit(Integer.parseInt(numEt.getText().toString()));
                }
            }
        });
        // The extras must be read before getOrderInfo, which serialises toGetOrderList and reads
        // isFromGoodsDetail.
        toGetOrderList = getIntent().getParcelableArrayListExtra("toGetOrderList");
        toPayOrderList= getIntent().getParcelableArrayListExtra("toPayOrderList");
        toPayCountListStr= getIntent().getParcelableArrayListExtra("toPayCountListStr");
        isFromGoodsDetail=getIntent().getBooleanExtra("isFromGoodsDetail",false);
        orderGoodRv.setAdapter(orderAdapter);
        getOrderInfo();
        // Marks the first image (Alipay) so the display matches the default payType of 1.
        checkChanges(0);
    }

    @OnClick({R.id.order_pay_layout_one, R.id.order_pay_layout_three, R.id.order_pay_layout_two, R.id.order_buy_tv,R.id.jia,R.id.jian})
    public void onViewClicked(View view) {
        // The pay options map image index to pay code as 0→1, 1→0 and 2→2; both must change
        // together.
        switch (view.getId()) {
            //支付宝
            case R.id.order_pay_layout_one:
                checkChanges(0);
                ToastUtil.show("支付");
                payType=1;
                break;
            //微信
            case R.id.order_pay_layout_two:
                checkChanges(1);
                ToastUtil.show("微信");
                payType=0;
                break;
            //花呗
            case R.id.order_pay_layout_three:
                ToastUtil.show("花呗");
                checkChanges(2);
                payType=2;
                break;
            //立即购买
            case R.id.order_buy_tv:
                // Buying is blocked while the name field holds only whitespace.
                if(orderPersonName.getText().toString().trim().isEmpty()){
                    ToastUtil.show("请先填写姓名");
                }else{
                    // Only WeChat (0) parses into PayWeiXinBean. Alipay and Huabei both use
                    // PayZhiFuBean; onSuccess goes by the class of the answer.
                    if(payType==0){
                        alipay(PayWeiXinBean.class);
                    }else{
                        alipay(PayZhiFuBean.class);
                    }
                }
                break;
            case R.id.jia:
                // A cleared field counts as 0.
                String count = numEt.getText().toString();
                // Writing the new value into numEt makes its text watcher run setCountNumEdit; for
                // example "2" becomes "3" and the totals are counted again.
                setCountNum((count.isEmpty() ? 0 : Integer.parseInt(count))+1);
                break;
            case R.id.jian:
                String trim = numEt.getText().toString();
                // The quantity is never decreased below 1, nor from a cleared field.
                if (trim.isEmpty() || Integer.parseInt(trim)==1){
                    ToastUtil.show("不能再减少了");
                }else {
                    // For example "3" becomes "2", which the watcher then prices.
                    setCountNum(Integer.parseInt(trim)-1);
                }
                break;
            default:
                break;
        }
    }
    //点击列表的时候
    @OnClick(R.id.order_list_size)
    public void onViewClicked() {
        Intent intent=new Intent(OrderDetailActivity.this,OrderListActivity.class);
        intent.putParcelableArrayListExtra("orderList", (ArrayList<? extends Parcelable>) dataBeanList);
        startActivity(intent);
    }

    /**
     * 监听数量变化的时候需要更新的东西
     * The chosen quantity is what is ordered: when the single-item card holds an item, it goes
     * into both lists, and the totals are counted again from them.
     * @param arg
     */
    private void setCountNumEdit(int arg) {
        // Only the single-item card has an editable quantity, so only the first entry of each list
        // is updated; with several dishes the quantity does not change the counts.
        if (dataBeanList.size()==1) {
            toGetOrderList.get(0).setCount(arg);
            toPayCountListStr.get(0).setCount(arg);
        }
        // Starts from zero because the new count is already in toGetOrderList, so every item is
        // summed afresh.
        countMony(0,0,0);
        //每个item的数量
        orderNumContent.setText(""+arg);
    }

    /**
     * 设置数量的时候: the text watcher updates the rest.
     */
    private void setCountNum(int arg) {
        numEt.setText(""+arg);
    }
    private void checkChanges(int position) {
        // Exactly one of the three images shows as checked; any position outside 0 to 2 leaves all
        // three unchecked.
        for (int i = 0; i < 3; i++) {
            if(i==position){
                checkList.get(i).setBackgroundResource(R.drawable.pay_check);
            }else{
                checkList.get(i).setBackgroundResource(R.drawable.pay_uncheck);
            }
        }
    }
    /**
     * This builds the orderPay request and hands the server's payment data to EasyPay. onSuccess
     * goes by the class of the answer, cls, so a pay way changed while the request is out does not
     * matter.
     */
    private void alipay(Class<? extends IResponse> cls) {
        // Payment request built from the current screen state: pay code, stored user and shop ids,
        // counts, the displayed total, the entered name and the stored phone.
        HttpParams httpParams=new HttpParams();
        httpParams.put("pay_pos_type",payType);
        // SPUtils returns 0 for a missing user id and -1 for a missing shop id.
        httpParams.put("user_id",SPUtils.get("user_id",0));
        httpParams.put("shop_id",SPUtils.get("shop_id",-1));
        String toJson = new Gson().toJson(toPayCountListStr);
        httpParams.put("count_list_str",toJson);
        String total = orderPayNum.getText().toString();
        // The total text is "¥" followed by the amount, so "¥21.0" splits into "" and "21.0", and
        // element 1 is sent as the amount.
        String[] splitArray = total.split("¥");
        httpParams.put("pay_total",splitArray[1]);
        String name = orderPersonName.getText().toString();
        httpParams.put("name",name);
        String phone= SPUtils.get("phone","");
        httpParams.put("phone",phone);
        //如果不是立即购买的话，加一个字段
        if(!isFromGoodsDetail){
            List<Integer> cardIdsList=new ArrayList<>();
            for (ToOrderBean item:toGetOrderList){
                cardIdsList.add(item.getId());
            }
            String cardIdsListJson = JsonUtils.toJson(cardIdsList);
            httpParams.put("cart_dish_ids_str",cardIdsListJson);
        }
        // The answer is parsed into cls, so the chosen class decides which payment branch
        // onSuccess takes.
        HttpLoader.post("order/orderPay", httpParams,cls , new HttpLoader.HttpEntityCallback() {
            private PayZhiFuBean payZhiFuBean;
            private PayWeiXinBean payWeiXinBean;

            @Override
            public void onSuccess(IResponse response, int tag) {
                // Both answer classes are read through BaseBean for the code and message; code 1
                // means the server accepted the order.
                BaseBean baseBean = (BaseBean) response;
                if(baseBean.getCode()==1){
                    // The answer's class, not payType, which may have changed since the request.
                    if(response instanceof PayWeiXinBean){
                        payWeiXinBean = (PayWeiXinBean) response;
                        PayWeiXinBean.DataBean data = payWeiXinBean.getData();
                        WXPay wxPay = WXPay.getInstance();
                        WXPayInfoImpli wxPayInfoImpli = new WXPayInfoImpli();
                        // The WeChat fields are copied one to one from the server data into the
                        // pay info that WXPay needs.
                        wxPayInfoImpli.setTimestamp(data.getTimestamp());
                        wxPayInfoImpli.setSign(data.getSign());
                        wxPayInfoImpli.setPrepayId(data.getPrepayid());
                        wxPayInfoImpli.setPartnerid(data.getPartnerid());
                        wxPayInfoImpli.setAppid(data.getAppid());
                        wxPayInfoImpli.setNonceStr(data.getNoncestr());
                        // This package value is fixed rather than taken from the server answer.
                        wxPayInfoImpli.setPackageValue("Sign=WXPay");
                        easyPay(wxPay, wxPayInfoImpli);
                    }else{
                        payZhiFuBean = (PayZhiFuBean) response;
                        // The Alipay answer's data is the whole order string, passed on unchanged
                        // and also kept in orderInfo.
                        orderInfo=payZhiFuBean.getData();
                        AliPay aliPay = new AliPay();
                        AlipayInfoImpli alipayInfoImpli = new AlipayInfoImpli();
                        alipayInfoImpli.setOrderInfo(orderInfo);
                        easyPay(aliPay,alipayInfoImpli);
                    }
                }else{
                    // Any other code shows the server's message and starts no payment.
                    ToastUtil.show(baseBean.getMsg());
                }
            }
            @Override
            public void onError(String error) {
            }
        }, 11111);
    }
    /**
     * The shared type T makes sure each pay strategy receives the matching pay info class, such as
     * WXPay with WXPayInfoImpli.
     */
    private <T extends IPayInfo> void easyPay(IPayStrategy<T> strategy, T iPayInfo) {
        EasyPay.pay(strategy, this, iPayInfo, new IPayCallback() {
            @Override
            public void success() {
                ToastUtil.show("支付成功");
                // After a successful payment, AllGoodsActivity opens with flag 1 and this screen
                // finishes; on failure or cancel the user stays here and can try again.
                Intent intent=new Intent(OrderDetailActivity.this,AllGoodsActivity.class);
                intent.putExtra("flag",1);
                getActivity().startActivity(intent);
                finish();
            }

            @Override
            public void failed(int code, String msg) {
                ToastUtil.show("支付失败");
            }

            @Override
            public void cancel() {
                ToastUtil.show("支付取消");
            }
        });
    }
    private void getOrderInfo() {
        HttpParams httpParams=new HttpParams();
        String toJson = new Gson().toJson(toGetOrderList);
        httpParams.put("count_list_str", toJson);
        httpParams.put("user_id",SPUtils.get("user_id",0));
        httpParams.put("shop_id",SPUtils.get("shop_id",-1));
        //不是从商品详情进入时type为1，否则为0
        httpParams.put("type",!isFromGoodsDetail?1:0);
        // Posts with this activity as context; the answer is parsed as OrderBean.
        HttpLoader.post(this,"order/orderPre", httpParams, OrderBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int tag) {
                OrderBean orderBean= (OrderBean) response;
                if (orderBean.getCode()==1){
                    // Dishes are appended, not replaced, so the adapter list grows with each
                    // successful answer.
                    dataBeanList.addAll(orderBean.getData().getShop_dish_list());
                    orderContractrNum.setText(SPUtils.get("phone",""));
                    // With one dish the item card shows name, unit, price and picture, and the
                    // quantity comes from toGetOrderList.
                    if (orderBean.getData().getShop_dish_list().size()==1){
                        orderListLayout.setVisibility(View.GONE);
                        orderName.setText(orderBean.getData().getShop_dish_list().get(0).getDish().getName());
                        orderNumContent.setText(""+toGetOrderList.get(0).getCount());
                        // Setting numEt fires the watcher, which runs setCountNumEdit and so
                        // countMony before the explicit count below.
                        numEt.setText(""+toGetOrderList.get(0).getCount());
                        orderSpecifications.setText("规格:"+orderBean.getData().getShop_dish_list().get(0).getDish().getUnit_str());
                        String priceString="单价:"+"¥"+orderBean.getData().getShop_dish_list().get(0).getPrice();
                        SpannableString spannableString=new SpannableString(priceString);
                        // Position 3 is just past the three-character "单价:" prefix, so the colour
                        // and the 1.6× size cover "¥" and the price.
                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E91F1F")), 3, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableString.setSpan(new RelativeSizeSpan(1.6f), 3, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        orderDetailPrice.setText(spannableString);
                        // Loads through the application context with a corner radius of 20 pixels.
                        Glide.with(PocketApplication.getContext())
                                .load(orderBean.getData().getShop_dish_list().get(0).getDish().getImage_url())
                                .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                                .into(orderIcon);
                        // Counted from zero: setting numEt above has counted once already.
                        countMony(0,0,0);
                    }else{
                        // With several dishes the single-item card stays in the layout but is
                        // hidden, and the list summary with its count is shown.
                        orderItemLayout.setVisibility(View.INVISIBLE);
                        orderListLayout.setVisibility(View.VISIBLE);
                        orderContractrNum.setText(SPUtils.get("phone",""));
                        orderListSize.setText("共"+dataBeanList.size()+"件");
                        orderAdapter.notifyDataSetChanged();
                        // Passes the stored totals as starting sums; they are zero until a count
                        // has stored totals, and otherwise the new sums are added to them.
                        countMony(AllOriPrice,AllDiscount,AllPrice);
                    }
                }
            }
            @Override
            public void onError(String error) {
            }
        }, 11111);
    }

    double AllOriPrice=0;
    double AllDiscount=0;
    double AllPrice=0;
    //计算价格的方法
    private void countMony(double allOriPrice, double allDiscount, double allPrice) {
        // toGetOrderList must have at least as many entries as dataBeanList, in the same order.
        // Example: counts 2 and 1, original prices 10 and 5, prices 8 and 5 give an original total
        // of 25, a discount of 4 and a total to pay of 21.
        for (int i = 0; i < dataBeanList.size(); i++) {
            //原价
            double count = toGetOrderList.get(i).getCount();
            double price_ori = dataBeanList.get(i).getPrice_ori();
            allOriPrice+=count*price_ori;
            //优惠的
            double count1 = toGetOrderList.get(i).getCount();
            // The discount per unit is the original price minus the selling price; it comes out
            // negative if the selling price is higher.
            double price_Discount = dataBeanList.get(i).getPrice_ori() - dataBeanList.get(i).getPrice();
            allDiscount+=count1*price_Discount;
            //购买所有items的总金额
            double count2 = toGetOrderList.get(i).getCount();
            double price_All = dataBeanList.get(i).getPrice();
            allPrice+=count2*price_All;
        }
        // A quantity change counts again from zero after putting the new quantity in the lists.
        // Rounded to cents, so that prices with decimals show and send no floating-point noise.
        allOriPrice=Math.round(allOriPrice*100)/100.0;
        allDiscount=Math.round(allDiscount*100)/100.0;
        allPrice=Math.round(allPrice*100)/100.0;
        AllOriPrice=allOriPrice;
        AllPrice=allPrice;
        AllDiscount=allDiscount;
        orderMony.setText(""+allOriPrice);
        // The "¥" prefix in this text is what alipay splits on to recover the amount to send.
        orderPayNum.setText(""+"¥"+allPrice);
        orderDiscount.setText(""+allDiscount);
        orderAllNum.setText(""+allPrice);
    }
}
