/*
 * Runs the launch screen. A handler ticks every 100 ms to fill a progress bar and forces goMain
 * after 7000 ms. Meanwhile a chain of network steps runs: the configuration fetch, ad SDK setup,
 * the box-id and OAID/UMID lookup, and the identity login. Once the login result sets
 * MyApp.isNoRisk, the screen either shows an open ad or calls goMain. The jump flag lets only the
 * first goMain call navigate, so the timer and the login chain can race safely. Receiving an
 * open-ad callback, or destroying the activity, stops the timer.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.AllConfigurationBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.RiskBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.base.BaseActivity;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.AdIdGenerator;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.DeviceUtil;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ImageUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SmRiskUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.StringUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.ToastUtil;

public class LaunchActivity extends BaseActivity {

    private ProgressBar progressBar;
    /**
     * One-shot guard: goMain clears it, so a later call from the timer or the risk callback does
     * nothing.
     */
    boolean jump = true;
    /**
     * Total wait in milliseconds; at 100 ms per tick this is 70 ticks.
     */
    private final int  timeout = 7000;

    private LinearLayout logo;
    private FrameLayout openView;


    private ImageView loadImg;
    private SmRiskUtils smRiskUtils;


    @Override
    public void fail(int code, String msg) {

    }
    /**
     * Milliseconds counted by the timer so far, increased by 100 on each tick.
     */
    private int elapsed = 0;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2){
                    // elapsed/70 maps 0 to 7000 ms onto 0 to 100. For example, 3500 ms gives 50.
                    // With integer division, each 100 ms tick moves the bar by 1 or 2.
                    elapsed = elapsed + 100;
                    Log.e("进度条",(elapsed/70)+"");
                    progressBar.setProgress(elapsed/70);
                    // On the 70th tick elapsed reaches 7000 and goMain ends the timer; before that
                    // the tick re-posts itself.
                    if (elapsed >= timeout){
                        goMain();
                    }else {
                        handler.sendEmptyMessageDelayed(2,100);
                    }
            }
        }
    };

    @Override
    public void initView() {
        progressBar = findViewById(R.id.progressBar);

        loadImg = findViewById(R.id.loadImg);
        logo = findViewById(R.id.logo);
        openView = findViewById(R.id.openView);
    }

    @Override
    public void initVar() {

    }

    @Override
    public void initAttr() {
        // Without a connection only a toast is shown. The timer still runs, so after 7 s goMain
        // finds adsBean null, fetches the configuration again, and opens MainActivity.
        if (!isNetwork()){
            ToastUtil.showMessage("网络未连接");
        }else {
            presenter.getAllConfiguration();
        }
    }

    @Override
    public void initAction() {
        // Starts the timer and resets LOOKADS to false on each launch.
        handler.sendEmptyMessageDelayed(2,100);
        SpUtils.putBoolean(this,"LOOKADS",false);
    }

    @Override
    public int setLayout() {
        return R.layout.activity_launch;
    }

    // 检查互联网连接
    private boolean isNetwork() {
        // Returns true only for an active network that uses Wi-Fi or cellular transport and also
        // reports internet capability; other transports such as Ethernet give false.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkCapabilities nc = cm.getNetworkCapabilities(cm.getActiveNetwork());
            if (nc != null) {
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return hasInternetConnection(cm);
                }
            }
        }
        return false;
    }

    public boolean hasInternetConnection(ConnectivityManager connectivityManager) {
        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        return networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * A riskStatus of "1" sets isNoRisk to false, and any other non-empty value sets it to true.
     * An empty status leaves the previous MyApp values in place. The work is posted to the UI
     * thread because it starts an ad view or navigates.
     */
    @Override
    public void userTokenSuccess(RiskBean riskBean) {
        super.userTokenSuccess(riskBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(riskBean.getData().getRiskStatus())){
                    MyApp.isNoRisk = !riskBean.getData().getRiskStatus().equals("1");
                    MyApp.deviceVal = riskBean.getData().getDeviceVal();
                }

                Log.e("风险识别请求10",""+MyApp.isNoRisk);
                presenter.openApp();
                if (MyApp.isNoRisk){
                    showOpenAds(true,openView,AdIdGenerator.generateIdForAdGroupId());
                }else {
                    goMain();
                }
            }
        });
    }

    /**
     * Handles the login result the same way as userTokenSuccess. It also initializes the UM
     * configuration when the response asks for it; any exception there is printed and ignored,
     * after the ad or navigation has already been started.
     */
    @Override
    public void loginByIdentity(RiskBean riskBean) {
        super.loginByIdentity(riskBean);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!StringUtils.isEmpty(riskBean.getData().getRiskStatus())){
                    MyApp.isNoRisk = !riskBean.getData().getRiskStatus().equals("1");
                    MyApp.deviceVal = riskBean.getData().getDeviceVal();
                }

                Log.e("风险识别请求10",""+MyApp.isNoRisk);
                presenter.openApp();
                if (MyApp.isNoRisk){
                    showOpenAds(true,openView,AdIdGenerator.generateIdForAdGroupId());
                }else {
                    goMain();
                }
                if (riskBean.getData().isUmInit()){
                    try {
                        DeviceIDManager.INSTANCE.initUMConfigure();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    @Override
    public void getAllConfiguration(AllConfigurationBean allConfiguration) {
        // The global configuration is replaced even when the new one is null. systemInfoBean and
        // adsBean are updated only when data is present, so without data they keep their earlier
        // values.
        MyApp.allConfigurationBean = allConfiguration;
        if (allConfiguration !=null && allConfiguration.getData()!=null){
            MyApp.systemInfoBean = allConfiguration.getData().getSys();
            MyApp.adsBean = allConfiguration.getData().getAdvertisement();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A configuration without its data, sys, ad or advertisement part is left to the
                // timer, whose goMain fetches it again.
                if (allConfiguration == null || allConfiguration.getData() == null || allConfiguration.getData().getSys() == null
                        || allConfiguration.getData().getSys().getAd() == null || allConfiguration.getData().getAdvertisement() == null) {
                    return;
                }
                // adId is stored before getRiskInfo because triggerLogin later sends it with the
                // login request.
                MyApp.adId = allConfiguration.getData().getSys().getAd().getId();
                // A non-empty open-screen image hides the logo and shows the image instead.
                if (!StringUtils.isEmpty(allConfiguration.getData().getAdvertisement().getOpenScreenImage())){
                    logo.setVisibility(View.GONE);
                    ImageUtils.setImage(allConfiguration.getData().getAdvertisement().getOpenScreenImage(), loadImg);
                }
                initAds(allConfiguration.getData().getSys().getAd());
                getRiskInfo();
            }
        });

    }

    @Override
    public void goMain() {
        // Forcing the bar to 100 and removing pending ticks keeps the timer from calling goMain
        // again.
        progressBar.setProgress(100);
        handler.removeMessages(2);
        if (jump){
            jump = false;
            // Only when adsBean exists with statusType "3" does navigation depend on risk: no-risk
            // users go to AdsActivity6 and others to MainActivity. In every other case
            // MainActivity opens, and if adsBean is null the configuration is requested again
            // first.
            if (MyApp.adsBean != null && MyApp.adsBean.getStatusType().equals("3")){
                    if (!MyApp.isNoRisk){
                        startActivity(new Intent(this, MainActivity.class));
                        finish();
                    }else {
                        startActivity(new Intent(LaunchActivity.this, AdsActivity6.class));
                        finish();
                    }
            }else {
                if (MyApp.adsBean == null){
                    presenter.getAllConfiguration();
                }
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }

        }
    }
    boolean isJump;
    @Override
    public void openAds() {
        super.openAds();
        isJump = true;
        // Stops the timer so the 7 s timeout does not navigate away while the open ad is shown.
        handler.removeMessages(2);
    }

    @Override
    public void OpenSuccess() {
        super.OpenSuccess();
        handler.removeMessages(2);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing pending ticks keeps a queued message from calling goMain on a destroyed
        // activity.
        handler.removeMessages(2);

    }



    private void getRiskInfo() {

        // The box id passed to the callback is not read here; its arrival only starts the
        // OAID/UMID step.
        DeviceIDManager.INSTANCE.getBoxIdAsync(new DeviceIDManager.SmRiskListence() {
            @Override
            public void getBoxId(String boxId) {
                handleLogin();
            }

        });

    }
    private void initAds(AllConfigurationBean.AD ad) {
        // With a null ad config no SDK is set up. Otherwise the insert and reward ads are
        // preloaded on the main looper 500 ms after initAdSdk, each only if the SDK created it.
        if (ad != null){
            MyApp.getInstance().initAdSdk(ad);
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (MyApp.getInstance().getInsertAd() !=null){
                        MyApp.getInstance().getInsertAd().load(LaunchActivity.this, null);
                    }
                    if (MyApp.getInstance().getRewardAd() !=null){
                        MyApp.getInstance().getRewardAd().load(LaunchActivity.this, null);
                    }
                }
            },500);
        }
    }
    private void handleLogin() {
        // A successful OAID lookup leads to type 0. On failure the UM SDK is initialized and a
        // UMID is requested: a valid UMID gives type 1, while an invalid one or an error gives
        // type 2.
        DeviceIDManager.INSTANCE.getOaidAsync(new DeviceIDManager.OaidListener() {
            @Override
            public void onSuccess(String oaid) {
                triggerLogin(0);
            }

            @Override
            public void onError(String error) {
                DeviceIDManager.INSTANCE.initUMConfigure();
                DeviceIDManager.INSTANCE.getUmidAsync(new DeviceIDManager.UmidListener() {
                    @Override
                    public void onSuccess(String result) {
                        if (DeviceUtil.INSTANCE.isValidIdentity(result)) {
                            triggerLogin(1);
                        } else {

                            triggerLogin(2);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        triggerLogin(2);
                    }
                });
            }
        });
    }


    private void triggerLogin(int type) {

        // The login request carries the stored box id and the adId saved from the configuration.
        presenter.loginByIdentity(DeviceIDManager.INSTANCE.getBoxId(),MyApp.adId);
    }



    @Override
    protected void onResume() {
        super.onResume();
        DialogDismiss();
    }
}
