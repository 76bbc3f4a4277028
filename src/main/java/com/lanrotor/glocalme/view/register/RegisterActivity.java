/*
 * Registration screen where the user types an email and accepts the terms before going on, acting
 * as the passive view for RegisterPresenter. Edits to the email field and toggles of the agreement
 * checkbox both ask the presenter to recompute whether Next is enabled, and the presenter reads
 * the state back through isAgree and getEmail. Pressing Next asks the presenter to check the email
 * with the server, and on success the presenter calls toSetPassword with a bundle. The agreement
 * line holds two clickable spans that open web pages, and the title bar's right action returns to
 * login.
 */
package com.lanrotor.glocalme.view.register;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.login.LoginActivity;
import com.lanrotor.glocalme.view.pwdset.SetPwdActivity;
import com.lanrotor.glocalme.view.webview.WebViewActivity;

public class RegisterActivity extends BaseButterKnifeActivity implements RegisterContract.View, BaseButterKnifeActivity.OnRightListener {

    @BindView(R.id.edit_email)
    EditText etEmail;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.bt_next)
    Button btNext;
    RegisterContract.Presenter presenter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Shows the login label on the title bar's right side; its taps reach onRightClick because
        // this activity registers itself as the listener on the next line.
        showTextRight(R.string.login_bt);
        setOnRightListener(this);

        // Must run before the listeners below are built, since each listener copies the presenter
        // reference when constructed; a null reference there would make every change silently do
        // nothing. initPresenter also calls start, which sets the button's first state.
        initPresenter();

        EditTextChangeListener listener = new EditTextChangeListener(presenter);
        etEmail.addTextChangedListener(listener);

        CheckBoxListener checkBoxListener = new CheckBoxListener(presenter);
        // The box is checked before the listener is attached, so this initial tick does not call
        // the presenter; the screen starts with the terms accepted.
        checkBox.setChecked(true);
        checkBox.setOnCheckedChangeListener(checkBoxListener);

        String content1 = getString(R.string.register_agreement);
        String content2 = getString(R.string.user_policy);

        SpannableString spannableString1 = new SpannableString(content1);
        SpannableString spannableString2 = new SpannableString(content2);

        // The type constant decides which page a tap opens: AGREE for terms, POLICY for the
        // privacy page.
        PolicyClickableSpan clickableSpan1 = new PolicyClickableSpan(PolicyClickableSpan.AGREE, this);
        PolicyClickableSpan clickableSpan2 = new PolicyClickableSpan(PolicyClickableSpan.POLICY, this);

        // Each span runs from 0 to the string's length, so the whole phrase is the link rather
        // than part of it.
        spannableString1.setSpan(clickableSpan1, 0, content1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(clickableSpan2, 0, content2.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Append order is the visible order: prefix plus a space, the agreement link, the "and"
        // string, then the policy link.
        tvAgreement.append(getString(R.string.register_read_agree_agreement) + " ");
        tvAgreement.append(spannableString1);
        tvAgreement.append(getString(R.string.and));
        tvAgreement.append(spannableString2);
        // Without LinkMovementMethod taps never reach ClickableSpan.onClick and the spans would
        // only change the text colour.
        tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public boolean isAgree() {
        return checkBox.isChecked();
    }

    @Override
    public String getEmail() {
        return etEmail.getText().toString().trim();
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
    public void btClickable(boolean clickable) {
        btNext.setClickable(clickable);
        btNext.setBackground(clickable ? getResources().getDrawable(R.drawable.btn) : getResources().getDrawable(R.drawable.btn_pressed));
    }

    @Override
    public void toSetPassword(Bundle bundle) {
        redirectActivityWithData(SetPwdActivity.class, bundle);
    }

    /**
     * Ignores the new checked value and lets the presenter re-read both the email and the box
     * through the view.
     */
    private class CheckBoxListener implements CheckBox.OnCheckedChangeListener {
        private RegisterContract.Presenter presenter;

        public CheckBoxListener(RegisterContract.Presenter presenter) {
            this.presenter = presenter;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (presenter != null) {
                presenter.changeRegisterType();
            }
        }
    }

    /**
     * Only afterTextChanged does work, so every edit, deletions included, re-evaluates the button.
     */
    private class EditTextChangeListener implements TextWatcher {
        private RegisterContract.Presenter presenter;

        public EditTextChangeListener(RegisterContract.Presenter presenter) {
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
            if (presenter != null) {
                presenter.changeRegisterType();
            }
        }
    }

    /**
     * Static so it holds no reference to the activity; the Context passed in colours the text and
     * launches the web page.
     */
    private static class PolicyClickableSpan extends ClickableSpan {
        public static final int AGREE = 0;
        public static final int POLICY = 1;
        private int type;
        private Context context;

        public PolicyClickableSpan(int type, Context context) {
            this.type = type;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super applies the default link colour and underline first, and the two lines after
            // it replace them with theme_color and no underline.
            super.updateDrawState(ds);
            ds.setColor(ContextCompat.getColor(context, R.color.theme_color));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            if (context != null) {
                Intent intent = new Intent(context, WebViewActivity.class);
                String url = null;
                // A type other than AGREE or POLICY leaves url null, so WebViewActivity starts
                // with neither a title nor a KEY_URL extra.
                switch (type) {
                    case AGREE:
                        intent.putExtra("KEY_WEB_TITLE", context.getString(R.string.policy_change_with_link2));
                        url = "https://www.provider.example/terms-conditions/";
                        break;
                    case POLICY:
                        intent.putExtra("KEY_WEB_TITLE", context.getString(R.string.policy_change_with_link4));
                        url = "https://www.provider.example/privacy-policy/";
                        break;
                }

                if (!TextUtils.isEmpty(url)) {
                    LogUtil.d(url);
                    intent.putExtra("KEY_URL", url);
                }
                context.startActivity(intent);
            }
        }
    }

    /**
     * The binding class routes the button's debounced clicks here; only the bt_next id is handled.
     */
    @OnClick(R.id.bt_next)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_next:
                presenter.checkUserCode();
                break;
        }
    }

    private void initPresenter() {
        presenter = new RegisterPresenter(this);
        presenter.start();
    }

    @Override
    public void onRightClick(View v) {
        redirectActivityThenFinish(LoginActivity.class);
    }
}
