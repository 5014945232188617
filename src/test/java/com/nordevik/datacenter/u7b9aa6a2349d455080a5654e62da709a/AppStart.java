/*
 * A runnable walk-through with no assertions. It launches whatever activity the manifest declares
 * as launcher, then polls for up to a minute for the next activity start. It builds that activity
 * too and prints each screen's name. online() is shared with AppCase, which uses it to give every
 * test a Wi-Fi connection with internet capability.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;

import backend.Backend;

/**
 * The start: runs the app in Robolectric as Android starts it (MyApp, then the manifest's launcher
 * activity), online over Wi-Fi, against the backend replacement on a loopback port. The main
 * looper's clock moves no faster than real time. Prints each screen reached until the app has
 * left the launch screen; the backend prints each request it answers.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        Backend backend = new Backend();
        System.setProperty("api.host", backend.start());
        Application app = RuntimeEnvironment.getApplication();
        online(app);
        System.out.println("app: " + app.getClass().getName());
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher class is read from the package manager's launch intent, so the walk follows
        // the manifest rather than a fixed activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Robolectric.buildActivity(screen, intent).setup();
        System.out.println("screen: " + screen.getSimpleName());
        Intent next = null;
        // Each round sleeps 100 ms and then advances the looper clock by the same 100 ms.
        // Main-thread timers therefore never run ahead of the wall clock, and network answers have
        // time to arrive. After 600 rounds, 60 000 ms in all, the loop gives up with next still
        // null.
        for (long waited = 0; next == null && waited < 60_000; waited += 100) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next != null) {
            // Only the first screen after the launcher is built; any screen that one starts is not
            // followed.
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            System.out.println("screen: " + next.getComponent().getShortClassName());
        }
        backend.stop();
    }

    /**
     * Gives the active network a fresh set of capabilities holding the Wi-Fi transport and the
     * internet capability. A connectivity check on the active network then sees Wi-Fi with
     * internet.
     */
    static void online(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), wifi);
    }
}
