/*
 * Three-method contract that GlocalMeCallback forwards success, non-token errors and completion
 * to.
 */
package com.lanrotor.glocalme.http;

public interface HttpCallback<T> {

  void onSuccess(T t);

  void onError(String errorCode, Throwable throwable);

  void onCompleted();
}
