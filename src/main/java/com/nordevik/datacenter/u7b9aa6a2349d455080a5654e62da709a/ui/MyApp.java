/*
 * Application subclass that holds the app-wide state the activities read through static fields,
 * such as the device value and the configuration beans. It also owns the three Taku ad objects.
 * onCreate sets the shared instance and Glide options, registers device identifier collection and
 * pre-initializes Umeng. The ad objects exist only after initAdSdk has been called with a usable
 * configuration, and until then their getters return null.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.Log;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.AllConfigurationBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.SimpleAdConfig;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.AdType;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.AdManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuInsertAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuRewardAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuSplashAd;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;

public class MyApp  extends Application {

    /**
     * MainActivity's long-press copy reads deviceVal; nothing in this class assigns it.
     */
    public static String deviceVal;

    private static MyApp instance;
    public static RequestOptions options;

    /**
     * This class never assigns these configuration slots. SetActivity reads systemInfoBean and
     * treats null as meaning no configuration has loaded.
     */
    public static AllConfigurationBean allConfigurationBean;
    public static AllConfigurationBean.SystemInfoData systemInfoBean;
    public static AllConfigurationBean.AdData adsBean;
    public static ArrayList<Activity> activityList;

    public static String recordsId = "";

    public static  String adId = "0";

    public static boolean isNoRisk = true;

    // debug开关
    private boolean isDebug = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // activityList and instance are set first, so getInstance and getStatusBarHeight work for
        // anything that runs after this point.
        activityList = new ArrayList<Activity>();
        instance = this;
        initOptions();
        DeviceIdentifier.register(this);
        DeviceIDManager.INSTANCE.startCollectDeviceId();
        // Umeng only gets preInit here, with the app key and channel taken from string resources;
        // this method does no full init.
        UMConfigure.preInit(this, getResources().getString(R.string.um_appkey), getResources().getString(R.string.channel));
    }

    public static synchronized MyApp getInstance() {
        return instance;
    }


    /**
     * Debug标志判断
     *
     * @return:是否输出Debug    true:输出    false:不输出
     */
    public boolean isDebug() {
        return isDebug;
    }


    /*
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Uses instance, so calling this before onCreate throws a NullPointerException.
        // getIdentifier returns 0 when the system dimen is absent, which makes this method return
        // 0.
        Resources resources = instance.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }


    private void initOptions() {
        options = new RequestOptions()
                // 磁盘缓存
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false);
    }

    private TakuInsertAd insertAd;
    private TakuRewardAd rewardAd;
    private TakuSplashAd splashAd;

    /**
     * Nothing happens when ad or its app id is null, and the three getters then keep returning
     * null. Each cast assumes TakuAd.create returns the subtype that matches the AdType, and would
     * throw ClassCastException otherwise.
     */
    public void initAdSdk(AllConfigurationBean.AD ad) {
        if (ad != null && ad.getAppId() != null) {
            // The SDK is initialized with the app id and Taku key before the three ad units are
            // configured from their interstitial, reward and splash ids.
            AdManager.initAd(this,ad.getAppId(),ad.getTakuKey());

            insertAd = (TakuInsertAd) TakuAd.create(
                    SimpleAdConfig.config(ad.getInterstitialId(),AdType.Interstitial)
            );

            rewardAd = (TakuRewardAd) TakuAd.create(
                    SimpleAdConfig.config(ad.getRewardId(),AdType.RewardedVideo)
            );

            splashAd = (TakuSplashAd) TakuAd.create(
                    SimpleAdConfig.config(ad.getSplashId(),AdType.AppOpen)
            );

            Log.e("initAdSdk","initAdSdk");

        }
    }

    /**
     * Returns null until initAdSdk has run with a non-null app id; the same holds for getInsertAd
     * and getRewardAd.
     */
    public TakuSplashAd getSplashAd() {
        return splashAd;
    }

    public TakuInsertAd getInsertAd() {
        return insertAd;
    }

    public TakuRewardAd getRewardAd() {
        return rewardAd;
    }
}
