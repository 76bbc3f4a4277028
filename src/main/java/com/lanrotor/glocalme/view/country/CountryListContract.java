/*
 * Holds the contract between the country screen and its presenter. String constants name the extra
 * keys that tell the screen where it was opened from. View lists the callbacks the presenter uses
 * to fill lists, open dialogs and report success. Presenter lists the actions the screen triggers,
 * built on a base presenter holding the view.
 */
package com.lanrotor.glocalme.view.country;

import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.CountryRateItem;

import java.util.ArrayList;
import java.util.List;

public class CountryListContract {
  /**
   * Intent extra key whose value says which flow opened the screen.
   */
  public static final String COUNTRY_LIST_EXTRA_FROM = "COUNTRY_LIST_EXTRA_FROM";

  /**
   * Each value is the same text as its constant name, so every key is distinct.
   */
  public static final String EXTRA_FROM_REGISTER_PHONE_COUNTRY_CODE = "EXTRA_FROM_REGISTER_PHONE_COUNTRY_CODE";
  public static final String EXTRA_FROM_REGISTER_COUNTRY_ISO2 = "EXTRA_FROM_REGISTER_COUNTRY_ISO2";
  public static final String EXTRA_FROM_REGISTER_PHONE_SMS = "EXTRA_FROM_REGISTER_PHONE_SMS";
  public static final String EXTRA_FROM_REGISTER_EMAIL_SET_PWD = "EXTRA_FROM_REGISTER_EMAIL_SET_PWD";
  public static final String EXTRA_FROM_HOME_OLD_USER = "EXTRA_FROM_HOME_OLD_USER";
  public static final String EXTRA_FROM_SELECT_COUNTRY_REGISTER_PHONE = "EXTRA_FROM_SELECT_COUNTRY_REGISTER_PHONE";
  public static final String EXTRA_FROM_SELECT_COUNTRY_REGISTER_EMAIL = "EXTRA_FROM_SELECT_COUNTRY_REGISTER_EMAIL";
  public static final String EXTRA_FROM_HOME_DESTINATION = "EXTRA_FROM_HOME_DESTINATION";
  public static final String EXTRA_FROM_TEST_REQUEST = "EXTRA_FROM_TEST_REQUEST";

  /**
   * Callbacks on the screen, made by the presenter after loading, filtering or changing the
   * selection.
   */
  public interface View extends BaseLoadingView<Presenter> {
    void showList(ArrayList<CountryRateItem> countryRateItems);

    /**
     * Receives the filtered result to show in place of the current list.
     */
    void filterCountries(List<CountryRateItem> countries);

    void removeSelectCountryListLast();

    /**
     * Receives the full current selection, not a change.
     */
    void reloadSelectCountryList(List<CountryRateItem> countries);

    void showSelectCountry(CountryRateItem selectCountry);

    void showRateInfo(String msg, CountryRateItem selectCountry);

    void showSelectSucceedTips(CountryRateItem selectCountry);

    /**
     * Asks the screen to redraw the list after an item's state, such as its tick, changed.
     */
    void refreshCountryList(CountryRateItem countryListItem);
  }

  /**
   * Actions the screen calls in response to user input; the view is handed to the base class.
   */
  public static abstract class Presenter extends BaseDataPresenter {
    public Presenter(BaseView view) {
      super(view);
    }

    public abstract void removeSelectCountry(CountryRateItem countryListItem);

    public abstract void updateUserInfo(CountryRateItem selectCountry);

    /**
     * Gets the clicked item and its position in the list as shown.
     */
    public abstract void onItemClick(CountryRateItem selectCountry, int i);

    /**
     * Takes the whole current search text each time it changes.
     */
    public abstract void filterCountries(String keyword);

    public abstract void removeLastSelectCountry();

    public abstract void loadEnterpriseConfigList();

    public abstract void complete();
  }
}
