/*
 * Shows a searchable, letter-indexed list of destination regions with a row of recent searches
 * above it. The activity only renders. Each keystroke is passed to the presenter, which answers
 * through showList, filterCountries, showHistoryList and refreshCountryList, and item taps go back
 * to the presenter's onItemClick. The history row is a separately inflated header view that is
 * removed and re-added on every history update. The side letter bar scrolls the list to the first
 * row of the touched letter, and presses outside the focused text field hide the soft keyboard.
 */
package com.lanrotor.glocalme.view.region_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;

import com.nex3z.flowlayout.FlowLayout;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonAdapter;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.base_view.widget.RightSideLetterBar;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.UIUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RegionSearchActivity extends BaseButterKnifeActivity implements RegionSearchContract.View,
                                                                    View.OnClickListener{

    private static final String TAG = "RegionSearchActivity";
    /**
     * Intent extra read in initView. When it is true, the keyboard opens on the search field after
     * the first layout.
     */
    public  static final String EXTRA_BOOLEAN_SHOWINPUTMETHOD = "extra_boolean_showinputmethod";
    private RegionSearchContract.Presenter presenter;

    @BindView(R.id.et) EditText etCountry;
    @BindView(R.id.lv_country) ListView lvCountry;
    @BindView(R.id.letter_bar) RightSideLetterBar rightSideLetterBar;
    private RegionListAdapter adapter;
    private boolean showInputMethod = false;
    /**
     * These three views live in the separately inflated history header, not in the activity
     * layout, so initViews looks them up by hand instead of binding them.
     */
    LinearLayout llSearchHistory;
    TextView tvHistoryClear;
    FlowLayout flowLayout;

    /**
     * The position passed on is the ListView position, which counts header rows, whereas history
     * chips pass their index in the history list. Any failure in the cast or in the presenter is
     * logged and swallowed.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            try {
                CountryRateItem countryRateItem = (CountryRateItem) parent.getItemAtPosition(position);

                presenter.onItemClick(countryRateItem, position);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d(e);
            }
        }
    };

    public static void startActivity(Context context, boolean showInputMethod){
        Intent intent = new Intent(context, RegionSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(EXTRA_BOOLEAN_SHOWINPUTMETHOD, showInputMethod);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_region_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            showInputMethod = bundle.getBoolean(EXTRA_BOOLEAN_SHOWINPUTMETHOD, false);
        }
        initViews();

        setCustomTitle(R.string.choose_destination);

        presenter = new RegionSearchPresenter(this);
        presenter.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    private void initViews(){
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        llSearchHistory = (LinearLayout)layoutInflater.inflate(R.layout.rl_region_search_history_layout, null,true);
        flowLayout = (FlowLayout)llSearchHistory.findViewById(R.id.fl_search_history);
        tvHistoryClear = (TextView)llSearchHistory.findViewById(R.id.tv_history_clear);
        tvHistoryClear.setOnClickListener(this);
        adapter = new RegionListAdapter(this, R.layout.item_country_list);
        lvCountry.setAdapter(adapter);
        lvCountry.setOnItemClickListener(onItemClickListener);
        rightSideLetterBar.setOnTouchingLetterChangedListener(new RightSideLetterBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                if(letter != null && letter.length() > 0){
                    // Adapter positions exclude headers, so the header count is added before
                    // selecting. For example, with the history header present, adapter position 5
                    // becomes list position 6. A letter with no rows returns -1 and leaves the
                    // scroll unchanged.
                    int pos = adapter.getPositionForSection(letter.charAt(0));
                    if (pos != -1) {
                        lvCountry.setSelection(pos + lvCountry.getHeaderViewsCount());
                    }
                }
            }
        });

        etCountry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change, including deleting down to empty, sends the full current text to
                // the presenter for filtering.
                presenter.filterCountries(etCountry.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        if(showInputMethod){
            lvCountry.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The 300 ms delay lets the keyboard request run after the field is laid out.
                    // The cursor is then moved to the end of any existing text.
                    etCountry.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showInputMethod(etCountry);
                            etCountry.setSelection(etCountry.getText().length());
                        }
                    }, 300);
                    etCountry.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    @Override
    public void showList(final ArrayList<CountryRateItem> allCountries, ArrayList<String> letters) {
        adapter.addAll(allCountries);
        rightSideLetterBar.updateLetters(letters.toArray(new String[0]));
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
        // Replaces the rows with the presenter's filtered result. The letter bar keeps its
        // letters, so touching a letter that is absent from the result maps to -1 and does
        // nothing.
        adapter.replaceAll(countries);
    }

    @Override
    public void showHistoryList(ArrayList<CountryRateItem> historyList) {
        // Sorting happens in place, so the caller's list is reordered too. Chips follow letter
        // order, not the order the history arrived in.
        if (!historyList.isEmpty()){
            Collections.sort(historyList, new Comparator<CountryRateItem>() {
                @Override
                public int compare(CountryRateItem o1, CountryRateItem o2) {
                    return o1.getLetter().compareTo(o2.getLetter());
                }
            });
            // Removing before adding keeps a single history header in the list. The check only
            // tests whether any header exists.
            if(lvCountry.getHeaderViewsCount() > 0){
                lvCountry.removeHeaderView(llSearchHistory);
            }
            flowLayout.removeAllViews();
            // At most two rows of chips are laid out, so entries beyond that space are not shown.
            flowLayout.setMaxRows(2);
            flowLayout.setChildSpacing(UIUtils.getDimens(R.dimen.dp_8));
            flowLayout.setRowSpacing(UIUtils.getDimens(R.dimen.dp_8));
            flowLayout.setFlow(true);

            LayoutInflater layoutInflater = LayoutInflater.from(this);
            for (int index = 0; index < historyList.size(); index++){
                View view = layoutInflater.inflate(R.layout.item_autolayout_textview, null, false);
                TextView tvFea = view.findViewById(R.id.tv_feature_name);
                tvFea.setText(historyList.get(index).getCountries());
                CountryRateItem countryRateItem = historyList.get(index);
                // Copied into effectively final locals, so each click listener captures this
                // chip's item and its index in the sorted history list.
                int position = index;
                tvFea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        presenter.onItemClick(countryRateItem, position);
                    }
                });
                flowLayout.addView(tvFea);
            }
            // Added as not selectable, so the header yields no list item clicks; only its chips
            // and the clear button react.
            lvCountry.addHeaderView(llSearchHistory, null, false);
            llSearchHistory.setVisibility(View.VISIBLE);
        }
        else {
            if(lvCountry.getHeaderViewsCount() > 0){
                lvCountry.removeHeaderView(llSearchHistory);
            }
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    public void showInputMethod(View view) {
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager im = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        im.showSoftInput(view, 0);
    }

    @Override
    public void refreshCountryList(CountryRateItem countryRateItem) {
        // The argument is not used. All visible rows are redrawn, which refreshes each row's tick
        // from getTicked.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_history_clear:
                presenter.clearSearchHistory();
                break;
        }
    }

    /**
     * Binds CountryRateItem rows and answers SectionIndexer queries, using the upper-cased first
     * character of each item's letter as the section. Every item needs a non-null, non-empty
     * letter, or getSectionForPosition and getPositionForSection throw.
     */
    public class RegionListAdapter extends CommonAdapter<CountryRateItem> implements SectionIndexer {
        private final String TAG = RegionListAdapter.class.getSimpleName();

        private RegionListAdapter(@NonNull Context context, int layoutResId) {
            super(context, layoutResId);
        }

        @Override
        public void onUpdate(BaseAdapterHelper helper, CountryRateItem item, int position) {
            int mSection = getSectionForPosition(position);
            LogUtil.d(TAG, item.toString());
            int pos = getPositionForSection(mSection);
            // the first item of each letter group shows the letter header
            if (position == pos && !TextUtils.equals(item.getIso2(),"ALL")) {
                helper.setVisible(R.id.layout_letter, true);
                helper.setVisible(R.id.view_divider, false);
                helper.setText(R.id.tv_letter, item.getLetter().toUpperCase());
            } else {
                helper.setVisible(R.id.layout_letter, false);
                helper.setVisible(R.id.view_divider, true);
                // Row 0 without a header, such as an ALL entry, also hides its divider, so no line
                // appears at the top.
                if(position == 0){
                    helper.setVisible(R.id.view_divider, false);
                }
            }
            helper.setText(R.id.tv_name, item.getCountries());

            if(item.getTicked()){
                helper.setVisible(R.id.tv_tick, true);
            }
            else {
                helper.setVisible(R.id.tv_tick, false);
            }

        }

        @Override
        public Object[] getSections() {
            return null;
        }

        @Override
        public int getPositionForSection(int section) {
            // A linear scan from the top, so each call costs one pass over the rows, and onUpdate
            // makes one call per bound row. The section is compared as a character code against
            // the upper-cased first character, so only upper-case values can match.
            for(int i = 0; i < getCount(); i++){
                String sortStr = getItem(i).getLetter();
                String firstS = sortStr.toUpperCase();
                char firstChar = firstS.charAt(0);
                if(firstChar == section){
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            return getItem(position).getLetter().toUpperCase().charAt(0);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press decides about the keyboard. If focus sits in an EditText and the press
        // lands outside it, the keyboard is hidden and the search field loses focus, and then the
        // event is dispatched normally.
        if(ev.getAction() == MotionEvent.ACTION_DOWN){
            View v = getCurrentFocus();
            if(isShouldHideInput(v,ev)){
                InputMethodManager manager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
                if(manager != null) {
                    manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    etCountry.clearFocus();
                }
            }
            return super.dispatchTouchEvent(ev);
        }

        // Other actions go straight to the window and then to onTouchEvent, which matches the base
        // dispatch for non-press events.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the view is an EditText and the touch lies strictly outside its
     * window bounds. For example, take a field at left 20, top 100, 200 wide and 40 high. A touch
     * at (50, 120) is inside and gives false, while (50, 160) lies below bottom 140 and gives
     * true. A touch exactly on an edge counts as outside.
     */
    public boolean isShouldHideInput(View v, MotionEvent event) {
        if(v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            }
            else {
                return true;
            }
        }
        return false;
    }
}
