/*
 * "a0-" passes and "0-0" fails. The blank test runs first because all is true on an empty string.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils

object DeviceUtil {

    /**
     * A device without an id gives null, a blank string or only zeros and dashes
     * ("00000000-0000-0000-0000-000000000000"): none of these is a valid identity.
     */
    fun isValidIdentity(id: String?): Boolean {
        return !id.isNullOrBlank() && !id.all { it == '0' || it == '-' }
    }
}
