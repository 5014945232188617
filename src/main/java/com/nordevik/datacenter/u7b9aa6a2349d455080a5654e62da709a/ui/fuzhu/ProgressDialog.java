/*
 * A plain Dialog subclass that passes its context on and adds nothing else.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.fuzhu;

import android.app.Dialog;
import android.content.Context;

public class ProgressDialog extends Dialog {
    public ProgressDialog(Context context) {
        super(context);
    }
}
