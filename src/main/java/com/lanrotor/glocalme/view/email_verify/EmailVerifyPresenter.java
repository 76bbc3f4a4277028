/*
 * Holds the email details passed to the verification screen and runs its two actions. start parses
 * the JSON extra into emailData and fills in the screen's text. next and resend return early until
 * that has happened, or when isActive reports the activity inactive. The email type picks the
 * path: next either goes to the login page or logs in with the stored email and password, and
 * resend requests either an activation mail or a reset mail. Loading is shown before each request
 * and hidden when it errors or completes.
 */
package com.lanrotor.glocalme.view.email_verify;

import android.content.Intent;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.LoggedInfo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.model.beans.RegEmailData;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.LogUtil;

public class EmailVerifyPresenter extends EmailVerifyContact.Presenter {

    private static final String TAG = "EmailVerifyPresenter";
    private EmailVerifyContact.View view;

    /**
     * Set only by start; it stays null when the extra is absent or empty, and next and resend then
     * return immediately.
     */
    private RegEmailData emailData;

    public EmailVerifyPresenter(EmailVerifyContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        if (!isActive(getActivity())) return;

        Intent intent = getActivity().getIntent();
        // Covers both a missing intent and an intent without extras.
        if(intent == null || intent.getExtras() == null) return;
        String data = intent.getExtras().getString(EmailVerifyContact.REGISTER_EMAIL);
        if (!TextUtils.isEmpty(data)) {
            emailData = JsonHelper.parseObject(data, RegEmailData.class);
            view.setHasSendText(emailData.getEmailType(),emailData.getEmail());
            // the parsed data holds the password, so only the type is logged
            LogUtil.d(TAG, "emailType=" + emailData.getEmailType());
        }
    }

    @Override
    public void next() {
        if (!isActive(getActivity())) return;
        if (emailData == null) return;

        // next tests for 1 while resend tests for 0, so a type other than 0 or 1 logs in here but
        // gets a reset mail from resend.
        if (emailData.getEmailType() == 1) { // 重置密码
            view.toLoginPage();
        } else {
            view.showLoading();
            // Logs in with the address and password carried in the extra. On success the
            // completion dialog sends the user to login, and onCompleted hides the loading
            // indicator.
            addSubscription(
                    GlocalMeClient.APP.loginEmail(
                            emailData.getEmail(), emailData.getPassword(),
                            new UCCallback<LoggedInfo>() {
                                @Override
                                public void onSuccess(LoggedInfo loggedInfo) {
                                    view.showRegisterCompleteDialog(R.string.complete_register);
                                }

                                @Override
                                public void onError(String errorCode, Throwable throwable) {
                                    throwable.printStackTrace();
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

    @Override
    public void resend() {
        if (!isActive(getActivity())) return;
        if (emailData == null) return;
        view.showLoading();
        // Type 0 requests an activation mail, and any other type a reset mail for the same
        // address. Both callbacks show a toast on success and hide loading on error or completion.
        if (emailData.getEmailType() == 0) {
            addSubscription(
                    GlocalMeClient.APP.sendActivationMail(
                            emailData.getEmail(),
                            new UCCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    view.showSendSuccessToast();
                                }

                                @Override
                                public void onError(String errorCode, Throwable throwable) {
                                    throwable.printStackTrace();
                                    LogUtil.d(TAG, "errorCode=" + errorCode + ",Throwable = " + throwable.getMessage());
                                    view.hideLoading();
                                    ToastUtil.showCommonTips(getActivity(), throwable);
                                }

                                @Override
                                public void onCompleted() {
                                    view.hideLoading();
                                }
                            }));
        } else {
            addSubscription(
                    GlocalMeClient.APP.sendResetPasswordMail(
                            "EMAIL", "",
                            emailData.getEmail(),
                            new UCCallback() {
                                @Override
                                public void onSuccess(Object o) {
                                    view.showSendSuccessToast();
                                }

                                @Override
                                public void onError(String errorCode, Throwable throwable) {
                                    throwable.printStackTrace();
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

}
