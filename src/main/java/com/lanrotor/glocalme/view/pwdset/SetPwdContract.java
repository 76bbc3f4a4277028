package com.lanrotor.glocalme.view.pwdset;

import android.os.Bundle;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

/**
 * Contract between the registration password screen and its presenter.
 */
public class SetPwdContract {

    /**
     * Intent extra key under which RegisterPresenter passes the e-mail data as JSON.
     */
    public static final String EXTRA_FROM_REGISTER_EMAIL = "EXTRA_FROM_REGISTER_EMAIL";

    /**
     * Implemented by SetPwdActivity. getPassword() returns the raw text, which leaves the check to
     * the presenter.
     */
    public interface View extends BaseLoadingView<Presenter> {
        String getPassword();

        /**
         * The bundle carries the e-mail data, password included, that the verify screen reads.
         */
        void toEmailVerify(Bundle bundle);
    }

    public static abstract class Presenter extends BaseDataPresenter {

        /**
         * Takes the base view type; SetPwdPresenter keeps its own typed reference.
         */
        public Presenter(BaseView view) {
            super(view);
        }

        /**
         * Checks the password rule and creates the account.
         */
        public abstract void register();
    }
}
