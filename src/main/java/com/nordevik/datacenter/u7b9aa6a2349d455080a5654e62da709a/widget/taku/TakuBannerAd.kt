/*
 * A banner asked for before it is ready is kept in pending and shown by onLoaded. Only the latest
 * request is kept, and a failed load leaves it waiting.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.app.Activity
import android.view.ViewGroup
import com.anythink.core.api.ATAd
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig

class TakuBannerAd(config: AdConfig) : TakuAd(config, ATAd.BANNER) {

    open class OnBannerCallback : OnAdCallback()

    private var pending: Pair<Activity, ViewGroup>? = null

    fun setBannerCallback(callback: OnBannerCallback) = adCallback(callback)

    /**
     * A banner asked for before it has loaded goes up as soon as it loads.
     */
    override fun show(activity: Activity, rootView: ViewGroup) {
        if (isReady) showAd(activity, rootView) else pending = activity to rootView
    }

    override fun onLoaded() {
        // pending is cleared before showAd, so the request runs once and a later load shows
        // nothing unasked.
        pending?.let { (activity, rootView) ->
            pending = null
            showAd(activity, rootView)
        }
    }
}
