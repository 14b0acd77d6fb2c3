package in.steptest.step.utility.webservices;

import java.io.IOException;
import java.net.ConnectException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Stops a request before it leaves when there is no connection: onInternetUnavailable is told,
 * and the call fails with a ConnectException, as a refused connection would.
 */
public abstract class NetworkConnectionInterceptor implements Interceptor {

    public abstract boolean isInternetAvailable();

    public abstract void onInternetUnavailable();

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!isInternetAvailable()) {
            onInternetUnavailable();
            throw new ConnectException("No internet connection");
        }
        return chain.proceed(chain.request());
    }
}
