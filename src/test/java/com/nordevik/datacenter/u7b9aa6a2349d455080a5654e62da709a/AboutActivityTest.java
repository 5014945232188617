/*
 * Opens AboutActivity against the configured backend and checks the version text and that the
 * native ad sits in adsView. It then clicks and closes the ad, checks the records this posts, and
 * checks that back finishes the screen.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AboutActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

public class AboutActivityTest extends AppCase {

    @Test
    public void showsTheVersionAndANativeAdWhoseEventsReachTheBackend() throws Exception {
        configure();
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("版本 1.0.0", ((TextView) about.findViewById(R.id.version)).getText().toString());
        waitFor("the native ad", () -> adView(about) != null);
        // An identity check: the ad view must be a direct child of adsView.
        assertTrue(adView(about).getParent() == about.findViewById(R.id.adsView));
        withText(adView(about), "广告 · Native").performClick();
        closeAd(about);
        List<JsonObject> records = backend.received(Contast.AD_ADINFO);
        // Records arrive after the events, so the test waits for exactly three instead of reading
        // them at once.
        waitFor("shown, clicked and closed", () -> records.size() == 3);
        StringBuilder behaviours = new StringBuilder();
        for (JsonObject record : records) {
            assertEquals("5", record.get("adType").getAsString());
            assertEquals("124", record.get("ecpm").getAsString());
            assertEquals("b_native", record.get("placementId").getAsString());
            behaviours.append(record.get("adBehavior").getAsString());
        }
        // Sorting the behaviour digits ignores arrival order, so "524" and "452" both become
        // "245".
        assertEquals("245", behaviours.chars().sorted().collect(StringBuilder::new, StringBuilder::appendCodePoint, StringBuilder::append).toString());
        about.findViewById(R.id.back).performClick();
        assertTrue(about.isFinishing());
    }
}
