/*
 * Places text on the system clipboard as one plain-text clip, replacing what was there; each
 * getInstance call builds a new wrapper.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtils {
    private final ClipboardManager clipboard;

    private ClipboardUtils(Context context) {
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardUtils getInstance(Context context) {
        return new ClipboardUtils(context);
    }

    public void clip(String text, String label) {
        // clip takes the text first, but newPlainText takes the label first.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}
