/*
 * Shows a short toast through the application context, so it needs MyApp's instance but no
 * activity.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils;

import android.widget.Toast;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;

public class ToastUtil {
    public static void showMessage(String message) {
        Toast.makeText(MyApp.getInstance(), message, Toast.LENGTH_SHORT).show();
    }
}
