/*
 * Lets the user pick a country from an alphabetical list, with a letter bar for jumping to a
 * section, a search box and a horizontal strip of chosen countries. The activity only forwards
 * user input to the presenter (typing, delete key, row clicks, strip taps). The presenter answers
 * through the View callbacks, which update the two adapters or open dialogs. Both adapters are
 * built before the presenter is created and started, so any callback it makes finds them ready.
 * Confirming in a dialog calls updateUserInfo, and the success dialog ends the screen with
 * RESULT_OK.
 */
package com.lanrotor.glocalme.view.country;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SectionIndexer;

import butterknife.BindView;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonAdapter;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.RightSideLetterBar;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CountryListActivity extends BaseButterKnifeActivity implements CountryListContract.View {
    private static final String TAG = "CountryListActivity";

    @BindView(R.id.et)
    EditText etCountry;
    @BindView(R.id.lv_country)
    ListView lvCountry;
    @BindView(R.id.letter_bar)
    RightSideLetterBar rightSideLetterBar;
    @BindView(R.id.rv_select)
    RecyclerView rvSelect;

    /**
     * Main list adapter; showList fills it with addAll, while filterCountries swaps its whole
     * content with replaceAll.
     */
    private CountryListAdapter adapter;

    /**
     * Adapter for the horizontal strip of selected countries, driven by reloadSelectCountryList
     * and removeSelectCountryListLast.
     */
    private SelectCountryAdapter selectCountryAdapter;

    private CountryListContract.Presenter presenter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_country_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.choose_permanent_area);

        adapter = new CountryListAdapter(CountryListActivity.this, R.layout.item_country_list);
        lvCountry.setAdapter(adapter);
        lvCountry.setOnItemClickListener(onItemClickListener);
        // Jumps the list to the first row of the touched letter; when no row matches, -1 comes
        // back and the list stays where it is.
        rightSideLetterBar.setOnTouchingLetterChangedListener(new RightSideLetterBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if (s != null && s.length() > 0) {
                    // The char is passed as the int section, so touching "B" searches for 66
                    // against each row's upper-cased first letter.
                    int i = adapter.getPositionForSection(s.charAt(0));
                    if (i != -1) {
                        lvCountry.setSelection(i);
                    }
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(CountryListActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSelect.setLayoutManager(layoutManager);
        selectCountryAdapter = new SelectCountryAdapter(CountryListActivity.this, R.layout.item_country_list_select);
        rvSelect.setAdapter(selectCountryAdapter);

        etCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the whole current field text, not only the changed part, so each edit runs
                // one full filter with the latest keyword.
                presenter.filterCountries(etCountry.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCountry.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                LogUtil.d(TAG, "keyCode:" + keyCode + " event" + event);

                // Acts only on key-up, so one press of delete removes one selection instead of two
                // (down and up); returning false still lets the EditText delete its text.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        presenter.removeLastSelectCountry();
                    }
                }

                return false;
            }
        });

        // Created after the listeners above, which read this field only when the user acts, by
        // then it is set.
        presenter = new CountryListPresenter(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets the presenter release its work after the activity is torn down.
        presenter.onDestroy();
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // A failing cast or presenter call is logged and swallowed, so one bad row does not
            // close the screen.
            try {
                final CountryRateItem selectCountry = (CountryRateItem) adapterView.getItemAtPosition(position);
                presenter.onItemClick(selectCountry, position);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(e);
            }
        }
    };

    @Override
    public void showList(ArrayList<CountryRateItem> countryRateItems) {
        adapter.addAll(countryRateItems);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void filterCountries(List<CountryRateItem> countries) {
        adapter.replaceAll(countries);
    }

    @Override
    public void removeSelectCountryListLast() {
        // Removes only while at least two chips remain: with 3 items index 2 goes; with 1 item 0 >
        // 0 is false and nothing is removed, so the first chip stays.
        if (selectCountryAdapter.getItemCount() - 1 > 0) {
            selectCountryAdapter.remove(selectCountryAdapter.getItemCount() - 1);
        }
    }

    @Override
    public void reloadSelectCountryList(List<CountryRateItem> countries) {
        // A null list leaves the strip as it is, rather than clearing it.
        if (countries == null) {
            return;
        }
        selectCountryAdapter.replaceAll(countries);
        // Scrolls to the last chip so the newest selection is in view.
        rvSelect.scrollToPosition(selectCountryAdapter.getItemCount() - 1);
    }

    @Override
    public void showSelectCountry(CountryRateItem selectCountry) {
        // Asks the user to confirm the chosen country; only the yes button goes on to
        // updateUserInfo.
        DialogUtil.createTextQADialog(CountryListActivity.this, getString(R.string.warm_tips),
                getString(R.string.register_tip, selectCountry.getCountries()),
                getString(R.string.confirm), getString(R.string.cancel), null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        presenter.updateUserInfo(selectCountry);
                    }
                });
    }

    @Override
    public void showRateInfo(String msg, final CountryRateItem selectCountry) {
        // Same confirm flow as showSelectCountry, but the message text comes from the presenter.
        DialogUtil.createTextQADialog(CountryListActivity.this, getString(R.string.warm_tips),
                msg,
                getString(R.string.confirm), getString(R.string.cancel), null, new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        presenter.updateUserInfo(selectCountry);
                    }
                });
    }

    @Override
    public void showSelectSucceedTips(CountryRateItem selectCountry) {
        // Offers no cancel; confirming sets RESULT_OK for the caller and closes the screen.
        DialogUtil.createTextQADialogNoCancel(CountryListActivity.this, getString(R.string.warm_tips),
                getString(R.string.has_registered_user_has_select_country, selectCountry.getCountries()),
                getString(R.string.confirm), new DialogUtil.OnClickYesListener() {
                    @Override
                    public void onClickYes() {
                        setResult(RESULT_OK);
                        finish();
                    }
                }).show();
    }

    @Override
    public void refreshCountryList(CountryRateItem countryListItem) {
        // Ignores the given item and redraws every row, so tick changes on any row show up.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sections are keyed by the upper-cased first char of each item's letter, and the list must be
     * grouped by that letter for the headers to be right.
     */
    public class CountryListAdapter extends CommonAdapter<CountryRateItem> implements SectionIndexer {
        private final String TAG = CountryListAdapter.class.getSimpleName();

        private CountryListAdapter(@NonNull Context context, int defLayoutId) {
            super(context, defLayoutId);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CountryRateItem item, int position) {
            int section = getSectionForPosition(position);

            LogUtil.d(TAG, item.toString());
            // The header shows only on the first row of its section: for letters A, A, B, rows 0
            // and 2 get headers, row 1 gets a divider.
            if (position == getPositionForSection(section)) {
                helper.setVisible(R.id.layout_letter, true);
                helper.setVisible(R.id.view_divider, false);
                // Shows the whole letter string upper-cased, while sections use only its first
                // char.
                helper.setText(R.id.tv_letter, item.getLetter().toUpperCase());
            } else {
                helper.setVisible(R.id.layout_letter, false);
                helper.setVisible(R.id.view_divider, true);
            }
            helper.setText(R.id.tv_name, item.getCountries());
            if (item.getTicked()) {
                helper.setVisible(R.id.tv_tick, true);
            } else {
                helper.setVisible(R.id.tv_tick, false);
            }
        }

        @Override
        public int getPositionForSection(int section) {
            // Linear scan from the top; onUpdate calls this for each bound row, so binding cost
            // grows with list size.
            for (int i = 0; i < getCount(); i++) {
                CountryRateItem item = getItem(i);
                char firstChar = item.getLetter().toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            CountryRateItem item = getItem(position);
            return item.getLetter().toUpperCase().charAt(0);
        }

        @Override
        public Object[] getSections() {
            // Returns no section labels; jumping is done by the letter bar through
            // getPositionForSection.
            return null;
        }
    }

    public class SelectCountryAdapter extends CommonRecyclerAdapter<CountryRateItem> {
        private final String TAG = SelectCountryAdapter.class.getSimpleName();

        private SelectCountryAdapter(Context context, int defLayoutId) {
            super(context, defLayoutId);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, final CountryRateItem countryListItem, int position) {
            LogUtil.d(TAG, countryListItem);
            helper.setText(R.id.tv_name, countryListItem.getCountries());
            helper.setOnClickListener(R.id.item, new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View view) {
                    // Tells the presenter first, then drops the chip locally, so both hold the
                    // same selection.
                    presenter.removeSelectCountry(countryListItem);
                    remove(countryListItem);

                    int lastPotion = getItemCount() - 1;
                    // Scrolls only when two or more chips remain after the removal.
                    if (lastPotion > 0) {
                        rvSelect.smoothScrollToPosition(lastPotion);
                    }
                }
            });
        }
    }
}
