// Stand-in for Fast Android Networking's ANRequest: only what this app calls.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** A built request, sent with OkHttp; its listener is called on the main thread. */
public class ANRequest {
    private final Request request;

    private ANRequest(Request request) {
        this.request = request;
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        AndroidNetworking.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> listener.onError(new ANError("connectionError", e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    String body = r.body() == null ? "" : r.body().string();
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code() + ": " + body);
                    JSONObject json = new JSONObject(body);
                    main.post(() -> listener.onResponse(json));
                } catch (Exception e) {
                    main.post(() -> listener.onError(new ANError(e.getMessage(), e)));
                }
            }
        });
    }

    /** Builds a multipart/form-data POST of files and text fields. */
    public static class MultiPartBuilder {
        private final Request.Builder request = new Request.Builder();
        private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);

        public MultiPartBuilder(String url) {
            request.url(url);
        }

        /** Content-Type given here is replaced by the body's own, which names the part boundary. */
        public MultiPartBuilder addHeaders(String name, String value) {
            request.addHeader(name, value);
            return this;
        }

        public MultiPartBuilder addMultipartFile(String name, File file) {
            body.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            return this;
        }

        public MultiPartBuilder addMultipartParameter(String name, String value) {
            body.addFormDataPart(name, value);
            return this;
        }

        /** Requests go out as they come; there is no queue to order. */
        public MultiPartBuilder setPriority(Priority priority) {
            return this;
        }

        public ANRequest build() {
            return new ANRequest(request.post(body.build()).build());
        }
    }
}
