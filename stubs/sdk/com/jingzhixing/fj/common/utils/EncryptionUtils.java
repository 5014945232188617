/*
 * Stand-in for the request signing library, which is not served. A signed request body is the
 * params with a timestamp, a nonce, the digest's name and sign: that digest, in hex, over the path,
 * the params (sorted by name, nulls left out), the timestamp, the nonce and the secret when given.
 * The backend checks it the same way (sign).
 */
package com.jingzhixing.fj.common.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class EncryptionUtils {

    public static class EncryptResult {
        private final Map<String, Object> requestBody;

        EncryptResult(Map<String, Object> requestBody) {
            this.requestBody = requestBody;
        }

        public Map<String, Object> getRequestBody() {
            return requestBody;
        }
    }

    public static EncryptResult encrypt(String path, Map<String, Object> params, String secret, String algorithm)
            throws NoSuchAlgorithmException {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String nonce = UUID.randomUUID().toString().replace("-", "");
        JsonObject fields = new Gson().toJsonTree(params).getAsJsonObject();
        Map<String, Object> body = new LinkedHashMap<>(params);
        body.put("timestamp", timestamp);
        body.put("nonce", nonce);
        body.put("signType", algorithm);
        body.put("sign", sign(path, fields, timestamp, nonce, secret, algorithm));
        return new EncryptResult(body);
    }

    public static String sign(String path, JsonObject params, String timestamp, String nonce, String secret,
                              String algorithm) throws NoSuchAlgorithmException {
        StringBuilder text = new StringBuilder(path).append('\n');
        Map<String, JsonElement> sorted = new TreeMap<>(params.asMap());
        for (Map.Entry<String, JsonElement> entry : sorted.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                text.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        text.append('\n').append(timestamp).append('\n').append(nonce);
        if (secret != null) {
            text.append('\n').append(secret);
        }
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance(algorithm).digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
