/*
 * Declares the view and presenter halves of the email verification screen, and the intent extra
 * key under which the email data arrives.
 */
package com.lanrotor.glocalme.view.email_verify;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class EmailVerifyContact {

    /**
     * The extra holds a JSON string that EmailVerifyPresenter.start parses into RegEmailData.
     */
    public static String REGISTER_EMAIL = "Register_Email";

    public interface View extends BaseLoadingView<Presenter>{
        void showSendSuccessToast();

        void showRegisterCompleteDialog(int titleRes);

        void setHasSendText(int emailType, String email);

        void toLoginPage();
    }

    /**
     * The activity sees only next and resend; start and onDestroy come through BaseDataPresenter.
     */
    public static abstract class Presenter extends BaseDataPresenter{


        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void next();

        public abstract void resend();
    }
}
