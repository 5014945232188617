/*
 * Stand-in for the Taku/AnyThink ad SDK, which is not served: one ad of a placement in one format.
 * It loads without network once the SDK was started with an app id, and shows a plain view that
 * says it is an ad, with a close button; a splash ad also closes by itself after a few seconds.
 */
package com.anythink.core.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.UUID;

public class ATAd {
    public static final String SPLASH = "Splash";
    public static final String INTERSTITIAL = "Interstitial";
    public static final String REWARDED_VIDEO = "RewardedVideo";
    public static final String BANNER = "Banner";
    public static final String NATIVE = "Native";

    /** The stand-in network's id and its price for every ad. */
    static final int NETWORK_FIRM_ID = 0;
    /**
     * In the AnyThink SDK, the price and network id vary from ad to ad with the network and bid
     * that filled it. Here every ad reports the same fixed values.
     */
    static final double ECPM = 1.235;
    static final long SPLASH_MILLIS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable autoClose = this::close;
    private final String placementId;
    private final String format;
    private ATAdListener listener;
    private String requestId;
    private boolean ready;
    private ATAdInfo info;
    private ViewGroup parent;
    private View adView;

    public ATAd(String placementId, String format) {
        this.placementId = placementId;
        this.format = format;
    }

    public void setAdListener(ATAdListener listener) {
        this.listener = listener;
    }

    /**
     * Answers on the main thread, as the listener's owner expects.
     */
    public void load() {
        main.post(() -> {
            if (!ATSDK.isStarted()) {
                listener.onAdLoadFailed("ad SDK not started");
            } else if (placementId == null || placementId.isEmpty()) {
                listener.onAdLoadFailed("no placement id");
            } else {
                requestId = UUID.randomUUID().toString();
                ready = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    /**
     * Shows the loaded ad once: in container, or over the activity when container is null.
     */
    public void show(Activity activity, ViewGroup container) {
        if (!ready) {
            return;
        }
        ready = false;
        info = new ATAdInfo(placementId, NETWORK_FIRM_ID, ECPM, UUID.randomUUID().toString(), requestId, format);
        parent = container != null ? container : (ViewGroup) activity.findViewById(android.R.id.content);
        adView = adView(activity);
        parent.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdShow(info);
        if (SPLASH.equals(format)) {
            main.postDelayed(autoClose, SPLASH_MILLIS);
        }
    }

    private View adView(Context context) {
        FrameLayout frame = new FrameLayout(context);
        frame.setTag("ATAd");
        frame.setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F));
        TextView label = new TextView(context);
        label.setText("广告 · " + format);
        label.setTextColor(Color.WHITE);
        label.setTextSize(20);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight((int) (120 * context.getResources().getDisplayMetrics().density));
        label.setOnClickListener(v -> listener.onAdClick(info));
        frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("关闭");
        close.setTag("ATAd.close");
        close.setOnClickListener(v -> close());
        frame.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return frame;
    }

    private void close() {
        if (adView == null) {
            return;
        }
        main.removeCallbacks(autoClose);
        parent.removeView(adView);
        adView = null;
        // Here a reward comes with every close, however soon the user closes. The AnyThink SDK
        // reports onReward only once the rewarded video has played far enough to earn it.
        if (REWARDED_VIDEO.equals(format)) {
            listener.onReward(info);
        }
        listener.onAdClose(info);
    }
}
