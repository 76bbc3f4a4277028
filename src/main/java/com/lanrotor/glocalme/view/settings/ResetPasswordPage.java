/*
 * Screen for changing the account password. Edits to either field keep the change button's
 * clickability and background in step with whether both fields hold text. On click, the new
 * password must pass RegexUtil.isRegexPwd. Then both passwords are hashed with MD5Util.GetMD5Code
 * and sent through the SDK client's updatePassword. Success shows a toast and closes the page;
 * failure shows a toast built from the throwable.
 */
package com.lanrotor.glocalme.view.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.XEditText;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.MD5Util;
import com.lanrotor.glocalme.util.RegexUtil;

/**
 * The page is its own TextWatcher on both fields, so the single afterTextChanged handler covers
 * edits to either one.
 */
public class ResetPasswordPage extends BaseButterKnifeActivity implements TextWatcher {

    @BindView(R.id.edit_old_pwd)
    EditText editOldPwd;
    @BindView(R.id.edit_new_pwd)
    XEditText editNewPwd;
    @BindView(R.id.btn_change_pwd)
    Button btnChangePwd;

    @Override
    public int tellMeLayout() {
        return R.layout.page_reset_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.change_pwd);
        editOldPwd.addTextChangedListener(this);
        editNewPwd.addTextChangedListener(this);
        // The watcher fires only on later edits, so the button state is set once here; with both
        // fields empty the button starts unclickable.
        if (!TextUtils.isEmpty(getOldPwd()) && !TextUtils.isEmpty(getNewPWd())) {
            btClickable(true);
        } else {
            btClickable(false);
        }
    }

    @OnClick(R.id.btn_change_pwd)
    public void onViewClicked() {
        updatePwd();

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit to either field; for example, clearing the old password while
        // the new one still has text makes the button unclickable again.
        if (!TextUtils.isEmpty(getOldPwd()) && !TextUtils.isEmpty(getNewPWd())) {
            btClickable(true);
        } else {
            btClickable(false);
        }
    }

    private String getOldPwd() {return editOldPwd.getText().toString();}

    private String getNewPWd() {return editNewPwd.getText().toString();}

    private void btClickable(boolean clickable) {
        // Only clickability and the background change, not the enabled state: the btn drawable
        // marks the usable state and btn_pressed the blocked one.
        btnChangePwd.setClickable(clickable);
        btnChangePwd.setBackground(clickable ? getResources().getDrawable(R.drawable.btn, null) : getResources().getDrawable(R.drawable.btn_pressed, null));
    }

    private void updatePwd() {
        // Only the new password is checked against the pattern; the old one just has to be
        // non-empty, which the button state already enforces.
        if (!RegexUtil.isRegexPwd(getNewPWd())) {
            ToastUtil.showFailureTips(mActivity, getString(R.string.set_pwd_hint));
            return;
        }
        // Only the MD5Util digests of the two entries are passed to the request, never the typed
        // text itself.
        GlocalMeClient.APP.updatePassword(MD5Util.GetMD5Code(getOldPwd()), MD5Util.GetMD5Code(getNewPWd()), new GlocalMeCallback<>(new HttpCallback() {
            @Override
            public void onSuccess(Object object) {
                ToastUtil.showTipsDefault(mActivity, getString(R.string.reset_succeed));
                finish();
            }

            @Override
            public void onError(String msg, Throwable e) {
                // The toast is built from the throwable alone; the msg text is not shown.
                ToastUtil.showCommonTips(mActivity, e);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
