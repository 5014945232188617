/*
 * Abstract base activity. onCreate runs a fixed order: window setup, setLayout, registration in
 * MyApp.activityList, creation of a MainPresenter with this activity as its view, the four init
 * hooks, and then a loading dialog that is shown. Helpers show banner, interstitial, native,
 * splash and rewarded ads, and each returns early unless MyApp.isNoRisk is set. Their callbacks
 * report events through uploadAdInfo to presenter.adInfo, each with a fixed behavior code string.
 * Subclasses react through the empty hooks OpenSuccess, goMain and rewardAdsSuccess, and override
 * the presenter view callbacks as needed.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeView;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.AllConfigurationBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.ResultBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.RiskBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.presenter.MainPresenter;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.dialog.LoadingDialog;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.fuzhu.ProgressDialog;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.config.SimpleAdConfig;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.Ad;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.ads.core.AdType;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuBannerAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuInsertAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuNativeAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuRewardAd;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.widget.taku.TakuSplashAd;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseActivity extends AppCompatActivity implements MainPresenter.MainView {

    public LoadingDialog loadingDialog;
    public MainPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before any content is added, so setWindow has to come
        // before setContentView.
        setWindow();
        setContentView(setLayout());
        MyApp.activityList.add(this);
        // The presenter is created before the init hooks so subclasses can use it inside initVar
        // through initAction.
        presenter = new MainPresenter(this, this);
        initVar();
        initView();
        initAttr();
        initAction();
        // The dialog is created only after the init hooks, so DialogDismiss calls made inside them
        // see null and do nothing. The dialog is shown on every creation and later hidden by ad
        // callbacks, fail or onDestroy.
        loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
    }

    public abstract int setLayout();

    public abstract void initVar();

    public abstract void initView();

    public abstract void initAttr();

    public abstract void initAction();

    /**
     * Every lookup resets the resources to a default Configuration, for example a font scale of 1.
     * This keeps system font-size settings from scaling this activity's resources.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return super.getResources();
    }

    public void showBannerAds(RelativeLayout layoutBanner) {
        if (!MyApp.isNoRisk)return;
        // Each call loads a new banner using the banner id from MyApp.systemInfoBean, and reports
        // code "2" once the banner is shown.
        TakuBannerAd bannerAd = (TakuBannerAd) TakuAd.load(this,  SimpleAdConfig.config(MyApp.systemInfoBean.getAd().getBannerId(), AdType.Banner), null);
        bannerAd.setBannerCallback(new TakuBannerAd.OnBannerCallback() {
            @Override
            public void onShowedAd(Ad ad, ATAdInfo adinfo) {
                super.onShowedAd(ad, adinfo);
                uploadAdInfo(adinfo, "2", "0");
            }
        });
        bannerAd.show(this, layoutBanner);

    }

    /**
     * Uses the app-wide interstitial. Its callback is replaced on every call, so only the latest
     * activity gets the events.
     */
    public void showInsertAds() {
        if (MyApp.isNoRisk){
            if (MyApp.systemInfoBean!=null){
                MyApp.getInstance().getInsertAd().setInsertAdCallback(new TakuInsertAd.OnInsertAdCallback() {
                    @Override
                    public void onShowedAd(Ad ad, ATAdInfo adinfo) {
                        super.onShowedAd(ad, adinfo);
                        uploadAdInfo(adinfo, "2", "0");
                    }

                    @Override
                    public void onAdLoadedFailed(Ad ad, String message) {
                        super.onAdLoadedFailed(ad, message);
                        DialogDismiss();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        super.onAdLoaded(ad);
                        DialogDismiss();
                        MyApp.getInstance().getInsertAd().show(BaseActivity.this);
                    }

                    @Override
                    public void onAdDismissed(Ad ad, ATAdInfo adinfo) {
                        super.onAdDismissed(ad, adinfo);
                        DialogDismiss();
                        uploadAdInfo(adinfo, "4", "0");
                    }

                    // The one-argument click variant is overridden to do nothing. Only the variant
                    // that has ATAdInfo reports code "5".
                    @Override
                    public void onClicked(Ad ad) {
                    }

                    @Override
                    public void onClicked(Ad ad, ATAdInfo adinfo) {
                        super.onClicked(ad, adinfo);
                        uploadAdInfo(adinfo, "5", "0");
                    }
                });
                // If an ad is already loaded, it shows at once. Otherwise this method starts no
                // load, and showing is left to onAdLoaded above.
                if ( MyApp.getInstance().getInsertAd().isReady()) {
                    Log.e("BaseActivity","insertAd onAdLoaded1111111111111");
                    MyApp.getInstance().getInsertAd().show(BaseActivity.this);
                } else {
                    Log.e("BaseActivity","insertAd onAdLoaded22222222222");
                }
            }
        }

    }

    public void showNativeAds(ATNativeView adView, String configId) {
        if (!MyApp.isNoRisk)return;
        // The native ad is shown into adView only after onAdLoaded fires, not here.
        TakuNativeAd nativeAd = (TakuNativeAd) TakuAd.load(this, SimpleAdConfig.config(MyApp.systemInfoBean.getAd().getFeedId(), AdType.Native), null);
        nativeAd.setNativeAdCallback(new TakuNativeAd.OnNativeAdCallback() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                nativeAd.show(BaseActivity.this, adView);
            }

            @Override
            public void onShowedAd(Ad ad, ATAdInfo adinfo) {
                super.onShowedAd(ad, adinfo);
                uploadAdInfo(adinfo, "2", "0");
            }

            @Override
            public void onAdDismissed(Ad ad, ATAdInfo adinfo) {
                super.onAdDismissed(ad, adinfo);
                uploadAdInfo(adinfo, "4", "0");
            }

            @Override
            public void onClickedAd(Ad ad, ATAdInfo adinfo) {
                super.onClickedAd(ad, adinfo);
                uploadAdInfo(adinfo, "5", "0");
            }
        });
    }

    /**
     * When isJump is true, a failed load, an error or a dismissal all lead to goMain. When it is
     * false, the caller must handle navigation itself. A request event with code "1" and the
     * splash id is reported first, before any ATAdInfo exists.
     */
    public void showOpenAds(boolean isJump, ViewGroup container, String groupId) {
        if (!MyApp.isNoRisk)return;
        if (MyApp.getInstance().getSplashAd() == null) return;
        uploadAdInfo("2", MyApp.systemInfoBean.getAd().getSplashId(), "启动页", false, 0, "1", groupId);
        MyApp.getInstance().getSplashAd().setSplashAdCallback(new TakuSplashAd.OnSplashAdCallback() {
            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                OpenSuccess();
                ad.show(BaseActivity.this, container);
            }

            @Override
            public void onAdLoadedFailed(Ad ad, String message) {
                super.onAdLoadedFailed(ad, message);
                if (isJump) goMain();
            }

            @Override
            public void onAdError(String reason, String message) {
                super.onAdError(reason, message);
                if (isJump) goMain();
            }

            @Override
            public void onAdDismissed(Ad ad, ATAdInfo adinfo) {
                super.onAdDismissed(ad, adinfo);
                if (isJump) goMain();
                uploadAdInfo(adinfo, "启动页", false, 0, "4", groupId);

            }

            @Override
            public void onShowedAd(Ad ad, ATAdInfo adinfo) {
                super.onShowedAd(ad, adinfo);
                uploadAdInfo(adinfo, "启动页", false, 0, "2", groupId);
            }

            @Override
            public void onClicked(Ad ad, ATAdInfo adinfo) {
                super.onClicked(ad, adinfo);
                uploadAdInfo(adinfo, "启动页", false, 0, "5", groupId);
            }
        });

        // A ready ad is shown directly and skips onAdLoaded, so OpenSuccess is called only on the
        // path that loads first.
        if (MyApp.getInstance().getSplashAd().isReady()) {
            MyApp.getInstance().getSplashAd().show(this, container);
        } else {

            MyApp.getInstance().getSplashAd().load(this, null);
        }
    }

    public void OpenSuccess() {

    }

    public void goMain() {

    }

    public void openAds() {

    }

    /**
     * numberAd is reported as numberAd + 1, so a caller passing 2 sends a preAdCount of 3. If
     * systemInfoBean is null, nothing is loaded and no hook is called.
     */
    public void showRewardAds(String type, String behavior, boolean isAd, int numberAd, String groupId) {
        if (!MyApp.isNoRisk) {
            // When isNoRisk is false, the ad is skipped and success is reported at once with price
            // "0" and isThroughAd true.
            rewardAdsSuccess("0", type, true);
            return;
        }
        if (MyApp.systemInfoBean != null) {
            uploadAdInfo("1", MyApp.systemInfoBean.getAd().getRewardId(), behavior, isAd, numberAd + 1, "1", groupId);
            MyApp.getInstance().getRewardAd().setRewardAdCallBack(new TakuRewardAd.OnRewardCallback() {
                @Override
                public void onRewarded(Ad ad, String extra, Double money, ATAdInfo adinfo) {
                    super.onRewarded(ad, type, money, adinfo);
                    DialogDismiss();
                    // For a rewarded ad that is then closed, rewardAdsSuccess can be called twice:
                    // here with the reward amount and isThroughAd true, and again in onAdDismissed
                    // with the ecpm and isThroughAd false.
                    rewardAdsSuccess(money + "", type, true);
                    uploadAdInfo(adinfo, behavior, isAd, numberAd + 1, "4", groupId);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    super.onAdLoaded(ad);
                    DialogDismiss();
                        MyApp.getInstance().getRewardAd().show(BaseActivity.this);
                }

                @Override
                public void onAdLoadedFailed(Ad ad, String message) {
                    super.onAdLoadedFailed(ad, message);
                    DialogDismiss();
                }

                @Override
                public void onAdError(String reason, String message) {
                    super.onAdError(reason, message);
                    DialogDismiss();
                }

                @Override
                public void onAdDismissed(Ad ad, ATAdInfo adinfo) {
                    super.onAdDismissed(ad, adinfo);
                    DialogDismiss();
                    Log.e("TakuRewardAd", "onAdDismissed");
                    rewardAdsSuccess(adinfo.getEcpm() + "", type, false);
                    uploadAdInfo(adinfo, behavior, isAd, numberAd + 1, "3", groupId);
                }

                @Override
                public void onShowedAd(Ad ad, ATAdInfo adinfo) {
                    super.onShowedAd(ad, adinfo);
                    Log.e("TakuRewardAd", "adinfo:" + adinfo.getPlacementId());
                    uploadAdInfo(adinfo, behavior, isAd, numberAd + 1, "2", groupId);
                    DialogDismiss();
                }

                @Override
                public void onClicked(Ad ad, ATAdInfo adinfo) {
                    super.onClicked(ad, adinfo);
                    uploadAdInfo(adinfo, behavior, isAd, numberAd + 1, "5", groupId);
                }
            });

            // A fresh load is always started without checking isReady. Display happens in
            // onAdLoaded.
            MyApp.getInstance().getRewardAd().load(this, null);
        }
    }

    public void rewardAdsSuccess(String price, String type, boolean isThroughAd) {

    }

    public void rewardAdsSuccess(String price, String type, boolean isThroughAd, ProgressDialog progressDialog) {

    }

    /**
     * Stores the returned token under the "TOKEN" key, just as loginByIdentity does.
     */
    @Override
    public void userTokenSuccess(RiskBean bean) {
        SpUtils.putString(this, "TOKEN", bean.getData().getToken());
    }

    @Override
    public void behaviorAdd(ResultBean bean) {

    }

    @Override
    public void fail(int code, String info) {
        // Posts the dismissal to the UI thread so it runs correctly whichever thread the presenter
        // calls back on.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogDismiss();
            }
        });
    }

    @Override
    public void openApp(ResultBean bean) {
        // Keeps the returned data in MyApp.recordsId, where other code can reach it.
        MyApp.recordsId = bean.getData();
    }

    @Override
    public void closeApp(ResultBean bean) {

    }

    @Override
    public void adInfo(ResultBean bean) {

    }

    @Override
    public void getAllConfiguration(AllConfigurationBean bean) {

    }

    @Override
    public void loginByIdentity(RiskBean bean) {
        SpUtils.putString(this, "TOKEN", bean.getData().getToken());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity. The activity is then removed from the app-wide list.
        DialogDismiss();
        super.onDestroy();
        MyApp.activityList.remove(this);
    }

    /**
     * Sends an empty triggerPoint, isPreAd false and preAdCount 0.
     */
    private void uploadAdInfo(ATAdInfo adInfo, String adBehavior, String groupId) {
        // Sends an empty triggerPoint, with isPreAd set to false and preAdCount set to 0.
        uploadAdInfo(adInfo, "", false, 0, adBehavior, groupId);
    }

    /**
     * Used before any ATAdInfo exists. The network, show and request ids are empty and ecpm is
     * "0".
     */
    private void uploadAdInfo(String adType, String placementId, String triggerPoint, boolean isPreAd, int preAdCount, String adBehavior, String groupId) {
        presenter.adInfo(adType, groupId, "", "", "", adBehavior, "0", placementId, triggerPoint, isPreAd, preAdCount);
    }

    private void uploadAdInfo(ATAdInfo adInfo, String triggerPoint, boolean isPreAd, int preAdCount, String adBehavior, String groupId) {
        // A null placement id is sent as an empty string.
        String placementId =  adInfo.getPlacementId()==null?"":adInfo.getPlacementId();
        String networkFirmId = adInfo.getNetworkFirmId() + "";
        String ecpm = adInfo.getEcpm() + "";
        // The ecpm is multiplied by 100 and rounded half-up to a whole number, so an ecpm of 1.235
        // becomes "124". A NaN or infinite ecpm would make the BigDecimal constructor throw.
        String scaledEcpm = new BigDecimal(ecpm).multiply(new BigDecimal("100")).
                setScale(0, RoundingMode.HALF_UP).toString();
        presenter.adInfo(getAdType(adInfo.getFormat()), groupId, networkFirmId, adInfo.getShowId(), adInfo.getRequestId(), adBehavior, scaledEcpm, placementId, triggerPoint, isPreAd, preAdCount);
    }

    /**
     * Maps the ad SDK format name to a code string. Any unmatched format falls back to "1", the
     * same code as RewardedVideo.
     */
    private String getAdType(String format) {
        if (format.equals("Native")) {
            return "5";
        } else if (format.equals("RewardedVideo")) {
            return "1";
        } else if (format.equals("Banner")) {
            return "7";
        } else if (format.equals("Interstitial")) {
            return "4";
        } else if (format.equals("Splash")) {
            return "2";
        }
        return "1";
    }


    /**
     * 描述：设置window
     **/
    public void setWindow() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }



    /**
     * Does nothing when the dialog is null or already hidden, so the many callbacks can call it
     * repeatedly.
     */
    public void DialogDismiss() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();

    }

    /**
     * Unlike DialogDismiss, this shows the dialog even if it is already showing.
     */
    public void DialogShow() {
        if (loadingDialog != null) loadingDialog.show();
    }

}
