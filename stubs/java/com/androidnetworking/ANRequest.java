/*
 * Stand-in for the Fast Android Networking library's GET request and its builder. The request
 * runs off the main thread with HttpURLConnection; the body is parsed as a JSONObject, and
 * onResponse or onError is delivered on the main looper. An error status, an unreachable host and
 * a body that is not JSON each end in onError with a message.
 */
package com.androidnetworking;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class ANRequest {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AndroidNetworking");
        thread.setDaemon(true);
        return thread;
    });

    private final String url;
    private Priority priority;

    public ANRequest(String url) {
        this.url = url;
    }

    public ANRequest setPriority(Priority priority) {
        this.priority = priority;
        return this;
    }

    public ANRequest build() {
        return this;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            try {
                JSONObject response = new JSONObject(fetch());
                log("GET " + url + " (" + priority + "): OK");
                main.post(() -> listener.onResponse(response));
            } catch (IOException | JSONException | RuntimeException e) {
                ANError error = new ANError(e.getMessage(), e);
                log("GET " + url + " (" + priority + "): " + e.getMessage());
                main.post(() -> listener.onError(error));
            }
        });
    }

    private String fetch() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new IOException("HTTP " + status + " for " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                in.transferTo(body);
                return body.toString(StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }

    private static void log(String message) {
        if (AndroidNetworking.logging) {
            Log.d("AndroidNetworking", message);
        }
    }
}
