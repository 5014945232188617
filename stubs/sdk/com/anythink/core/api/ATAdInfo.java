/*
 * Stand-in for the Taku/AnyThink ad SDK, which is not served: what one shown ad reports.
 */
package com.anythink.core.api;

public class ATAdInfo {
    private final String placementId;
    private final int networkFirmId;
    private final double ecpm;
    private final String showId;
    private final String requestId;
    private final String format;

    ATAdInfo(String placementId, int networkFirmId, double ecpm, String showId, String requestId, String format) {
        this.placementId = placementId;
        this.networkFirmId = networkFirmId;
        this.ecpm = ecpm;
        this.showId = showId;
        this.requestId = requestId;
        this.format = format;
    }

    public String getPlacementId() {
        return placementId;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getShowId() {
        return showId;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * One of ATAd's formats: Splash, Interstitial, RewardedVideo, Banner, Native.
     */
    public String getFormat() {
        return format;
    }
}
