/*
 * Declares the contract for the voucher top-up screen. The view shows and hides loading and
 * receives the RechargeCardVo on success. The presenter opens the camera scanner and submits a
 * voucher code.
 */
package com.lanrotor.glocalme.view.recharge_card;

import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class RechargeCardContact {

    public interface View extends BaseLoadingView<Presenter> {

        void rechargeSuccess(RechargeCardVo vo);
    }

    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void goToScanPage();
        public abstract void doSubmit(final String voucherCode, boolean forceTop);
    }
}
