/*
 * Sends a form POST to server_url plus a path, turns the JSON answer into the requested response
 * class, and reports back on the main thread. initOkGo must run first, because it sets the shared
 * static client, base URL and main-thread Handler that every post uses; a post made before it
 * throws NullPointerException. Each call runs on OkHttp's background threads, and success and
 * every failure reach the callback through the main Handler. The tag comes back unchanged with a
 * success so one callback can tell requests apart, while errors carry only a message.
 */
package com.obdatec.catpocket.net;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.obdatec.catpocket.R;
import com.obdatec.catpocket.interfaces.IResponse;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Posts form parameters to the shop server (string resource server_url + path), parses the JSON
 * answer with Gson into the given class and calls back on the main thread.
 */
public class HttpLoader {

    /**
     * Shared by every post so that requests reuse one OkHttp connection pool; only initOkGo sets
     * it.
     */
    private static OkHttpClient sClient;
    private static String sServerUrl;
    private static Handler sMainHandler;
    private static final Gson GSON = new Gson();

    /**
     * Must run once before any post, from PocketApplication.onCreate.
     */
    public static void initOkGo(Application application) {
        // Read once here, so every later post uses the value from this call.
        sServerUrl = application.getString(R.string.server_url);
        sClient = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        sMainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Same as post without a context; the context is not needed.
     */
    public static void post(Context context, String path, HttpParams params, Class<? extends IResponse> cls,
                            HttpEntityCallback callback, int tag) {
        post(path, params, cls, callback, tag);
    }

    public static void post(String path, HttpParams params, final Class<? extends IResponse> cls,
                            final HttpEntityCallback callback, final int tag) {
        FormBody.Builder form = new FormBody.Builder();
        // Copies only urlParamsMap into the form. A key with several values becomes several fields
        // with the same name: id=[1,2] sends id=1 and id=2.
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        // The base URL and path are joined as plain text, with no separator added between them.
        Request request = new Request.Builder()
                .url(sServerUrl + path)
                .post(form.build())
                .build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network faults and timeouts end here, including the 10 second limits set in
                // initOkGo.
                error(callback, "请求失败: " + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // Any status outside 200 to 299 is reported with its code, and the body is not
                    // read.
                    if (!response.isSuccessful()) {
                        error(callback, "请求失败: HTTP " + response.code());
                        return;
                    }
                    // Reads the whole body into memory on the OkHttp thread.
                    String body = response.body().string();
                    // Gson matches JSON keys to the fields of cls. An empty body gives null, which
                    // the next check handles.
                    final IResponse result = GSON.fromJson(body, cls);
                    if (result == null) {
                        error(callback, "返回数据为空");
                        return;
                    }
                    // Posts the result so onSuccess runs on the main thread; result and tag are
                    // final so the Runnable can capture them.
                    sMainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(result, tag);
                        }
                    });
                } catch (Exception e) {
                    // Unreadable body or JSON that does not fit the class.
                    error(callback, "数据解析失败: " + e.getMessage());
                } finally {
                    // Closing in finally releases the connection on every path, including the
                    // early returns above.
                    response.close();
                }
            }
        });
    }

    /**
     * Routes every failure through the main Handler, so onError runs on the main thread just as
     * onSuccess does.
     */
    private static void error(final HttpEntityCallback callback, final String message) {
        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(message);
            }
        });
    }

    /**
     * Exactly one of these two methods is called for each post, and always on the main thread.
     */
    public interface HttpEntityCallback {

        void onSuccess(IResponse response, int tag);

        void onError(String message);
    }
}
