/*
 * Base for the app's Robolectric tests. Before each test it starts a Backend, points the api.host
 * system property at the address start() returns, marks the device online and resets MyApp's
 * static fields. After each test it drops DeviceIDManager's listener and stops the backend.
 * Subclasses edit backend.data() to shape answers and read backend.received(...) to see the
 * requests that arrived. They call configure() for the state the launch screen leaves, and use
 * waitFor or waitForStart to let asynchronous work reach the main looper.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.AllConfigurationBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import backend.Backend;

/**
 * Each test: the backend replacement on loopback with api.host pointing at it, the device online
 * over Wi-Fi, and MyApp's statics as a fresh process has them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected Backend backend;

    @Before
    public void startBackend() throws IOException {
        backend = new Backend();
        System.setProperty("api.host", backend.start());
        AppStart.online(RuntimeEnvironment.getApplication());
        // Statics outlive a single test in one JVM, so each one is put back to its starting value:
        // isNoRisk true, recordsId empty and adId "0". Tests later wait for recordsId to become
        // non-empty, so a leftover id would make them pass too early.
        MyApp.isNoRisk = true;
        MyApp.allConfigurationBean = null;
        MyApp.systemInfoBean = null;
        MyApp.adsBean = null;
        MyApp.deviceVal = null;
        MyApp.recordsId = "";
        MyApp.adId = "0";
    }

    @After
    public void stopBackend() throws IOException {
        // DeviceIDManager is a singleton that lives on into the next test, so its listener is
        // cleared before the backend goes away.
        DeviceIDManager.INSTANCE.cleanListener();
        backend.stop();
    }

    /**
     * Setting the active network's capabilities to null makes the device look disconnected; the
     * next test's setup restores Wi-Fi through AppStart.online.
     */
    protected static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), null);
    }

    protected JsonObject advertisement() {
        return backend.data().getAsJsonObject("config").getAsJsonObject("advertisement");
    }

    /**
     * What the launch screen does with the backend's configuration: the beans in MyApp, the ad SDK
     * started.
     */
    protected void configure() {
        // Wraps the backend's config object in a code-200 envelope, so Gson builds the same
        // AllConfigurationBean that a successful configuration answer would.
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 200);
        answer.add("data", backend.data().get("config"));
        AllConfigurationBean bean = new Gson().fromJson(answer, AllConfigurationBean.class);
        MyApp.allConfigurationBean = bean;
        MyApp.systemInfoBean = bean.getData().getSys();
        MyApp.adsBean = bean.getData().getAdvertisement();
        // The ad SDK is started from sys.ad only after all three beans are set in MyApp.
        MyApp.getInstance().initAdSdk(MyApp.systemInfoBean.getAd());
    }

    /**
     * Runs the main looper's due tasks (its clock stands still) until the condition holds.
     */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        // The limit is 20 seconds of wall-clock time. idle() runs only the tasks already due,
        // because the looper clock stands still. The 20 ms sleeps give background threads time to
        // post their results between rounds.
        long deadline = System.currentTimeMillis() + 20_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            Thread.sleep(20);
        }
    }

    protected static Intent waitForStart() throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-element array keeps the intent the lambda took. getNextStartedActivity removes
        // it from the queue, so a second call would not return it again.
        waitFor("an activity start", () -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /**
     * Ad views are found by tag: "ATAd" marks the ad and "ATAd.close" its close control. closeAd
     * throws NullPointerException when no close control is on screen.
     */
    protected static View adView(Activity activity) {
        return activity.getWindow().getDecorView().findViewWithTag("ATAd");
    }

    protected static void closeAd(Activity activity) {
        activity.getWindow().getDecorView().findViewWithTag("ATAd.close").performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string, or
     * null when no view matches. contentEquals also matches spanned text.
     */
    protected static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
