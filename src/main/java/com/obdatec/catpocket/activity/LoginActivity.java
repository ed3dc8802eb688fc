/*
 * Signs a user in with a phone number and an SMS code. On start it either jumps to MainActivity
 * when a shop was chosen before, or requests six permissions in one batch; if the two location
 * permissions are not both granted, a dialog sends the user to the app's settings page. The code
 * link checks the number, asks the server to send a code and starts a countdown on that link.
 * Login posts the number and code, saves the returned user fields and moves on to LocateActivity.
 */
package com.obdatec.catpocket.activity;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.common.MyActivity;
import com.obdatec.catpocket.entiry.RegisterBean;
import com.obdatec.catpocket.interfaces.IResponse;
import com.obdatec.catpocket.net.HttpLoader;
import com.obdatec.catpocket.utils.CountDownTimerUtils;
import com.obdatec.catpocket.utils.FilterPhoneEditText;
import com.obdatec.catpocket.utils.SPUtils;
import com.obdatec.catpocket.utils.StrUtil;
import com.obdatec.catpocket.utils.ToastUtil;

public class LoginActivity extends MyActivity {
    @BindView(R.id.login_et_num)
    FilterPhoneEditText loginEtNum;
    @BindView(R.id.login_et_verification)
    FilterPhoneEditText loginEtVerification;
    @BindView(R.id.mTextView)
    TextView mTextView;
    @BindView(R.id.tv_login)
    Button tvLogin;
    @BindView(R.id.login_layout_login)
    LinearLayout loginLayoutLogin;
    @BindView(R.id.login_service_tv)
    TextView loginServiceTv;
    @BindView(R.id.login_personal_tv)
    TextView loginPersonalTv;
    private Boolean haveLocate = true;
    /**
     * Requested together under code 0; lacksPermissions is true if even one entry is denied, and
     * then all six are asked for again.
     */
    public static String[] permissionsREAD = {

            Manifest.permission.READ_PHONE_STATE,

            Manifest.permission.WRITE_EXTERNAL_STORAGE,

            Manifest.permission.CAMERA,

            Manifest.permission.ACCESS_COARSE_LOCATION,

            Manifest.permission.ACCESS_FINE_LOCATION,

            Manifest.permission.RECORD_AUDIO,

    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected int getTitleBarId() {
        return 0;
    }

    @Override
    protected void initView() {
        // A stored shop choice skips the permission request completely, and this activity is
        // finished so that Back does not return to it.
        if (SPUtils.get("is_locate", false)) {
            startActivity(MainActivity.class);
            finish();
        } else if (lacksPermissions(getContext(), permissionsREAD)) {
            ActivityCompat.requestPermissions(this, permissionsREAD, 0);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 0) {
            // Counts only the two location entries, so granted ends between 0 and 2. Example:
            // coarse granted, fine refused gives 1, and the settings dialog appears; the other
            // four results do not matter here.
            int granted = 0;//已授予的定位权限数量
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    //粗略定位权限
                    if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                        granted = granted + 1;
                    }
                }
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    //精确定位权限
                    if (grantResults[i] != PackageManager.PERMISSION_DENIED) {
                        granted = granted + 1;
                    }
                }

            }
            // If the results arrive empty, as when the request is interrupted, granted stays 0 and
            // the dialog is shown too.
            if (granted != 2) {
                showPermissions();
            }
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 提示定位未开启
     */
    private void showPermissions() {
        // The dialog cannot be cancelled, so its single button, which opens this app's details
        // page in system settings, is the only way out.
        android.support.v7.app.AlertDialog alertDialog = new android.support.v7.app.AlertDialog
                .Builder(this)
                .setTitle("提示")
                .setMessage(" 需要手动去设置定位权限")
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.addCategory(Intent.CATEGORY_DEFAULT);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        // The settings page runs as a new task, is kept out of history and
                        // recents, and the user returns here with Back.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(intent);
                    }
                }).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * 判断是否缺少权限
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        // Stops at the first denied permission; an empty array returns false.
        for (String permission : permissions) {
            if (lacksPermission(context, permission)) {
                return true;
            }
        }
        return false;
    }

    private static boolean lacksPermission(Context context, String permission) {
        // checkSelfPermission yields either granted or denied, so any answer other than denied
        // counts as held.
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    @OnClick({R.id.tv_login, R.id.mTextView, R.id.login_personal_tv, R.id.login_service_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both the personal and the service link open the same PersonalActivity.
            case R.id.login_personal_tv:
                startActivity(PersonalActivity.class);
                break;
            case R.id.login_service_tv:
                startActivity(PersonalActivity.class);
                break;
            case R.id.mTextView:
                // The countdown starts as soon as the request is posted, without waiting for the
                // reply, so it runs even if sending fails.
                if (StrUtil.isChinaPhoneLegal(loginEtNum.getText().toString()) && !loginEtNum.getText().toString().equals("")) {

                    sendVerification();
                    CountDownTimerUtils mCountDownTimerUtils = new CountDownTimerUtils(mTextView, 60000, 1000);
                    mCountDownTimerUtils.start();
                } else {
                    ToastUtil.show("请输入正确手机格式号码");
                }
                break;
            case R.id.tv_login:
                // Both fields must be filled and the number must pass isChinaPhoneLegal before
                // anything is sent; the code itself is checked only by the server.
                if (!loginEtNum.getText().toString().equals("") && !loginEtVerification.getText().toString().equals("") && StrUtil.isChinaPhoneLegal(loginEtNum.getText().toString())) {
                    login();
                } else {
                    ToastUtil.show("请填写完正确的手机号或者验证码");
                }
                break;
        }
    }

    /**
     * On code 1 it saves the login state and user fields, then moves to LocateActivity and
     * finishes; other codes leave the screen as it is, and an error is shown.
     */
    private void login() {

        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", loginEtNum.getText().toString());
        httpParams.put("code", loginEtVerification.getText().toString());
        HttpLoader.post("user/userLogin", httpParams, RegisterBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RegisterBean userBean = (RegisterBean) response;
                if (userBean.getCode() == 1) {
                    startActivity(LocateActivity.class);
                    // These keys are kept for later screens; user_id is read back with a default
                    // of -1 only for the log line.
                    SPUtils.put("is_login", true);
                    SPUtils.put("phone", userBean.getData().getPhone());
                    SPUtils.put("user_id", userBean.getData().getId());
                    Log.e("111111", "userBean.getData().getId(): " + userBean.getData().getId() + "SPUtils" + SPUtils.get("user_id", -1));
                    SPUtils.put("user_head", userBean.getData().getAvatar());
                    SPUtils.put("user_name", userBean.getData().getNick_name());

                    // finish removes this screen from the back stack, so Back from LocateActivity
                    // does not return to login.
                    finish();
                }
            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        }, 11111);
    }

    private void sendVerification() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("phone", loginEtNum.getText().toString());
        HttpLoader.post("sms/smsAdd", httpParams, RegisterBean.class, new HttpLoader.HttpEntityCallback() {
            @Override
            public void onSuccess(IResponse response, int requestCode) {
                RegisterBean userBean = (RegisterBean) response;
                if (userBean.getCode() == 1) {
                    ToastUtil.show("验证码已发送");
                } else {
                    // For any code other than 1 the toast shows the bare numeric code.
                    ToastUtil.show("" + userBean.getCode());
                }

            }

            @Override
            public void onError(String message) {
                ToastUtil.show(message);
            }
        }, 11111);
    }
}
