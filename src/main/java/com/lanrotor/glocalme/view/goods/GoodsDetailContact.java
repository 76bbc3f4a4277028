/*
 * The contract between the goods detail screen and its presenter. The View methods are the
 * presenter's output, and the Presenter getters are what the activity reads back, for the content
 * fragment and when buy is pressed.
 */
package com.lanrotor.glocalme.view.goods;

import android.support.annotation.DrawableRes;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

public class GoodsDetailContact {
    public interface View extends BaseLoadingView<Presenter> {
        /**
         * The value must be a drawable resource id, because the activity passes it straight to
         * setImageResource.
         */
        void updateGoodDetailHeadImg(@DrawableRes int headImage);

        void updateGoodDetail(GoodVo goodVo);

        void updateGoodTotalMoney(GoodVo goodVo, int buyCount);
    }

    public static abstract class Presenter extends BaseDataPresenter {
        public Presenter(BaseView baseView) {
            super(baseView);
        }

        public abstract GoodVo getGoodVo();

        public abstract BaseGoodDetailFragment getContentFragment();

        /**
         * The quantity the activity multiplies by the unit price for the total and passes to the
         * checkout.
         */
        public abstract int getBuyCount();
    }
}
