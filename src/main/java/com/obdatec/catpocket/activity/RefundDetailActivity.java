/*
 * Shows one order's refund details. initView reads the order id from the launching intent and
 * posts it to the order/orderFindOne endpoint. The success callback then copies the returned dish,
 * buyer, shop, payment and refund fields into the bound views. The views must be bound by the time
 * initView runs, because both the back-button setup and the later callback write to them. The back
 * button closes the screen.
 */
package com.obdatec.catpocket.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.RefundDetailBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.ToastUtil;

public class RefundDetailActivity extends MyActivity implements View.OnClickListener {

    @BindView(R.id.refund_icon)
    ImageView refundIcon;
    @BindView(R.id.refund_name)
    TextView refundName;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_unit)
    TextView refundUnit;
    @BindView(R.id.refund_specifications)
    TextView refundSpecifications;
    @BindView(R.id.refund_num)
    TextView refundNum;
    @BindView(R.id.refund_take_num)
    TextView refundTakeNum;
    @BindView(R.id.refund_order_num)
    TextView refundOrderNum;
    @BindView(R.id.refund_person)
    TextView refundPerson;
    @BindView(R.id.refund_order_phone)
    TextView refundOrderPhone;
    @BindView(R.id.refund_order_time)
    TextView refundOrderTime;
    @BindView(R.id.refund_buy_shop)
    TextView refundBuyShop;
    @BindView(R.id.refund_pay_way)
    TextView refundPayWay;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.detail_back_ib)
    ImageButton backIb;
    /**
     * Order id sent to the server. It is -1 when the intent lacks an "id" extra, and stays 0 if
     * there is no intent at all.
     */
    int id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", -1);
        }
        backIb.setOnClickListener(this);
        // Called after the id is read so that the request carries it.
        getRefundOrderInfo();


    }

    private void getRefundOrderInfo() {
        HttpParams params = new HttpParams();
        params.put("id", id);
        HttpLoader.post("order/orderFindOne", params, RefundDetailBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int action) {
                RefundDetailBean bean = (RefundDetailBean) response;
                // Only a code of 1 fills the screen; any other code leaves the views as laid out
                // and shows no message.
                if (bean.getCode() == 1) {
                    refundName.setText(bean.getData().getDish().getName());
                    // Appending "" turns the number into text, because setText with an int would
                    // look it up as a string resource id.
                    refundPrice.setText(bean.getData().getPrice() + "");
                    refundUnit.setText(bean.getData().getDish().getUnit().getParent().getName());
                    refundSpecifications.setText(bean.getData().getDish().getUnit_str());
                    refundNum.setText(bean.getData().getCount() + "");
                    // Shows how much of the bought amount has been checked; for example,
                    // check_count 2 and amount 5 give "已提取:2/5".
                    refundTakeNum.setText("已提取:" + bean.getData().getCheck_count() + "/" + bean.getData().getAmount());
                    refundOrderNum.setText(bean.getData().getOut_trade_no());
                    refundPerson.setText(bean.getData().getName());
                    refundOrderPhone.setText(bean.getData().getPhone());

                    // Loads the dish image into the icon with a 20-pixel corner radius, using the
                    // application context rather than this activity.
                    Glide.with(PocketApplication.getContext())
                            .load(bean.getData().getDish().getImage_url())
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))/*圆角效果*/
                            .into(refundIcon);

                    refundOrderTime.setText(bean.getData().getCreateTime());
                    refundBuyShop.setText(bean.getData().getShop().getName());
                    // Pay types other than 0, 1 and 2 fall through the switch and leave the label
                    // empty.
                    String payWay = "";
                    switch (bean.getData().getPay_pos_type()) {
                        case 0:
                            payWay = "微信支付";
                            break;
                        case 1:
                            payWay = "支付宝";
                            break;
                        case 2:
                            payWay = "花呗";
                            break;
                    }
                    refundPayWay.setText(payWay);
                    // A negative refund total only raises a toast saying the order cannot be
                    // refunded; the value is still shown on the next line.
                    if (bean.getData().getRefund_total() < 0) {
                        ToastUtil.show("当前订单不可退款");
                    }
                    refundMoney.setText(bean.getData().getRefund_total() + "");
                }
            }

            // Request failures show their message text as a toast.
            @Override
            public void onError(String e) {
                ToastUtil.show(e);
            }
        }, 11111);
    }

    /**
     * Only backIb registers this listener, so any click that reaches here closes the screen.
     */
    @Override
    public void onClick(View view) {
        finish();
    }
}
