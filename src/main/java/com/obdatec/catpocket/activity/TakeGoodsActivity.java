/*
 * Shows a pickup screen with the image whose address comes in the "scan" extra, then polls the
 * server for the check status of the "scanId" record. A Timer runs checkStatus after 100 ms and
 * then every 5000 ms. Once the status is 1, the timer is cancelled, AllGoodsActivity is started
 * with flag 1, or with flag 2 if finish_status is not 0, and this screen closes. onDestroy also
 * cancels the timer, so leaving the screen ends polling.
 */
package com.obdatec.catpocket.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.PocketApplication;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.CheckStatusBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

public class TakeGoodsActivity extends MyActivity {

    @BindView(R.id.take_goods_ig)
    ImageView takeGoodsIg;
    @BindView(R.id.take_goods_end_time)
    TextView takeGoodsEndTime;
    @BindView(R.id.take_goods_vip_num)
    TextView takeGoodsVipNum;
    @BindView(R.id.take_vip_scan)
    ImageView takeVipScan;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Milliseconds before the first poll.
     */
    private static final int DELAY = 100;
    /**
     * Milliseconds between polls.
     */
    private static final int PERIOD = 5000;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_goods;
    }

    @Override
    protected int getTitleBarId() {
        return R.id.take_goods_title;
    }

    @Override
    protected void initView() {
        if (getIntent() != null) {
            String scan = getIntent().getStringExtra("scan");
            Glide.with(PocketApplication.getContext()).load(scan).into(takeVipScan);
        }
        mTimer = new Timer();
        // The task runs on the Timer's own thread, not the main thread.
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                Log.e("mTimerTask", "run: 111111");
                checkStatus();

            }
        };
        // schedule may be called only once per Timer and task, so polling is set up only here.
        mTimer.schedule(mTimerTask, DELAY, PERIOD);
    }

    private void checkStatus() {

        HttpParams param = new HttpParams();
        // A missing scanId is sent as -1.
        param.put("id", getIntent().getIntExtra("scanId", -1));
        HttpLoader.post("check/checkStatus", param, CheckStatusBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestId) {
                CheckStatusBean checkStatusBean = (CheckStatusBean) response;
                // A poll that was in flight when an earlier one finished this screen is ignored,
                // so AllGoodsActivity starts once.
                if (checkStatusBean.getCode() == 1 && !isFinishing()) {
                    if (checkStatusBean.getData().getStatus() == 1) {
                        Log.e("mTimerTask", "run: 商家已经确认");
                        // Cancelling stops later polls.
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                        ToastUtil.show("商家已经确认");

                        // Example: finish_status 0 keeps flag 1; any other value, such as 1, gives
                        // flag 2.
                        int flag = 1;
                        if (checkStatusBean.getData().getFinish_status() != 0) {
                            flag = 2;
                        }
                        Intent intent = new Intent(TakeGoodsActivity.this, AllGoodsActivity.class);
                        intent.putExtra("flag", flag);
                        TakeGoodsActivity.this.getActivity().startActivity(intent);
                        finish();
                    } else {
                        // Any other status leaves the timer running, so the next tick asks again.
                        Log.e("mTimerTask", "run: 商家失败");
                    }
                }

            }

            // Errors are ignored; the next tick retries.
            @Override
            public void onError(String errorMsg) {

            }
        }, 11111);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Timer.cancel may already have run in checkStatus; a second call has no effect.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    //关闭activity时的动画效果
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
