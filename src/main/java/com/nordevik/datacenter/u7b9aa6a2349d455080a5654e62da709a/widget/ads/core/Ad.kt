/*
 * Sets the contract for one ad. It is loaded, either at a given width and height or without a
 * size, and a completion callback may be passed in. It then exposes a value or a failure along
 * with a readiness flag. It can be shown into several targets and is torn down with destroy.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdConfig
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdFailure

interface Ad {

    val config: AdConfig

    val value: Any?

    val failure: AdFailure?

    fun load(context: Context, w: Int, h: Int, callback: Callback?)

    fun load(context: Context, callback: Callback?)

    fun adCache(): Int

    fun adCallback(callback: OnAdCallback)

    val isReady: Boolean

    fun destroy()

    /**
     * All show overloads default to doing nothing, so implementations override only the targets
     * they support.
     */
    fun show() {

    }

    fun show(rootView: ViewGroup) {

    }

    fun show(activity: Activity) {

    }

    fun show(activity: Activity, rootView: ViewGroup) {

    }

    interface Callback {

        fun callback(ad: Ad)
    }
}
