/*
 * Stand-in for the OAID device-id library, which is not served: the device's OAID is its
 * ANDROID_ID when it has one; a device without one reports onOAIDGetError.
 */
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.provider.Settings;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        // The OAID library asks the phone maker's OAID service, so its id is not ANDROID_ID and
        // may arrive later. Here the answer comes at once, on the calling thread.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (id == null || id.isEmpty()) {
            getter.onOAIDGetError(new IllegalStateException("OAID not supported on this device"));
        } else {
            getter.onOAIDGetComplete(id);
        }
    }
}
