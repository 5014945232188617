/*
 * Turns each app event into a backend call and routes the parsed answer to a MainView. Each method
 * builds a parameter map and encrypts it with EncryptionUtils.encrypt, except getAllConfiguration
 * and openApp, which post an empty body; either way the request goes through the HttpUtils created
 * in the constructor. Answers are parsed with Gson into a bean: code 200 goes to the matching
 * MainView method and any other code goes to fail with the server's code and message. All view
 * calls come from OkHttp's worker thread, not the main thread.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.presenter;

import android.content.Context;
import android.os.Build;

import com.google.gson.Gson;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.AllConfigurationBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.ResultBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.RiskBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.net.HttpUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.jingzhixing.fj.common.utils.EncryptionUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MainPresenter {
    /**
     * Content type of the empty bodies posted by getAllConfiguration and openApp.
     */
    public static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    /**
     * Each success method gets only a bean whose code is 200; everything else that reaches the
     * view goes through fail. Implementations are called on a background thread and must switch
     * threads themselves before touching the UI.
     */
    public interface MainView extends BaseView {
        void userTokenSuccess(RiskBean riskBean); //获取userToken成功
        void loginByIdentity(RiskBean riskBean); //登陆
        void adInfo(ResultBean resultBean); //广告统计上传
        void getAllConfiguration(AllConfigurationBean configData); //获取配置信息
        void openApp(ResultBean resultBean); //上传打开应用
        void behaviorAdd(ResultBean resultBean); //用户行为统计上传
        void closeApp(ResultBean resultBean); //上传关闭应用
    }

    MainView mainView;
    Context context;
    /**
     * Created per presenter; since HttpUtils keeps its clients in static fields, each new
     * presenter rebuilds the clients that all of them share.
     */
    HttpUtils httpUtils;

    public MainPresenter(MainView mainView, Context context) {
        this.mainView = mainView;
        this.context = context;
        httpUtils = new HttpUtils();
    }

    /**
     * 获取Token
     */
    public void getToken(String boxId) {
        // Unlike loginByIdentity, this map has no oaid or umid entry, and it takes adId from MyApp
        // rather than from a parameter.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("boxId", boxId);//机器码
        paramMap.put("deviceBrand", Build.MANUFACTURER);//手机品牌
        paramMap.put("channel", context.getResources().getString(R.string.channel));//渠道
        paramMap.put("deviceModel", Build.MODEL);//机型
        paramMap.put("adBool", "0");
        paramMap.put("adId", MyApp.adId);//广告ID
        paramMap.put("versionId", 1);
        try {
            // The endpoint path is passed both to encrypt and as the request path. If encrypt or
            // building the request throws, the stack trace is printed and the view hears nothing.
            EncryptionUtils.EncryptResult encryptResult = EncryptionUtils.encrypt(Contast.USER_LOGIN, paramMap, null, "sha1");
            httpUtils.networkRequest(Contast.USER_LOGIN, encryptResult, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        RiskBean riskBean = gson.fromJson(data, RiskBean.class);
                        // Parse errors and exceptions thrown by the view are swallowed.
                        if (riskBean.getCode() == 200) {
                            mainView.userTokenSuccess(riskBean);
                        } else {
                            mainView.fail(riskBean.getCode(), riskBean.getMessage());
                        }
                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailure() {
                    // Network errors, non-2xx statuses and bodies that fail the parse check in
                    // HttpUtils all arrive here as a fixed code 500.
                    mainView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登陆
     */
    public void loginByIdentity(String boxId, String adId) {
        // Posts to the same USER_LOGIN endpoint as getToken, adding oaid and umiId and using the
        // adId argument; success goes to loginByIdentity instead of userTokenSuccess. oaid and
        // umid are put in as read, without the null-to-empty step HttpUtils applies to its
        // headers.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("boxId", boxId);//机器码
        paramMap.put("oaid", DeviceIDManager.INSTANCE.getOaid());//oaid
        paramMap.put("umiId", DeviceIDManager.umid);//umid
        paramMap.put("deviceBrand", Build.MANUFACTURER);//手机品牌
        paramMap.put("channel", context.getResources().getString(R.string.channel));//渠道
        paramMap.put("deviceModel", Build.MODEL);//机型
        paramMap.put("adBool", "0");
        paramMap.put("adId", adId);//广告ID
        paramMap.put("versionId", 1);
        try {
            EncryptionUtils.EncryptResult encryptResult = EncryptionUtils.encrypt(Contast.USER_LOGIN, paramMap, null, "sha1");
            httpUtils.networkRequest(Contast.USER_LOGIN, encryptResult, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        RiskBean riskBean = gson.fromJson(data, RiskBean.class);
                        if (riskBean.getCode() == 200) {
                            mainView.loginByIdentity(riskBean);
                        } else {
                            mainView.fail(riskBean.getCode(), riskBean.getMessage());
                        }
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传广告数据
     */
    public void adInfo(String adType, String groupId, String adNetworkId, String adUniqueId, String adRequestId, String adBehavior, String ecpm, String placementId, String triggerPoint, boolean isPreAd, int preAdCount) {
        String preAdStatus = "0";
        // This runs outside the try, so MyApp.adsBean must be set before adInfo is called. With
        // getNumberOfAds() = 3, a preAdCount of 3 or more gives "1" and 2 gives "0".
        if (preAdCount >= MyApp.adsBean.getNumberOfAds()) {
            preAdStatus = "1";
        } else {
            preAdStatus = "0";
        }
        // Every argument is sent as given, plus the package name and the derived preAdStatus;
        // isPreAd and preAdCount keep their boolean and integer types in the map.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("adType", adType);
        paramMap.put("groupId", groupId);
        paramMap.put("adNetworkId", adNetworkId);
        paramMap.put("adUniqueId", adUniqueId);
        paramMap.put("adRequestId", adRequestId);
        paramMap.put("adBehavior", adBehavior);
        paramMap.put("ecpm", ecpm);
        paramMap.put("packageName", MyApp.getInstance().getPackageName());//包名
        paramMap.put("placementId", placementId);
        paramMap.put("triggerPoint", triggerPoint);
        paramMap.put("isPreAd", isPreAd);
        paramMap.put("preAdCount", preAdCount);
        paramMap.put("preAdStatus", preAdStatus);//"1" 当 preAdCount 不小于广告条数，否则 "0"

        try {
            // Encryption or request errors are only printed, so a failed upload leaves no trace in
            // the view.
            EncryptionUtils.EncryptResult encryptResult = EncryptionUtils.encrypt(Contast.AD_ADINFO, paramMap, null, "sha1");
            httpUtils.networkRequest(Contast.AD_ADINFO, encryptResult, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                        // The code is printed to standard output before the branch, for every
                        // parsed answer.
                        System.out.println("请求：" + resultBean.getCode());
                        if (resultBean.getCode() == 200) {
                            mainView.adInfo(resultBean);
                        } else {
                            mainView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception e) {
                    }

                }

                // Left empty: network failures of ad uploads never reach the view.
                @Override
                public void onFailure() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取全部配置
     */
    public void getAllConfiguration() {
        // No encryption here: an empty JSON body goes through the plain overload, so the response
        // is not decrypted. This method, openApp, getToken and loginByIdentity report network
        // failures to the view, as fail(500, ...).
        RequestBody request = RequestBody.create("", JSON);
        // This catch only sees exceptions thrown while the request is built or queued, such as
        // OkHttp rejecting a header value. They are reported as fail(500) with the same encryption
        // message that openApp uses.
        try {
            // No parameters are posted, so the answer depends only on the headers HttpUtils
            // attaches, such as channel, product_id and the version values.
            httpUtils.networkRequest(Contast.ALL_CONFIGURATION, request, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        AllConfigurationBean configData = gson.fromJson(data, AllConfigurationBean.class);
                        if (configData.getCode() == 200) {
                            mainView.getAllConfiguration(configData);
                        } else {
                            mainView.fail(configData.getCode(), configData.getMessage());
                        }
                    } catch (Exception e) {
                        // Parse failures here print a stack trace, but the view still gets no
                        // call.
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            mainView.fail(500, "加密请求失败");
        }
    }

    /**
     * 上传用户打开APP
     */
    public void openApp() {
        // Same flow as getAllConfiguration, against Contast.OPEN_APP, with success going to
        // openApp.
        RequestBody request = RequestBody.create("", JSON);
        try {
            httpUtils.networkRequest(Contast.OPEN_APP, request, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                        if (resultBean.getCode() == 200) {
                            mainView.openApp(resultBean);
                        } else {
                            mainView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure() {
                    mainView.fail(500, "网络请求失败");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // As in getAllConfiguration, this message comes only from a synchronous exception
            // while building or queuing the request.
            mainView.fail(500, "加密请求失败");
        }
    }

    /**
     * 上传用户关闭APP
     */
    public void closeApp() {
        Map<String, Object> paramMap = new HashMap<>();
        // MyApp.recordsId is read at call time and sent as the only parameter.
        paramMap.put("recordsId", MyApp.recordsId);
        try {
            EncryptionUtils.EncryptResult encryptResult = EncryptionUtils.encrypt(Contast.CLOSE_APP, paramMap, null, "sha1");
            httpUtils.networkRequest(Contast.CLOSE_APP, encryptResult, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                        if (resultBean.getCode() == 200) {
                            mainView.closeApp(resultBean);
                        } else {
                            mainView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception e) {
                    }

                }

                // Network failures of the close report are dropped, as in adInfo and behaviorAdd.
                @Override
                public void onFailure() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户动作数据统计上传
     */
    public void behaviorAdd(String triggerPoint, String behaviorType, String behaviorTarget, String behaviorTargetType, String referer) {
        // behaviorModule is fixed to other, and contentName, contentDetail and behaviorDetail are
        // always sent as empty strings; only the five arguments vary between calls.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("triggerPoint", triggerPoint);//触发点
        paramMap.put("behaviorModule", "other");//功能模块-other-其他
        paramMap.put("behaviorType", behaviorType);//行为type
        paramMap.put("behaviorTarget", behaviorTarget);//行为目标
        paramMap.put("behaviorTargetType", behaviorTargetType);//跳转类型
        paramMap.put("contentName", "");
        paramMap.put("contentDetail", "");
        paramMap.put("referer", referer);//触发源
        paramMap.put("behaviorDetail", "");

        try {
            // Encrypted with the same null argument and sha1 mode as the other encrypted calls.
            EncryptionUtils.EncryptResult encryptResult = EncryptionUtils.encrypt(Contast.BEHAVIOR_ADD, paramMap, null, "sha1");
            httpUtils.networkRequest(Contast.BEHAVIOR_ADD, encryptResult, new HttpUtils.ResponseResult() {
                @Override
                public void networkSuccess(String data) {
                    try {
                        Gson gson = new Gson();
                        ResultBean resultBean = gson.fromJson(data, ResultBean.class);
                        if (resultBean.getCode() == 200) {
                            mainView.behaviorAdd(resultBean);
                        } else {
                            mainView.fail(resultBean.getCode(), resultBean.getMessage());
                        }
                    } catch (Exception e) {
                    }

                }

                // Left empty, so a failed behavior upload is not reported to the view.
                @Override
                public void onFailure() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
