/*
 * OkHttp interceptor that checks connectivity before each request. When no network is available it
 * throws NoConnectivityException, an IOException, instead of sending anything.
 */
package app.network.interceptor;

import android.content.Context;

import java.io.IOException;

import app.network.error.NoConnectivityException;
import app.utils.AppUtils;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ConnectivityInterceptor implements Interceptor {
    public final Context context;

    public ConnectivityInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        if (!AppUtils.isNetworkAvailable(context)) throw new NoConnectivityException();

        Request request = chain.request();

        // Otherwise the request is copied unchanged and passed on down the chain.
        return chain.proceed(request.newBuilder().build());
    }
}
