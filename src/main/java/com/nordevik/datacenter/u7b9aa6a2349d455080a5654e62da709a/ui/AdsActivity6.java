/*
 * Runs a splash-ad screen. It builds a SplashFragment from the global MyApp.adsBean and adds it to
 * the frame layout, then reacts to the fragment's events. When the fragment asks for a reward ad,
 * showRewardAds is called, and the result that comes back through rewardAdsSuccess is handed to
 * the fragment. When the fragment reports completion, preferences are updated and the app moves on
 * to MainActivity. initVar must run before initAttr and initAction, because both use
 * splashFragment.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.content.Intent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.cssky.splash.data.SplashAdData;
import com.cssky.splash.fragment.SplashFragment;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.AdIdGenerator;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ImageUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ToastUtil;

import java.util.ArrayList;

public class AdsActivity6 extends BaseActivity {

    private SplashFragment splashFragment;
    private String groupId = AdIdGenerator.generateIdForAdGroupId();


    @Override
    public void initView() {




    }

    @Override
    public void initVar() {

        // Missing optional fields get defaults: image lists become empty lists, the title becomes
        // "", and the cooldown becomes 500. isMinor is passed as true only when its value is the
        // string "0", so null or any other value gives false. MyApp.adsBean itself must be
        // non-null here; LaunchActivity opens this screen only when it is.
        splashFragment = SplashFragment.Companion.newInstance(new SplashAdData(
                MyApp.adsBean.getNumberOfAds(),
                MyApp.adsBean.getImageJson()==null ? new ArrayList<>():MyApp.adsBean.getImageJson(),
                MyApp.adsBean.getProgressImageJson()==null ? new ArrayList<>():MyApp.adsBean.getProgressImageJson(),
                MyApp.adsBean.getTitleOfAds()==null ? "":MyApp.adsBean.getTitleOfAds(),
                MyApp.adsBean.getIsMinor()==null ? false: MyApp.adsBean.getIsMinor().equals("0"),
                MyApp.adsBean.getButtonCooldown()==null ? 500 : MyApp.adsBean.getButtonCooldown()),false);
    }

    @Override
    public void initAttr() {
        // The fragment is added rather than replaced, so calling this a second time would stack
        // another fragment in the same container.
        switchFragment(splashFragment);

    }

    @Override
    public void initAction() {
        splashFragment.setSplashEventListener(new SplashFragment.SplashEventListener() {

            @Override
            public void showReward(int count) {
                // Each reward request gets a newly generated group id. count comes straight from
                // the fragment.
                showRewardAds("1","前置页",true,count,AdIdGenerator.generateIdForAdGroupId());

            }

            @Override
            public void setImg(@NonNull ImageView view) {

            }

            @Override
            public void showToast(@NonNull String message) {
                    ToastUtil.showMessage(message);

            }

            @Override
            public void complete() {
                // Marks that the ads were seen and increments the look counter, so a stored 2
                // becomes 3, with 0 used when nothing is stored yet.
                SpUtils.putBoolean(AdsActivity6.this,"FIRST_LOOK_ADS",true);
                int count = SpUtils.getInt(AdsActivity6.this, "KEY_USER_LOOK_COUNT",0);
                SpUtils.putInt(AdsActivity6.this,"KEY_USER_LOOK_COUNT",count + 1);
                startActivity(new Intent(AdsActivity6.this, MainActivity.class));
                // Finishing after starting MainActivity removes this screen from the back stack,
                // so Back does not return to the ads.
                finish();
            }

            @Override
            public void loadImg(@NonNull ImageView view, @NonNull String url) {

                    ImageUtils.loadSplashImage(url,view);

            }
        });
        // Records entry to this page with the presenter once, during setup.
        presenter.behaviorAdd("RJKIntoFrontPage","userInto","前置广告页","进入前置广告页","前置广告页");
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after creation.
        DialogDismiss();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_ads6;
    }

    @Override
    public void rewardAdsSuccess(String price, String type, boolean isThroughAd) {
        super.rewardAdsSuccess(price, type, isThroughAd);
        // Any reward result drops the fragment's pending callback. Progress is added only when
        // isThroughAd is true.
        splashFragment.removeCallback();
        if (isThroughAd){
            splashFragment.addNum();
        }
    }

    private void switchFragment(Fragment fragment) {
        // commit() schedules the transaction asynchronously, so the fragment is not attached yet
        // when this method returns.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.frame_layout, fragment)
                .commit();
    }
    }
