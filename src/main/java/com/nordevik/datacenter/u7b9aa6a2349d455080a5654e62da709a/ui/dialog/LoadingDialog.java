/*
 * A dialog whose only content is an indeterminate ProgressBar. The title feature is dropped before
 * setContentView, because the platform requires that order.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner shown while a screen starts or an ad loads.
 */
public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(new ProgressBar(context));
    }
}
