/*
 * Screen shown after an email has been sent, stating the address and offering to send it again.
 * The presenter, created and started in initView, reads the email data from the intent and calls
 * setHasSendText, which picks texts by email type. The main button calls presenter.next, and a
 * clickable resend span at the end of the hint calls presenter.resend. Depending on the type, next
 * either leads to showRegisterCompleteDialog, which moves to the login screen after a delay, or
 * calls toLoginPage directly.
 */
package com.lanrotor.glocalme.view.email_verify;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.ARStringUtil;
import com.lanrotor.glocalme.view.login.LoginActivity;

public class EmailVerifyActivity extends BaseButterKnifeActivity implements EmailVerifyContact.View {

    @BindView(R.id.tv_has_send)
    TextView tvHasSend;
    @BindView(R.id.tv_email_hint)
    TextView tvEmailHint;
    @BindView(R.id.bt_auth)
    Button btAuth;

    private EmailVerifyContact.Presenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {

        showTitle();
        setTvEmailHint();
        presenter = new EmailVerifyPresenter(this);
        presenter.start();

    }

    /**
     * Appends the hint, a space, then the resend text with a ClickableSpan over its whole length.
     * Without LinkMovementMethod the span would be drawn but taps would never reach its onClick.
     */
    private void setTvEmailHint() {
        String hint = getString(R.string.has_not_receive_auth_email_hint);
        String resend = getString(R.string.resend_msg);
        SpannableString spannableString = new SpannableString(resend);
        spannableString.setSpan(new ResendEmailSpan(this), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvEmailHint.append(hint);
        tvEmailHint.append(" ");
        tvEmailHint.append(spannableString);
        tvEmailHint.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Draws the link in the bt_normal colour with no underline. A tap goes to presenter.resend,
     * which initView assigns before the user can tap.
     */
    private class ResendEmailSpan extends ClickableSpan {

        private Context context;

        public ResendEmailSpan(Context context) {
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.bt_normal));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            presenter.resend();
        }
    }

    @OnClick(R.id.bt_auth)
    public void onViewClicked() {
        presenter.next();
    }

    /**
     * Type 0 picks the first hint and the go_to_verify label; every other value picks the second
     * hint and the complete label. The address passes through ARStringUtil.getARString before it
     * is formatted into the text.
     */
    @Override
    public void setHasSendText(int emailType, String email) {
        if (emailType == 0) {
            tvHasSend.setText(getString(R.string.has_send_register_auth_email_hint, ARStringUtil.getARString(email)));
            btAuth.setText(R.string.go_to_verify);
        } else {
            tvHasSend.setText(getString(R.string.has_send_pwd_auth_email_hint, ARStringUtil.getARString(email)));
            btAuth.setText(R.string.complete);
        }
    }

    @Override
    public void showSendSuccessToast() {
        ToastUtil.showTipsDefault(this, R.string.resend_success_tips);
    }

    /**
     * After 2000 ms the dialog is dismissed and LoginActivity starts with NEW_TASK and CLEAR_TASK.
     * Those flags remove this activity and every other one in the task, so Back cannot return
     * here.
     */
    @Override
    public void showRegisterCompleteDialog(int titleRes) {
        final Dialog dialog = DialogUtil.createRegisterSuccessDialog(this, titleRes);
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                Intent intent = new Intent(EmailVerifyActivity.this, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                finish();
            }
        }, 2000);
    }

    @Override
    public void toLoginPage() {
        redirectActivityThenFinish(LoginActivity.class);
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
    public int tellMeLayout() {
        return R.layout.page_email_auth;
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base activity's own onDestroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
