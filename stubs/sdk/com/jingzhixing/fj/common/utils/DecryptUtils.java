/*
 * Stand-in for the request signing library, which is not served: the backend answers a signed
 * request in Base64, and this turns the answer back into its JSON.
 */
package com.jingzhixing.fj.common.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class DecryptUtils {
    public static String getRealBody(String body, EncryptionUtils.EncryptResult encryptResult, String url) {
        return new String(Base64.decode(body.trim(), Base64.DEFAULT), StandardCharsets.UTF_8);
    }
}
