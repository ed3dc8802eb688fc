/*
 * Lets the user request a refund for one order item. The screen is filled from the
 * AllOrderStateBean.DataBean in the Intent's "data" extra, a ReasonPopWindow offers reasons, and
 * the request is posted to order/orderRefundAdd. The chosen reason arrives as an EventBus
 * EventMessage with code 10011 and is stored by event() in the data field that applyRefund reads
 * later. On response code 1 the screen opens AllRefundActivity with flag 1 and finishes itself.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.bar.TitleBar;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.AllOrderStateBean;
import com.obdatec.catpocket.entiry.GoodsDetailBean;
import com.obdatec.catpocket.entiry.PopReasonBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.EventMessage;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;
import com.obdatec.catpocket.view.ReasonPopWindow;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundActivity extends MyActivity {

    @BindView(R.id.refund_title)
    TitleBar refundTitle;
    @BindView(R.id.refund_icon)
    ImageView refundIcon;
    @BindView(R.id.refund_name)
    TextView refundName;
    @BindView(R.id.refund_specifications)
    TextView refundSpecifications;
    @BindView(R.id.refund_price)
    TextView refundPrice;
    @BindView(R.id.refund_num)
    TextView refundNum;
    @BindView(R.id.refund_price_old)
    TextView refundPriceOld;
    @BindView(R.id.refund_take)
    TextView refundTake;
    @BindView(R.id.refund_content)
    RelativeLayout refundContent;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.refund_reason)
    TextView refundReason;
    @BindView(R.id.refund_reason_select)
    TextView refundReasonSelect;
    @BindView(R.id.refund_say)
    TextView refundSay;
    @BindView(R.id.refund_say_content)
    EditText refundSayContent;
    @BindView(R.id.refund_money)
    TextView refundMoney;
    @BindView(R.id.refund_money_num)
    TextView refundMoneyNum;
    @BindView(R.id.refund_address)
    TextView refundAddress;
    @BindView(R.id.refund_layout)
    LinearLayout refundLayout;
    @BindView(R.id.refund_apply)
    TextView refundApply;

    /**
     * A placeholder instance that initView replaces with the Intent's parcelable before setData
     * reads it.
     */
    AllOrderStateBean.DataBean dataBean = new AllOrderStateBean.DataBean();
    /**
     * The reason sent with the refund. It starts as the (-1, "") placeholder, so tapping apply
     * before any 10011 event arrives sends that placeholder's content.
     */
    PopReasonBean data = new PopReasonBean(-1, "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            dataBean = getIntent().getParcelableExtra("data");
        }
        // setData runs after the Intent bean is taken, so the screen shows the passed item rather
        // than the placeholder.
        setData();
    }

    private void setData() {
        refundName.setText(dataBean.getDish().getName());
        refundSpecifications.setText("规格：" + dataBean.getDish().getUnit_str());
        refundPrice.setText("零取价：" + dataBean.getPrice());
        refundPriceOld.setText("零售价：" + dataBean.getPrice_ori());
        refundNum.setText("*" + dataBean.getDish().getCount());
        refundTake.setText("已提货" + dataBean.getCheck_count());
        // The refundable quantity is amount minus the already collected check_count, and the label
        // shows that quantity times the price. For example, amount 5, check_count 2 and price 10
        // give 3 × 10. Integer.valueOf throws NumberFormatException if given a non-numeric string.
        int num = Integer.valueOf(dataBean.getAmount()) - Integer.valueOf(dataBean.getCheck_count());
        refundMoneyNum.setText("¥ " + num * dataBean.getPrice());
        // The address is the value saved under "door_address" through SPUtils, or the given
        // default when none is stored.
        refundAddress.setText(SPUtils.get("door_address", ""));
        // Glide loads the dish image with corners rounded by 20 pixels. It uses the application
        // context, so the request is not tied to this activity's lifecycle.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(20));
        Glide.with(PocketApplication.getContext())
                .load(dataBean.getDish().getImage_url())
                .apply(requestOptions)
                .into(refundIcon);
    }

    /**
     * One handler serves both bound clicks and dispatches on the view id.
     */
    @OnClick({R.id.refund_reason_select, R.id.refund_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refund_reason_select:
                // The pop window receives a freshly inflated copy of activity_refund as its view
                // argument, not a view from the visible screen.
                View v = LayoutInflater.from(RefundActivity.this).inflate(R.layout.activity_refund, null);
                showBottomPopClick(v);
                break;
            case R.id.refund_apply:
                applyRefund();
                break;
        }
    }

    /**
     * Sends the item id, the reason's content and the free-text note; the reason is whatever data
     * holds at the moment of the tap.
     */
    private void applyRefund() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("id", dataBean.getId());
        httpParams.put("refund_reason", data.getContent());
        httpParams.put("etc", refundSayContent.getText().toString());
        // 11111 is passed to HttpLoader.post as the request tag; the callback's tag parameter is
        // not read here.
        HttpLoader.post(
                this,
                "order/orderRefundAdd",
                httpParams,
                GoodsDetailBean.class,
                new HttpLoader.HttpEntityCallback() {
                    @Override
                    public void onSuccess(IResponse iResponse, int tag) {
                        // The response is cast to GoodsDetailBean, matching the class passed to
                        // post. Code 1 means accepted; any other code shows the server's message
                        // and keeps this form open.
                        GoodsDetailBean bean = (GoodsDetailBean) iResponse;
                        if (bean.getCode() == 1) {
                            ToastUtil.show("已提交退款，等待后台审核");
                            // AllRefundActivity is started before finish(), so this form leaves
                            // the back stack once the request is accepted.
                            Intent intent = new Intent(RefundActivity.this, AllRefundActivity.class);
                            intent.putExtra("flag", 1);
                            getActivity().startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.show(bean.getMsg());
                        }
                    }

                    @Override
                    public void onError(String e) {
                        ToastUtil.show(e);
                    }
                },
                11111);
    }

    /**
     * Runs on the main thread, so it can set refundReasonSelect's text directly. super.event is
     * called first so the base class still gets every message. Only code 10011 is handled here,
     * and its payload must be a PopReasonBean or the cast throws ClassCastException.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void event(EventMessage msg) {
        super.event(msg);
        switch (msg.getCode()) {
            case 10011:
                data = (PopReasonBean) msg.getData();
                refundReasonSelect.setText(data.getContent());
                break;
            default:
                break;
        }
    }

    @Override
    protected int getTitleBarId() {
        return R.id.refund_title;
    }

    /**
     * Creates the pop window with data as the current reason. The window object is not kept, so
     * everything it does must start from its constructor.
     */
    public void showBottomPopClick(View view) {
        new ReasonPopWindow(
                RefundActivity.this,
                view,
                data
        );
    }
}
