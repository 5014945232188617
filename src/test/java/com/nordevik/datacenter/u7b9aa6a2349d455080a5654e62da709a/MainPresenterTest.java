/*
 * Tests MainPresenter on its own, with a Recorder standing in as its view. Each presenter call
 * makes an HTTP request and later calls one MainView method. The Recorder queues those calls, so
 * the test can take them in order. The tests cover the success path of every endpoint, answers
 * with other codes, a stopped backend, and broken answers from a MockWebServer. They also cover
 * Java serialization of SystemInfoBean and a signed request whose body was changed after signing.
 */
package com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;

import com.google.gson.Gson;
import com.jingzhixing.fj.common.utils.EncryptionUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.AllConfigurationBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.ResultBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.RiskBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.bean.SystemInfoBean;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.net.HttpUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.presenter.MainPresenter;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.ui.MyApp;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.utils.SpUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

public class MainPresenterTest extends AppCase {
    private final Recorder view = new Recorder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final MainPresenter presenter = new MainPresenter(view, context);

    /** Records each MainView call as its name and argument(s). */
    static class Recorder implements MainPresenter.MainView {
        final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();

        /**
         * Waits up to 15 seconds for the next view call. If none comes, it fails with "no view
         * call" instead of hanging.
         */
        Object[] next() throws InterruptedException {
            Object[] call = calls.poll(15, TimeUnit.SECONDS);
            assertNotNull("no view call", call);
            return call;
        }

        public void userTokenSuccess(RiskBean bean) { calls.add(new Object[]{"userTokenSuccess", bean}); }
        public void loginByIdentity(RiskBean bean) { calls.add(new Object[]{"loginByIdentity", bean}); }
        public void adInfo(ResultBean bean) { calls.add(new Object[]{"adInfo", bean}); }
        public void getAllConfiguration(AllConfigurationBean bean) { calls.add(new Object[]{"getAllConfiguration", bean}); }
        public void openApp(ResultBean bean) { calls.add(new Object[]{"openApp", bean}); }
        public void behaviorAdd(ResultBean bean) { calls.add(new Object[]{"behaviorAdd", bean}); }
        public void closeApp(ResultBean bean) { calls.add(new Object[]{"closeApp", bean}); }
        /**
         * fail stores the code and body as separate elements, so a failure compares as {"fail",
         * code, body}.
         */
        public void fail(int code, String body) { calls.add(new Object[]{"fail", code, body}); }
    }

    @Test
    public void eachCallReachesItsViewMethod() throws Exception {
        // configure() puts the configuration beans into MyApp, the state the launch screen would
        // leave, before any request is made.
        configure();
        presenter.getAllConfiguration();
        Object[] config = view.next();
        assertEquals("getAllConfiguration", config[0]);
        assertEquals("b_reward", ((AllConfigurationBean) config[1]).getData().getSys().getAd().getRewardId());
        presenter.getToken("box-1");
        assertEquals("userTokenSuccess", view.next()[0]);
        presenter.loginByIdentity("box-1", "1001");
        Object[] login = view.next();
        assertEquals("loginByIdentity", login[0]);
        RiskBean.DataBean risk = ((RiskBean) login[1]).getData();
        assertEquals("0", risk.getRiskStatus());
        // openApp needs the TOKEN preference, so the token from the login answer is written there
        // by hand.
        SpUtils.putString(context, "TOKEN", risk.getToken());
        presenter.openApp();
        Object[] open = view.next();
        assertEquals("openApp", open[0]);
        // closeApp sends MyApp.recordsId, so the id openApp returned is stored there first.
        MyApp.recordsId = ((ResultBean) open[1]).getData();
        presenter.closeApp();
        assertEquals("closeApp", view.next()[0]);
        presenter.behaviorAdd("RJKAppEnd", "userClick", "首页", "退出应用", "启动页");
        assertEquals("behaviorAdd", view.next()[0]);
        // None of these arguments is "1". The preAdStatus "1" that the backend recorded is
        // therefore worked out inside adInfo, not passed through.
        presenter.adInfo("5", "0", "0", "show-1", "request-1", "2", "124", "b_native", "", false, 3);
        assertEquals("adInfo", view.next()[0]);
        assertEquals("1", backend.received(Contast.AD_ADINFO).get(0).get("preAdStatus").getAsString());
    }

    @Test
    public void otherCodesReachFail() throws Exception {
        // Each call here lacks something the backend requires. openApp has no token and gets 401.
        // closeApp with an empty records id gets 404. A null boxId or a null triggerPoint gets
        // 400. The code arrives as the second element of the recorded fail call.
        presenter.openApp();
        assertEquals(401, view.next()[1]);
        presenter.closeApp();
        assertEquals(404, view.next()[1]);
        presenter.loginByIdentity(null, "0");
        assertEquals(400, view.next()[1]);
        presenter.behaviorAdd(null, "userClick", "首页", "退出应用", "启动页");
        assertEquals(400, view.next()[1]);
    }

    @Test
    public void serverDownReportsFail500() throws Exception {
        // With the backend stopped, the connection fails, and every endpoint reports it the same
        // way: code 500 and the fixed failure text.
        backend.stop();
        presenter.getAllConfiguration();
        assertArrayEquals(new Object[]{"fail", 500, "网络请求失败"}, view.next());
        presenter.getToken("box-1");
        assertArrayEquals(new Object[]{"fail", 500, "网络请求失败"}, view.next());
        presenter.loginByIdentity("box-1", "0");
        assertArrayEquals(new Object[]{"fail", 500, "网络请求失败"}, view.next());
    }

    @Test
    public void errorStatusEmptyOrUnreadableAnswersReportFail500() throws Exception {
        // Four answers are queued: a 502 status with a parseable body, an empty body, an HTML
        // body, and the same HTML in Base64. The first three go to getAllConfiguration and the
        // fourth to loginByIdentity. Each must end in the same 500 failure, so a non-2xx status is
        // refused even when its body would parse.
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setResponseCode(502).setBody("{\"code\":200}"));
        server.enqueue(new MockResponse().setBody(""));
        server.enqueue(new MockResponse().setBody("<html>busy</html>"));
        server.enqueue(new MockResponse().setBody(Base64.getEncoder().encodeToString("<html>busy</html>".getBytes(StandardCharsets.UTF_8))));
        server.start(InetAddress.getLoopbackAddress(), 0);
        // Replaces the address AppCase set, so the following requests go to this server instead of
        // the backend.
        System.setProperty("api.host", "http://localhost:" + server.getPort());
        for (int i = 0; i < 3; i++) {
            presenter.getAllConfiguration();
            assertArrayEquals(new Object[]{"fail", 500, "网络请求失败"}, view.next());
        }
        presenter.loginByIdentity("box-1", "0");
        assertArrayEquals(new Object[]{"fail", 500, "网络请求失败"}, view.next());
        server.shutdown();
    }

    @Test
    public void systemInfoBeanSerializesWithItsData() throws Exception {
        // The nested beans are inner classes created through bean.new, so each holds a reference
        // to its outer bean. The round trip through the object streams succeeds only if all of
        // them serialize, and the qq value must survive it.
        SystemInfoBean bean = new SystemInfoBean();
        SystemInfoBean.DataBean data = bean.new DataBean();
        data.setAd(bean.new AD());
        data.setSystem(bean.new SystemData());
        data.getSystem().setQq("10001");
        bean.setData(data);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(bean);
        SystemInfoBean copy = (SystemInfoBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("10001", copy.getData().getSystem().getQq());
    }

    @Test
    public void tamperedSignatureIsRefused() throws Exception {
        // The request is signed for USER_LOGIN with boxId box-1, and its body is changed to box-2
        // afterwards. The backend answers 401, so it checks the signature against the body it
        // receives.
        EncryptionUtils.EncryptResult signed = EncryptionUtils.encrypt(Contast.USER_LOGIN,
                Collections.singletonMap("boxId", "box-1"), null, "sha1");
        signed.getRequestBody().put("boxId", "box-2");
        BlockingQueue<String> answers = new LinkedBlockingQueue<>();
        // HttpUtils is called directly so the raw answer string can be parsed. onFailure adds
        // nothing, so a failed request leaves poll returning null after 15 seconds.
        new HttpUtils().networkRequest(Contast.USER_LOGIN, signed, new HttpUtils.ResponseResult() {
            public void networkSuccess(String data) { answers.add(data); }
            public void onFailure() { }
        });
        RiskBean answer = new Gson().fromJson(answers.poll(15, TimeUnit.SECONDS), RiskBean.class);
        assertEquals(401, answer.getCode());
    }
}
