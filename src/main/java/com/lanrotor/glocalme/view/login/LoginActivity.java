/*
 * Shows the email login screen and acts as the View side of LoginContract: initView creates a
 * LoginPresenter, and from then on button taps and text edits are forwarded to it while it pushes
 * results back through the methods below. Both input fields share one TextWatcher, so any edit
 * makes the presenter re-check the two fields and enable or disable the login button through
 * btEmailClickable. The title bar's back button and the system back both go through toPhoneHome,
 * and the right title button opens registration.
 */
package com.lanrotor.glocalme.view.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.NavHomeUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.LoginBean;
import com.lanrotor.glocalme.view.forget.ForgetPwdActivity;
import com.lanrotor.glocalme.view.home.HomeActivity;
import com.lanrotor.glocalme.view.register.RegisterActivity;

public class LoginActivity extends BaseButterKnifeActivity implements LoginContract.View, BaseButterKnifeActivity.OnBackListener, BaseButterKnifeActivity.OnRightListener {
    /**
     * Assigned in initView; every other method that uses it assumes initView has already run.
     */
    LoginContract.Presenter presenter;

    @BindView(R.id.layout_email)
    ViewGroup layoutEmail;
    @BindView(R.id.edit_email)
    EditText etEmail;
    @BindView(R.id.edit_email_pwd)
    EditText etEmailPwd;
    @BindView(R.id.tv_forgot_email)
    TextView tvForgetEmailPwd;
    @BindView(R.id.bt_login_email)
    Button btEmailLogin;

    @Override
    public void initView(Bundle savedInstanceState) {
        showTextRight(R.string.login_register);
        setOnBackListener(this);
        setOnRightListener(this);

        hideLeft();
        // The presenter keeps this activity as its view, so it can read the fields and call the
        // dialog and navigation methods here.
        presenter = new LoginPresenter(this);

        //初始化监听器、显示帐号密码
        EditTextChangeListener editListener = new EditTextChangeListener(presenter);
        // One listener instance serves both fields, since an edit to either one triggers the same
        // presenter check.
        etEmail.addTextChangedListener(editListener);
        etEmailPwd.addTextChangedListener(editListener);
        // Called after the watchers are attached, so any saved text that initLoginData writes also
        // passes through changeEmailLoginType.
        presenter.start();
    }

    @Override
    public void initLoginData(LoginBean loginData) {
        // A null bean leaves both fields as the layout created them.
        if (loginData == null) {
            return;
        }
        boolean rememberEmail = loginData.isSaveEmail();
        boolean rememberEmailPwd = loginData.isSaveEmailPwd();
        String email = loginData.getEmail();
        String pwdEmail = loginData.getPwdEmail();
        // Remembering the password also fills the email; with only the email flag set, the
        // password field is not filled. Empty stored strings are skipped so they never overwrite a
        // field.
        if (rememberEmailPwd) {
            if (!TextUtils.isEmpty(email)) {
                etEmail.setText(email);
            }
            if (!TextUtils.isEmpty(pwdEmail)) {
                etEmailPwd.setText(pwdEmail);
            }
        } else if (rememberEmail) {
            if (!TextUtils.isEmpty(email)) {
                etEmail.setText(email);
            }
        }
        // Puts the cursor after the shown email, e.g. a restored 15-character address leaves the
        // caret at index 15; with nothing restored it stays at 0.
        etEmail.setSelection(etEmail.getText().length());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    private Dialog dialog;

    @Override
    public void showNoActiveDialog() {
        // Built once and reused on later calls; its yes button asks the presenter to resend the
        // activation mail for the email currently in the field.
        if (dialog == null) {
            dialog = DialogUtil.createActiveEmail(this, new DialogUtil.OnClickYesListener() {
                @Override
                public void onClickYes() {
                    LoginActivity.this.presenter.resend();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void btEmailClickable(boolean clickable) {
        // A disabled button both ignores clicks and swaps in the btn_pressed drawable, so it looks
        // pressed while inactive.
        btEmailLogin.setClickable(clickable);
        btEmailLogin.setBackground(clickable ? getResources().getDrawable(R.drawable.btn, null) : getResources().getDrawable(R.drawable.btn_pressed, null));
    }

    @Override
    public String getEmail() {
        // Trimmed so leading or trailing spaces don't fail the email check, unlike getEmailPwd,
        // which returns the text as typed.
        return etEmail.getText().toString().trim();
    }

    @Override
    public String getEmailPwd() {
        return etEmailPwd.getText().toString();
    }

    @Override
    public void toHomePage() {
        // Opens HomeActivity with a slide transition and finishes this activity, so it is not left
        // behind the home screen.
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        // System back does the same as the title bar's back button.
        toPhoneHome();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    /**
     * The switch picks the action by view id; both views get this handler through
     * LoginActivity_ViewBinding.
     */
    @OnClick({R.id.tv_forgot_email, R.id.bt_login_email})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tv_forgot_email://忘记密码
                toForgetPwdPageEmail();
                break;
            case R.id.bt_login_email://登录
                presenter.loginEmail();
                break;
        }
    }

    private void toForgetPwdPageEmail() {
        redirectActivity(ForgetPwdActivity.class);
    }

    private void toPhoneHome() {
        NavHomeUtil.toPhoneHome(this);
    }

    /**
     * 跳转注册页
     */
    private void toRegisterPage() {
        redirectActivity(RegisterActivity.class);
    }

    @Override
    public void onBackClick(View view) {
        toPhoneHome();
    }

    @Override
    public void onRightClick(View view) {
        toRegisterPage();
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_login;
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
     * left empty.
     */
    private class EditTextChangeListener implements TextWatcher {
        private LoginContract.Presenter presenter;

        public EditTextChangeListener(LoginContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if(presenter != null){
                presenter.changeEmailLoginType();
            }
        }
    }
}
