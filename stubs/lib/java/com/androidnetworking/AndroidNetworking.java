// Stand-in for Fast Android Networking's AndroidNetworking: only what this app calls.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;

import okhttp3.OkHttpClient;

/** Entry point: requests run on one shared OkHttp client. */
public class AndroidNetworking {
    private static OkHttpClient client;

    public static void initialize(Context context) {
        client();
    }

    public static synchronized OkHttpClient client() {
        if (client == null) client = new OkHttpClient();
        return client;
    }

    /** A multipart POST to url. */
    public static ANRequest.MultiPartBuilder upload(String url) {
        return new ANRequest.MultiPartBuilder(url);
    }
}
