/*
 * Stand-in for the Shumei device risk SDK, which is not served: it gives a device its boxId, derived
 * from the organization and the device's own identity, and collects nothing else.
 */
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;

public class SmAntiFraud {
    public static final int ERROR_NO_ORGANIZATION = -1;

    private static volatile IServerSmidCallback callback;

    public interface IServerSmidCallback {
        void onSuccess(String id);

        void onError(int code);
    }

    public static class SmOption {
        public String organization;
        public String appId;
        public String publicKey;
        public Set<String> notCollect;
    }

    public static void registerServerIdCallback(IServerSmidCallback serverIdCallback) {
        callback = serverIdCallback;
    }

    /**
     * Returns false and reports onError when the organization is empty; else true, and the boxId
     * reaches the callback on a background thread.
     */
    public static boolean create(Context context, SmOption option) {
        IServerSmidCallback target = callback;
        if (option.organization == null || option.organization.isEmpty()) {
            if (target != null) {
                target.onError(ERROR_NO_ORGANIZATION);
            }
            return false;
        }
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID)
                + "|" + Build.FINGERPRINT;
        // Here the boxId is a hash computed on the device, with no server call, and appId,
        // publicKey and notCollect are never read. The Shumei SDK collects device data and gets
        // the id back from its servers.
        String boxId = "BX" + sha256(option.organization + "|" + device);
        if (target != null) {
            new Thread(() -> target.onSuccess(boxId)).start();
        }
        return true;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
