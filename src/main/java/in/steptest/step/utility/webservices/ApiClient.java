/*
 * Builds the networking stack for the app's web API. getaccesstoken assembles an OkHttp client
 * whose interceptors check connectivity and add auth and app headers to each request. getClient
 * wraps a client in one shared Retrofit instance aimed at the API base URL, and getRetrofit
 * returns that instance, or null until getClient has run.
 */
package in.steptest.step.utility.webservices;

import android.content.Context;

import com.chuckerteam.chucker.api.ChuckerInterceptor;

import in.steptest.step.utility.MyApp;
import in.steptest.step.utility.sharedpreference.Session;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    private String TAG;
    private Context context;
    private static final String BASE_URL = "https://api.examprep.example/v3/";

    public ApiClient(Context context, String TAG) {
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * Shared by all callers and built only once, so the OkHttpClient passed to the first getClient
     * call is the one every later request uses; clients passed in later calls are ignored.
     */
    private static Retrofit retrofit = null;

    public static Retrofit getClient(OkHttpClient okHttpClient) {
        if (retrofit == null) {
            // A step.api.url system property overrides the built-in base URL, and it is read only
            // on this first build.
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("step.api.url", BASE_URL))
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getRetrofit() {
        return retrofit;
    }

    public OkHttpClient getaccesstoken() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE means this interceptor logs nothing; raising it would log every call.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder().connectTimeout(90, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS).readTimeout(90, TimeUnit.SECONDS)
                .addInterceptor(new NetworkConnectionInterceptor() {
                    @Override
                    public boolean isInternetAvailable() {
                        return MyApp.getmInstance().isInternetAvailable();
                    }

                    @Override
                    public void onInternetUnavailable() {
                        if (MyApp.getmInstance().mInternetConnectionListener != null) {
                            MyApp.getmInstance().mInternetConnectionListener.onInternetUnavailable();
                        }

                    }
                })
                .addInterceptor(httpLoggingInterceptor)
                .addInterceptor(chain -> {
                    // This runs for each request, so the token is read from the session at send
                    // time and a changed token is picked up without rebuilding the client;
                    // header() replaces any value already set under the same name.
                    Request request = chain.request();
                    request = request.newBuilder()
                            .header("access-token", Session.getInstance(context, TAG).getToken())
                            .header("platform","a3")
                            .header("appversion","5.57")
                            .header("versioncode",String.valueOf(135))
                            .build();
                    return chain.proceed(request);
                })
                .addInterceptor(new ChuckerInterceptor.Builder(context).build())
                .build();
        return okHttpClient;
    }


}
