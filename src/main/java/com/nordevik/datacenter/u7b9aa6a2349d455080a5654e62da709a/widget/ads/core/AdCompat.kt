/*
 * Base for ad implementations that keeps the latest load outcome in a single AdResult, from which
 * both the typed value and the failure are read. Subclasses start a load and call completed once
 * it finishes. destroy clears the listener, calls destroy on the result and drops it, so value and
 * failure go back to null.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core

import android.content.Context
import android.util.Log

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.callback.OnAdCallback
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdFailure
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.AdResult

import org.json.JSONObject

abstract class AdCompat<AD> : Ad {

            private var _result: AdResult? = null

            var adCallback: OnAdCallback? = null

            val valueOrNull: AD?
                get() {
                // Unchecked cast of the stored result's value to AD, which stays null until
                // completed has run.
                return _result?.run { valueOrNull() as AD? }
            }

            override val value: Any?
                get() = valueOrNull

            override val failure: AdFailure?
                get() = _result?.run {
            failureOrNull()
        }

            override fun adCallback(callback: OnAdCallback) {
            adCallback = callback
        }

            override fun destroy() {
            adCallback = null
            _result?.destroy()
            _result = null
        }

            override fun toString(): String = JSONObject().apply {
            put("ad_id", config.id)
            put("value", "" + value)
            put("failure", "" + failure)
            }.toString()

            fun completed(
                    result: AdResult,
                    callback: Ad.Callback?
            ) {
            Log.e("completed", "Ad Load Completed Result [" + result + "]")
            // Stored before the callback fires, so the callback reads this result through value
            // and failure.
            _result = result

            callback?.callback(this)
        }

            /**
             * Both load overloads do nothing here, so subclasses must override them to actually
             * load.
             */
            override fun load(context: Context, w: Int, h: Int, callback: Ad.Callback?) {
        }

            override fun load(context: Context, callback: Ad.Callback?) {
        }
}
