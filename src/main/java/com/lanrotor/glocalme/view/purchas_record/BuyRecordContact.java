/*
 * Defines the contract between the purchase record screen and its presenter. The view side offers
 * the calls the presenter makes to show grouped data, the header month, and the empty, error and
 * load-more states. The presenter side adds refresh and load-more actions to the base data
 * presenter.
 */
package com.lanrotor.glocalme.view.purchas_record;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.BuyRecordData;

import java.util.List;

public class BuyRecordContact {
    public interface View extends BaseLoadingView<Presenter> {
        void initData(List<BuyRecordData> mList);


        void showSelectTime(String month);

        void showEmptyView();

        void showNetErrorView();

        void setLoadMore(boolean enable);

    }

    public abstract static class Presenter extends BaseDataPresenter {
        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void refresh();

        public abstract void loadMore();
    }
}
