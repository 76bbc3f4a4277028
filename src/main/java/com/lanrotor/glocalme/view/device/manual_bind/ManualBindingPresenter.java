/*
 * Drives manual binding. It reads the IMEI and password from the view and sends a bind request. On
 * success it asks the device to restart and opens the success screen. When the bind fails with the
 * one error code compared here, a dialog asks for confirmation and the request is repeated with
 * the third flag set to true; any other error shows a toast. start may fill the form from intent
 * extras and bind at once, and bindClickable keeps the button state in step with the two fields.
 */
package com.lanrotor.glocalme.view.device.manual_bind;

import android.content.Intent;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RestartDeviceRsp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.LogUtil;

public class ManualBindingPresenter extends ManualBindingContract.Presenter {

    private static final String TAG = "ManualBindingPresenter";
    private ManualBindingContract.View view;

    public ManualBindingPresenter(ManualBindingContract.View view) {
        super(view);
        this.view = view;
    }

    /**
     * Loading is shown before the request and hidden in onSuccess and onError, since onCompleted
     * does nothing in this callback.
     */
    @Override
    public void bindDevice() {
        view.showLoading();
        addSubscription(
                GlocalMeClient.APP.bindDevice(
                        view.getIMEI(), view.getPwd(), false,
                        new GlocalMeCallback<>(new HttpCallback() {
                            @Override
                            public void onCompleted() {}

                            @Override
                            public void onSuccess(Object data) {
                                view.hideLoading();
                                restartDevice(); //重启设备让设备生效 和绑定成功
                            }

                            @Override
                            public void onError(String errorCode, Throwable throwable) {
                                throwable.printStackTrace();
                                LogUtil.d(TAG, "errorCode=" + errorCode + ",Throwable = " + throwable.getMessage());
                                view.hideLoading();
                                // Only this code leads to the dialog, which shows the throwable's
                                // message; its Yes action calls forceBindDevice.
                                if (TextUtils.equals(errorCode, "01080009")) { //设备已绑定，强制绑定
                                    DialogUtil.createTextQADialog(getActivity(),
                                            getActivity().getString(R.string.warm_tips),
                                            throwable.getMessage(),
                                            getActivity().getString(R.string.confirm),
                                            getActivity().getString(R.string.cancel),
                                            null,
                                            new DialogUtil.OnClickYesListener() {
                                                @Override
                                                public void onClickYes() {
                                                    forceBindDevice();
                                                }
                                            });
                                } else {
                                    ToastUtil.showCommonTips(getActivity(), throwable);
                                }
                            }

                        })));
    }

    /**
     * Repeats the bind with the third argument true. Unlike bindDevice, loading is hidden in
     * onCompleted and onError rather than onSuccess, and a failure only shows a toast with no
     * further dialog.
     */
    private void forceBindDevice() { //强制绑定
        view.showLoading();
        addSubscription(
                GlocalMeClient.APP.bindDevice(
                        view.getIMEI(), view.getPwd(), true,
                        new GlocalMeCallback<>(new HttpCallback() {
                            @Override
                            public void onCompleted() {
                                view.hideLoading();
                            }

                            @Override
                            public void onSuccess(Object data) {
                                restartDevice(); //重启设备让设备生效 和绑定成功
                            }

                            @Override
                            public void onError(String errorCode, Throwable throwable) {
                                throwable.printStackTrace();
                                LogUtil.d(TAG, "errorCode=" + errorCode + ",Throwable = " + throwable.getMessage());
                                view.hideLoading();
                                ToastUtil.showCommonTips(getActivity(), throwable);
                            }

                        })));
    }

    /**
     * Enables the button only when both fields are non-empty; for example, IMEI "123" with an
     * empty password disables it. TextUtils.isEmpty treats null like an empty string.
     */
    @Override
    public void bindClickable() {
        if (TextUtils.isEmpty(view.getIMEI()) || TextUtils.isEmpty(view.getPwd())) {
            view.btnClickable(false);
            return;
        }
        view.btnClickable(true);
    }

    @Override
    public void start() {
        Intent intent = getActivity().getIntent();
        // Without extras nothing is filled in or sent; bindClickable below runs either way because
        // the text watcher is not attached yet.
        if (intent.getExtras() != null) {
            view.setIMEI(intent.getExtras().getString(ManualBindingContract.DEVICE_IMEI));
            view.setPwd(intent.getExtras().getString(ManualBindingContract.DEVICE_PASSWORD));
            // Binding starts without a button press, using the values just written to the view.
            bindDevice();
        }
        bindClickable();
    }

    /**
     * The restart result is only logged. view.toSuccessBind runs right after the request is issued
     * rather than in its callbacks, so the success screen opens whether the restart later succeeds
     * or fails.
     */
    @Override
    public void restartDevice() {
        GlocalMeClient.DEVICE.restartDevice(new UCCallback<G2RestartDeviceRsp>() {
            @Override
            public void onSuccess(G2RestartDeviceRsp g2RestartDeviceRsp) {
                LogUtil.d(TAG, "重启成功");
            }

            @Override
            public void onError(String ec, Throwable t) {
                LogUtil.d(TAG, "重启失败");
            }

            @Override
            public void onCompleted() {
            }
        });
        view.toSuccessBind();
    }
}
