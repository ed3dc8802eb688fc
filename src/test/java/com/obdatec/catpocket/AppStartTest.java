/*
 * Starts the app as the launcher would and checks which screen follows the splash. With no stored
 * login it is the login screen. With a stored login it is the main screen.
 */
package com.obdatec.catpocket;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.obdatec.catpocket.activity.LoginActivity;
import com.obdatec.catpocket.activity.MainActivity;
import com.obdatec.catpocket.activity.WelcomeActivity;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: the manifest's launcher, its 2 s splash, then the screen it opens. Also the
 * README's start command, which prints that screen and its visible texts.
 */
public class AppStartTest extends AppTestSupport {

    /**
     * Advances the main looper's clock 2000 ms so the splash's delayed task runs and finishes it.
     * The screen that task started is then launched, and its name and visible texts are printed.
     */
    private Activity startFromLauncher() {
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Activity welcome = launch(launcher);
        assertTrue(welcome instanceof WelcomeActivity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertTrue("the splash closes", welcome.isFinishing());
        Activity screen = launch(shadowOf(app()).getNextStartedActivity());
        System.out.println("Screen opened: " + screen.getClass().getSimpleName());
        System.out.println("Visible texts: " + visibleTexts(screen.getWindow().getDecorView()));
        return screen;
    }

    @Test
    public void withoutLoginTheLoginScreenOpens() {
        assertEquals(LoginActivity.class, startFromLauncher().getClass());
    }

    @Test
    public void withStoredLoginTheMainScreenOpens() {
        // Written before launching, so the splash reads a logged-in user.
        storeLogin(CUSTOMER_ID, CUSTOMER_PHONE, 1);
        assertEquals(MainActivity.class, startFromLauncher().getClass());
    }
}
