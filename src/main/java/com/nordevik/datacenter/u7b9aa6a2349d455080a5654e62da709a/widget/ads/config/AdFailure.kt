/*
 * Holds the code and message of a failed ad load, with the code defaulting to -1.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config

data class AdFailure(
                    val code: Int = -1,
                    val message: String = ""
)
