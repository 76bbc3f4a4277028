package com.ixvonia.glocalmesdk.common.util;

import com.alibaba.fastjson.JSONException;
import com.ixvonia.glocalmesdk.common.http.exception.RxNetException;
import com.ixvonia.glocalmesdk.common.http.exception.ServerException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * Sorts request errors into the two kinds that UCCallbackWrapper reports: a ServerException
 * (result code from the server) or an RxNetException with one of the codes below.
 */
public class JsonExceptionUtil {
    private static final String UNKNOWN = "1000";
    private static final String PARSE_ERROR = "1001";
    private static final String NETWORK_ERROR = "1002";
    private static final String HTTP_ERROR = "1003";

    public static Throwable handleException(Throwable throwable) {
        // Already sorted errors pass through, so handling one error twice never wraps it again.
        if (throwable instanceof ServerException || throwable instanceof RxNetException) {
            return throwable;
        } else if (throwable instanceof HttpException) {
            return new RxNetException(throwable, HTTP_ERROR);
        } else if (throwable instanceof JSONException) {
            return new RxNetException(throwable, PARSE_ERROR);
        } else if (throwable instanceof IOException) {
            // Timeouts and unknown hosts arrive here, as they are IOException subclasses.
            return new RxNetException(throwable, NETWORK_ERROR);
        }
        // Anything else, a null throwable included, gets "1000".
        return new RxNetException(throwable, UNKNOWN);
    }
}
