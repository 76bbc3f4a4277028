/*
 * Ties the register screen's view to its presenter so the activity and the presenter talk only
 * through these methods. The view gives the agreement flag, the entered email, a switch for the
 * Next button and navigation to password setup; the presenter offers next, changeRegisterType and
 * checkUserCode.
 */
package com.lanrotor.glocalme.view.register;

import android.os.Bundle;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class RegisterContract {
    public interface View extends BaseLoadingView<Presenter> {
        boolean isAgree();
        String getEmail();
        void btClickable(boolean clickable);
        void toSetPassword(Bundle bundle);
    }

    public abstract static class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void next();

        public abstract void changeRegisterType();

        public abstract void checkUserCode();
    }
}
