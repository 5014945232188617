/*
 * Drives LaunchActivity against the backend through each path the launch screen can take: login
 * with or without an OAID, a device the backend marks risky, an open-screen image with no splash
 * id, a configuration answer without data, and no network. The login paths go on to the splash ad
 * and what follows it. Each test shapes backend.data() before building the activity. It then
 * watches the ad view, the recorded requests and the next started activity. Paths that depend on
 * timers move the paused looper clock by hand with idleFor.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.google.gson.JsonObject;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AdsActivity6;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.LaunchActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MainActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.DeviceUtil;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class LaunchActivityTest extends AppCase {
    private static final String OAID = "5f1c2a9be04d7733";

    private LaunchActivity launch() {
        return Robolectric.buildActivity(LaunchActivity.class).setup().get();
    }

    private void deviceWithOaid() {
        // The device's ANDROID_ID becomes OAID, and the login test expects the same value in the
        // login request's oaid field.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, OAID);
    }

    @Test
    public void oaidLoginShowsSplashThenPreAdPageForStatusType3() throws Exception {
        deviceWithOaid();
        // With statusType "3", closing the splash leads to AdsActivity6 instead of MainActivity.
        advertisement().addProperty("statusType", "3");
        LaunchActivity launch = launch();
        waitFor("the splash ad", () -> adView(launch) != null);
        // The first recorded login request carries the device identity the app collected: the
        // OAID, the boxId DeviceIDManager holds and adId 1001.
        JsonObject login = backend.received(Contast.USER_LOGIN).get(0);
        assertEquals(OAID, login.get("oaid").getAsString());
        assertEquals(DeviceIDManager.INSTANCE.getBoxId(), login.get("boxId").getAsString());
        assertEquals("1001", login.get("adId").getAsString());
        assertFalse(SpUtils.getString(launch, "TOKEN").isEmpty());
        // openApp answers only after login, so its records id is polled. MyApp.deviceVal must also
        // be set by then.
        waitFor("openApp's records id", () -> !MyApp.recordsId.isEmpty());
        assertNotNull(MyApp.deviceVal);
        // Closing the splash ad starts the next screen, and the launch activity is already
        // finishing after that step.
        closeAd(launch);
        assertEquals(AdsActivity6.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }

    @Test
    public void withoutOaidLoginWaitsOutTheUmidThenSplashClosesItselfToMain() throws Exception {
        LaunchActivity launch = launch();
        waitFor("the splash ad", () -> adView(launch) != null);
        JsonObject login = backend.received(Contast.USER_LOGIN).get(0);
        // Without an OAID the login still goes out, with an empty oaid and no umiId field.
        assertEquals("", login.get("oaid").getAsString());
        assertNull(login.get("umiId"));
        assertFalse(SpUtils.getString(launch, "TOKEN").isEmpty());
        // Moving the paused clock on by 3 seconds lets the splash's own timer run out, and the
        // splash then starts MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void riskyDeviceSkipsTheSplashAndGoesToMain() throws Exception {
        deviceWithOaid();
        // The boxId must exist before the launch because it is added to riskyBoxIds, which makes
        // the backend's login answer treat this device as risky.
        waitFor("the boxId", () -> DeviceUtil.INSTANCE.isValidIdentity(DeviceIDManager.INSTANCE.getBoxId()));
        backend.data().getAsJsonArray("riskyBoxIds").add(DeviceIDManager.INSTANCE.getBoxId());
        advertisement().addProperty("statusType", "3");
        LaunchActivity launch = launch();
        Intent next = waitForStart();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The risky answer sets MyApp.isNoRisk to false. No splash appears and no ad record
        // reaches AD_ADINFO.
        assertFalse(MyApp.isNoRisk);
        assertNull(adView(launch));
        assertTrue(backend.received(Contast.AD_ADINFO).isEmpty());
    }

    @Test
    public void openScreenImageReplacesTheLogoAndASplashThatFailsSendsTheLaunchOn() throws Exception {
        deviceWithOaid();
        // An empty splashId makes the splash fail, and the launch goes straight on to
        // MainActivity. The open-screen image still replaces the logo, which ends up GONE.
        backend.data().getAsJsonObject("config").getAsJsonObject("sys").getAsJsonObject("ad").addProperty("splashId", "");
        advertisement().addProperty("openScreenImage", "https://backend.example/open-screen.png");
        LaunchActivity launch = launch();
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNull(adView(launch));
        assertEquals(View.GONE, launch.findViewById(R.id.logo).getVisibility());
    }

    @Test
    public void configurationWithoutDataLeavesTheLaunchToTheTimer() throws Exception {
        // With config removed the answer carries no data. MyApp.allConfigurationBean is still set,
        // but only the 7-second timer advanced below moves the launch on to MainActivity.
        backend.data().remove("config");
        launch();
        waitFor("the configuration answer", () -> MyApp.allConfigurationBean != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void offlineShowsToastAndTheTimerGoesToMain() throws Exception {
        offline();
        LaunchActivity launch = launch();
        // The offline toast is shown during setup, before any timer runs. The 7 seconds below then
        // let the timer start MainActivity and finish the launch screen.
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(launch.isFinishing());
    }
}
