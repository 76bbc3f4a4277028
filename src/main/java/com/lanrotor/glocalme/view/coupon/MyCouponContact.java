/*
 * Defines the contract between the coupon screens and their presenter. The view receives the
 * loaded list, an empty state or a network-error state, and the presenter adds a pull-to-refresh
 * reload on top of BaseDataPresenter.
 */
package com.lanrotor.glocalme.view.coupon;

import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

import java.util.List;

public class MyCouponContact {
    public interface View extends BaseLoadingView<Presenter> {
        /**
         * 展示优惠券列表
         * @param promotionVoList
         */
        void initData(List<PromotionVo> promotionVoList);

        void showEmptyView();

        void showNetErrorView();
    }

    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }

        /**
         * 下拉刷新
         */
        public abstract void refresh() ;
    }
}
