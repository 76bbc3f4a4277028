package com.ixvonia.glocalmesdk.common.http.func;

import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;
import com.ixvonia.glocalmesdk.common.util.JsonExceptionUtil;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * For onErrorResumeNext: turns any request error into an RxNetException or ServerException and
 * re-emits it as an error.
 */
public class HttpResponseFunc<T> implements Function<Throwable, Observable<BaseResponseData<T>>> {
    @Override
    public Observable<BaseResponseData<T>> apply(@NonNull Throwable throwable) throws Exception {
        return Observable.error(JsonExceptionUtil.handleException(throwable));
    }
}
