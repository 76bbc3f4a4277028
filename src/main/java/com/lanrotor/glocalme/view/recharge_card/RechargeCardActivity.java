/*
 * Lets the user type or scan a voucher code and submit it to top up the account. The presenter
 * handles the scan navigation and the submission, then calls rechargeSuccess, which opens the
 * result page and closes this screen. A text watcher limits the code to 50 characters and enables
 * submit only when the trimmed text is non-empty. A scan result comes back through
 * onActivityResult and fills the field.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.pay.PayResultActivity;

public class RechargeCardActivity extends BaseButterKnifeActivity implements RechargeCardContact.View {
    private static final String TAG = RechargeCardActivity.class.getSimpleName();
    /**
     * onActivityResult accepts only results that carry this request code along with RESULT_OK.
     */
    public static final int REQUEST_CODE = 10008;
    public static final String EXTRA_VOUCHER_CODE = "EXTRA_VOUCHER_CODE";

    public static final String TOP_UP_BY_VOUCHER_EVENT = "topUpByVoucher";

    @BindView(R.id.iv_scan)
    ImageView ivScan;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.edit_voucher_code)
    EditText editVoucherCode;
    @BindView(R.id.tv_title)
    AppCompatTextView tvTitle;


    public static void startActivity(Context context) {
        Intent intent = new Intent(context, RechargeCardActivity.class);
        context.startActivity(intent);
    }

    private RechargeCardContact.Presenter presenter;


    @Override
    public int tellMeLayout() {
        return R.layout.page_recharge_card;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.recharge_card);
        initView();
        presenter = new RechargeCardPresenter(this);
        presenter.start();
    }

    /**
     * Runs before the presenter exists, so the watcher and the initial button state are set up
     * first.
     */
    private void initView() {
        tvTitle.setText(R.string.recharge_card);
        editVoucherCode.addTextChangedListener(new TextWatcher() {
            // These fields carry state between the watcher's callbacks within one edit.
            private int selectionStart;
            private int selectionEnd;
            private CharSequence text;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.d(TAG, "beforeTextChanged 被执行----> s=" + s + "----start=" + start + "----after=" + after + "----count" +
                        count);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.d(TAG, "onTextChanged 被执行---->s=" + s + "----start=" + start + "----before=" + before + "----count" +
                        count);
                // The text saved here is what afterTextChanged checks against the 50-character
                // limit.
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.d(TAG, "afterTextChanged 被执行---->" + s);
                selectionStart = editVoucherCode.getSelectionStart();
                selectionEnd = editVoucherCode.getSelectionEnd();
                // The watcher removes itself while it edits, so its own setText does not re-enter
                // this callback.
                editVoucherCode.removeTextChangedListener(this);
                // Drop input beyond 50 characters
                if (text.length() > 50) {
                    // Deletes the one character before the cursor. For example, typing a 51st
                    // character at the end gives delete(50, 51), and the cursor is put back at 50.
                    s.delete(selectionStart - 1, selectionEnd);
                    int tempSelection = selectionStart - 1;
                    editVoucherCode.setText(s);
                    editVoucherCode.setSelection(tempSelection);
                }
                editVoucherCode.addTextChangedListener(this);
                // Uses the trimmed text, so a code made only of spaces leaves submit disabled.
                changeButtonState(s.toString().trim());
            }
        });
        // Sets the starting state for an empty field; the button is disabled unless it is already
        // non-clickable.
        changeButtonState("");
    }

    private void changeButtonState(String text) {
        boolean isEnable = !TextUtils.isEmpty(text);
        // Returns early when clickability already matches, so the background is swapped only on a
        // real change.
        if (btnSubmit.isClickable() == isEnable) {
            return;
        }
        btnSubmit.setClickable(isEnable);
        // Enabled uses the btn drawable and disabled uses btn_pressed.
        btnSubmit.setBackground(isEnable ? getResources().getDrawable(R.drawable.btn, null) : getResources().getDrawable(R.drawable.btn_pressed, null));
    }



    @Override
    public void rechargeSuccess(RechargeCardVo rechargeCardVo) {
        PayResultActivity.startActivity(this, rechargeCardVo);
        finish();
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK && data.getExtras() != null) {
            String voucherCode = data.getStringExtra(EXTRA_VOUCHER_CODE);
            LogUtil.d("voucherCode: " + voucherCode);
            // An empty code is ignored. A non-empty one is trimmed, set into the field (which runs
            // the watcher and updates submit), and the cursor is moved to the end.
            if (!TextUtils.isEmpty(voucherCode)) {
                voucherCode = voucherCode.trim();
                editVoucherCode.setText(voucherCode);
                editVoucherCode.setSelection(voucherCode.length());
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown.
        presenter.onDestroy();
        super.onDestroy();
    }

    @OnClick({R.id.iv_scan, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                presenter.goToScanPage();
                break;
            case R.id.btn_submit:
                // Reachable only while submit is clickable, which requires non-empty trimmed text;
                // the same trimmed text is passed on.
                presenter.doSubmit(editVoucherCode.getText().toString().trim(), false);
                break;
        }
    }
}
