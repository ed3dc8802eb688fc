/*
 * Shows a full-screen splash and, after 2000 ms, opens MainActivity if the stored is_login flag is
 * true, otherwise LoginActivity, then closes itself. A missing flag counts as false, so new
 * installs land on the login screen.
 */
package com.obdatec.catpocket.activity;

import android.os.Build;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.utils.SPUtils;

public class WelcomeActivity extends MyActivity {
    private static final String TAG = "WelcomeActivity";
    @BindView(R.id.welcome_iv)
    ImageView welcomeIv;
    @BindView(R.id.welcome_layout)
    RelativeLayout welcomeLayout;


    /**
     * The full-screen flag is set on the window while the layout id is fetched, which also hides
     * the status bar.
     */
    @Override
    protected int getLayoutId() {
        //隐藏状态栏
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.activity_welcome_v2;
    }

    @Override
    protected int getTitleBarId() {
        // Returns 0 instead of a view id, so no title bar view is named.
        return 0;
    }


    @Override
    protected void initView() {
        //设置两秒后跳转
        new Handler().postDelayed(new Runnable() {

            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void run() {

                if (SPUtils.get("is_login", false)) {
                    // The splash is finished after either start, so Back does not return to it.
                    startActivity(MainActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }
                WelcomeActivity.this.finish();
            }
        }, 2000);
    }

    /**
     * Adds nothing; the result goes straight to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
