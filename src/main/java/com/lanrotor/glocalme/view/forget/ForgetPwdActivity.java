/*
 * Hosts the forgot-password screen. It creates a ForgetPresenter in initView, prefills the email
 * field from saved login data and forwards the next-button click to emailNext. It then opens
 * EmailVerifyActivity with the Bundle the presenter builds, and maps the presenter's loading calls
 * to the base loading dialog.
 */
package com.lanrotor.glocalme.view.forget;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.XEditText;
import com.lanrotor.glocalme.model.beans.LoginBean;
import com.lanrotor.glocalme.view.email_verify.EmailVerifyActivity;

public class ForgetPwdActivity extends BaseButterKnifeActivity implements ForgetContact.View {

    @BindView(R.id.edit_email)
    XEditText editEmail;
    @BindView(R.id.layout_email)
    RelativeLayout layoutEmail;

    ForgetContact.Presenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        showTitle();
        presenter = new ForgetPresenter(this);

        // start must follow the assignment because it calls back initLoginData on this activity.
        presenter.start();
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_forget_pwd;
    }

    @OnClick(R.id.bt_email_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_email_next:
                presenter.emailNext();
                break;
        }
    }

    @Override
    public String getEmail() {
        return editEmail.getText().toString().trim();
    }

    @Override
    public void toEmailVerify(Bundle bundle) {
        redirectActivityWithData(EmailVerifyActivity.class, bundle);
    }

    @Override
    public void initLoginData(LoginBean loginBean) {
        if (loginBean == null) return;

        boolean isSaveEmail = loginBean.isSaveEmail();
        String email = loginBean.getEmail();

        if (isSaveEmail && !TextUtils.isEmpty(email)) {
            editEmail.setText(email);
        }
        editEmail.setSelection(editEmail.getText().length());
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onDestroy() {
        // The presenter is told first, while the activity is still alive.
        presenter.onDestroy();
        super.onDestroy();
    }
}
