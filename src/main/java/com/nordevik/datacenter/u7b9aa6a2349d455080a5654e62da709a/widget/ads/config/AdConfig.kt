/*
 * Describes an ad by the id and the type that every ad carries.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.AdType

interface AdConfig {

    val id: String

    val type: AdType
}
