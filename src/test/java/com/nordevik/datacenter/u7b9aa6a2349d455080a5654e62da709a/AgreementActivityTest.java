/*
 * Builds the agreement screen through its full Robolectric lifecycle, checks through the WebView
 * shadow that the privacy policy page was the last URL loaded, then clicks the back view and
 * expects the activity to be finishing.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.AgreementActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AgreementActivityTest extends AppCase {

    @Test
    public void loadsThePolicyAndBackCloses() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        WebView webView = agreement.findViewById(R.id.webView);
        assertEquals("https://app.example/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());
        agreement.findViewById(R.id.back).performClick();
        assertTrue(agreement.isFinishing());
    }
}
