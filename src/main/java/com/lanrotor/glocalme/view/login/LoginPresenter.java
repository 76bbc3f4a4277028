/*
 * Runs the email login flow for the login screen: start restores saved credentials into the view
 * and sets the login button state, loginEmail validates the email and calls
 * GlocalMeClient.APP.loginEmail, and on success the credentials and logged-in info are stored
 * through UserDataManager before navigating home. resend asks for the activation mail for the
 * entered address. start, loginEmail and resend return early when isActive(getActivity()) is
 * false. Network calls are registered with addSubscription, and their callbacks drive the loading
 * dialog and toasts.
 */
package com.lanrotor.glocalme.view.login;

import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.LoggedInfo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.model.beans.LoginBean;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RegexUtil;

public class LoginPresenter extends LoginContract.Presenter {
    private LoginContract.View view;
    private static final String TAG = "LoginPresenter";

    public LoginPresenter(LoginContract.View baseView) {
        super(baseView);
        this.view = baseView;
    }



    @Override
    public void start() {
        if (!isActive(getActivity())) {
            return;
        }
        initLoginData();
        // Runs after the fields are filled so the button state matches the restored text.
        changeEmailLoginType();
    }

    @Override
    public void loginEmail() {
        if(!isActive(getActivity())){
            return;
        }

        final String email = view.getEmail();
        final String emailPwd = view.getEmailPwd();

        //校验用户名
        if(!RegexUtil.isEmail(email)){
            // An invalid email stops here with a toast; the password is not checked because the
            // button is only enabled when it is non-empty.
            ToastUtil.showFailureTips(getActivity(), getActivity().getResources().getString(R.string.please_input_correct_email));
            return;
        }

        // Shown only after validation, so a rejected email never opens the loading dialog; onError
        // or onCompleted hide it again.
        view.showLoading();

        addSubscription(GlocalMeClient.APP.loginEmail(email, emailPwd, new UCCallback<LoggedInfo>() {
            @Override
            public void onSuccess(LoggedInfo loggedInfo) {
                //登录数据存储
                LoginBean loginBean = new LoginBean();
                loginBean.setEmail(email);
                loginBean.setPwdEmail(emailPwd);
                // Only the save-email flag is set here; the save-password flag keeps whatever a
                // new LoginBean holds, and initLoginData restores the password only when that flag
                // is true.
                loginBean.setSaveEmail(true);
                loginBean.setUsername(loggedInfo.getUsername());
                loginBean.setPassword(emailPwd);
                UserDataManager.getInstance().saveLoginData(loginBean);
                UserDataManager.getInstance().saveLoggedIdVo(loggedInfo);

                // The activity finishes itself in toHomePage, so this screen is gone after a
                // successful login.
                view.toHomePage();
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                throwable.printStackTrace();
                LogUtil.d(TAG, "errorCode=" + errorCode + ",Throwable = " + throwable.getMessage());
                view.hideLoading();
                // This one error code opens the activation dialog, whose yes button leads to
                // resend; every other error becomes a toast built from the throwable.
                if(TextUtils.equals(errorCode, "01020208")){//帐号未激活
                    view.showNoActiveDialog();
                }else{
                    ToastUtil.showCommonTips(getActivity(), throwable);
                }
            }

            @Override
            public void onCompleted() {
                view.hideLoading();
            }
        }));
    }

    @Override
    public void resend() {
        if(!isActive(getActivity())){
            return;
        }


        // Read from the field again, so an address edited since the failed login is the one that
        // receives the mail.
        final String email = view.getEmail();

        //校验用户名
        if(!RegexUtil.isEmail(email)){
            ToastUtil.showFailureTips(getActivity(), getActivity().getResources().getString(R.string.please_input_correct_email));
            return;
        }

        addSubscription(GlocalMeClient.APP.sendActivationMail(email, new UCCallback<Object>() {
            @Override
            public void onSuccess(Object o) {
                ToastUtil.showTipsDefault(getActivity(), R.string.resend_success_tips);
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

    @Override
    public void changeEmailLoginType() {
        String username = view.getEmail();
        String password = view.getEmailPwd();
        // Only emptiness is checked: email "a" with an empty password disables the button, while
        // "a" and "x" enable it even though loginEmail will later reject "a" as an email.
        if(!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)){
            view.btEmailClickable(true);
        }else{
            view.btEmailClickable(false);
        }
    }

    private void initLoginData() {
        // The result, including null, is passed straight through; the activity's initLoginData
        // ignores null.
        LoginBean loginData = UserDataManager.getInstance().getLoginData();
        view.initLoginData(loginData);
    }
}
