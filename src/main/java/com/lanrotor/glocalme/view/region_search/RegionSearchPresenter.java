/*
 * Logic of the destination search screen. start() loads the covered destinations once, derives the
 * side-bar letters and shows both the list and the history. After that, countries is the shared
 * source for the history lookup and the text filter, and both do nothing until it is set. Typed
 * text goes through an Android Filter, which matches on a worker thread and publishes back to the
 * view. A tap saves the destination's ISO2 to the history and opens its packages.
 */
package com.lanrotor.glocalme.view.region_search;

import android.widget.Filter;

import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.CountryUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.region_traffic.RegionTrafficActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Loads the covered destinations, filters them by the typed text, keeps the recent-search history
 * (by ISO2) and opens the packages of the chosen destination.
 */
public class RegionSearchPresenter extends RegionSearchContract.Presenter {

    /**
     * The same view object the base presenter receives.
     */
    private RegionSearchContract.View view;
    /**
     * Full sorted list; stays null until the load finishes, so filtering and history wait for it.
     */
    private ArrayList<CountryRateItem> countries;

    public RegionSearchPresenter(RegionSearchContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        if (!isActive(getActivity())) {
            return;
        }
        view.showLoading();
        addSubscription(CountryUtil.getCoverCountryRateItemList(new UCCallback<List<CountryRateItem>>() {
            @Override
            public void onSuccess(List<CountryRateItem> countryRateItemList) {
                view.hideLoading();
                // The dialog is hidden first; then nothing else is touched if the activity is no
                // longer active.
                if (!isActive(getActivity())) {
                    return;
                }
                // Copied into a list owned by this presenter; the filter and the history lookup
                // both read it.
                countries = new ArrayList<>(countryRateItemList);
                // One side-bar letter per group, in list order (the list is sorted by letter).
                ArrayList<String> letters = new ArrayList<>();
                for (CountryRateItem item : countries) {
                    // Uppercased so a and A share one entry; for item letters a, A, b the side bar
                    // gets A, B.
                    String letter = item.getLetter().toUpperCase();
                    if (!letters.contains(letter)) {
                        letters.add(letter);
                    }
                }
                view.showList(countries, letters);
                // Runs only now, because getRecentRegionSearchHistory returns early while
                // countries is null.
                getRecentRegionSearchHistory();
            }

            @Override
            public void onError(String errorCode, Throwable e) {
                view.hideLoading();
                ToastUtil.showCommonTips(getActivity(), e);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * The history holds ISO2 codes, newest first; codes no longer in the list are skipped.
     */
    @Override
    public void getRecentRegionSearchHistory() {
        if (countries == null || !isActive(getActivity())) {
            return;
        }
        ArrayList<CountryRateItem> historyList = new ArrayList<>();
        LinkedList<String> recent = CountryUtil.getRecentSearchRegionArrayString();
        if (recent != null) {
            // The outer loop follows the stored order, so the shown history keeps that order;
            // break stops at the first matching destination. A code stored twice would be shown
            // twice.
            for (String iso2 : recent) {
                for (CountryRateItem item : countries) {
                    // Case-insensitive, so us and US match.
                    if (iso2.equalsIgnoreCase(item.getIso2())) {
                        historyList.add(item);
                        break;
                    }
                }
            }
        }
        view.showHistoryList(historyList);
    }

    @Override
    public void saveLastSearchRegion(String history) {
        CountryUtil.saveRecentSearchRegionString(history);
    }

    @Override
    public void onResume() {
        // Coming back from a destination's packages shows that destination in the history.
        getRecentRegionSearchHistory();
    }

    @Override
    public void onItemClick(CountryRateItem countryRateItem, int position) {
        if (!isActive(getActivity())) {
            return;
        }
        // Saved before opening, so onResume on return finds this destination in the history.
        saveLastSearchRegion(countryRateItem.getIso2());
        CountryModel countryModel = new CountryModel();
        // The package screen takes a CountryModel built from the chosen item's fields.
        countryModel.setCountryCode(countryRateItem.getCodeRates());
        countryModel.setCountryRegion(countryRateItem.getCountries());
        countryModel.setIso2(countryRateItem.getIso2());
        RegionTrafficActivity.startActivity(getActivity(), countryModel);
    }

    @Override
    public void clearSearchHistory() {
        CountryUtil.clearSearchHistory();
        // An empty list is pushed directly instead of reading the cleared history back.
        view.showHistoryList(new ArrayList<CountryRateItem>());
    }

    /**
     * Same matching as the country picker: Latin letters against the search index, anything else
     * against the name. An empty keyword gives the whole list back.
     */
    private Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Runs on a worker thread; filterCountries calls it only after countries is set.
            List<CountryRateItem> newValues = new ArrayList<>(countries);
            if (constraint != null && constraint.length() != 0) {
                String prefixString = constraint.toString();
                ArrayList<CountryRateItem> filterList = new ArrayList<>();
                for (CountryRateItem country : newValues) {
                    if (matches(prefixString, country)) {
                        filterList.add(country);
                    }
                }
                newValues = filterList;
            }
            results.values = newValues;
            results.count = newValues.size();
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Runs on the main thread; any exception from the view is logged and swallowed.
                view.filterCountries((List<CountryRateItem>) results.values);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(e);
            }
        }

        private boolean matches(String prefixString, CountryRateItem country) {
            // A keyword made only of letters is compared case-insensitively with the search index:
            // Fr and fr both match an index containing fr, and an item with no index never
            // matches. A keyword with a space or a digit, such as Fr 1, falls to a case-sensitive
            // substring test on the name.
            if (prefixString.matches("[a-zA-Z]+")) {
                return country.getPinyinIndex() != null && country.getPinyinIndex().toLowerCase().contains(prefixString.toLowerCase());
            } else {
                return country.getCountries().contains(prefixString);
            }
        }
    };

    @Override
    public void filterCountries(String keyword) {
        if (countries == null || !isActive(getActivity())) {
            return;
        }
        // filter() is asynchronous, and a newer keyword replaces a request still pending.
        mFilter.filter(keyword);
    }
}
