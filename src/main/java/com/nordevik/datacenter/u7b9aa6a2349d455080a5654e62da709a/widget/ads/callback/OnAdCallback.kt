/*
 * Listener base for every ad wrapper: load results, show, dismiss and click events arrive with the
 * wrapper as ad and the SDK's ATAdInfo. onAdError carries no ad; showAd sends it with the reason
 * not_ready.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback

import com.anythink.core.api.ATAdInfo
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.Ad

/**
 * Events of one ad, each method empty so that a listener overrides only what it needs. The
 * wrappers of widget.taku add the events of their own format.
 */
open class OnAdCallback {

    open fun onAdLoaded(ad: Ad) {}

    open fun onAdLoadedFailed(ad: Ad, message: String) {}

    open fun onAdError(reason: String, message: String) {}

    open fun onShowedAd(ad: Ad, adinfo: ATAdInfo) {}

    open fun onAdDismissed(ad: Ad, adinfo: ATAdInfo) {}

    open fun onClicked(ad: Ad, adinfo: ATAdInfo) {}
}
