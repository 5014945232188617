/*
 * Stand-in for the Taku/AnyThink ad SDK, which is not served: the events of one ad.
 */
package com.anythink.core.api;

public interface ATAdListener {
    void onAdLoaded();

    void onAdLoadFailed(String message);

    void onAdShow(ATAdInfo info);

    void onAdClick(ATAdInfo info);

    void onReward(ATAdInfo info);

    void onAdClose(ATAdInfo info);
}
