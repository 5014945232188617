/*
 * Stand-in for the OAID device-id library, which is not served. The device's OAID here is read
 * when asked for (DeviceID), so registering has nothing to prepare.
 */
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    /**
     * The body is empty here. The OAID library's register starts fetching the device's identifiers
     * in advance.
     */
    public static void register(Application application) {
    }
}
