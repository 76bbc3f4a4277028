/*
 * Declares the two sides of the login screen: the View that LoginActivity implements and the
 * Presenter that LoginPresenter extends. The View exposes the entered email and password and shows
 * results; the Presenter holds the actions started from it.
 */
package com.lanrotor.glocalme.view.login;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.LoginBean;

public class LoginContract {
    public interface View extends BaseLoadingView<Presenter> {
        void initLoginData(LoginBean loginData);

        void showNoActiveDialog();

        void btEmailClickable(boolean clickable);

        String getEmail();

        String getEmailPwd();

        void toHomePage();
    }

    public static abstract class Presenter extends BaseDataPresenter {
        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * 根据输入内容更新登录按钮状态
         */
        public abstract void changeEmailLoginType();

        public abstract void loginEmail();

        /**
         * Sends the activation mail again; reached from the dialog opened by showNoActiveDialog.
         */
        public abstract void resend();
    }
}
