/*
 * Generic reply wrapper: BaseBean supplies the result fields, and data holds the payload typed by
 * T, which is null until set.
 */
package com.ixvonia.glocalmesdk.common.basebean;

import com.ixvonia.glocalmesdk.common.http.model.BaseBean;

/**
 * Server reply envelope {resultCode, resultDesc, data}.
 */
public class BaseResponseData<T> extends BaseBean {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
