/*
 * Defines the contract between the order payment screen and its presenter. View collects the
 * callbacks that fill the screen and the getters for the chosen pay method, currency and coupon
 * code. Presenter is an abstract base for the order actions (pricing, coupons, order creation)
 * that the view triggers.
 */
package com.lanrotor.glocalme.view.pay;

import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustPromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PreCalcOrderVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.EchangeRate;
import com.lanrotor.glocalme.model.beans.OrderItemBean;
import com.lanrotor.glocalme.view.packages.PackageDetailContact;

public class OrderPayContact {
    public interface View extends BaseLoadingView<PackageDetailContact.Presenter> {

        void showDetailWithRateInfo(@GlocalMeConstants.OrderType String orderType, @GlocalMeConstants.PayMethod String payMethod,
                                    GoodVo goodVo, int buyCount, EchangeRate queryDetailPriceByCodeRes);

        void showPreCalcOrderData(PreCalcOrderVo preCalcOrderVo, int buyCount);

        void showCouponData(CustPromotionVo custPromotionVo);

        void setUpGoodsView(GoodVo goodVo, int count, @GlocalMeConstants.OrderType String orderType);

        String getPromotionCode();

        @GlocalMeConstants.PayMethod
        String getCurrentPayMethod();

        @GlocalMeConstants.PayMethod
        String getCurrentCurrencyType();

        @GlocalMeConstants.PayMethod
        String getPayPalCurrencyType();
        void setPayPalCurrencyType(@GlocalMeConstants.PayMethod String paypalCurrencyType);

        void showFailView();

        void showSuccessView(OrderItemBean orderVo);
    }

    /**
     * Built around the view it drives and extends BaseDataPresenter.
     */
    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * Receives the goods currency as the source currency and the chosen pay currency as the
         * target.
         */
        public abstract void onPayMethodChange(String payMethod, @GlocalMeConstants.CurrencyType String sourceCurrencyType, @GlocalMeConstants.CurrencyType String targetCurrencyType);

        /**
         * Receives the coupon code, which may be null or "" when no coupon is applied.
         */
        public abstract void createOrderAndPay(String promotionCode);

        public abstract void selectCoupon();

        public abstract void queryCustPromotionByGoods();

        /**
         * An empty code asks for a recalculation without a coupon.
         */
        public abstract void preCalcOrderVo(String promotionCode);

        @GlocalMeConstants.OrderType
        public abstract String getOrderType();
    }
}
