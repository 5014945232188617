/*
 * Shows an interstitial over the activity, with no container. A click reaches an
 * OnInsertAdCallback twice: first as onClicked(ad), then through the base hook as onClicked(ad,
 * info). Any other callback gets only the second.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.app.Activity
import com.anythink.core.api.ATAd
import com.anythink.core.api.ATAdInfo
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.Ad

class TakuInsertAd(config: AdConfig) : TakuAd(config, ATAd.INTERSTITIAL) {

    open class OnInsertAdCallback : OnAdCallback() {
        open fun onClicked(ad: Ad) {}
    }

    fun setInsertAdCallback(callback: OnInsertAdCallback) = adCallback(callback)

    override fun show(activity: Activity) = showAd(activity, null)

    override fun onClick(info: ATAdInfo) {
        (adCallback as? OnInsertAdCallback)?.onClicked(this)
        super.onClick(info)
    }
}
