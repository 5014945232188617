/*
 * Plain value implementation of AdConfig whose equality and hashing come from the data class over
 * id and type.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.AdType

import kotlin.jvm.JvmStatic

data class SimpleAdConfig(
                    override val id: String,
                    override val type: AdType

                    ) : AdConfig {

    companion object {

        /**
         * Lets Java callers write SimpleAdConfig.config(id, type) without going through Companion.
         */
        @JvmStatic
        fun config(id: String, type: AdType): SimpleAdConfig = SimpleAdConfig(id, type)
    }
}
