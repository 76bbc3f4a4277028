/*
 * Declares the contract between the package detail screen and its presenter. The view receives the
 * order item, the buy-again and cancel flags, and the unsubscribe outcome. The presenter offers
 * cancel, buy again and read access to the current item.
 */
package com.lanrotor.glocalme.view.packages;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class PackageDetailContact {

    /**
     * A loading view typed by the Presenter declared below.
     */
    public interface View extends BaseLoadingView<Presenter> {

        void refreshPackageItemView(OrderRelationVo item);

        /**
         * The flags come in this order: whether buying again is offered, then whether cancelling
         * is allowed.
         */
        void refreshPackageItemCancelView(boolean buyFlag, boolean canbeCancel);

        void onUnsubscribePkgResult(boolean result, String message);
    }

    public static abstract class Presenter extends BaseDataPresenter{

        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void doCancelPackage();

        public abstract void doBuyAgain();

        public abstract OrderRelationVo getOrderRelationVo();
    }

}
