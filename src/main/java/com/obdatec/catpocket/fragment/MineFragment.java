/*
 * Shows the signed-in user's profile page. It puts the stored phone number into mineNum, asks the
 * server for the user record to decide whether the merchant section is shown, and turns taps on
 * the order, income, refund, write-off and logout entries into screen launches or a logout dialog.
 * State passes through SPUtils: user_id and phone are read from it, shop_user_id and
 * shop_id_for_take are written to it after a successful lookup, and logout clears it.
 * MineFragment_ViewBinding fills the views and routes every listed click to onViewClicked.
 */
package com.obdatec.catpocket.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.activity.AllGoodsActivity;
import com.obdatec.catpocket.activity.AllRefundActivity;
import com.obdatec.catpocket.activity.BusinessMoneyActivity;
import com.obdatec.catpocket.activity.BusinessScanedActivity;
import com.obdatec.catpocket.activity.LoginActivity;
import com.obdatec.catpocket.common.MyFragment;
import com.obdatec.catpocket.entiry.UserInfoBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.ToastUtil;

public class MineFragment extends MyFragment {


    private static final String TAG = "MineFragment";
    /**
     * These fields are package-private because the binding class in the same package assigns them
     * directly. They are null again after unbind.
     */
    @BindView(R.id.mine_head)
    ImageView mineHead;
    @BindView(R.id.mine_name)
    ImageView mineName;
    @BindView(R.id.mine_layout_one)
    RelativeLayout mineLayoutOne;
    @BindView(R.id.mine_order_layout)
    LinearLayout mineOrderLayout;
    @BindView(R.id.mine_wait_pay)
    TextView mineWaitPay;
    @BindView(R.id.mine_wait_take)
    TextView mineWaitTake;
    @BindView(R.id.mine_wait_finish)
    TextView mineWaitFinish;
    @BindView(R.id.mine_wait_layout)
    LinearLayout mineWaitLayout;
    @BindView(R.id.mine_money)
    TextView mineMoney;
    @BindView(R.id.mine_out_money)
    TextView mineOutMoney;
    @BindView(R.id.mine_write_off)
    TextView mineWriteOff;
    @BindView(R.id.mine_usual_layout)
    LinearLayout mineUsualLayout;
    @BindView(R.id.mine_out)
    TextView mineOut;
    @BindView(R.id.mine_num)
    TextView mineNum;
    @BindView(R.id.mine_usual_tv)
    TextView mineUsualTv;

    /**
     * Stores name under the "name" key of the arguments bundle. Nothing in this class reads it
     * back.
     */
    public static MineFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fragment_mine;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    /**
     * Starts the network lookup as soon as the views are set up. The reply arrives later in the
     * callback, so mineUsualLayout keeps its layout-defined visibility until then.
     */
    @Override
    protected void initView() {
        Log.e(TAG, "initView: 1111");
        getUserInfo();
    }

    @Override
    protected void initData() {
        // Shows the phone number saved earlier, or an empty string when none is stored.
        mineNum.setText(SPUtils.get("phone", ""));
    }


    /**
     * Posts the stored user id to user/userFindOne with request tag 11111 and adjusts the merchant
     * section from the reply.
     */
    private void getUserInfo() {
        HttpParams httpParams = new HttpParams();
        // When no user_id is stored, the default -1 is sent as the id rather than the field being
        // left out.
        int USER_ID = SPUtils.get("user_id", -1);
        Log.e(TAG, "getUserInfo: USER_ID" + USER_ID);
        httpParams.put("id", USER_ID);
        HttpLoader.post("user/userFindOne", httpParams, UserInfoBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse result, int tag) {
                UserInfoBean userInfoBean = (UserInfoBean) result;
                // Only a reply with code 1 is acted on. Any other code leaves both the stored
                // values and the section's visibility unchanged.
                if (userInfoBean.getCode() == 1) {
                    // A user with a shop record gets its id and its shop's id saved for other
                    // screens and sees the merchant section. INVISIBLE in the else branch hides
                    // the section but keeps its space in the layout.
                    if (userInfoBean.getData().getShopUser() != null) {
                        SPUtils.put("shop_user_id", userInfoBean.getData().getShopUser().getId());
                        SPUtils.put("shop_id_for_take", userInfoBean.getData().getShopUser().getShop().getId());
                        mineUsualLayout.setVisibility(View.VISIBLE);
                    } else {
                        mineUsualLayout.setVisibility(View.INVISIBLE);
                    }
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A failure only shows the message as a toast; no stored value or view state
                // changes.
                ToastUtil.show(errorMsg);
            }
        }, 11111);
    }

    @OnClick({R.id.mine_all_order, R.id.mine_money, R.id.mine_out, R.id.mine_out_money,
            R.id.mine_wait_finish, R.id.mine_wait_pay, R.id.mine_wait_take, R.id.mine_write_off})
    public void onViewClicked(View view) {
        // AllGoodsActivity gets a flag extra that picks its list: 0 for all orders, 1 for both the
        // pay and take entries, and 2 for finished. The income, refund and write-off entries open
        // their own screens with no extras.
        switch (view.getId()) {
            case R.id.mine_wait_pay://待付款
                Intent wait_pay = new Intent(getActivity(), AllGoodsActivity.class);
                wait_pay.putExtra("flag", 1);
                getActivity().startActivity(wait_pay);
                break;
            case R.id.mine_wait_take://待用餐

                Intent take_tv = new Intent(getActivity(), AllGoodsActivity.class);
                take_tv.putExtra("flag", 1);
                getActivity().startActivity(take_tv);
                break;
            case R.id.mine_wait_finish://已完成
                Intent finsh_tv = new Intent(getActivity(), AllGoodsActivity.class);
                finsh_tv.putExtra("flag", 2);
                getActivity().startActivity(finsh_tv);
                break;
            case R.id.mine_money://我的收益
                Intent money_tv = new Intent(getActivity(), BusinessMoneyActivity.class);
                getActivity().startActivity(money_tv);
                break;
            case R.id.mine_out_money://退款记录
                Intent out_money = new Intent(getActivity(), AllRefundActivity.class);
                getActivity().startActivity(out_money);
                break;
            case R.id.mine_write_off://核销记录
                Intent write_off = new Intent(getActivity(), BusinessScanedActivity.class);
                getActivity().startActivity(write_off);
                break;
            case R.id.mine_out://退出登录
                // The dialog asks for confirmation before logging out; nothing happens until a
                // button is pressed.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("提示")
                        .setMessage("是否退出程序？")
                        .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Clears the values kept through SPUtils before returning to the
                                // login screen.
                                SPUtils.clear(getContext());
                                Intent in = new Intent(getContext(), LoginActivity.class);
                                // NEW_TASK together with CLEAR_TASK removes the existing
                                // activities in the task, so pressing back on the login screen
                                // cannot return here. Finishing the host activity afterwards ends
                                // it directly as well.
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(in);
                                getActivity().finish();
                            }
                        })
                        .setPositiveButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .create().show();
                break;

            // This is the last case, so it needs no break.
            case R.id.mine_all_order://全部订单
                Intent in = new Intent(getActivity(), AllGoodsActivity.class);
                in.putExtra("flag", 0);
                getActivity().startActivity(in);
        }
    }
}
