/*
 * Shows an app-open ad inside rootView through showAd and adds no events of its own, so its
 * callback hears only the OnAdCallback events.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAd
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig

class TakuSplashAd(config: AdConfig) : TakuAd(config, ATAd.SPLASH) {

    open class OnSplashAdCallback : OnAdCallback()

    fun setSplashAdCallback(callback: OnSplashAdCallback) = adCallback(callback)

    override fun show(activity: Activity, rootView: ViewGroup) = showAd(activity, rootView)
}
