/*
 * Shows a failure toast for a throwable on a live activity, taking the text from the exception's
 * message. With a non-empty msg, a ServerException goes through an extra empty-message check
 * first. Every other path toasts thr.getMessage() directly.
 */
package com.lanrotor.glocalme.view.util;

import android.app.Activity;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.common.http.exception.ServerException;
import com.lanrotor.glocalme.base_view.util.ToastUtil;

public class ShowErrorCodeUtil {

    public static void showErrorCode(Activity activity, String msg, Throwable thr) {
        if (activity == null || activity.isFinishing()) return;
        
        if (!TextUtils.isEmpty(msg)) {//通过Message判断
            if (thr instanceof ServerException) {
                ServerException serverException = (ServerException) thr;
                // A ServerException with an empty message produces no toast.
                if (serverException == null || TextUtils.isEmpty(serverException.getMessage())) return;

                ToastUtil.showFailureTips(activity, serverException.getMessage());
            } else {
                ToastUtil.showFailureTips(activity, thr.getMessage());
            }
        } else {
            ToastUtil.showFailureTips(activity, thr.getMessage());
        }
    }
}
