/*
 * Tests the settings screen. Its rows open AboutActivity and AgreementActivity and clear the image
 * disk cache. The watch-an-ad row is hidden when isNoRisk is false and no configuration is loaded.
 * An interstitial loaded beforehand appears over the screen and reports three ad records.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AboutActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AgreementActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.SetActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

public class SetActivityTest extends AppCase {

    @Test
    public void rowsOpenAboutAndPrivacyAndCleanTheCache() throws Exception {
        configure();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        // With the configuration loaded and isNoRisk still true from setup, the watch-an-ad row is
        // visible.
        assertEquals(View.VISIBLE, set.findViewById(R.id.look).getVisibility());
        set.findViewById(R.id.about).performClick();
        assertEquals(AboutActivity.class.getName(), waitForStart().getComponent().getClassName());
        set.findViewById(R.id.agreement).performClick();
        assertEquals(AgreementActivity.class.getName(), waitForStart().getComponent().getClassName());
        // A file is placed under image_manager_disk_cache so the clean row has something to
        // delete. After the click, the directory itself must be gone, not just the file.
        File cached = new File(set.getCacheDir(), "image_manager_disk_cache/entry.0");
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());
        set.findViewById(R.id.clean).performClick();
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast());
        assertFalse(cached.getParentFile().exists());
    }

    @Test
    public void watchAnAdRowHidesWithoutConfig() {
        MyApp.isNoRisk = false;
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        assertEquals(View.GONE, set.findViewById(R.id.look).getVisibility());
    }

    @Test
    public void preloadedInterstitialShowsOverSettingsAndReportsShownClickedClosed() throws Exception {
        configure();
        // The interstitial is loaded and polled until ready before SetActivity is built, because
        // the test expects it on screen right after setup, without any click.
        MyApp.getInstance().getInsertAd().load(RuntimeEnvironment.getApplication(), null);
        waitFor("the interstitial", () -> MyApp.getInstance().getInsertAd().isReady());
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        ViewGroup content = set.findViewById(android.R.id.content);
        // The ad view is added as the last child of the content view, so it sits above the
        // settings layout.
        View ad = content.getChildAt(content.getChildCount() - 1);
        assertEquals("ATAd", ad.getTag());
        // Showing the ad, clicking its label and closing it yield three records with adType "4".
        withText(ad, "广告 · Interstitial").performClick();
        ad.findViewWithTag("ATAd.close").performClick();
        // Each check copies received() into a new list and then reads that copy, while further
        // records may still arrive.
        waitFor("three interstitial records", () -> new ArrayList<>(backend.received(Contast.AD_ADINFO)).stream().filter(r -> r.get("adType").getAsString().equals("4")).count() == 3);
        for (JsonObject record : new ArrayList<>(backend.received(Contast.AD_ADINFO))) {
            if (record.get("adType").getAsString().equals("4")) {
                // Every interstitial record carries ecpm 124 and placementId b_interstitial.
                assertEquals("124", record.get("ecpm").getAsString());
                assertEquals("b_interstitial", record.get("placementId").getAsString());
            }
        }
    }
}
