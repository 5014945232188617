/*
 * Sends POST requests to the backend asynchronously and hands each answer back through the
 * ResponseResult callback. Every networkRequest overload builds a request to link(url) with the
 * same set of headers, read fresh on each call from stored preferences, string resources, device
 * fields and DeviceIDManager, and enqueues it on the shared static okHttpClient. The
 * three-argument overload that takes an EncryptionUtils.EncryptResult serializes its request body
 * to JSON and delegates to the four-argument overload. That overload runs the raw response through
 * DecryptUtils.getRealBody before the same logging and parse check as the plain overload. The
 * clients are static and are rebuilt by every constructor call.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.net;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.R;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.BaseBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.manage.DeviceIDManager;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.EquipmentInfo;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.StringUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.VersionUtils;
import com.jingzhixing.fj.common.utils.DecryptUtils;
import com.jingzhixing.fj.common.utils.EncryptionUtils;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

    /**
     * Log tag for headers, results and failures; the request link is logged under its own tag.
     */
    private static final String TAG = "ContentValues";

    /**
     * Shared by every instance: all networkRequest overloads send through it, and each constructor
     * call swaps in a newly built client with 10-second timeouts.
     */
    public static OkHttpClient okHttpClient = new OkHttpClient();
    /**
     * Rebuilt by each constructor call from the same builder, after its timeouts are raised to 30
     * seconds.
     */
    public static OkHttpClient okHttpClientFile = new OkHttpClient();
    /**
     * One static builder that every constructor mutates; its timeouts are set again before each
     * build, so the order of the set calls decides which client gets which value.
     */
    public static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

    /**
     * The two builds must stay in this order: the 10-second values are set and built first, then
     * the builder is changed to 30 seconds and built again. Because builder and clients are
     * static, creating any HttpUtils replaces the clients used by all other instances, though
     * calls already enqueued keep the client they were created on.
     */
    public HttpUtils() {
        httpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(10L, TimeUnit.SECONDS);

        okHttpClient = httpClientBuilder.build();

        httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        okHttpClientFile = httpClientBuilder.build();
    }

    /**
     * The backend host is the api.host setting, Contast.URL2 when it is unset, read for each request.
     */
    private static String link(String url) {
        // Host and path are joined with no separator added, so one of them must supply the slash.
        return System.getProperty("api.host", Contast.URL2) + url;
    }

    /**
     * Returns as soon as the call is queued; the result arrives later on an OkHttp thread through
     * responseResult. The body is posted as given, and the response string is passed on without
     * decryption.
     */
    public void networkRequest(String url, RequestBody request, ResponseResult responseResult) {
        //请求头
        Log.e("请求链接：", link(url));
        // Header values are read at call time, so a token saved after login applies to the next
        // request. The oaid, umid and boxId headers are sent as an empty string when null or
        // empty, while the other values go in as read.
        Request httpRequest = new Request.Builder()//创建Request 对象。
                .url(link(url))
                .addHeader("Content-type", "application/json;charset=UTF-8")
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))
                .addHeader("channel", MyApp.getInstance().getResources().getString(R.string.channel))    //渠道标识
                .addHeader("appPackageName", MyApp.getInstance().getPackageName()) //包名
                .addHeader("deviceId", EquipmentInfo.getUUID())
                .addHeader("deviceBrand", Build.MANUFACTURER) //手机品牌
                .addHeader("deviceModel", Build.MODEL)     //手机型号
                .addHeader("subChannelId", MyApp.getInstance().getResources().getString(R.string.sub_channel_id))  //子渠道id(渠道名称)
                .addHeader("oaid", TextUtils.isEmpty(DeviceIDManager.INSTANCE.getOaid()) ? "" : DeviceIDManager.INSTANCE.getOaid())  //oaid
                .addHeader("umid", TextUtils.isEmpty(DeviceIDManager.umid) ? "" : DeviceIDManager.umid) //umid
                .addHeader("boxId", TextUtils.isEmpty(DeviceIDManager.INSTANCE.getBoxId()) ? "" : DeviceIDManager.INSTANCE.getBoxId())
                .addHeader("product_id", MyApp.getInstance().getResources().getString(R.string.product_id))  //产品名称
                .addHeader("adId", MyApp.adId)
                .addHeader("versionCode", VersionUtils.getVersionCode(MyApp.getInstance()) + "") //版本号
                .addHeader("versionName", VersionUtils.getVersionName(MyApp.getInstance())) //版本名称
                .post(request)
                .build();
        // the session token is left out of the log
        Log.e(TAG, url + " 请求头: " + httpRequest.headers().newBuilder().removeAll("satoken").build().toString());
        okHttpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport error, timeout or cancellation ends here; the message may be null
                // and is then logged as null.
                Log.e(TAG, url + "请求失败:" + e.getMessage());
                responseResult.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // networkSuccess is reached only for a 2xx status with a non-empty JSON object
                // body. Transport errors, any other status and an empty or unreadable body reach
                // onFailure.
                if (response.isSuccessful()) {
                    // string() reads the whole body and closes it, so this branch needs no close
                    // of its own and the body cannot be read a second time.
                    String body = response.body().string();
                    if (!StringUtils.isEmpty(body)) {
                        Log.e(TAG, url + "请求成功:" + body);
                        Gson gson = new Gson();
                        // The bean is parsed only to log the execute time, and the callback gets
                        // the string. A body that is not a JSON object reaches onFailure instead.
                        try {
                            // Gson returns null for a body that is just null, and the
                            // getExecuteTime call on it then throws, which also leads to
                            // onFailure; a JSON array or plain text fails inside fromJson.
                            BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                            Log.e(TAG, url + "请求时长:" + baseBean.getExecuteTime());
                        } catch (RuntimeException e) {
                            responseResult.onFailure();
                            return;
                        }
                        // Called outside the try, so an exception thrown by the callback is not
                        // turned into onFailure.
                        responseResult.networkSuccess(body);
                    } else {
                        Log.e(TAG, url + "请求数据为空:" + body);
                        responseResult.onFailure();
                    }
                } else {
                    // The body is never read on a non-2xx status, so the response is closed here
                    // to release its connection.
                    response.close();
                    responseResult.onFailure();
                }
            }
        });
    }

    /**
     * Same request and headers as the plain overload. encryptResult is kept for the response, and
     * the callbacks below receive the body only after getRealBody has processed it.
     */
    public void networkRequest(String url, RequestBody request, ResponseResult responseResult, EncryptionUtils.EncryptResult encryptResult) {
        //请求头
        Log.e("请求链接：", link(url));
        Request httpRequest = new Request.Builder()//创建Request 对象。
                .url(link(url))
                .addHeader("Content-type", "application/json;charset=UTF-8")
                .addHeader("satoken", SpUtils.getString(MyApp.getInstance(), "TOKEN"))
                .addHeader("channel", MyApp.getInstance().getResources().getString(R.string.channel))    //渠道标识
                .addHeader("appPackageName", MyApp.getInstance().getPackageName()) //包名
                .addHeader("deviceId", EquipmentInfo.getUUID())
                .addHeader("deviceBrand", Build.MANUFACTURER) //手机品牌
                .addHeader("deviceModel", Build.MODEL)//手机型号
                .addHeader("subChannelId", MyApp.getInstance().getResources().getString(R.string.sub_channel_id))  //子渠道id(渠道名称)
                .addHeader("oaid", TextUtils.isEmpty(DeviceIDManager.INSTANCE.getOaid()) ? "" : DeviceIDManager.INSTANCE.getOaid())  //oaid
                .addHeader("umid", TextUtils.isEmpty(DeviceIDManager.umid) ? "" : DeviceIDManager.umid) //umid
                .addHeader("boxId", TextUtils.isEmpty(DeviceIDManager.INSTANCE.getBoxId()) ? "" : DeviceIDManager.INSTANCE.getBoxId())
                .addHeader("product_id", MyApp.getInstance().getResources().getString(R.string.product_id))  //产品名称
                .addHeader("adId", MyApp.adId)
                .addHeader("versionCode", VersionUtils.getVersionCode(MyApp.getInstance()) + "") //版本号
                .addHeader("versionName", VersionUtils.getVersionName(MyApp.getInstance())) //版本名称
                .post(request)
                .build();
        // the session token is left out of the log
        Log.e(TAG, url + " 请求头: " + httpRequest.headers().newBuilder().removeAll("satoken").build().toString());
        okHttpClient.newCall(httpRequest).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, url + "请求失败:" + e.getMessage());
                responseResult.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    if (!StringUtils.isEmpty(body)) {
                        // The emptiness check above applies to the raw body; the string returned
                        // here replaces it for logging, the parse check and networkSuccess.
                        body = DecryptUtils.getRealBody(body, encryptResult, url);
                        Log.e(TAG, url + "请求成功:" + body);
                        Gson gson = new Gson();
                        try {
                            BaseBean baseBean = gson.fromJson(body, BaseBean.class);
                            Log.e(TAG, url + "请求时长:" + baseBean.getExecuteTime());
                        } catch (RuntimeException e) {
                            responseResult.onFailure();
                            return;
                        }
                        responseResult.networkSuccess(body);
                    } else {
                        Log.e(TAG, url + "请求数据为空:" + body);
                        responseResult.onFailure();
                    }
                } else {
                    response.close();
                    responseResult.onFailure();
                }
            }
        });

    }

    /**
     * Only the argument order tells this apart from the plain overload. Gson turns
     * encryptResult.getRequestBody() into the JSON that is posted, and the same encryptResult goes
     * along so the answer can be passed to getRealBody.
     */
    public void networkRequest(String url, EncryptionUtils.EncryptResult encryptResult, ResponseResult responseResult) {
        Gson gson = new Gson();
        String jsonParams = gson.toJson(encryptResult.getRequestBody());
        RequestBody request = RequestBody.create(jsonParams, MediaType.parse("application/json;charset=utf-8"));
        networkRequest(url, request, responseResult, encryptResult);
    }

    /**
     * networkSuccess receives the body string, decrypted when an encrypted overload was used;
     * onFailure is called when the request gets no readable answer. Both methods run on OkHttp's
     * worker thread.
     */
    public interface ResponseResult {
        void networkSuccess(String data);

        void onFailure();
    }
}
