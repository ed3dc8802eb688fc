/*
 * Checks the network-loss dialog (NetStateChangedDialog) by changing the ConnectivityManager
 * shadow and, when asked, sending the CONNECTIVITY_ACTION broadcast. network() sets the active
 * network and then idles, so receivers and any dialog show or dismiss run before the asserts.
 * notice() picks out one screen's dialog from all the dialogs shown so far. The login test also
 * pauses and resumes its screen to show that a loss made without a broadcast is found on resume.
 */
package com.obdatec.catpocket;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obdatec.catpocket.activity.LoginActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.ShopGoodsActivity;
import com.obdatec.catpocket.dialog.NetStateChangedDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The network-loss notice every screen shows: on the login screen reached from the app's start,
 * and on the cart, whose own events pass the network state on.
 */
public class NetworkNoticeTest extends AppTestSupport {

    private ConnectivityManager connectivity() {
        return (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Sets the active network (null: none) and, when asked, sends the system's change broadcast. */
    private void network(NetworkInfo active, boolean broadcast) {
        shadowOf(connectivity()).setActiveNetworkInfo(active);
        // The default-network flag follows whether there is an active network, so both queries
        // give the same answer.
        shadowOf(connectivity()).setDefaultNetworkActive(active != null);
        if (broadcast) {
            app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        // Idling runs the broadcast receivers and any dialog work they post to the main looper.
        idle();
    }

    /** The screen's own notice, once it has been shown. */
    private static Dialog notice(Activity screen) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A dialog's context wraps the activity, so its base context is compared with the
            // screen to tell this screen's notice from another screen's.
            if (dialog instanceof NetStateChangedDialog && ((ContextWrapper) dialog.getContext()).getBaseContext() == screen) {
                return dialog;
            }
        }
        // null when this screen has shown no notice; the callers then fail with their own message.
        return null;
    }

    @Test
    public void lossShowsTheNoticeReturnHidesItResumeRechecks() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        launch(launcher);
        // The same start as LoginTest's fromStart: launcher, then 2 s of looper time for the
        // splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, nextStarted(LoginActivity.class)).setup();
        LoginActivity login = controller.get();
        // The starting active network is saved so the test can restore exactly that network later.
        NetworkInfo online = connectivity().getActiveNetworkInfo();
        assertNotNull(online);

        network(null, true);
        Dialog notice = notice(login);
        assertNotNull("no notice on network loss", notice);
        assertTrue(notice.isShowing());

        network(online, true);
        assertFalse("the notice stays after the network returned", notice.isShowing());

        // Lost while the screen is paused, with no broadcast: the resume finds it.
        controller.pause();
        network(null, false);
        controller.resume();
        idle();
        assertTrue("resume does not re-check", notice.isShowing());
    }

    @Test
    public void theCartShowsItsNoticeOnLossAndHidesItOnReturn() {
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        // Here MainActivity is launched directly with a stored login, skipping the splash.
        MainActivity main = launch(MainActivity.class);
        showTab(main, 3);
        click(main, R.id.goods_title_car);
        ShopGoodsActivity cart = launchNext(ShopGoodsActivity.class);
        NetworkInfo online = connectivity().getActiveNetworkInfo();

        network(null, true);
        Dialog notice = notice(cart);
        assertNotNull("no notice on the cart", notice);
        assertTrue(notice.isShowing());
        network(online, true);
        assertFalse(notice.isShowing());
    }
}
