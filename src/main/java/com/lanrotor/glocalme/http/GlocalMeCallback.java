/*
 * Wraps an HttpCallback as the SDK's UCCallback and passes success and completion straight
 * through. An error with any of three token codes clears stored user data and opens LoginActivity
 * as a fresh task; that error does not reach the wrapped callback. Every other error code is
 * forwarded unchanged.
 */
package com.lanrotor.glocalme.http;

import android.content.Intent;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.login.LoginActivity;

public class GlocalMeCallback<T> implements UCCallback<T> {

  private static final String TAG = GlocalMeCallback.class.getSimpleName();

  private HttpCallback<T> callback;

  /**
   * onError compares the incoming code against these strings exactly; a match on any one of them
   * takes the logout path.
   */
  private final static String TOKEN_IS_NULL = "00000006";
  private final static String TOKEN_EXPIRED = "00000007";
  private final static String TOKEN_NOT_MATCH = "00000008";

  public GlocalMeCallback(HttpCallback<T> callback) {
    this.callback = callback;
  }

  @Override
  public void onSuccess(T t) {
    this.callback.onSuccess(t);
  }

  @Override
  public void onError(String errorCode, Throwable throwable) {
    LogUtil.d(TAG,"errorCode="+errorCode+",Throwable = " + throwable.getMessage());
    if (TextUtils.equals(errorCode, TOKEN_IS_NULL) || TextUtils
        .equals(errorCode, TOKEN_EXPIRED) || TextUtils.equals(errorCode, TOKEN_NOT_MATCH)) {

      UserDataManager.destroy();

      Intent intent = new Intent(ContextKeeper.getAppCtx(),LoginActivity.class);
      // Starting an activity from the application context requires NEW_TASK, and CLEAR_TASK
      // together with it removes the activities already in that task.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
      ContextKeeper.getAppCtx().startActivity(intent);
    } else {
      // Only non-token codes get here, so the wrapped callback's onError never sees the three
      // token failures.
      this.callback.onError(errorCode, throwable);
    }

  }

  @Override
  public void onCompleted() {
    this.callback.onCompleted();
  }

}
