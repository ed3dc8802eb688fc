/*
 * Reports the device's location once through a callback: a missing permission, a missing location
 * service or no enabled provider each end in onFail. Otherwise the first cached fix from GPS or
 * network is returned at once, GPS being checked first. When no cached fix exists, a single fresh
 * update is requested from the first enabled provider and delivered on the main thread.
 */
package com.obdatec.catpocket.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.content.ContextCompat;

/**
 * The device's location through LocationManager: the last known fix of the GPS or network
 * provider, else one fresh update from the first enabled of them.
 */
public class LocationUtil {

    public interface LocationCallBack {

        void onSuccess(Location location);

        void onFail(String msg);
    }

    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Activity activity, final LocationCallBack callBack) {
        // Fails only when both fine and coarse permission are missing; either one alone is enough
        // to go on.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            callBack.onFail("没有定位权限");
            return;
        }
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            callBack.onFail("无法定位");
            return;
        }
        String[] providers = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
        String enabledProvider = null;
        for (String provider : providers) {
            if (!locationManager.isProviderEnabled(provider)) {
                continue;
            }
            // The first enabled provider in array order is remembered, so GPS is preferred for the
            // fresh request whenever it is on.
            if (enabledProvider == null) {
                enabledProvider = provider;
            }
            // A null cached fix does not stop the loop; the next enabled provider is tried.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                callBack.onSuccess(location);
                return;
            }
        }
        if (enabledProvider == null) {
            callBack.onFail("定位服务未开启");
            return;
        }
        // Reached only when some provider is enabled but neither had a cached fix; the main looper
        // makes onLocationChanged run on the UI thread.
        locationManager.requestSingleUpdate(enabledProvider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callBack.onSuccess(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        }, Looper.getMainLooper());
    }
}
