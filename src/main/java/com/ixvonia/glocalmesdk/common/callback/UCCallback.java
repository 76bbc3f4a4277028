/*
 * Success, error-with-code and completion hooks a caller supplies for an asynchronous result.
 */
package com.ixvonia.glocalmesdk.common.callback;

public interface UCCallback<T> {
    void onSuccess(T data);

    void onError(String errcode,Throwable throwable);

    void onCompleted();
}
