/*
 * Collects the settings that RxNetClient.init reads; it only stores values and validates none of
 * them.
 */
package com.ixvonia.glocalmesdk.common.http;

import android.content.Context;

import com.ixvonia.glocalmesdk.common.http.model.HttpHeaders;

import retrofit2.Converter;

/**
 * Settings for one RxNetClient build: base URL, timeouts in milliseconds, common headers (may be
 * null), converter factory and debug logging. Every setter returns this so calls can be chained.
 */
public class RxNetConfig {
    /**
     * baseUrl goes straight to Retrofit, so it must end with a slash.
     */
    private String baseUrl;
    /**
     * When debug is true, request and response bodies are logged under tag; tag is only read in
     * that case.
     */
    private boolean debug;
    private String tag;
    /**
     * Timeouts are in milliseconds and default to 0, which OkHttp treats as no timeout; for
     * example, 15000 gives 15 seconds.
     */
    private int readTimeout;
    private int writeTimeout;
    private int connectTimeout;
    /**
     * This is null by default, in which case no header interceptor is added.
     */
    private HttpHeaders commonHeaders;
    /**
     * This has no default; init passes it to Retrofit, which rejects null.
     */
    private Converter.Factory converterFactory;

    /** The client needs no context; the value is not kept. */
    public RxNetConfig setContext(Context context) {
        return this;
    }

    public RxNetConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public RxNetConfig setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public RxNetConfig setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public RxNetConfig setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
        return this;
    }

    public RxNetConfig setWriteTimeout(int writeTimeout) {
        this.writeTimeout = writeTimeout;
        return this;
    }

    public RxNetConfig setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
        return this;
    }

    public RxNetConfig setCommonHeaders(HttpHeaders commonHeaders) {
        this.commonHeaders = commonHeaders;
        return this;
    }

    public RxNetConfig setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
        return this;
    }

    /**
     * The getters hand back the stored values as they are, and init reads them each time it builds
     * a client.
     */
    public String getBaseUrl() {
        return baseUrl;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getTag() {
        return tag;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getWriteTimeout() {
        return writeTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public HttpHeaders getCommonHeaders() {
        return commonHeaders;
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }
}
