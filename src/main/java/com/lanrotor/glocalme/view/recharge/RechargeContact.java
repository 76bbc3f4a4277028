package com.lanrotor.glocalme.view.recharge;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

import java.util.List;

/**
 * Contract of the top-up screen: the presenter loads the top-up goods, the view lists them.
 */
public class RechargeContact {

    /**
     * Implemented by RechargeActivity; each showRechargeList call replaces the whole list.
     */
    public interface View extends BaseLoadingView<Presenter> {

        void showRechargeList(List<GoodVo> goodVoList);
    }

    /**
     * It adds no operations; start() does all the loading.
     */
    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }
    }
}
