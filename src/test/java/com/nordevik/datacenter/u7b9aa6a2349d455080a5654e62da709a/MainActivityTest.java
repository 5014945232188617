/*
 * Exercises MainActivity's entries and its exit path. A section button opens the app list with a
 * type extra, and the settings entry opens SetActivity. A card shows a reward ad only once
 * configure() has loaded the configuration. A long press on the banner copies MyApp.deviceVal. A
 * back press reports closeApp and a behaviour record to the backend.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.google.gson.JsonObject;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AppListActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MainActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.SetActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppCase {

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void sectionButtonOpensTheAppListWithItsType() throws Exception {
        MainActivity main = main();
        // img_go3 opens the section whose type extra is "novel".
        main.findViewById(R.id.img_go3).performClick();
        Intent started = waitForStart();
        assertEquals(AppListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("novel", started.getStringExtra("type"));
    }

    @Test
    public void settingsEntryOpensSettings() throws Exception {
        main().findViewById(R.id.tv_set).performClick();
        assertEquals(SetActivity.class.getName(), waitForStart().getComponent().getClassName());
    }

    @Test
    public void cardShowsARewardAdOnceTheConfigurationIsHere() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.cardGame).performClick();
        // Before configure() no configuration beans are set, so the first click shows no ad. The
        // same click afterwards brings one.
        assertNull(adView(main));
        configure();
        main.findViewById(R.id.cardGame).performClick();
        waitFor("the reward ad", () -> adView(main) != null);
    }

    @Test
    public void longPressOnTheBannerCopiesDeviceVal() {
        MyApp.deviceVal = "000042";
        MainActivity main = main();
        main.findViewById(R.id.img1).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("000042", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void backShowsToastAndReportsCloseAppAndTheBehaviourRecord() throws Exception {
        MainActivity main = main();
        // Login, then openApp, provide the TOKEN preference and MyApp.recordsId that the exit
        // requests carry. The order matters: openApp without a token gets 401, as
        // MainPresenterTest shows.
        main.presenter.loginByIdentity("box-main", "0");
        waitFor("the token", () -> !SpUtils.getString(main, "TOKEN").isEmpty());
        main.presenter.openApp();
        waitFor("the records id", () -> !MyApp.recordsId.isEmpty());
        // One back press, sent as a down event and an up event, shows the exit toast and leaves
        // the activity running. It already sends one closeApp request and one behaviour record.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        waitFor("closeApp and the behaviour record", () -> backend.received(Contast.CLOSE_APP).size() == 1
                && backend.received(Contast.BEHAVIOR_ADD).size() == 1);
        // closeApp must carry the records id openApp returned, and the behaviour record's
        // triggerPoint must be RJKAppEnd.
        assertEquals(MyApp.recordsId, backend.received(Contast.CLOSE_APP).get(0).get("recordsId").getAsString());
        JsonObject behaviour = backend.received(Contast.BEHAVIOR_ADD).get(0);
        assertEquals("RJKAppEnd", behaviour.get("triggerPoint").getAsString());
    }
}
