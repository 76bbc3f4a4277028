/*
 * Screen where the user enters a device IMEI and password to bind a device. The activity only
 * shows state and passes events on to ManualBindingPresenter. initView creates and starts the
 * presenter, which may fill both fields from intent extras and begin binding at once. It then
 * attaches one text watcher to both fields, so every edit asks the presenter to re-check whether
 * the bind button is enabled. A button click calls presenter.bindDevice, and the presenter calls
 * back through getIMEI, getPwd, btnClickable, showLoading, hideLoading and toSuccessBind.
 */
package com.lanrotor.glocalme.view.device.manual_bind;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.XEditText;
import com.lanrotor.glocalme.view.device.DeviceBindSuccessActivity;

public class ManualBindingActivity extends BaseButterKnifeActivity implements ManualBindingContract.View {

    @BindView(R.id.edit_imei)
    XEditText editImei;
    @BindView(R.id.edit_device_pwd)
    XEditText editDevicePwd;
    @BindView(R.id.btn_bind_now)
    Button btnBindNow;

    ManualBindingContract.Presenter presenter;

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.manual_binding);
        presenter = new ManualBindingPresenter(this);
        presenter.start();

        // The watcher is attached after presenter.start, so text written by start through setIMEI
        // and setPwd does not fire it; start calls bindClickable itself for that reason. One
        // instance serves both fields because each call re-reads both values.
        ManualBindingActivity.EditTextChangeListener listener = new ManualBindingActivity.EditTextChangeListener(presenter);
        editImei.addTextChangedListener(listener);
        editDevicePwd.addTextChangedListener(listener);

    }

    @Override
    public String getIMEI() {
        return editImei.getText().toString();
    }

    @Override
    public String getPwd() {
        return editDevicePwd.getText().toString();
    }

    /**
     * Moves the cursor to the end of the new text, so after setting a 15-character IMEI the
     * selection sits at 15.
     */
    @Override
    public void setIMEI(String imei) {
        editImei.setText(imei);
        editImei.setSelection(editImei.getText().length());
    }

    @Override
    public void setPwd(String pwd) {
        editDevicePwd.setText(pwd);
        editDevicePwd.setSelection(editDevicePwd.getText().length());
    }

    /**
     * False stops clicks and swaps the background to btn_pressed; true restores clicks and the btn
     * background.
     */
    @Override
    public void btnClickable(boolean flag) {
        btnBindNow.setClickable(flag);
        btnBindNow.setBackground(flag ? getResources().getDrawable(R.drawable.btn)
                : getResources().getDrawable(R.drawable.btn_pressed));
    }

    private class EditTextChangeListener implements TextWatcher {
        private ManualBindingContract.Presenter myPresenter;

        public EditTextChangeListener(ManualBindingContract.Presenter presenter) {
            myPresenter = presenter;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Runs after every edit in either field; the null check covers a watcher built without a
         * presenter.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (myPresenter != null) {
                myPresenter.bindClickable();
            }
        }
    }

    /**
     * Finishing this screen keeps Back from returning to the filled-in form after a bind.
     */
    @Override
    public void toSuccessBind() {
        startActivity(new Intent(this,DeviceBindSuccessActivity.class));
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
    public int tellMeLayout() {
        return R.layout.activity_manual_binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
        hideLoading();
    }

    /**
     * Reached through the binding class's debounced listener; the switch acts only on the bind
     * button's id.
     */
    @OnClick(R.id.btn_bind_now)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_bind_now:
                presenter.bindDevice();
                break;
            default:
                break;
        }
    }
}
