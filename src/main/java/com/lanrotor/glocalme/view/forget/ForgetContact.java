/*
 * Pairs a forgot-password screen contract with its presenter: the view supplies the typed email
 * and navigation, and the presenter validates the email and requests a reset mail.
 */
package com.lanrotor.glocalme.view.forget;

import android.os.Bundle;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.LoginBean;

public class ForgetContact {
    public interface View extends BaseLoadingView<Presenter> {

        String getEmail();

        void toEmailVerify(Bundle bundle);

        void initLoginData(LoginBean loginBean);
    }

    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }

        /**
         * Called when the user submits the email.
         */
        public abstract void emailNext();
    }
}
