/*
 * Replacement for the app's backend, which can't be had here: a small HTTP server on a loopback
 * port (OkHttp's MockWebServer) serving the six paths of contants.Contast. The configuration,
 * the boxIds it counts as risky and umInit come from backend-data.json beside it. Signed requests
 * (login, closeApp, behavior/add, AD/syncAdRecord) have their signature checked and are answered
 * in Base64; getAllConfiguration and openApp are answered as plain JSON. Every answer is HTTP 200
 * with the outcome in code, and each one is printed.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.jingzhixing.fj.common.utils.EncryptionUtils;
import com.nordevik.datacenter.u7b9aa6a2349d455080a5654e62da709a.contants.Contast;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class Backend extends Dispatcher {
    private static final Set<String> SIGNED = Set.of(Contast.USER_LOGIN, Contast.CLOSE_APP, Contast.BEHAVIOR_ADD, Contast.AD_ADINFO);

    private final MockWebServer server = new MockWebServer();
    private final JsonObject data;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> deviceVals = new ConcurrentHashMap<>();
    private final Set<String> openRecords = ConcurrentHashMap.newKeySet();
    private final Map<String, List<JsonObject>> received = new ConcurrentHashMap<>();
    private final AtomicInteger counter = new AtomicInteger();

    public Backend() {
        data = JsonParser.parseReader(new InputStreamReader(
                Backend.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server.setDispatcher(this);
    }

    /**
     * Starts on a free loopback port and returns the host to point api.host at.
     */
    public String start() throws IOException {
        server.start(InetAddress.getLoopbackAddress(), 0);
        return "http://localhost:" + server.getPort();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    /**
     * The data file as loaded: config, riskyBoxIds and umInit, changeable while the server runs.
     */
    public JsonObject data() {
        return data;
    }

    /**
     * The bodies a signed path has received and accepted, oldest first.
     */
    public List<JsonObject> received(String path) {
        return received.getOrDefault(path, Collections.emptyList());
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        long started = System.currentTimeMillis();
        String path = request.getPath();
        boolean signed = SIGNED.contains(path);
        JsonObject answer;
        if (Contast.ALL_CONFIGURATION.equals(path)) {
            answer = answer(200, "ok", data.get("config"));
        } else if (Contast.OPEN_APP.equals(path)) {
            answer = openApp(request.getHeader("satoken"));
        } else if (!signed) {
            answer = answer(404, "no such path", null);
        } else {
            JsonObject body;
            try {
                body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
            } catch (RuntimeException e) {
                body = null;
            }
            if (body == null) {
                answer = answer(400, "body is not a JSON object", null);
            } else if (!signatureValid(path, body)) {
                answer = answer(401, "bad signature", null);
            } else if (Contast.USER_LOGIN.equals(path)) {
                answer = login(body);
            } else if (Contast.CLOSE_APP.equals(path)) {
                answer = openRecords.remove(text(body, "recordsId"))
                        ? answer(200, "ok", null) : answer(404, "no open record " + text(body, "recordsId"), null);
            } else if (Contast.BEHAVIOR_ADD.equals(path)) {
                answer = require(body, "triggerPoint", "behaviorType");
            } else {
                answer = require(body, "adType", "adBehavior", "packageName");
            }
            if (answer.get("code").getAsInt() == 200) {
                received.computeIfAbsent(path, k -> Collections.synchronizedList(new ArrayList<>())).add(body);
            }
        }
        answer.addProperty("executeTime", System.currentTimeMillis() - started);
        System.out.println("backend: " + request.getMethod() + " " + path + " -> " + answer.get("code") + " " + answer.get("message").getAsString());
        String text = answer.toString();
        return new MockResponse().setBody(signed ? Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8)) : text);
    }

    private boolean signatureValid(String path, JsonObject body) {
        JsonObject params = body.deepCopy();
        String sign = text(params.remove("sign"));
        String timestamp = text(params.remove("timestamp"));
        String nonce = text(params.remove("nonce"));
        String signType = text(params.remove("signType"));
        if (sign.isEmpty() || timestamp.isEmpty() || nonce.isEmpty() || signType.isEmpty()) {
            return false;
        }
        try {
            return sign.equals(EncryptionUtils.sign(path, params, timestamp, nonce, null, signType));
        } catch (Exception e) {
            return false;
        }
    }

    private JsonObject login(JsonObject body) {
        String boxId = text(body, "boxId");
        if (boxId.isEmpty()) {
            return answer(400, "boxId required", null);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, boxId);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        boolean risky = data.getAsJsonArray("riskyBoxIds").contains(body.get("boxId"));
        result.addProperty("riskStatus", risky ? "1" : "0");
        result.addProperty("deviceVal", deviceVals.computeIfAbsent(boxId, k -> String.format("%06d", counter.incrementAndGet())));
        result.add("umInit", data.get("umInit"));
        return answer(200, "ok", result);
    }

    private JsonObject openApp(String token) {
        if (token == null || !tokens.containsKey(token)) {
            return answer(401, "not logged in", null);
        }
        String recordsId = "R" + counter.incrementAndGet();
        openRecords.add(recordsId);
        return answer(200, "ok", new JsonPrimitive(recordsId));
    }

    private JsonObject require(JsonObject body, String... required) {
        for (String field : required) {
            if (text(body, field).isEmpty()) {
                return answer(400, field + " required", null);
            }
        }
        return answer(200, "ok", null);
    }

    private static JsonObject answer(int code, String message, JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static String text(JsonObject body, String field) {
        return text(body.get(field));
    }

    private static String text(JsonElement element) {
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }
}
