/*
 * Error-resume function that maps any upstream throwable through
 * JsonExceptionUtil.handleException. It re-emits the result as an error Observable, so the stream
 * still ends in an error, now converted.
 */
package com.ixvonia.glocalmesdk.common.func;

import com.ixvonia.glocalmesdk.common.util.JsonExceptionUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

public class BaseBeanErrorFunc<T> implements Function<Throwable, Observable<T>> {
    @Override
    public Observable<T> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(JsonExceptionUtil.handleException(throwable));
    }
}
