/*
 * Shows a rewarded video over the activity. The reward reaches only an OnRewardCallback, with the
 * placement id as extra and the ecpm as money. A callback of any other type has no reward hook, so
 * the reward passes unseen.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.app.Activity
import com.anythink.core.api.ATAd
import com.anythink.core.api.ATAdInfo
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.Ad

class TakuRewardAd(config: AdConfig) : TakuAd(config, ATAd.REWARDED_VIDEO) {

    open class OnRewardCallback : OnAdCallback() {
        open fun onRewarded(ad: Ad, extra: String, money: Double?, adinfo: ATAdInfo) {}
    }

    fun setRewardAdCallBack(callback: OnRewardCallback) = adCallback(callback)

    override fun show(activity: Activity) = showAd(activity, null)

    override fun onReward(info: ATAdInfo) {
        (adCallback as? OnRewardCallback)?.onRewarded(this, info.placementId, info.ecpm, info)
    }
}
