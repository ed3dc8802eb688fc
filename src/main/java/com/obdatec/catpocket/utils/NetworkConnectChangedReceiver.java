/*
 * Turns connectivity broadcasts into EventBus events carrying the current connection state.
 */
package com.obdatec.catpocket.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * On each connectivity change posts EventMessage 10013 with the Boolean connection state.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            // The state is read fresh from NetworkUtils at receipt. EventBusHelper.init must
            // already have run, since post uses the bus it builds.
            EventBusHelper.post(new EventMessage<>(10013, Boolean.valueOf(NetworkUtils.isNetworkConnected(context))));
        }
    }
}
