/*
 * Declares the contract between the pending-order screen and its presenter: one view method per
 * display state, and a presenter whose single extra operation is querying the order list. The view
 * interface is typed to this Presenter.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.support.annotation.NonNull;

import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.OrderItemBean;

public class PendingContact {
    public interface View extends BaseLoadingView<Presenter> {
        /**
         * setQueryOrderView is the waiting state; the pending, unpaid and finished methods are end
         * states.
         */
        void setQueryOrderView();

        void setOrderPendingView();

        void setOrderUnpaidView();

        void setBuyPackageView(@NonNull OrderItemBean orderItemBean, @GlocalMeConstants.OrderType String orderType);

        void setOrderFinishedView(@GlocalMeConstants.OrderType String orderType);
    }

    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        public abstract void queryOrderList();
    }
}
