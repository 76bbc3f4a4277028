/*
 * Drives the forgot-password flow for a ForgetContact.View. start prefills the email field from
 * stored login data. emailNext validates the typed address, shows loading and asks
 * GlocalMeClient.APP to send a reset mail; on success it packs the email as JSON into a Bundle for
 * the email-verify screen. Both entry points return early when isActive(getActivity()) is false.
 */
package com.lanrotor.glocalme.view.forget;

import android.os.Bundle;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.model.beans.LoginBean;
import com.lanrotor.glocalme.model.beans.RegEmailData;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RegexUtil;
import com.lanrotor.glocalme.view.email_verify.EmailVerifyContact;

public class ForgetPresenter extends ForgetContact.Presenter {
    private static final String TAG = ForgetPresenter.class.getSimpleName();

    private ForgetContact.View view;

    public ForgetPresenter(ForgetContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Stops before reading UserDataManager when isActive(getActivity()) is false, so the view
        // is not touched.
        if (!isActive(getActivity())) return;

        LoginBean loginBean = UserDataManager.getInstance().getLoginData();
        view.initLoginData(loginBean);
    }

    @Override
    public void emailNext() {
        if (!isActive(getActivity())) return;

        final String email = view.getEmail();
        // Invalid input shows a toast and sends no request, so loading is never shown for it.
        if (!RegexUtil.isEmail(email)) {
            ToastUtil.showFailureTips(getActivity(), getActivity().getResources().getString(R.string.please_input_correct_email));
            return;
        }

        view.showLoading();
        // The callback captures the final email, so success forwards exactly the address that was
        // sent.
        addSubscription(GlocalMeClient.APP.sendResetPasswordMail("EMAIL", "",
                email,
                new UCCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        LogUtil.d(TAG, "SMSInfo=" + data);
                        Bundle bundle = new Bundle();
                        RegEmailData regEmailData = new RegEmailData();
                        regEmailData.setEmail(email);
                        // The email and emailType 1 travel as one JSON string under
                        // EmailVerifyContact.REGISTER_EMAIL.
                        regEmailData.setEmailType(1);
                        String regEmailDate = JsonHelper.toJSONString(regEmailData);
                        bundle.putString(EmailVerifyContact.REGISTER_EMAIL, regEmailDate);
                        view.toEmailVerify(bundle);
                    }

                    @Override
                    public void onError(String code, Throwable throwable) {
                        throwable.printStackTrace();
                        LogUtil.d(TAG, "errorCode=" + code + ",Throwable = " + throwable.getMessage());
                        // Loading is hidden here and in onCompleted; onSuccess leaves hiding it to
                        // onCompleted.
                        view.hideLoading();
                        ToastUtil.showCommonTips(getActivity(), throwable);
                    }

                    @Override
                    public void onCompleted() {
                        view.hideLoading();
                    }
                }));
    }
}
