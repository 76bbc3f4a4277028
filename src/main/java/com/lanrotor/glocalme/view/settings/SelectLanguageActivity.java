/*
 * Language picker offering en-US, fr-FR, es-ES and ar-AE. Each option pairs a row view and a radio
 * button in a LanguageView that tags both views with itself. Tapping either view re-runs
 * switchRadioByCountry, which checks exactly one radio and stores its LanguageView as the submit
 * button's tag. Submit reads that tag and stores and applies the locale. It then rebuilds and
 * re-initialises the SDK app config, clears cached country data, and relaunches HomeActivity in a
 * fresh task.
 */
package com.lanrotor.glocalme.view.settings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.LocalLanguageManager;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.InitUtil;
import com.lanrotor.glocalme.util.LanguageUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.home.HomeActivity;

import java.util.Locale;

public class SelectLanguageActivity extends BaseButterKnifeActivity implements View.OnClickListener {
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @Override
    public int tellMeLayout() {
        return R.layout.page_select_language;
    }

    /**
     * Intent extra key, set to true on the HomeActivity intent sent by restart().
     */
    public static final String RESTART = "restart";

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.language);
        init();
    }

    /******* 处理语言选择相关  start*/
    private LanguageView[] languageViews;
    /**
     * Fallback option, chosen whenever no entry matches the locale's country or language.
     */
    private LanguageView mDefaultView;

    /**
     * The LanguageView constructors call findViewById, so this must run only after the layout is
     * in place.
     */
    protected void init() {

        mDefaultView = new LanguageView(R.id.layout_en, R.id.rb_en, "en", "US");
        languageViews = new LanguageView[]{
                mDefaultView,
                new LanguageView(R.id.layout_fr, R.id.rb_fr, "fr", "FR"),
                new LanguageView(R.id.layout_es, R.id.rb_es, "es", "ES"),
                new LanguageView(R.id.layout_ar, R.id.rb_ar, "ar", "AE")};

        for (LanguageView view : languageViews) {
            // Row and radio both route to onClick, which maps the tapped view back to its option
            // through the tag.
            view.group.setOnClickListener(this);
            view.radio.setOnClickListener(this);
        }

        // A locale saved by the user takes precedence; the system preferred locale is used only
        // when none is saved.
        Locale locale = LocalLanguageManager.getUserLocale(this);
        if (locale == null)
            locale = LocalLanguageManager.getSysPreferredLocale();
        String country = locale.getCountry();
        final String language = locale.getLanguage();
        switchRadioByCountry(country, language);
    }

    /**
     * An entry matches if its country or its language equals the input, ignoring case. The first
     * match is kept unless a later entry equals both exactly, case-sensitive. For example, en_FR
     * matches en-US by language first; fr-FR matches only by country, so en-US stays. fr_CA picks
     * fr-FR, and zh_CN matches nothing and falls back to en-US.
     */
    private void switchRadioByCountry(String country, String language) {
        LanguageView result = null;

        for (LanguageView view : languageViews) {
            // Every radio is cleared before the chosen one is checked, so at most one ends up
            // checked.
            view.radio.setChecked(false);

            boolean byCountryResult = view.getCountry().equalsIgnoreCase(country),
                    byLangResult = view.getLanguage().equalsIgnoreCase(language);

            if (byCountryResult || byLangResult) {
                if (result == null
                        || (country.equals(view.getCountry())
                        && language.equals(view.getLanguage()))) {
                    result = view;
                }
            }
        }

        if (result == null) result = mDefaultView;
        btnSubmit.setTag(result);// 同时设置submit的tag为当前选中的那一个
        result.radio.setChecked(true);
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked(View view) {
        // The tag is set by switchRadioByCountry during init, so it holds a LanguageView before
        // any click can arrive.
        LanguageView lView = (LanguageView) view.getTag();
        setAppLanguage(lView.getLanguage(), lView.getCountry());
    }

    private void setAppLanguage(String language, String country) {
        LogUtil.d("setAppLanguage language = " + language + " country = " + country);
        // The locale is stored first, because the following calls and the SDK config read it back
        // through getUserLocale and LanguageUtil.getLangType.
        LocalLanguageManager.setUserLocale(language, country);
        LocalLanguageManager.setAppLanguageWithPrefs(ContextKeeper.getAppCtx());
        LocalLanguageManager.setConfiguration(SelectLanguageActivity.this);
        InitUtil.getGlocalMeConfig(getApplication()).setLangType(LanguageUtil.getLangType())
                .setLocale(LocalLanguageManager.getUserLocale(this));
        InitUtil.initGlocalMeApp(getApplication());
        UserDataManager.getInstance().clearCountryData();

        restart();
    }

    private void restart() {
        // The relaunch is posted 100 ms later on the Handler of the thread running this method.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent i = new Intent(SelectLanguageActivity.this, HomeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // NEW_TASK together with CLEAR_TASK drops the existing activity stack, so
                // HomeActivity and everything opened after it are rebuilt under the new locale.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                i.putExtra(RESTART,true);
                startActivity(i);
            }
        }, 100);
    }

    @Override
    public void onClick(View v) {
        LanguageView lView = (LanguageView) v.getTag();
        switchRadioByCountry(lView.getCountry(), lView.getLanguage());
    }


    /**
     * 语言记录类
     */
    private class LanguageView {
        /**
         * Both views are tagged with this instance so either view's click can be resolved back to
         * the same option.
         */
        private LanguageView(@IdRes int group, @IdRes int radio, final String lang, final String country) {
            View g = findViewById(group);
            RadioButton r = (RadioButton) findViewById(radio);

            g.setTag(this);
            r.setTag(this);

            this.group = g;
            this.radio = r;
            this.mLang = lang;
            this.mCountry = country;
        }

        private final String mCountry;
        private final String mLang;
        View group;
        RadioButton radio;

        public String getLanguage() {
            return mLang;
        }

        public String getCountry() {
            return mCountry;
        }
    }
}
