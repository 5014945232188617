/*
 * Shows a native ad inside rootView. Its click hook replaces the base one without calling it, so a
 * click reaches only onClickedAd of an OnNativeAdCallback and never onClicked(ad, info). Other
 * callbacks hear no clicks.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAd
import com.anythink.core.api.ATAdInfo
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.Ad

class TakuNativeAd(config: AdConfig) : TakuAd(config, ATAd.NATIVE) {

    open class OnNativeAdCallback : OnAdCallback() {
        open fun onClickedAd(ad: Ad, adinfo: ATAdInfo) {}
    }

    fun setNativeAdCallback(callback: OnNativeAdCallback) = adCallback(callback)

    override fun show(activity: Activity, rootView: ViewGroup) = showAd(activity, rootView)

    override fun onClick(info: ATAdInfo) {
        (adCallback as? OnNativeAdCallback)?.onClickedAd(this, info)
    }
}
