/*
 * valueOrNull and failureOrNull each return null for the other case. destroy clears only a
 * Success's value, so a Failure keeps its reason and a later valueOrNull gives null.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config

/**
 * Outcome of one load: the loaded ad, or why it failed.
 */
sealed class AdResult {

    data class Success(var value: Any?) : AdResult()

    data class Failure(val failure: AdFailure) : AdResult()

    fun valueOrNull(): Any? = (this as? Success)?.value

    fun failureOrNull(): AdFailure? = (this as? Failure)?.failure

    /**
     * Lets go of the loaded ad.
     */
    fun destroy() {
        if (this is Success) value = null
    }
}
