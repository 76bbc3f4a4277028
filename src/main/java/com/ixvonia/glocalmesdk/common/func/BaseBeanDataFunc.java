/*
 * RxJava map step that checks a wrapped response and yields its payload. Missing or unparseable
 * responses become RxNetException with codes 1010 or 1001. A non-success result code becomes
 * ServerException carrying the server's code and description.
 */
package com.ixvonia.glocalmesdk.common.func;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;
import com.ixvonia.glocalmesdk.common.http.exception.RxNetException;
import com.ixvonia.glocalmesdk.common.http.exception.ServerException;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

/**
 * Unwraps the data of a response whose result code signals success ("00000000"),
 * falling back to an empty JSON object when the data is missing.
 */
public class BaseBeanDataFunc<T> implements Function<BaseResponseData<T>, T> {

    @Override
    public T apply(@NonNull BaseResponseData<T> tBaseResponseData) throws Exception {
        if (tBaseResponseData == null) {
            throw new RxNetException(new NullPointerException(),"1010,response is null");
        }
        if (!(tBaseResponseData instanceof BaseResponseData)) {
            throw new RxNetException(new RuntimeException("PARSE_ERROR"),"1001");
        } else if (TextUtils.isEmpty(tBaseResponseData.getResultCode())) {
            // An empty or null result code is treated as a parse error, so the success comparison
            // below never sees null.
            throw new RxNetException(new RuntimeException("PARSE_ERROR"),"1001,result code is null");
        } else if (!tBaseResponseData.getResultCode().equalsIgnoreCase("00000000")) {
            // Appending "" turns a null description into the text "null" rather than passing null
            // on.
            throw new ServerException(tBaseResponseData.getResultCode(), tBaseResponseData.getResultDesc()+"");
        }
        T data = tBaseResponseData.getData();
        if (data == null) {
            // The cast to T is unchecked and erased, so subscribers receive an empty fastjson
            // JSONObject whatever T is.
            return (T) JSON.parseObject("{}");
        }
        return data;
    }

}
