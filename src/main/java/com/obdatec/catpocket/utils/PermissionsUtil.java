/*
 * Static helpers for Android runtime permissions: check a set of permissions, optionally ask for
 * the missing ones, and read the answer that comes back. checkAndRequestPermission and
 * checkPermissions report true only when every listed permission is already granted. The former
 * also launches the system request; its grant array later reaches the caller with the same
 * requestCode and can be passed to checkPermissionsResult.
 */
package com.obdatec.catpocket.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * 权限检查及申请工具类
 */
public class PermissionsUtil {
    /**
     * 检查并申请权限
     * 适用于一次可以给权限申请状态的情况  比如你必须给用户请求权限的情况，即用户拒绝了，也需要再次请求
     */
    public static boolean checkAndRequestPermission(Activity activity, int requestCode, String... permissions) {
        // An empty list returns false and requests nothing, whereas checkPermissions returns true
        // for the same empty input.
        if (permissions.length == 0) return false;

        boolean isGranted = true;
        // Stops at the first permission not granted; e.g. with the first of two granted and the
        // second not, it returns false after two checks.
        for (int i = 0; i < permissions.length; i++) {
            int permission = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }

        if(!isGranted) {
            //每次从弹窗拒绝申请后都会重复申请权限
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }

        // False here means a request was just started, not that the user refused; the outcome
        // comes later through the permission result callback.
        return isGranted;
    }

    /**
     * 不会再去请求权限
     * 适用于当前页面只要检查请求权限的结果，不再申请权限
     */
    public static boolean checkPermissions(Activity activity,String... permissions){
        // Starts true with no length check, so an empty permission list reports granted.
        boolean isGranted = true;
        for (int i = 0; i < permissions.length; i++) {
            int permission = ContextCompat.checkSelfPermission(activity, permissions[i]);
            if (permission != PackageManager.PERMISSION_GRANTED) {
                isGranted = false;
                break;
            }
        }
        return isGranted;
    }

    /**
     * 检查权限请求的结果 并给出申请权限结果
     * @return  true 允许  false 拒绝
     */
    public static boolean checkPermissionsResult(int[] grantResults) {
        // Any denied entry makes the result false; so does an empty array, as when a request is
        // interrupted.
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return grantResults.length > 0;
    }


}
