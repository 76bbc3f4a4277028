/*
 * Declares the contract between the traffic screen and its presenter. The view renders section
 * lists, the empty and network-error placeholders, the end of a refresh and the expired-list
 * toggle, while the presenter adds fetchData to the base presenter so the view can trigger a
 * reload.
 */
package com.lanrotor.glocalme.view.traffic;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;

import java.util.List;

public class MyTrafficContact {
    public interface View extends BaseLoadingView<Presenter> {
        // 更新列表
        void updateList(List<OrderRelationVo> discAvailableList, List<OrderRelationVo> pkgAvailableList, List<OrderRelationVo> locationNotAvailableList, List<OrderRelationVo> overDueList, boolean isDeviceOnline, boolean isRequestLocationSuccess);
        // 显示无数据的视图
        void showEmptyView();
        // 显示网络错误视图
        void showNetErrorView();
        // 更新接口结果
        void updateRequestResult(boolean isSuccess);
        // 显示或隐藏过期列表
        void openOrCloseOverDueList();
    }

    public static abstract class Presenter extends BaseDataPresenter {
        public Presenter(BaseView baseView) {
            super(baseView);
        }
        /**
         * Called by the view for a pull-down refresh and for the retry button.
         */
        public abstract void fetchData();
    }
}
