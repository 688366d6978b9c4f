/*
 * Turns builder input into one OkHttp POST and runs it on a single shared OkHttpClient. A bad
 * address never throws from build(): the IOException is stored and enqueue reports it through
 * onFailure. enqueue reads the body, accepts it only as a JSON object whose code reads as an int,
 * and branches on that code; other bodies go to onError when the HTTP status failed and to
 * onFailure otherwise. A per-call AtomicBoolean lets only the first result reach the main looper.
 */
package com.ixvera.harness.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ixvera.harness.MyApplication;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Title: 网络请求
 * BaseOkHttpClient.newBuilder().url(u).addParam(k, v).post().build().enqueue(context, callBack).
 * The builder only collects; the request is made in build(), so the order of the builder calls
 * does not matter. Every request is a POST: a form body by default, a JSON body after json(), a
 * multipart body when files are added. The stored login token goes in the "token" header, read
 * when build() runs. When the system property "harness.server" is set (e.g.
 * "http://127.0.0.1:8123"), every request goes to that scheme/host/port with its own path and query.
 * The answer {"code":1,"msg":"...","data":...} is handed to exactly one callback on the main looper.
 */
public class BaseOkHttpClient {

    /**
     * Read on every toServer call, so setting or clearing it affects only requests built
     * afterwards.
     */
    public static final String SERVER_PROPERTY = "harness.server";
    /**
     * Only this envelope code leads to onSuccess; any other int, including 0 or a negative, goes
     * to onError.
     */
    private static final int SUCCESS_CODE = 1;
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient sOkHttpClient;

    /**
     * Exactly one of request and buildError is non-null: build() passes either a request with null
     * or null with the error.
     */
    private final Request request;
    private final IOException buildError;

    private BaseOkHttpClient(Request request, IOException buildError) {
        this.request = request;
        this.buildError = buildError;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    /**
     * Synchronized so two threads enqueueing at once cannot each create a client; timeouts are 15
     * s to connect and 30 s to read and write.
     */
    private static synchronized OkHttpClient client() {
        if (sOkHttpClient == null) {
            sOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return sOkHttpClient;
    }

    /**
     * Sends the request built in build(). The context is not held: the callback runs even when the
     * screen that asked has closed.
     */
    public void enqueue(Context context, final BaseCallBack<String> callBack) {
        // OkHttp calls back on its own threads; posting through this handler moves every
        // BaseCallBack call onto the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // New for each enqueue call, so enqueueing the same built object twice makes two calls,
        // each delivering once.
        final AtomicBoolean delivered = new AtomicBoolean(false);
        // Build failed: no call is made and onFailure gets a null Call with the stored error,
        // still posted rather than run inline.
        if (request == null) {
            deliver(handler, delivered, () -> {
                if (callBack != null) callBack.onFailure(null, buildError);
            });
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(handler, delivered, () -> {
                    if (callBack != null) callBack.onFailure(call, e);
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                // try-with-resources closes the body on every path; a missing body becomes "",
                // which then fails the envelope check below.
                try (ResponseBody responseBody = response.body()) {
                    body = responseBody == null ? "" : responseBody.string();
                } catch (IOException e) {
                    deliver(handler, delivered, () -> {
                        if (callBack != null) callBack.onFailure(call, e);
                    });
                    return;
                }
                // Worked cases: HTTP 500 with an HTML page gives onError(500, ...); HTTP 200 with
                // plain "ok" gives onFailure; {"code":"1"} passes because getAsInt also parses
                // numeric strings, while {"code":true} does not.
                JsonObject envelope = parseEnvelope(body);
                if (envelope == null || !isNumber(envelope.get("code"))) {
                    // Copied to finals because the lambdas capture them; here the code passed on
                    // is the HTTP status, not a server code.
                    final int httpCode = response.code();
                    final String text = body;
                    if (!response.isSuccessful()) {
                        deliver(handler, delivered, () -> {
                            if (callBack != null) callBack.onError(httpCode, "连接服务器失败(" + httpCode + ")");
                        });
                    } else {
                        deliver(handler, delivered, () -> {
                            if (callBack != null) callBack.onFailure(call,
                                    new IOException("not an answer envelope: " + text));
                        });
                    }
                    return;
                }
                final int code = envelope.get("code").getAsInt();
                final String msg = asText(envelope.get("msg"));
                if (code == SUCCESS_CODE) {
                    // e.g. {"code":1,"msg":"ok","data":{"id":5}} gives onSuccess("{\"id\":5}",
                    // "ok"); "data":"abc" gives abc without quotes; no data gives "".
                    final String data = asText(envelope.get("data"));
                    deliver(handler, delivered, () -> {
                        if (callBack != null) callBack.onSuccess(data, msg);
                    });
                } else {
                    deliver(handler, delivered, () -> {
                        if (callBack != null) callBack.onError(code, msg);
                    });
                }
            }
        });
    }

    /**
     * compareAndSet lets only the first runnable through; any later one is dropped without a post.
     */
    private static void deliver(Handler handler, AtomicBoolean delivered, Runnable runnable) {
        if (delivered.compareAndSet(false, true)) {
            handler.post(runnable);
        }
    }

    /**
     * Malformed text makes the parser throw a RuntimeException, caught here; valid JSON that is
     * not an object, such as an array, also yields null.
     */
    private static JsonObject parseEnvelope(String body) {
        try {
            JsonElement element = JsonParser.parseString(body);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static boolean isNumber(JsonElement element) {
        if (element == null || !element.isJsonPrimitive()) return false;
        try {
            element.getAsInt();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Object or array: JSON text; string or number: the bare value; missing or null: "".
     */
    private static String asText(JsonElement element) {
        if (element == null || element.isJsonNull()) return "";
        if (element.isJsonPrimitive()) return element.getAsString();
        return element.toString();
    }

    /**
     * The address sent to the "harness.server" setting's scheme/host/port, keeping its path and
     * query; unchanged when the setting is not set or the text is no http(s) address (a file path).
     */
    public static String toServer(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        String server = System.getProperty(SERVER_PROPERTY);
        HttpUrl target = server == null ? null : HttpUrl.parse(server.trim());
        if (httpUrl == null || target == null) {
            return url;
        }
        return httpUrl.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build().toString();
    }

    /**
     * Collects state that build() reads; build() can be called more than once, and each call makes
     * a new request from the current state.
     */
    public static class Builder {

        private String url;
        /**
         * LinkedHashMap keeps the order in which keys were first added, and re-adding a key keeps
         * its old place.
         */
        private final Map<String, Object> params = new LinkedHashMap<>();
        /**
         * One key for all files: each addFiles call overwrites it, even with a null list, while
         * the files keep accumulating.
         */
        private String fileKey;
        private final List<File> files = new ArrayList<>();
        private boolean json;

        public Builder url(String url) {
            this.url = url == null ? null : url.trim();
            return this;
        }

        /**
         * A repeated key keeps its last value; a null value is not sent.
         */
        public Builder addParam(String key, Object value) {
            if (key == null) return this;
            if (value == null) {
                params.remove(key);
            } else {
                params.put(key, value);
            }
            return this;
        }

        public Builder post() {
            return this;
        }

        /**
         * Ignored when files are present, because body() checks files first.
         */
        public Builder json() {
            this.json = true;
            return this;
        }

        public Builder addFiles(String key, List<File> files) {
            this.fileKey = key;
            if (files != null) {
                this.files.addAll(files);
            }
            return this;
        }

        public BaseOkHttpClient build() {
            // A null, non-http(s) or otherwise unparsable address becomes a deferred IOException
            // instead of an exception here.
            HttpUrl httpUrl = url == null ? null : HttpUrl.parse(toServer(url));
            if (httpUrl == null) {
                return new BaseOkHttpClient(null, new IOException("bad url: " + url));
            }
            Request.Builder builder = new Request.Builder().url(httpUrl).post(body());
            // Read now, so a token saved after build() is not sent with this request; a null or
            // empty token sends no header.
            String token = MyApplication.mPreferenceProvider == null ? ""
                    : MyApplication.mPreferenceProvider.getToken();
            if (token != null && !token.isEmpty()) {
                builder.header("token", token);
            }
            return new BaseOkHttpClient(builder.build(), null);
        }

        private RequestBody body() {
            // Files make a multipart body; otherwise json() makes a JSON body; otherwise a form
            // body is sent.
            if (!files.isEmpty()) {
                MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    // Values become text with String.valueOf, so Integer 5 is sent as "5" and
                    // Boolean true as "true".
                    multipart.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
                for (File file : files) {
                    multipart.addFormDataPart(fileKey, file.getName(),
                            RequestBody.create(MediaType.parse(mimeOf(file)), file));
                }
                return multipart.build();
            }
            if (json) {
                // Gson writes each value by its runtime type, so Integer 5 stays the number 5
                // here, unlike in the form body.
                return RequestBody.create(JSON_TYPE, new Gson().toJson(params));
            }
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                form.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
            return form.build();
        }

        /**
         * Picks a type from the file name's extension, ignoring case; e.g. "A.JPG" gives
         * image/jpeg and "a.txt" falls to application/octet-stream.
         */
        private static String mimeOf(File file) {
            String name = file.getName().toLowerCase();
            if (name.endsWith(".png")) return "image/png";
            if (name.endsWith(".jpg") || name.endsWith(".jpeg")) return "image/jpeg";
            if (name.endsWith(".gif")) return "image/gif";
            if (name.endsWith(".webp")) return "image/webp";
            return "application/octet-stream";
        }
    }
}
