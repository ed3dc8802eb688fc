/*
 * Base for the app's screens. onCreate registers with the event bus, keeps the screen on and above
 * the keyguard, sets the subclass layout and runs init, then creates the network dialog and
 * registers a connectivity receiver. Network state reaches netStateChangedUI two ways: a direct
 * check on each resume, and bus event code 10013 carrying a boolean. The dialog shows when offline
 * and hides when online unless mCheckNetwork is false. onDestroy undoes both registrations, and
 * helpers cover starting screens, hiding the keyboard on finish and mapping back to finish.
 */
package com.obdatec.catpocket.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.obdatec.catpocket.dialog.NetStateChangedDialog;
import com.obdatec.catpocket.utils.EventBusHelper;
import com.obdatec.catpocket.utils.EventMessage;
import com.obdatec.catpocket.utils.NetworkConnectChangedReceiver;
import com.obdatec.catpocket.utils.NetworkUtils;
import com.zhy.autolayout.AutoLayoutActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * 描述: Activity基类
 */

public abstract class BaseActivity extends AutoLayoutActivity {

    private NetStateChangedDialog mNetStateChangedDialog;
    private NetworkConnectChangedReceiver mNetWorkChangReceiver;
    /**
     * Updated only by event 10013; the check in onResume leaves it unchanged.
     */
    protected boolean mNetConnected;
    /**
     * A subclass sets this to false to suppress the network dialog; it is read each time the state
     * is applied.
     */
    protected boolean mCheckNetwork = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EventBusHelper.register(this);
        // These flags keep the screen on while it is visible, dismiss a non-secure keyguard and
        // turn the screen on when it is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        
        // A zero or negative id skips setContentView, and init still runs afterwards.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // init, and so initView, runs before the dialog and receiver exist, so subclass setup
        // cannot use them yet.
        init();
        //网络状态变化提示
        mNetStateChangedDialog = new NetStateChangedDialog(this);

        //网络状态改变广播注册
        mNetWorkChangReceiver = new NetworkConnectChangedReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // onDestroy unregisters this receiver; the two calls must stay paired, because
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        registerReceiver(mNetWorkChangReceiver, intentFilter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Shows or hides the dialog from the current connection every time the screen comes to the
        // front.
        netStateChangedUI(NetworkUtils.isNetworkConnected(this));
    }
    public void init(){
        initView();
    }

    /**
     * @return 布局资源id
     */
    protected abstract int getLayoutId();


    /**
     * @return title_bar资源id
     */
    protected abstract int getTitleBarId();


    /**
     * @Description 初始化View
     */
    protected abstract void initView();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(EventMessage message) {
        // Only code 10013 is acted on, and its data is unboxed as a boolean, so a non-Boolean
        // payload throws ClassCastException. Every other code is ignored.
        switch (message.getCode()) {
            case 10013:
                mNetConnected = (boolean)message.getData();
                netStateChangedUI(mNetConnected);
                break;
        }
    }
    private void netStateChangedUI(boolean netState){
        if(mCheckNetwork){
            if(netState) {
                // The null checks guard the window before onCreate has built the dialog.
                if(mNetStateChangedDialog != null) {
                    mNetStateChangedDialog.dismiss();
                }
            }else {
               if(mNetStateChangedDialog != null){
                   mNetStateChangedDialog.show();
               }
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
        unregisterReceiver(mNetWorkChangReceiver);
    }



    @Override
    public void finish() {
        // Hides the soft keyboard of the focused view before finishing, so it does not stay open
        // over the next screen.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.finish();
    }

    /**
     * @return 当前页上下文
     */
    public Context getContext() {
        // Returns the base context rather than the activity itself.
        return getBaseContext();
    }

    /**
     * @param cla 类对象
     * @Description 启动Activity
     */
    public void startActivity(Class<? extends Activity> cla) {
        startActivity(new Intent(this, cla));
    }

    public void startActivityFinish(Class<? extends Activity> cll) {
        startActivity(cll);
        // The new screen is started first, and only then is this one finished.
        this.finish();
    }

    public void startSelfActivity(Context pac, Class cl, Bundle bundle) {
        Intent intent = new Intent(pac, cl);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * @param intent 意图传参
     * @param code   请求值
     * @Description 启动Activity
     */
    @Override
    public void startActivityForResult(Intent intent, int code) {
        super.startActivityForResult(intent, code);
    }

    /**
     * @param cls
     * @param requestCode
     * @Description 启动Activity
     */
    public void startSelfActivityForResult(Context pac, Class cls, int requestCode) {
        startActivityForResult(new Intent(pac, cls), requestCode);
    }

    /**
     * @param cls
     * @param requestCode
     * @param args
     * @Description 启动Activity
     */
    public void startSelfActivityForResult(Context pac, Class cls, int requestCode, Bundle args) {
        Intent intent = new Intent(pac, cls);
        intent.putExtras(args);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 获取activity
     *
     * @param <A>
     * @return
     */
    public <A extends BaseActivity> A getActivity() {
        // An unchecked cast, where the caller's expected type picks A; a mismatch fails with
        // ClassCastException at the call site.
        return (A) this;
    }

    /**
     * @Description 提示
     */
    public void showText(String m) {
        // Every message is prefixed with "Main > " and shown briefly.
        Toast.makeText(getContext(), "Main > " + m, Toast.LENGTH_SHORT).show();
    }


    /**
     * 判断App是否存活在后台
     *
     * @param context
     * @return
     */
    public boolean isBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningAppProcessInfo> appProcesses = activityManager
                .getRunningAppProcesses();
        // The first process whose name matches the package decides the answer: foreground
        // importance gives false, anything else gives true, and no match gives false.
        for (RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                return appProcess.importance != RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * @return true有网络 反之无网络
     */
    public boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                // A missing active network, or a null context, yields false.
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls finish directly and consumes the event, so the default back handling
        // in super is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
