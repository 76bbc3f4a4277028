/*
 * Logic for the register screen. changeRegisterType enables Next only when the email is non-empty
 * and the terms box is ticked. checkUserCode checks the email format, shows a loading dialog and
 * asks the SDK client to check the address; on success next packs the email with a fixed country
 * and type into JSON and hands it to the view for the password step. start, next and
 * changeRegisterType return early once the activity is no longer active.
 */
package com.lanrotor.glocalme.view.register;

import android.os.Bundle;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.http.model.BaseBean;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.model.beans.RegEmailData;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.RegexUtil;

public class RegisterPresenter extends RegisterContract.Presenter {
    private static final String TAG = "RegisterPresenter";
    private RegisterContract.View view;
    /**
     * Starts as "US" and nothing here changes it, so every registration bundle carries this
     * country.
     */
    private String countryIso2 = "US";

    public RegisterPresenter(RegisterContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        if(!isActive(getActivity())) {
            return;
        }
        changeRegisterType();
    }

    @Override
    public void next() {
        if(!isActive(getActivity())) {
            return;
        }

        String email = view.getEmail();
        Bundle bundle = new Bundle();
        RegEmailData dataEmail = new RegEmailData();
        dataEmail.setEmail(email);
        dataEmail.setCountryIso2(countryIso2);
        dataEmail.setEmailType(0);
        // The receiving screen must read this key and parse the JSON back as RegEmailData.
        bundle.putString("EXTRA_FROM_REGISTER_EMAIL", JsonHelper.toJSONString(dataEmail));
        view.toSetPassword(bundle);
    }

    @Override
    public void changeRegisterType() {
        if(!isActive(getActivity())) {
            return;
        }

            if(!TextUtils.isEmpty(view.getEmail()) && view.isAgree()) {
                view.btClickable(true);
            }else {
                view.btClickable(false);
            }
    }

    @Override
    public void checkUserCode() {
        String email = view.getEmail();
        // A bad format shows a toast and returns before any loading dialog or network call.
        if (!RegexUtil.isEmail(email)) {
            ToastUtil.showFailureTips(getActivity(), getActivity().getResources().getString(R.string.please_input_correct_email));
            return;
        }
        view.showLoading();
        GlocalMeClient.APP.checkUserCode(email, "", "EMAIL", new UCCallback<BaseBean>() {
            @Override
            public void onError(String s, Throwable e) {
                // On error a tip built from the throwable is shown and loading is cleared; the
                // user stays on this screen.
                ToastUtil.showCommonTips(getActivity(), e);
                view.hideLoading();
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                // next runs before the dialog is hidden, and next itself does nothing if the
                // activity is no longer active.
                next();
                view.hideLoading();
            }

            @Override
            public void onCompleted() {
            }
        });
    }
}
