/*
 * Holds only the ad SDK start-up; appKey may be null and is passed to the SDK unchanged.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku

import android.content.Context
import com.anythink.core.api.ATSDK

object AdManager {

    /**
     * Starts the ad SDK with the app id and key of the configuration. Ads load only after this.
     */
    @JvmStatic
    fun initAd(context: Context, appId: String, appKey: String?) {
        ATSDK.init(context, appId, appKey)
    }
}
