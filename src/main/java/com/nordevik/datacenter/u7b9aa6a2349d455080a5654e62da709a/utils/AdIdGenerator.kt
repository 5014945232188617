/*
 * Builds random 32-character hex ids by removing the hyphens from a random UUID; both methods do
 * the same thing.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils

import java.util.UUID

import kotlin.jvm.JvmStatic

/**
 * 广告ID生成
 */
object AdIdGenerator {

    @JvmStatic
    fun generateIdForAdGroupId(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }

    fun generateIdForKS(): String {
        return UUID.randomUUID().toString().replace("-", "")
    }
}
