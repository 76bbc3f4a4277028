/*
 * The contract between the home screen and its presenter. The View methods are the presenter's
 * output: package usage, guidelines, the region, recommend and cross-region lists, banner, tips,
 * and the device strip's states. The Presenter methods are what the activity calls, for lifecycle,
 * refresh, guideline closing, list loading, binding and the version check. registerMessageReceiver
 * and unRegisterMessageReceiver form a pair, like the device page's receiver calls, and each
 * registration needs its matching unregister.
 */
package com.lanrotor.glocalme.view.home;

import android.util.Pair;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.BannerUrlBean;
import com.lanrotor.glocalme.model.beans.CountryModel;

import java.util.ArrayList;
import java.util.List;

public class HomeContact {
    public interface View extends BaseLoadingView<Presenter> {
        /**
         * isOnline: the device is online, so the package card shows its flow.
         */
        void updateUsingInfo(OrderRelationVo orderRelationVo, QueryUsingGoodsInfoVo usingGoodsInfoVo, boolean showPackageAnimate, int validPackageCount, boolean isOnline);

        void updateNewGuidelines(boolean show);

        void updateRegionList(ArrayList<Pair<CountryModel, Integer>> data);

        void updateRecommendList(List<GoodVo> recommendGoodsList);

        void updateAcrossRegionList(List<GroupLowPriceData> acrossRegionList);

        /**
         * Reports whether a data request succeeded, apart from the data itself.
         */
        void updateRequestResult(boolean success);

        void updateBanner(List<BannerUrlBean> bannerUrlBeanList);

        void showCardAnimation(boolean isUsing);

        void showHomeTips(int visibility, String message, int type);

        /**
         * Opens the binding flow, as the device page's toBindPage does.
         */
        void toBindPage();

        void showUnbindDevice();

        void showBindDevice(TerminalActivationVo bindDeviceInfo);

        /**
         * Takes the same device info response that UserDeviceActivity turns into battery and
         * signal pictures.
         */
        void showHasConnectedDevice(G2DeviceInfoRsp rsp);

        void showUnconnectedDevice();

        void showNetworkError();
    }

    public static abstract class Presenter extends BaseDataPresenter {
        public Presenter(BaseView baseView) {
            super(baseView);
        }

        /**
         * Must be matched by unRegisterMessageReceiver before the screen goes away.
         */
        public abstract void registerMessageReceiver();

        public abstract void unRegisterMessageReceiver();

        public abstract boolean isNeedToShowNewGuidelines();

        /**
         * Called when the guidelines view is closed. isNeedToShowNewGuidelines tells the screen
         * whether to show it.
         */
        public abstract void onNewGuidelinesViewClose();

        /**
         * Loads the recommended list for the code passed in, which the presenter reports through
         * updateRecommendList.
         */
        public abstract void getRecommendListaData(String iso2);

        public abstract void getAcrossRegionListData();

        /**
         * Lets the presenter reload on the activity's restart, separately from refreshData for
         * pull-to-refresh.
         */
        public abstract void onRestart();

        public abstract void refreshData();

        public abstract void bindDevice();

        /**
         * A version check that the home screen starts through its presenter.
         */
        public abstract void checkVersion();
    }
}
