/*
 * Drives the password step. start() restores the e-mail data that the previous screen put in the
 * intent as JSON. register() applies the password rule and asks the SDK to create the account; on
 * success it writes the password into that data and passes it on as JSON to the verify screen. The
 * loading dialog is shown just before the request and hidden on error or completion.
 */
package com.lanrotor.glocalme.view.pwdset;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.RegisteredInfo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.model.beans.RegEmailData;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RegexUtil;
import com.lanrotor.glocalme.view.email_verify.EmailVerifyContact;

public class SetPwdPresenter extends SetPwdContract.Presenter {
    private static final String TAG = "SetPwdPresenter";

    private SetPwdContract.View view;
    /**
     * Parsed from the intent in start(); while it is null, register() returns without any
     * feedback.
     */
    private RegEmailData emailData;

    public SetPwdPresenter(SetPwdContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        if (!isActive(getActivity())) return;

        Intent intent = getActivity().getIntent();
        // No intent or no extras leaves emailData null.
        if (intent == null || intent.getExtras() == null) return;
        String data = intent.getExtras().getString(SetPwdContract.EXTRA_FROM_REGISTER_EMAIL);
        if (!TextUtils.isEmpty(data)) {
            emailData = JsonHelper.parseObject(data, RegEmailData.class);
        }
    }

    @Override
    public void register() {
        if (!isActive(getActivity())) return;
        if (emailData == null) return;

        // Final, so the success callback stores exactly the password that was checked and sent,
        // even if the field is edited meanwhile.
        final String password = view.getPassword();
        // A rule failure shows the password hint as a failure toast and skips the request; the
        // loading dialog is never shown in that case.
        if (!RegexUtil.isRegexPwd(password)) {
            ToastUtil.showFailureTips(getActivity(), getActivity().getString(R.string.set_pwd_hint));
            return;
        }
        view.showLoading();
        // The first argument is the registration country; the SDK hashes the password.
        addSubscription(GlocalMeClient.APP.registerUserEmail(emailData.getCountryIso2(), emailData.getEmail(), password,
                new UCCallback<RegisteredInfo>() {
                    @Override
                    public void onSuccess(RegisteredInfo registeredInfo) {
                        // The verify screen logs in with this password once the account is
                        // activated, so it travels in the JSON.
                        emailData.setPassword(password);
                        // This branch leaves the loading dialog up; only onError and onCompleted
                        // hide it.
                        Bundle bundle = new Bundle();
                        // Stored under EmailVerifyContact's key, not under the one this screen was
                        // started with.
                        bundle.putString(EmailVerifyContact.REGISTER_EMAIL, JsonHelper.toJSONString(emailData));
                        view.toEmailVerify(bundle);
                    }

                    @Override
                    public void onError(String errorCode, Throwable throwable) {
                        LogUtil.d(TAG, "errorCode=" + errorCode + ",Throwable = " + throwable.getMessage());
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
