/*
 * Stand-in for the Taku/AnyThink ad SDK, which is not served: no network, no ad networks. Ads are
 * plain views that say they are ads (see ATAd).
 */
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    private static volatile String appId;

    private ATSDK() {
    }

    /**
     * Starts the SDK for an app id. Ads load only once it was started with a non-empty one.
     */
    public static void init(Context context, String appId, String appKey) {
        // This stub never uses appKey or context. The AnyThink SDK also needs the app key that
        // belongs to the app id.
        ATSDK.appId = appId;
    }

    static boolean isStarted() {
        return appId != null && !appId.isEmpty();
    }
}
