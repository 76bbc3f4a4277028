/*
 * Declares the view and presenter halves of the manual binding screen, plus the intent extra keys
 * the presenter reads to fill in the form.
 */
package com.lanrotor.glocalme.view.device.manual_bind;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class ManualBindingContract {

    /**
     * Read by ManualBindingPresenter.start; a caller that supplies extras gets the fields filled
     * and binding started without a tap.
     */
    public static String DEVICE_IMEI = "device_imei";
    public static String DEVICE_PASSWORD = "device_password";

    public interface View extends BaseLoadingView<Presenter> {
        public String getIMEI();
        public String getPwd();
        public void setIMEI(String imei);
        public void setPwd(String pwd);
        public void btnClickable(boolean flag);
        public void toSuccessBind();
    }

    /**
     * The activity depends only on these three operations, while BaseDataPresenter supplies what
     * the implementation uses, such as getActivity and addSubscription.
     */
    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void restartDevice();

        public abstract void bindDevice();

        public abstract void bindClickable();
    }

}
