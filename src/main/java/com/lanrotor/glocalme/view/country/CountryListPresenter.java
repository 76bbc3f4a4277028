/*
 * Runs a country-picking screen. On start it reads the caller's "from" extra and fetches all
 * covered countries. For most callers it adds enterprise currency data before sorting by letter
 * and showing them. Taps feed a selection list, single-select for registration and old-user
 * callers and multi-select for the test-request caller, and each tap ends in complete(). That
 * method returns the choice as JSON or, for the old-user caller, compares currencies and may fetch
 * an exchange rate. A Filter narrows the list by pinyin index or name, using the shared from,
 * countries and selection state.
 */
package com.lanrotor.glocalme.view.country;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Filter;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.CurrencyRate;
import com.ixvonia.glocalmesdk.business_app.appmodol.EnterpriseConfigVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.CountryUtil;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CountryListPresenter extends CountryListContract.Presenter {

    private final static String TAG = "CountryListPresenter";

    /**
     * Caller tag from the "COUNTRY_LIST_EXTRA_FROM" extra. It picks the load path, the selection
     * mode and the result format, and stays null when the intent has no extras.
     */
    private String from;
    /**
     * Full sorted list set by the load callbacks and handed to the view and the filter.
     */
    private ArrayList<CountryRateItem> countries;
    /**
     * Set only after a successful load, so later calls to loadEnterpriseConfigList do not fetch
     * again. After an error it stays false, so a retry is possible.
     */
    private boolean hasLoadEnterpriseConfig;
    /**
     * Current picks in tap order. Single-select modes keep at most one entry, and LinkedList gives
     * removeLast for the undo action.
     */
    private LinkedList<CountryRateItem> selectCountries;
    private CountryListContract.View view;

    public CountryListPresenter(CountryListContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        if (!isActive(getActivity())) {
            return;
        }
        // The selection is reset on every start, before the load begins.
        selectCountries = new LinkedList<>();
        Intent intent = getActivity().getIntent();
        if (intent != null && intent.getExtras() != null) {
            from = intent.getExtras().getString("COUNTRY_LIST_EXTRA_FROM");
        }
        loadEnterpriseConfigList();
    }

    @Override
    public void loadEnterpriseConfigList() {
        if (!isActive(getActivity())) {
            return;
        }
        if (!hasLoadEnterpriseConfig) {
            view.showLoading();
            CountryUtil.getAllCoverCountryRateItemList(new UCCallback<List<CountryRateItem>>() {
                @Override
                public void onSuccess(List<CountryRateItem> countryRateItemList) {
                    // The phone-country-code caller skips the enterprise config request and keeps
                    // only countries that have a non-empty code rate.
                    if ("EXTRA_FROM_REGISTER_PHONE_COUNTRY_CODE".equals(from)) {
                        for (int i = 0; i < countryRateItemList.size(); i++) {
                            if (TextUtils.isEmpty(countryRateItemList.get(i).getCodeRates())) {
                                countryRateItemList.remove(i);
                                // Steps back after a removal so the element shifted into slot i is
                                // checked too. For example, removing index 2 of 5 moves the old
                                // index 3 into slot 2, and the next pass reads slot 2 again.
                                i--;
                            }
                        }
                        // Ascending String.compareTo on the letter field, so the order is lexical
                        // and case-sensitive.
                        Collections.sort(countryRateItemList, new Comparator<CountryRateItem>() {
                            @Override
                            public int compare(CountryRateItem o1, CountryRateItem o2) {
                                return o1.getLetter().compareTo(o2.getLetter());
                            }
                        });
                        countries = new ArrayList<>(countryRateItemList);
                        hasLoadEnterpriseConfig = true;
                        // Loading is hidden before the activity check. The list is shown only if
                        // the screen is still active and at least one country remains.
                        view.hideLoading();
                        if (!isActive(getActivity())) {
                            return;
                        }
                        if (countries == null || countries.size() == 0) {
                            return;
                        }
                        view.showList(countries);
                    } else {
                        // Every other caller gets currency data merged into the same list before
                        // it is stored.
                        getEnterpriseConfig(countryRateItemList);
                    }
                }

                @Override
                public void onError(String errorCode, Throwable e) {
                    ToastUtil.showCommonTips(getActivity(), e);
                    view.hideLoading();
                }

                @Override
                public void onCompleted() {

                }
            });
        }
    }

    /**
     * Requests the enterprise config list through addSubscription. On success it gives each
     * country its currency via CountryUtil.setCountryCurrency, then sorts, stores and shows the
     * list the same way as the phone-code path.
     */
    private void getEnterpriseConfig(final List<CountryRateItem> countryRateItemList) {
        addSubscription(GlocalMeClient.APP.queryEnterpriseConfigList(new UCCallback<List<EnterpriseConfigVo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String errorCode, Throwable e) {
                // On failure the loading state is cleared and a tip is shown. The loaded flag
                // stays false, so countries stays unset.
                view.hideLoading();
                e.printStackTrace();
                LogUtil.d(TAG, "errorCode=" + errorCode + ",Throwable = " + e.getMessage());
                ToastUtil.showCommonTips(getActivity(), e);
            }

            @Override
            public void onSuccess(List<EnterpriseConfigVo> result) {
                for (CountryRateItem item : countryRateItemList) {
                    CountryUtil.setCountryCurrency(item, result);
                }
                Collections.sort(countryRateItemList, new Comparator<CountryRateItem>() {
                    @Override
                    public int compare(CountryRateItem o1, CountryRateItem o2) {
                        return o1.getLetter().compareTo(o2.getLetter());
                    }
                });
                countries = new ArrayList<>(countryRateItemList);

                hasLoadEnterpriseConfig = true;
                view.hideLoading();
                if (!isActive(getActivity())) {
                    return;
                }
                if (countries == null || countries.size() == 0) {
                    return;
                }
                view.showList(countries);
            }
        }));
    }

    /**
     * Does nothing until something is selected. The extra key for the result is the from value
     * itself, so the caller reads it back with the same constant it sent.
     */
    @Override
    public void complete() {
        if (selectCountries == null || selectCountries.size() == 0) {
            return;
        }
        Intent intent = new Intent();
        // Reached from onItemClick only after that method has returned on a null from.
        if (from.equals("EXTRA_FROM_REGISTER_COUNTRY_ISO2") || from.equals("EXTRA_FROM_REGISTER_PHONE_COUNTRY_CODE")
                || from.equals("EXTRA_FROM_SELECT_COUNTRY_REGISTER_PHONE")
                || from.equals("EXTRA_FROM_SELECT_COUNTRY_REGISTER_EMAIL")) {
            // Registration callers get only the first pick, packed as a CountryModel with code
            // rate, name and iso2.
            CountryRateItem item = selectCountries.get(0);
            CountryModel countryModel = new CountryModel();
            countryModel.setCountryCode(item.getCodeRates());
            countryModel.setCountryRegion(item.getCountries());
            countryModel.setIso2(item.getIso2());
            String result = JsonHelper.toJSONString(countryModel);
            intent.putExtra(from, result);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (from.equals("EXTRA_FROM_TEST_REQUEST")) {
            // The test-request caller gets the whole selection serialized as a JSON array.
            String jsonString = JsonHelper.toJSONString(selectCountries);
            intent.putExtra(from, jsonString);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else if (from.equals("EXTRA_FROM_HOME_OLD_USER")) {
            CountryRateItem countryRateItem = selectCountries.get(0);
            String oldCountryCurrency = UserDataManager.getLoginIdVo().getCurrencyType();
            LogUtil.d(oldCountryCurrency + "\n" + countryRateItem.toString());
            // If the picked country uses the logged-in user's current currency, it is shown at
            // once. Otherwise an exchange rate is fetched first, so the view can show a
            // conversion.
            if (oldCountryCurrency.equals(countryRateItem.getCurrencyType())) {
                view.showSelectCountry(countryRateItem);
            } else {
                QueryRateInfo(oldCountryCurrency, countryRateItem);
            }
        }
    }

    /**
     * Fetches the rate from the user's currency to the picked country's currency and passes a
     * formatted tip to showRateInfo. For example, USD to EUR with a rate of 0.92 gives the text
     * "USD 1=EUR 0.92".
     */
    private void QueryRateInfo(final String currencyType, final CountryRateItem countryRateItem) {
        GlocalMeClient.APP.queryCurrencyRateInfo(currencyType,
                countryRateItem.getCurrencyType(), new UCCallback<CurrencyRate>() {
                    @Override
                    public void onSuccess(CurrencyRate currencyRate) {
                        String rateText = currencyType + " 1" + "="
                                + countryRateItem.getCurrencyType() + " "
                                + currencyRate.getCurrencyRate();
                        // The resource string takes three arguments in order: the country name,
                        // the rate text and the target currency.
                        String content = UIUtils.getString(R.string.old_select_country_tip,
                                countryRateItem.getCountries(), rateText,
                                countryRateItem.getCurrencyType());
                        view.showRateInfo(content, countryRateItem);
                    }

                    @Override
                    public void onError(String errorCode, Throwable e) {

                    }

                    @Override
                    public void onCompleted() {

                    }
                });
    }

    /**
     * Runs the search box query. Android's Filter calls performFiltering on a worker thread and
     * publishResults on the UI thread, so the view is only touched in publishResults.
     */
    private Filter mFilter = new Filter() {
        // Snapshot copied from countries on the first query and reused afterwards, so later
        // changes to countries do not reach the filter.
        private List<CountryRateItem> mSrcItems;

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                // Unchecked cast of the list built in performFiltering. Any exception is logged
                // rather than passed on.
                List<CountryRateItem> list = (List<CountryRateItem>) results.values;
                LogUtil.d(TAG, list);
                view.filterCountries(list);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(e);
            }
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (this.mSrcItems == null) {
                this.mSrcItems = new ArrayList(countries);
            }
            List<CountryRateItem> newValues = this.mSrcItems;
            // A null or empty query returns the full snapshot, which restores the whole list.
            if (constraint != null) {
                if (constraint.length() != 0) {
                    // The cast relies on filterCountries passing a String.
                    String prefixString = (String) constraint;
                    ArrayList<CountryRateItem> filterList = new ArrayList();
                    for (CountryRateItem country : newValues) {
                        LogUtil.d(TAG, validateConstraintAndContinent(prefixString, country));
                        if (validateConstraintAndContinent(prefixString, country))
                            filterList.add(country);
                    }
                    newValues = filterList;
                }
            }
            LogUtil.d(TAG, countries);
            results.values = newValues;
            // The count is zero when no list was produced.
            results.count = newValues != null ? newValues.size() : 0;
            return results;
        }

        private boolean validateConstraintAndContinent(String prefixString, CountryRateItem country) {
            // An all-letter query matches a substring of the pinyin index, ignoring case, so "zg"
            // matches an index containing "ZG". Any other query, such as one with digits, spaces
            // or other scripts, must appear exactly inside the country name.
            if (prefixString.matches("[a-zA-Z]+")) {
                return country.getPinyinIndex() != null && country.getPinyinIndex().toLowerCase().contains(prefixString.toLowerCase());
            } else {
                return country.getCountries().contains(prefixString);
            }
        }
    };

    /**
     * Filtering is asynchronous. Results reach the view later through view.filterCountries, not as
     * a return value.
     */
    @Override
    public void filterCountries(String constraint) {
        if (!isActive(getActivity())) {
            return;
        }
        mFilter.filter(constraint);
    }


    /**
     * Changes the selection by caller mode and then always calls complete(). Each tap that leaves
     * a non-empty selection therefore sends the result back right away in the registration and
     * test-request modes.
     */
    @Override
    public void onItemClick(CountryRateItem countryRateItem, int position) {
        if (!isActive(getActivity())) {
            return;
        }
        if (from == null) {
            return;
        }
        if (from.equals("EXTRA_FROM_REGISTER_COUNTRY_ISO2") || from.equals("EXTRA_FROM_REGISTER_PHONE_COUNTRY_CODE")
                || from.equals("EXTRA_FROM_SELECT_COUNTRY_REGISTER_PHONE")
                || from.equals("EXTRA_FROM_SELECT_COUNTRY_REGISTER_EMAIL")
                || from.equals("EXTRA_FROM_HOME_OLD_USER")) {
            if (selectCountries == null) {
                selectCountries = new LinkedList<>();
            }
            //single select
            if (selectCountries.size() != 0) {
                for (int i = 0; i < selectCountries.size(); i++) {
                    CountryRateItem item = selectCountries.get(i);
                    item.setTicked(false);
                }
            }
            selectCountries.clear();
            countryRateItem.setTicked(true);
            selectCountries.add(countryRateItem);
            view.refreshCountryList(countryRateItem);
        } else if (from.equals("EXTRA_FROM_TEST_REQUEST")) {
            if (selectCountries == null) {
                selectCountries = new LinkedList<>();
            }
            //multiple select
            if (countryRateItem.getTicked()) {
                countryRateItem.setTicked(false);
                if (contains(countryRateItem)) {
                    remove(countryRateItem);
                    view.reloadSelectCountryList(countries);
                    view.refreshCountryList(countryRateItem);
                }
            } else {
                countryRateItem.setTicked(true);
                if (!contains(countryRateItem)) {
                    selectCountries.add(countryRateItem);
                    view.reloadSelectCountryList(countries);
                    view.refreshCountryList(countryRateItem);
                }
            }
            // The selection strip is reloaded after each toggle, even when contains() made no
            // change to the list.
            view.reloadSelectCountryList(selectCountries);
        }

        complete();
    }

    /**
     * Pops the most recent pick and unticks it. This runs only when from is null, empty or the
     * test-request tag, since TextUtils.isEmpty covers null.
     */
    @Override
    public void removeLastSelectCountry() {
        if (!isActive(getActivity())) {
            return;
        }
        if (!TextUtils.isEmpty(from) && !from.equals("EXTRA_FROM_TEST_REQUEST")) {
            return;
        }
        if (selectCountries != null && selectCountries.size() != 0) {
            CountryRateItem countryRateItem = selectCountries.removeLast();
            countryRateItem.setTicked(false);
            view.reloadSelectCountryList(selectCountries);
            view.refreshCountryList(countryRateItem);
        }
    }

    /**
     * Sends the picked iso2 as registerCountry. On success it starts a user refresh, then shows
     * the success tips if the currency differs from the stored login currency. Otherwise it
     * finishes with RESULT_OK.
     */
    @Override
    public void updateUserInfo(final CountryRateItem countryRateItem) {
        Map<String, String> userInfoRequest = new HashMap<>();
        userInfoRequest.put("registerCountry", countryRateItem.getIso2());
        GlocalMeClient.APP.updateUserInfo(userInfoRequest, new GlocalMeCallback<>(new HttpCallback() {
            @Override
            public void onSuccess(Object data) {
                getUserInfo();//update user info
                String currencyType = countryRateItem.getCurrencyType();
                String oldCountryCurrency = UserDataManager.getLoginIdVo().getCurrencyType();
                if (!currencyType.equals(oldCountryCurrency)) {
                    view.showSelectSucceedTips(countryRateItem);
                } else {
                    getActivity().setResult(Activity.RESULT_OK);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(String errorCode, Throwable e) {
                ToastUtil.showCommonTips(getActivity(), e);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Fetches the user profile and stores it through UserDataManager. Errors only show a tip.
     */
    private void getUserInfo() {
        GlocalMeClient.APP.getUser(new GlocalMeCallback<>(new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                LogUtil.d(TAG, data);
                UserDataManager.getInstance().putUserInfo(data);
            }

            @Override
            public void onError(String errorCode, Throwable e) {
                ToastUtil.showCommonTips(getActivity(), e);
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    /**
     * Unticks the given country and removes any pick with the same iso2. The views are refreshed
     * whether or not anything was removed.
     */
    @Override
    public void removeSelectCountry(CountryRateItem countryRateItem) {
        if (!isActive(getActivity())) {
            return;
        }
        countryRateItem.setTicked(false);
        if (contains(countryRateItem)) {
            remove(countryRateItem);
        }
        view.reloadSelectCountryList(selectCountries);
        view.refreshCountryList(countryRateItem);
    }

    /**
     * Linear scan comparing iso2 values, ignoring case. A null item or an empty selection returns
     * false without scanning.
     */
    private boolean contains(CountryRateItem countryRateItem) {
        if (countryRateItem == null) {
            return false;
        }
        if (selectCountries == null || selectCountries.size() == 0) {
            return false;
        }
        for (int i = 0; i < selectCountries.size(); i++)
            if (selectCountries.get(i).getIso2().equalsIgnoreCase(countryRateItem.getIso2()))
                return true;

        return false;
    }

    /**
     * Removes every pick whose iso2 matches, ignoring case. The iterator's remove is used so the
     * list can be changed safely during the loop.
     */
    private void remove(CountryRateItem countryRateItem) {
        if (countryRateItem == null) {
            return;
        }
        if (selectCountries == null || selectCountries.size() == 0) {
            return;
        }
        Iterator<CountryRateItem> iterator = selectCountries.iterator();
        while (iterator.hasNext()) {
            CountryRateItem item = iterator.next();
            if (item.getIso2().equalsIgnoreCase(countryRateItem.getIso2())) {
                iterator.remove();
            }
        }
    }
}
