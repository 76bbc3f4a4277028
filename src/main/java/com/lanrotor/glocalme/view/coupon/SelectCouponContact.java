/*
 * Defines the view–presenter contract for the coupon selection screen. The View reports list
 * contents, empty state and the final choice. The Presenter adds coupon redemption and scanning on
 * top of BaseDataPresenter.
 */
package com.lanrotor.glocalme.view.coupon;

import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

import java.util.List;

public class SelectCouponContact {
    public interface View extends BaseLoadingView<Presenter> {
        void showNetErrorView();

        void toScanPage();

        String getEditCode();


        /**
         * A null model means the user chose to use no coupon.
         */
        void setCouponCodeResult(PromotionVo model);

        void initValidCoupon(List<PromotionVo> availableList);

        void initInvalidCoupon(List<PromotionVo> list);

        void showEmptyView();
    }

    public static abstract class Presenter extends BaseDataPresenter {

        /**
         * Accepts any BaseView and passes it to BaseDataPresenter.
         */
        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void exchangeCoupon(String code);

        public abstract void scanCoupon();
    }
}
