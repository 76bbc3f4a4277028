/*
 * Password step of sign-up. The presenter is created and started once the layout is ready. The
 * register button hands the typed password to it for checking and account creation. The presenter
 * then calls back here to show or hide the loading dialog and to move on to the e-mail verify
 * screen with a bundle.
 */
package com.lanrotor.glocalme.view.pwdset;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.XEditText;
import com.lanrotor.glocalme.view.email_verify.EmailVerifyActivity;

/**
 * Second registration step: the user sets a password for the e-mail chosen on RegisterActivity,
 * the account is created and the activation-mail page follows.
 */
public class SetPwdActivity extends BaseButterKnifeActivity implements SetPwdContract.View {

    @BindView(R.id.edit_pwd)
    XEditText editPwd;

    private SetPwdContract.Presenter presenter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_set_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.acct_set_pwd_title);
        // Created here, before start(), because the click handler, the loading calls and onDestroy
        // all go through it.
        presenter = new SetPwdPresenter(this);
        presenter.start();
    }

    @OnClick(R.id.bt_register)
    public void onViewClicked() {
        presenter.register();
    }

    @Override
    public String getPassword() {
        // Read fresh on each register click; the presenter applies the password rule, so empty
        // text is passed on as is.
        return editPwd.getText().toString();
    }

    @Override
    public void toEmailVerify(Bundle bundle) {
        redirectActivityWithData(EmailVerifyActivity.class, bundle);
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
        // The presenter is released before the activity's own teardown runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
