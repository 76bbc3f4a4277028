/*
 * Validation step for streams of BaseBean items. A null item maps to RxNetException code 1010, a
 * non-BaseBean item to code 1001, and a non-success result code to ServerException.
 */
package com.ixvonia.glocalmesdk.common.func;

import com.ixvonia.glocalmesdk.common.http.exception.RxNetException;
import com.ixvonia.glocalmesdk.common.http.exception.ServerException;
import com.ixvonia.glocalmesdk.common.http.model.BaseBean;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Passes a BaseBean through unchanged if its result code signals success ("00000000").
 */
public class BaseBeanFunc<T> implements Function<T, T> {

    @Override
    public T apply(@NonNull T baseBean) throws Exception {
        if (baseBean == null) {
            throw new RxNetException(new NullPointerException(),"1010");
        }

        // T is unbounded here, so this check can actually reject items.
        if (!(baseBean instanceof BaseBean)) {
            throw new RxNetException(new RuntimeException("PARSE_ERROR"),"1001");
        } else {
            BaseBean base = (BaseBean) baseBean;
            // There is no empty check before this comparison, so a null result code throws
            // NullPointerException.
            if (!base.getResultCode().equalsIgnoreCase("00000000")) {
                throw new ServerException(base.getResultCode(), base.getResultDesc());
            }
        }
        return baseBean;
    }

}
