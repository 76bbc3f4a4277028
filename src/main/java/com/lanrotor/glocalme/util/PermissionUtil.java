/*
 * Wraps AndPermission runtime-permission requests and forwards the outcome to a
 * PermissionCallback. requestPermissions explains itself with a yes/no dialog before it asks
 * again. After a denial that is permanent, it offers a dialog that leads to the app's system
 * settings. requestPermissionsQuietly asks with no dialogs and cancels any rationale step at once.
 * Both dialogs need an Activity that is not finishing and are built by showDialog through
 * DialogUtil.
 */
package com.lanrotor.glocalme.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

public class PermissionUtil {
    public static final String TAG = "PermissionUtil";

    /**
     * The callback may be null; the request then still runs and only the logging and dialogs take
     * effect.
     */
    public static void requestPermissions(final Context context, String[] permissions, final PermissionUtil.PermissionCallback callback) {
        LogUtil.d(TAG, "requestPermissions");
        PermissionUtil.DefaultRationale rationale = new PermissionUtil.DefaultRationale();
        AndPermission.with(context).permission(permissions).rationale(rationale).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtil.d(TAG, "getPermissionYes");
                if (callback != null) {
                    callback.onPermissionSuccess(permissions);
                }

            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtil.d(TAG, "getPermissionNo");
                if (callback != null) {
                    // The caller is told of the denial before any settings dialog, so its result
                    // does not wait on the user's choice in that dialog.
                    callback.onPermissionFail(permissions);
                }
                // The settings dialog needs an Activity.
                if (AndPermission.hasAlwaysDeniedPermission(context, permissions) && context != null && context instanceof Activity) {
                    final Activity activity = (Activity) context;
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }

                    // The SettingService must come from the Activity, since execute() opens the
                    // settings screen from it and cancel() ends that step when the user declines.
                    final SettingService settingService = AndPermission.permissionSetting(activity);
                    // Permission.transformText turns permission names into readable group names,
                    // which are put one per line into the localized message.
                    String permissionNames = TextUtils.join("\n", Permission.transformText(activity, permissions));
                    String message = UIUtils.getString(R.string.message_permission_always_failed, permissionNames);
                    PermissionUtil.showDialog(activity, activity.getString(R.string.permission_title_dialog), message, new DialogUtil.OnClickNoListener() {
                        @Override
                        public void onClickNo() {
                            settingService.cancel();
                        }
                    }, new DialogUtil.OnClickYesListener() {
                        @Override
                        public void onClickYes() {
                            settingService.execute();
                        }
                    });
                }

            }
        }).start();
    }

    /**
     * Builds and shows the dialog at once; the no button is passed first and the yes button
     * second.
     */
    private static void showDialog(Activity activity, String title, String message, DialogUtil.OnClickNoListener onClickNo, DialogUtil.OnClickYesListener onClickYes) {
        DialogUtil.createTextQADialog(activity, title, message, onClickNo, onClickYes).show();
    }

    public static void requestPermissionsQuietly(Context context, String[] permissions, final PermissionUtil.PermissionCallback callback) {
        AndPermission.with(context).permission(permissions).rationale(new Rationale() {
            @Override
            public void showRationale(Context context, List<String> permissions, RequestExecutor executor) {
                // Cancelling the executor skips the explanation, so when a rationale is needed the
                // request ends as denied rather than showing UI.
                executor.cancel();
            }
        }).onGranted(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtil.d(TAG, "getPermissionYes");
                if (callback != null) {
                    callback.onPermissionSuccess(permissions);
                }

            }
        }).onDenied(new Action() {
            @Override
            public void onAction(List<String> permissions) {
                LogUtil.d(TAG, "getPermissionNo");
                if (callback != null) {
                    callback.onPermissionFail(permissions);
                }
            }
        }).start();
    }

    public interface PermissionCallback {
        void onPermissionSuccess(List<String> permissions);

        void onPermissionFail(List<String> permissions);
    }

    /**
     * When context is not an Activity, or the Activity is finishing, no dialog is shown and the
     * executor is neither executed nor cancelled.
     */
    public static class DefaultRationale implements Rationale {
        @Override
        public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
            // The readable permission list is built before the Activity check, so that work is
            // done even when no dialog follows.
            String permissionNames = TextUtils.join("\n", Permission.transformText(context, permissions));
            String message = UIUtils.getString(R.string.message_permission_rationale, permissionNames);
            if (context != null && context instanceof Activity) {
                final Activity activity = (Activity) context;
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                PermissionUtil.showDialog(activity, context.getString(R.string.permission_title_dialog), message, new DialogUtil.OnClickNoListener() {
                    @Override
                    public void onClickNo() {
                        executor.cancel();
                    }
                }, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        // execute() shows the system permission prompt again, and cancel() reports
                        // the permissions as denied to onDenied.
                        executor.execute();
                    }
                });
            }

        }
    }
}
