package app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Collections;
import java.util.List;

import app.network.interceptor.ConnectivityInterceptor;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared helpers: the online check, the API client and the largest value of a list.
 */
public final class AppUtils {
    public static final String BASE_URL = "http://api.courses.example/";

    // Is the device online? Also called from OkHttp's thread by ConnectivityInterceptor.
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network the info is null, which counts as offline.
        return info != null && info.isConnected();
    }

    // Retrofit for the API; offline, a request fails with NoConnectivityException before it is sent.
    public static Retrofit getRetrofit(Context context) {
        // Each call builds a new client and Retrofit; nothing is shared between calls.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ConnectivityInterceptor(context))
                .build();
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    // The largest value, or 0 for an empty list.
    public static int maxOf(List<Integer> values) {
        // Collections.max throws NoSuchElementException on an empty list. A null element would
        // throw NullPointerException.
        return values.isEmpty() ? 0 : Collections.max(values);
    }
}
