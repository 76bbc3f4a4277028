/*
 * Holds one process-wide Retrofit built by init from an RxNetConfig. init assembles an
 * OkHttpClient with timeouts, an optional common-header interceptor and optional body logging. It
 * then wraps that client in Retrofit with the configured converter and an RxJava 2 call adapter.
 * getRetrofit returns null until init has run.
 */
package com.ixvonia.glocalmesdk.common.http;

import android.util.Log;

import com.ixvonia.glocalmesdk.common.http.model.HttpHeaders;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Shared network client. Every init call builds a new OkHttpClient and Retrofit from the given
 * config, so a service must be created from getRetrofit before the next init replaces it.
 */
public class RxNetClient {
    private static volatile RxNetClient singleton;

    private Retrofit retrofit;

    private RxNetClient() {
    }

    /**
     * The volatile field lets the unlocked check see a fully built instance; the lock stops two
     * threads from each creating one.
     */
    public static RxNetClient getInstance() {
        if (singleton == null) {
            synchronized (RxNetClient.class) {
                if (singleton == null) {
                    singleton = new RxNetClient();
                }
            }
        }
        return singleton;
    }

    /**
     * Timeouts are in milliseconds, and OkHttp reads 0 as no timeout, so a config left at its
     * defaults never times out.
     */
    public void init(RxNetConfig config) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(config.getReadTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(config.getWriteTimeout(), TimeUnit.MILLISECONDS)
                .connectTimeout(config.getConnectTimeout(), TimeUnit.MILLISECONDS);
        final HttpHeaders headers = config.getCommonHeaders();
        if (headers != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request.Builder request = chain.request().newBuilder();
                    for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
                        // header() replaces any value already set under that name, so a common
                        // header overrides the same header from a service method.
                        request.header(header.getKey(), header.getValue());
                    }
                    return chain.proceed(request.build());
                }
            });
        }
        if (config.isDebug()) {
            final String tag = config.getTag();
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.d(tag, message);
                }
            });
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // This is added after the header interceptor, so the logged requests include the
            // common headers.
            builder.addInterceptor(logging);
        }
        // Retrofit rejects a base URL without a trailing slash and a null converter factory, so
        // both must be set in the config.
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .client(builder.build())
                .addConverterFactory(config.getConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
