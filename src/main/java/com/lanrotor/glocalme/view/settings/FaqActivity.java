/*
 * Shows frequently asked questions on two tabs. init fills generalFaqs and usageFaqs from paired
 * question and answer string resources, attaches a FaqListAdapter to the RecyclerView and selects
 * the general tab. switchTab records the tab in curTab, swaps the adapter's list and recolors the
 * two tab labels. The item click listener reads curTab to pick the same list the adapter shows and
 * opens FaqDetailActivity with the tapped item. curTab and the two lists therefore must stay in
 * step with the adapter.
 */
package com.lanrotor.glocalme.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.beans.FaqItem;
import com.lanrotor.glocalme.view.adapter.FaqListAdapter;

import java.util.ArrayList;

public class FaqActivity extends BaseButterKnifeActivity {
    /**
     * Tab ids start at 1 so they differ from curTab's initial 0, which lets the first switchTab
     * call pass its same-tab check.
     */
    public static final int TAB_GENERAL = 1;
    public static final int TAB_USAGE = 2;
    @BindView(R.id.tv_general)
    TextView tvGeneral;
    @BindView(R.id.tv_usage)
    TextView tvUsage;
    @BindView(R.id.lv_data)
    RecyclerView lvData;
    private FaqListAdapter mAdapter;
    /**
     * Holds the tab last passed to switchTab; it is 0 until init selects the general tab.
     */
    private int curTab;
    /**
     * Filled once by initData; clicks index into this list or the usage list, so each must match
     * what the adapter shows for its tab.
     */
    ArrayList<FaqItem> generalFaqs = new ArrayList<>();
    ArrayList<FaqItem> usageFaqs = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.faq_title);

        init();
    }

    protected void init() {
        // Data is built before the adapter exists so the general list is ready to load.
        initData();
        mAdapter = new FaqListAdapter(this, R.layout.item_list_faq);
        // Loads the general list before the adapter is attached; switchTab below loads it again
        // because curTab is still 0.
        mAdapter.replaceAll(generalFaqs,false);
        lvData.setLayoutManager(new LinearLayoutManager(mActivity));
        lvData.setAdapter(mAdapter);
        // Not skipped, since curTab is 0; it sets curTab to TAB_GENERAL and colors the general
        // label as selected.
        switchTab(TAB_GENERAL);

        mAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder holder, View view, int position) {
                // A negative position is ignored so the list lookup below cannot throw for it.
                if (position < 0) {
                    return;
                }
                FaqItem faqItem = null;
                // The position indexes the list of the current tab; for example position 2 on the
                // usage tab opens the third usage question. For any other curTab value faqItem
                // stays null and nothing opens.
                switch (curTab) {
                    case TAB_GENERAL:
                        faqItem = generalFaqs.get(position);
                        break;
                    case TAB_USAGE:
                        faqItem = usageFaqs.get(position);
                        break;
                }
                if (faqItem != null) {
                    Intent intent = new Intent(FaqActivity.this, FaqDetailActivity.class);
                    // FaqDetailActivity reads the item back with getSerializableExtra under this
                    // same key.
                    intent.putExtra(FaqDetailActivity.EXTRA_ITEM, faqItem);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public int tellMeLayout() {
        return R.layout.activity_faq;
    }

    private void initData() {
        initGeneralData();
        initUsageData();
    }

    private void initGeneralData() {

        // Question i pairs with answer i in the contents array below, so both arrays must keep the
        // same order. The loop runs over titles and indexes contents, so a shorter contents array
        // would throw.
        String[] titles = {getString(R.string.question_whatIsGlocalMe),
                getString(R.string.question_howUseGlocalMeDevice),
                getString(R.string.question_needGlocalMeAccount),
                getString(R.string.question_whereCanUseGlocalMe),
                getString(R.string.question_underSomeCircustances),
                getString(R.string.question_deviceCannotReach150Mbps),
                getString(R.string.question_support4G),
                getString(R.string.question_myDataConsumptionIsMoreThatExpected),
                getString(R.string.question_usage_lostMyDevice),
                getString(R.string.question_usage_checkDataTrafficHistory),
                getString(R.string.question_usage_costMyCreditMyAccount),
                getString(R.string.question_usage_rateOfGlocalMeService),
                getString(R.string.question_usage_anyChargeCeilingOnPayAsYouGo),
                getString(R.string.question_usage_netWorkSpeedLimitation)
        };

        String[] contents = {getString(R.string.answer_whatIsGlocalMe),
                getString(R.string.answer_howUseGlocalMeDevice),
                getString(R.string.answer_needGlocalMeAccount),
                getString(R.string.answer_whereCanUseGlocalMe),
                getString(R.string.answer_underSomeCircustances),
                getString(R.string.answer_deviceCannotReach150Mbps),
                getString(R.string.answer_support4G),
                getString(R.string.answer_myDataConsumptionIsMoreThatExpected),
                getString(R.string.answer_usage_lostMyDevice),
                getString(R.string.answer_usage_checkDataTrafficHistory),
                getString(R.string.answer_usage_costMyCreditMyAccount),
                getString(R.string.answer_usage_rateOfGlocalMeService),
                getString(R.string.answer_usage_anyChargeCeilingOnPayAsYouGo),
                getString(R.string.answer_usage_netWorkSpeedLimitation)
        };

        // Each pass builds one item, so generalFaqs ends with one entry per question, fourteen
        // here; calling this again would append duplicates.
        for (int i = 0; i < titles.length; i++) {
            FaqItem item = new FaqItem();
            item.setContent(contents[i]);
            item.setTitle(titles[i]);
            generalFaqs.add(item);
        }
    }

    private void initUsageData() {
        // Same pairing rule as the general data: the eighteen questions here line up by position
        // with the eighteen answers below.
        String[] titles = {getString(R.string.question_G2_fullyChargeG2),
                getString(R.string.question_G2_howLongG2Work),
                getString(R.string.question_G2_G2SupportConnections),
                getString(R.string.question_G2_G2changeWiFiNamePWD),
                getString(R.string.question_G2_display3GWhenSupport4G),
                getString(R.string.question_G2_G2AsAPowerbank),
                getString(R.string.question_G2_iHaveASIMCard),
                getString(R.string.question_G2_setUpAPN),
                getString(R.string.question_U2_startWithU2),
                getString(R.string.question_U2_howLongU2WorkContinuously),
                getString(R.string.question_U2_howLongU2TakeFullyCharged),
                getString(R.string.question_U2_U2SupportSimultaneously),
                getString(R.string.question_U2_U2ChangeWiFiNamePWD),
                getString(R.string.question_U2_startMyPackage),
                getString(R.string.question_U2_reduceDataConsumption),
                getString(R.string.question_U2_notOpenAppDownloadWithGlocalMe),
                getString(R.string.question_U2_useMySIMCardSetUpAPN),
                getString(R.string.question_U2_mySIMNotWork)
        };

        String[] contents = {getString(R.string.answer_G2_fullyChargeG2),
                getString(R.string.answer_G2_howLongG2Work),
                getString(R.string.answer_G2_G2SupportConnections),
                getString(R.string.answer_G2_G2changeWiFiNamePWD),
                getString(R.string.answer_G2_display3GWhenSupport4G),
                getString(R.string.answer_G2_G2AsAPowerbank),
                getString(R.string.answer_G2_iHaveASIMCard),
                getString(R.string.answer_G2_setUpAPN),
                getString(R.string.answer_U2_startWithU2),
                getString(R.string.answer_U2_howLongU2WorkContinuously),
                getString(R.string.answer_U2_howLongU2TakeFullyCharged),
                getString(R.string.answer_U2_U2SupportSimultaneously),
                getString(R.string.answer_U2_U2ChangeWiFiNamePWD),
                getString(R.string.answer_U2_startMyPackage),
                getString(R.string.answer_U2_reduceDataConsumption),
                getString(R.string.answer_U2_notOpenAppDownloadWithGlocalMe),
                getString(R.string.answer_U2_useMySIMCardSetUpAPN),
                getString(R.string.answer_U2_mySIMNotWork)
        };

        // Appends one item per usage question; like the general list, it is built once per
        // activity.
        for (int i = 0; i < titles.length; i++) {
            FaqItem item = new FaqItem();
            item.setContent(contents[i]);
            item.setTitle(titles[i]);
            usageFaqs.add(item);
        }
    }

    /**
     * A tap on the active tab returns early, so the list is not reloaded. Otherwise the chosen
     * label gets theme_color and the other gets gray_text.
     */
    private void switchTab(int tab) {
        if (tab == curTab)
            return;
        curTab = tab;
        switch (curTab) {
            case TAB_GENERAL:
                mAdapter.replaceAll(generalFaqs,true);
                tvGeneral.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                tvUsage.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                break;
            case TAB_USAGE:
                mAdapter.replaceAll(usageFaqs,true);
                tvUsage.setTextColor(ContextCompat.getColor(this, R.color.theme_color));
                tvGeneral.setTextColor(ContextCompat.getColor(this, R.color.gray_text));
                break;
        }
    }

    /**
     * Clicks arrive through FaqActivity_ViewBinding, and each id maps to one tab constant.
     */
    @OnClick({R.id.tv_general, R.id.tv_usage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_general:
                switchTab(TAB_GENERAL);
                break;
            case R.id.tv_usage:
                switchTab(TAB_USAGE);
                break;
        }
    }
}
