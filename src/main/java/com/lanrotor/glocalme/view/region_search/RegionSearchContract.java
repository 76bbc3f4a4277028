/*
 * Defines the region search view and presenter pair that RegionSearchActivity implements and
 * drives. The view receives the full list with its index letters, filtered results, the
 * recent-search history and row refresh requests. The presenter takes keywords, item taps, resume
 * and history actions. The position passed to onItemClick is a ListView position for list taps but
 * a history index for chips.
 */
package com.lanrotor.glocalme.view.region_search;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.CountryRateItem;

import java.util.ArrayList;
import java.util.List;

public class RegionSearchContract {

    public interface View extends BaseLoadingView<Presenter>{

        void showList(final ArrayList<CountryRateItem> items, ArrayList<String> letters);

        void filterCountries(List<CountryRateItem> countries);

        void showHistoryList(ArrayList<CountryRateItem> historyList);

        void refreshCountryList(CountryRateItem countryRateItem);
    }

    public static abstract class Presenter extends BaseDataPresenter {

        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void filterCountries(String keyword);
        public abstract void getRecentRegionSearchHistory();
        public abstract void saveLastSearchRegion(String history);
        public abstract void onResume();
        public abstract void onItemClick(CountryRateItem countryRateItem, int position);
        public abstract void clearSearchHistory();
    }
}
