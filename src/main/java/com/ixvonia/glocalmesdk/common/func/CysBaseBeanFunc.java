/*
 * Same validation as BaseBeanFunc, but for CysBaseData items. Success is the four-digit code
 * "0000", and failures report the item's code and msg.
 */
package com.ixvonia.glocalmesdk.common.func;

import com.ixvonia.glocalmesdk.common.http.exception.RxNetException;
import com.ixvonia.glocalmesdk.common.http.exception.ServerException;
import com.ixvonia.glocalmesdk.common.http.model.CysBaseData;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Passes a CysBaseData through unchanged if its code signals success ("0000").
 */
public class CysBaseBeanFunc<T> implements Function<T, T> {

    @Override
    public T apply(@NonNull T baseBean) throws Exception {
        if (baseBean == null) {
            throw new RxNetException(new NullPointerException(),"1010");
        }

        // With T unbounded, any non-CysBaseData item is reported as a parse error.
        if (!(baseBean instanceof CysBaseData)) {
            throw new RxNetException(new RuntimeException("PARSE_ERROR"),"1001");
        } else {
            CysBaseData base = (CysBaseData) baseBean;
            // The comparison ignores case, and a null code throws NullPointerException.
            if (!base.getCode().equalsIgnoreCase("0000")) {
                throw new ServerException(base.getCode(), base.getMsg());
            }
        }
        return baseBean;
    }

}
