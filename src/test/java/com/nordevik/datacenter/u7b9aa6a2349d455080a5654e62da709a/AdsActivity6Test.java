/*
 * Runs the pre-ad page with a chosen numberOfAds and buttonCooldown 0. It checks the entry record,
 * that numberOfAds rewards lead to MainActivity, and that a risky device skips the ad.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AdsActivity6;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MainActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AdsActivity6Test extends AppCase {

    private AdsActivity6 preAdPage(int numberOfAds) {
        // The properties go in before configure so the page reads them when it starts.
        advertisement().addProperty("numberOfAds", numberOfAds);
        advertisement().addProperty("buttonCooldown", 0);
        configure();
        return Robolectric.buildActivity(AdsActivity6.class).setup().get();
    }

    @Test
    public void rewardsUpToNumberOfAdsOpenMainAndCountTheVisit() throws Exception {
        AdsActivity6 page = preAdPage(2);
        waitFor("the entry's behaviour record", () -> backend.received(Contast.BEHAVIOR_ADD).size() == 1);
        assertEquals("RJKIntoFrontPage", backend.received(Contast.BEHAVIOR_ADD).get(0).get("triggerPoint").getAsString());
        // Two passes for numberOfAds 2: each clicks the button with that text, waits for the
        // reward ad and closes it.
        for (int watched = 0; watched < 2; watched++) {
            withText(page.getWindow().getDecorView(), "观看广告").performClick();
            waitFor("the reward ad", () -> adView(page) != null);
            closeAd(page);
        }
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(page.isFinishing());
        // The visit counter reads 1 after two ads, so it counts visits, not ads.
        assertEquals(1, SpUtils.getInt(page, "KEY_USER_LOOK_COUNT", 0));
    }

    @Test
    public void riskyDeviceGetsTheRewardWithoutAnAd() throws Exception {
        // Set before the page starts, so the page reads the device as risky. The click then opens
        // MainActivity with no ad view and no AD_ADINFO record.
        MyApp.isNoRisk = false;
        AdsActivity6 page = preAdPage(1);
        withText(page.getWindow().getDecorView(), "观看广告").performClick();
        assertEquals(MainActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertNull(adView(page));
        assertTrue(backend.received(Contast.AD_ADINFO).isEmpty());
    }
}
