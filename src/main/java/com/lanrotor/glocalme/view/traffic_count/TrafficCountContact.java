/*
 * Pairs the traffic count screen's view and presenter contracts: the presenter fetches months and
 * moves between them, and the view shows the results and moves the list on request.
 */
package com.lanrotor.glocalme.view.traffic_count;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.FlowMonthData;

import java.util.List;

public class TrafficCountContact {

    public interface View extends BaseLoadingView<Presenter> {

        void initData(List<FlowMonthData> flowMonthDataList);

        /**
         * Both scroll methods take a group index into the list last passed to initData, which
         * holds the newest month first.
         */
        void scrollUpList(int position);

        void scrollDownList(int position);

        void showSelectTime(String refreshDate);

        void showNetErrorView();
    }

    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView baseView) {
            super(baseView);
        }

        public abstract void loadMore();

        public abstract void refresh();

        public abstract void selectTime(String endDate);

        public abstract void loadLeftData(String dateText);

        public abstract void loadRightData(String dateText);
    }
}
