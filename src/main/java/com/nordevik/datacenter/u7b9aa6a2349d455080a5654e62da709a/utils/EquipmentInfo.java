/*
 * The first call stores a random UUID under DEVICE_UUID, and every later call reads it back.
 * synchronized stops two first calls from storing two different ids. Clearing app data yields a
 * new id.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;

import java.util.UUID;

/**
 * The device id sent with every request: made once, then kept in the preferences.
 */
public class EquipmentInfo {
    private static final String KEY_UUID = "DEVICE_UUID";

    public static synchronized String getUUID() {
        String uuid = SpUtils.getString(MyApp.getInstance(), KEY_UUID);
        if (StringUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SpUtils.putString(MyApp.getInstance(), KEY_UUID, uuid);
        }
        return uuid;
    }
}
