/*
 * Each wrapper owns one placement from its AdConfig and a fixed SDK format string, and create
 * picks the wrapper from the config's type. load builds a fresh ATAd and turns its outcome into an
 * AdResult handed to completed, then forwards events to adCallback. Each subclass's show goes
 * through showAd, which acts only on a ready ad.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.anythink.core.api.ATAd
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.ATAdListener
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdFailure
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdResult
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.Ad
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.AdCompat
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.AdType

/**
 * Base of the ad wrappers: each load asks the ad SDK for one ad of the config's placement in the
 * wrapper's format, and the SDK's events reach the wrapper's callback as OnAdCallback calls.
 */
abstract class TakuAd(override val config: AdConfig, private val format: String) : AdCompat<ATAd>() {

    /**
     * True only when a loaded ad exists and the SDK still reports it ready; adCache turns this
     * into 1 or 0.
     */
    override val isReady: Boolean
        get() = valueOrNull?.isAdReady == true

    override fun adCache(): Int = if (isReady) 1 else 0

    override fun load(context: Context, w: Int, h: Int, callback: Ad.Callback?) = load(context, callback)

    override fun load(context: Context, callback: Ad.Callback?) {
        val ad = ATAd(config.id, format)
        ad.setAdListener(object : ATAdListener {
            override fun onAdLoaded() {
                // completed runs before any listener and onLoaded runs last, so by the time
                // onLoaded runs, completed already has the Success.
                completed(AdResult.Success(ad), callback)
                adCallback?.onAdLoaded(this@TakuAd)
                onLoaded()
            }

            override fun onAdLoadFailed(message: String) {
                // A failed load never calls onLoaded, so a banner waiting to be shown stays
                // waiting.
                completed(AdResult.Failure(AdFailure(message = message)), callback)
                adCallback?.onAdLoadedFailed(this@TakuAd, message)
            }

            override fun onAdShow(info: ATAdInfo) {
                adCallback?.onShowedAd(this@TakuAd, info)
            }

            // Clicks and rewards go through this class's hooks rather than straight to adCallback,
            // so each format can add or replace the events it sends.
            override fun onAdClick(info: ATAdInfo) = onClick(info)

            override fun onReward(info: ATAdInfo) = this@TakuAd.onReward(info)

            override fun onAdClose(info: ATAdInfo) {
                adCallback?.onAdDismissed(this@TakuAd, info)
            }
        })
        ad.load()
    }

    protected open fun onLoaded() {}

    protected open fun onClick(info: ATAdInfo) {
        adCallback?.onClicked(this, info)
    }

    protected open fun onReward(info: ATAdInfo) {}

    /**
     * Shows the loaded ad in container, or over the activity when container is null. Without a
     * loaded ad the callback gets onAdError.
     */
    protected fun showAd(activity: Activity, container: ViewGroup?) {
        val ad = valueOrNull
        if (ad != null && ad.isAdReady) {
            ad.show(activity, container)
        } else {
            adCallback?.onAdError("not_ready", "no loaded ad for " + config.id)
        }
    }

    companion object {

        /**
         * An exhaustive when, so adding an AdType stops compilation until it gets a wrapper here.
         * AppOpen maps to the splash wrapper and Interstitial to TakuInsertAd.
         */
        @JvmStatic
        fun create(config: AdConfig): TakuAd = when (config.type) {
            AdType.Interstitial -> TakuInsertAd(config)
            AdType.RewardedVideo -> TakuRewardAd(config)
            AdType.AppOpen -> TakuSplashAd(config)
            AdType.Banner -> TakuBannerAd(config)
            AdType.Native -> TakuNativeAd(config)
        }

        /**
         * Returns at once with the load still running; the outcome reaches callback and adCallback
         * later.
         */
        @JvmStatic
        fun load(context: Context, config: AdConfig, callback: Ad.Callback?): TakuAd =
            create(config).also { it.load(context, callback) }
    }
}
