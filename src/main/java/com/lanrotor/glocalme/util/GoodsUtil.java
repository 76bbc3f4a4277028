/*
 * Turns goods and order data into display text for a data-plan store: validity periods with
 * effective-time labels, flow amounts in MB, GB or TB, money strings, remaining-time text and a
 * styled list of continents with their countries. The period helpers read the value on the object
 * first and fall back to its attribute map, and getValidityString and getCxPackagePriority build
 * on them. getRegionFilterFormat pairs ISO2 codes with MCCs and groups them by continent off the
 * main thread. getCountriesFormatString renders a map of that same shape in
 * DEFAULT_CONTINENTS_ORDER with bold black continent headers. Localized text comes from string and
 * plural resources through UIUtils.
 */
package com.lanrotor.glocalme.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.annotation.IntDef;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StyleSpan;
import android.util.Pair;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.CountryUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

public class GoodsUtil {
    /**
     * Period-unit values, compared ignoring case by the period formatters and by
     * getCxPackagePriority.
     */
    public static final String DATE_UNIT_MONTH = "month";
    public static final String DATE_UNIT_DAY = "day";

    /**
     * Maps an effective-type code to its localized label. Matching here is case-sensitive, unlike
     * getValidityString, and a null or unknown code gives an empty string.
     */
    public static String getEffTypeString(String unit) {
        if ("IMMEDIATELY".equals(unit))
            return UIUtils.getString(R.string.immediate_effect);
        if ("NEXT_MONTH".equals(unit))
            return UIUtils.getString(R.string.effective_next_month);
        if ("MORROW".equals(unit))
            return UIUtils.getString(R.string.effective_the_next_day);
        return "";
    }

    public static String getValidityString(GoodVo data) {
        // "DISC" goods show their period followed by a bracketed effective-type label; other goods
        // may instead show a fixed end-of-day or end-of-month expiry text.
        if ("DISC".equals(data.getGoodsType())) {
            //流量包类型
            String effType = null;
            if (data.getAttrMap() != null)
                effType = data.getAttrMap().getEffType();

            String effTypeLabel = "";
            if (!TextUtils.isEmpty(effType)) {
                if ("NEXT_MONTH".equalsIgnoreCase(effType))
                    effTypeLabel = UIUtils.getString(R.string.effective_next_month);
                else if ("IMMEDIATELY".equalsIgnoreCase(effType))
                    effTypeLabel = UIUtils.getString(R.string.immediate_effect);
                else if ("MORROW".equalsIgnoreCase(effType))
                    effTypeLabel = UIUtils.getString(R.string.effective_the_next_day);
                else if ("USER_DEFINED".equalsIgnoreCase(effType))
                    effTypeLabel = "";

                // USER_DEFINED and unknown codes leave the label empty, so no empty brackets get
                // appended.
                if (!TextUtils.isEmpty(effTypeLabel))
                    effTypeLabel = "(" + effTypeLabel + ")";
            }

            // For example, amount "30", unit "day" and effType MORROW give the 30-days plural text
            // followed by the next-day label in brackets.
            return getPkgPeriodString(getGoodVoPeriodAmount(data), getGoodVoPeriodUnit(data)) + effTypeLabel;

        } else {

            String expType = null;
            if (data.getAttrMap() != null)
                expType = data.getAttrMap().getExpType();
            // An expiry type of CURRENT_DAY or CURRENT_MONTH replaces the period text entirely.
            if ("CURRENT_DAY".equals(expType))
                return UIUtils.getString(R.string.exp_current_day);
            if ("CURRENT_MONTH".equals(expType))
                return UIUtils.getString(R.string.exp_current_month);

            return getPkgPeriodString(getGoodVoPeriodAmount(data), getGoodVoPeriodUnit(data));
        }
    }

    public static String getPeriodString(String expType, String amount, String unit) {
        // All three arguments must be non-empty; otherwise the result is an empty string, even
        // when expType alone would pick a fixed text.
        if (!(TextUtils.isEmpty(expType) || TextUtils.isEmpty(amount) || TextUtils.isEmpty(unit))) {
            if ("CURRENT_DAY".equals(expType))
                return UIUtils.getString(R.string.exp_current_day);

            if ("CURRENT_MONTH".equals(expType))
                return UIUtils.getString(R.string.exp_current_month);

            // amount must be a decimal integer, or parseInt throws NumberFormatException to the
            // caller.
            int numb = Integer.parseInt(amount);
            if (DATE_UNIT_MONTH.equalsIgnoreCase(unit))
                return UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_months, numb, numb);

            if (DATE_UNIT_DAY.equalsIgnoreCase(unit))
                return UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_days, numb, numb);

            // Unrecognized units fall back to the number followed by the raw unit text, for
            // example 3 and "week" give "3week".
            return String.format("%1d%2s", numb, unit);
        }

        return "";
    }

    //获取套餐包有效期
    public static String getPkgPeriodString(String amount, String unit) {
        // Uses the same unit handling as getPeriodString but has no expiry-type shortcut. An empty
        // amount gives an empty string, and a non-numeric amount throws NumberFormatException.
        if (!(TextUtils.isEmpty(amount) || TextUtils.isEmpty(amount))) {
            int numb = Integer.parseInt(amount);
            if (DATE_UNIT_MONTH.equalsIgnoreCase(unit))
                return UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_months, numb, numb);

            if (DATE_UNIT_DAY.equalsIgnoreCase(unit))
                return UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_days, numb, numb);
            return String.format("%1d%2s", numb, unit);
        }

        return "";
    }


    /**
     * 返回带单位的文件大小
     */
    public static String getSize(int mb) {
        DecimalFormat df = new DecimalFormat("0.00");//格式化小数
        String unit = "MB";
        // The integer divisions pick the unit: 1048576 MB or more is TB, and 1024 MB or more is
        // GB. The float cast keeps the fraction, so 1536 gives "1.50GB", while 500 gives "500MB".
        if (mb / 1024 / 1024 >= 1) {
            return df.format((float) mb/1024/1024) + "TB";
        }
        if (mb / 1024 >= 1) {
            return df.format((float) mb/1024) + "GB";
        }
        return mb + unit;
    }

    /**
     * Formats with two decimal places.
     */
    public static String mb2HurmanUnit(double flow) {
        return mb2HurmanUnit(flow, 2);
    }


    /**
     * At 1048576 MB or more the value is shown in TB. From 1000 MB it is divided by 1024 and shown
     * in GB, so 1000 gives 0.976, cut to "0.97GB". Below 1000 the fraction is dropped to whole MB.
     * ROUND_DOWN truncates, and killZero then drops trailing zeros: 1537 / 1024 = 1.5009, which
     * becomes 1.50 and then "1.5GB".
     */
    private static String mb2HurmanUnit(double flow, int scale) {
        StringBuilder sb = new StringBuilder();

        if (flow >= 1024 * 1024) {
            sb.append(killZero(new BigDecimal(flow / (1024 * 1024)).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue()));
            sb.append("TB");
        } else if (flow >= 1000) {
            sb.append(killZero(new BigDecimal(flow / 1024).setScale(scale, BigDecimal.ROUND_DOWN).doubleValue()));
            sb.append("GB");
        } else {
            sb.append((int)flow);
            sb.append("MB");
        }

        return sb.toString();
    }

    /**
     * Returns the number mb2HurmanUnit would show, and getMbsHurmanUnit supplies the matching
     * unit. It uses the same thresholds and truncates to two decimals, so 2048 gives 2.0.
     */
    public static double computeByte(double flow) {
        double unit = 1;
        if (flow >= 1024 * 1024) {
            unit=1024 * 1024;
        } else if (flow >= 1000) {
            unit=1024;
        }
        return new BigDecimal(flow/unit).setScale(2, BigDecimal.ROUND_DOWN).doubleValue();
    }

    /**
     * The US-locale NumberFormat drops trailing zeros, uses a dot, keeps at most three fraction
     * digits and groups with commas. For example, 2.50 gives "2.5" and 1234.0 gives "1,234".
     */
    public static String killZero(double value) {
        return NumberFormat.getInstance(Locale.US).format(value);
    }


    public static String getFormatTimeFollowSystem(long time) {
        // Formats epoch milliseconds as minute-precision text in the device's current time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        format.setTimeZone(TimeZone.getDefault());
        return format.format(time);
    }

    @Deprecated
    public static String getFormatTimeGMT0(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
        // Same pattern as getFormatTimeFollowSystem, but fixed to GMT instead of the device zone.
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(time);
    }

    /**
     * 将运营商配置数据转化为地图层级结构
     *
     * @param regionFilterIso2List
     * @param regionFilterMccList
     * @param callback
     */
    public static UCSubscription getRegionFilterFormat(List<String> regionFilterIso2List, List<String> regionFilterMccList, UCCallback<HashMap<String/*Continent*/, List<String/*Mcc*/>>> callback) {

        // The two lists are paired by index. Null or unequal-length lists return a subscription
        // with no disposable, and the callback is not invoked.
        if (regionFilterIso2List == null || regionFilterMccList == null || regionFilterIso2List.size() != regionFilterMccList.size()) {
            return new UCSubscriptionImpl(null);
        }

        UCCallbackWrapper<HashMap<String/*Continent*/, List<String/*Mcc*/>>> callbackWrapper = new UCCallbackWrapper<>(callback);

        // The mapping runs on the io scheduler, and the result, errors and completion reach the
        // callback wrapper on the main thread.
        Disposable disposable = CountryUtil.getAllCountryRateItemList().map(new Function<List<CountryRateItem>, HashMap<String/*Continent*/, List<String/*Mcc*/>>>() {
            @Override
            public HashMap<String, List<String>> apply(List<CountryRateItem> countryRateItems) throws Exception {
                // Copies the country list before it is passed to getContinentCountries.
                final ArrayList<CountryRateItem> _all = new ArrayList<>();
                _all.addAll(countryRateItems);

                //将Mccs，Iso2s转化为Map格式
                final HashMap<String/*Iso2*/, String/*Mcc*/> _mccMaps = new HashMap<>();
                // If an ISO2 code appears twice, its last MCC wins, because a later put overwrites
                // the earlier one.
                for (int i = 0; i < regionFilterMccList.size(); i++) {
                    String mcc = regionFilterMccList.get(i);
                    String iso2 = regionFilterIso2List.get(i);
                    _mccMaps.put(iso2, mcc);
                }

                //存储最终结果
                final HashMap<String/*Continent*/, List<String/*Mcc*/>> _result = new HashMap<>();

                final Set<String/*Iso2*/> iso2Set = _mccMaps.keySet();
                //处理特殊的MCC组别-全局
                for (String iso2 : iso2Set) {
                    // The global entry is stored under its own key, so the "ALL" list holds at
                    // most one MCC because the map keys are unique.
                    if ("ALL".equalsIgnoreCase(iso2)) {
                        List<String> mccs = _result.get(iso2);
                        if (mccs == null) {
                            mccs = new ArrayList<>();
                            _result.put(iso2, mccs);
                        }

                        String mcc = _mccMaps.get(iso2);
                        mccs.add(mcc);
                    }
                }

                //处理Mccs
                HashMap<String/*Continent*/, List<CountryRateItem>> allCountryMap = CountryUtil.getContinentCountries(_all);
                // Each country whose ISO2 matches a filter key (ignoring case) adds that key's MCC
                // under its continent. Filter codes that match no known country are dropped, and
                // order within a continent follows the country list order.
                for (String continent : allCountryMap.keySet()) {
                    List<CountryRateItem> countryList = allCountryMap.get(continent);
                    for (CountryRateItem item : countryList) {
                        for (String iso2 : iso2Set) {
                            if (item.getIso2().equalsIgnoreCase(iso2)) {
                                List<String> mccs = _result.get(continent);
                                if (mccs == null) {
                                    mccs = new ArrayList<>();
                                    _result.put(continent, mccs);
                                }

                                String mcc = _mccMaps.get(iso2);
                                mccs.add(mcc);
                            }
                        }
                    }
                }
                return _result;
            }
        }).subscribeOn(Schedulers.io())//指定subscribe的线程
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackWrapper.getOnNext(),
                        callbackWrapper.getOnError(),
                        callbackWrapper.getOnComplete(),
                        callbackWrapper.getOnSubscribe());

        // The caller can dispose this subscription to stop delivery.
        return new UCSubscriptionImpl(disposable);

    }

    /**
     * Expects an optional "ALL" entry and continent-keyed lists. The first "ALL" element goes on
     * its own line, then each continent in DEFAULT_CONTINENTS_ORDER becomes a "Label：a, b" line.
     * Keys outside that order are ignored. Header ranges are collected first and styled after the
     * text is complete, because the spans need their final positions.
     */
    public static CharSequence getCountriesFormatString(HashMap<String, List<String>> countries) {
        if (countries == null || countries.size() == 0) {
            return "";
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();

        //分段处理，保存新增的spannable的数据
        List<Pair<Integer/*Start*/, Integer/*End*/>> spannables = new ArrayList<>();

        String country = "ALL";
        List<String> list = countries.get(country);
        if (list != null && list.size() > 0) {
            //处理特殊的"全部"
            country = list.get(0);
            int start = stringBuilder.length();
            stringBuilder.append(country);
            int end = start + country.length();

            spannables.add(new Pair<>(start, end));
            stringBuilder.append("\n");
        }

        //按照洲进行分组，注意国家的先后顺序
        for (int i = 0; i < DEFAULT_CONTINENTS_ORDER.length; i++) {
            country = DEFAULT_CONTINENTS_ORDER[i];
            list = countries.get(country);
            if (list != null && list.size() > 0) {
                String continent = getContinentResString(country);

                //将大陆加入显示
                continent += "：";
                int start = stringBuilder.length();
                stringBuilder.append(continent);
                int end = start + continent.length();
                spannables.add(new Pair<>(start, end));

                //处理国家
                for (int a = 0; a < list.size(); a++) {
                    stringBuilder.append(list.get(a));
                    if (a < list.size() - 1) {
                        stringBuilder.append(", ");
                    }
                }

                //加入分段字符
                if (i < DEFAULT_CONTINENTS_ORDER.length - 1) {
                    stringBuilder.append("\n");
                }
            }
        }

        //将分段数据加入新的样式
        for (Pair<Integer, Integer> se : spannables) {
            //黑色字体
            stringBuilder.setSpan(new ForegroundColorSpan(Color.BLACK), se.first,
                    se.second, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);

            //黑体
            stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), se.first,
                    se.second, SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

            //两倍行间距
            stringBuilder.setSpan(new LineHeightSpan.WithDensity() {
                @Override
                public void chooseHeight(CharSequence text, int start, int end, int spanstartv, int v, @NonNull Paint.FontMetricsInt fm, TextPaint tp) {
                    // Raises the top of the line above the ascent by doubling the gap between
                    // them. For example, top -30 and ascent -25 give top -35. Only this overload
                    // changes the metrics; the other overload is left empty.
                    fm.top = (fm.top-fm.ascent)*2 + fm.ascent;
                }

                @Override
                public void chooseHeight(CharSequence charSequence, int i, int i1, int i2, int i3, @NonNull Paint.FontMetricsInt fontMetricsInt) {

                }
            }, se.first, se.second, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        }


        return stringBuilder;
    }

    /**
     * Keys match DEFAULT_CONTINENTS_ORDER plus "ALL". Any other key gives an empty label.
     */
    private static String getContinentResString(String continent) {
        switch (continent) {
            case "ALL": {
                return UIUtils.getString(R.string.continent_all);
            }
            case "Asia":
                return UIUtils.getString(R.string.continent_asia);

            case "NorthAmerica":
                return UIUtils.getString(R.string.continent_north_america);

            case "SouthAmerica":
                return UIUtils.getString(R.string.continent_south_america);

            case "European":
                return UIUtils.getString(R.string.continent_europe);

            case "Oceania":
                return UIUtils.getString(R.string.continent_oceania);

            case "Antarctica":
                return UIUtils.getString(R.string.continent_australia);

            case "Africa":
                return UIUtils.getString(R.string.continent_africa);
        }

        return "";
    }

    /**
     * A non-empty unit on the goods wins. Otherwise the attribute map's value is returned as is,
     * possibly null or empty, and the attribute map must then be non-null.
     */
    public static String getGoodVoPeriodUnit(GoodVo goodVo) {
        String periodUnit = goodVo.getPeriodUnit();
        if (!TextUtils.isEmpty(periodUnit))
            return periodUnit;
        return goodVo.getAttrMap().getPeriodUnit();
    }

    /**
     * Unlike the GoodVo variant, this returns "" when neither source has a unit. The attribute map
     * must be non-null when the order's own unit is empty.
     */
    public static String getGoodVoPeriodUnit(OrderRelationVo orderRelationVo) {
        String periodUnit = orderRelationVo.getPeriodUnit();
        if (TextUtils.isEmpty(periodUnit))
            periodUnit = orderRelationVo.getAttrMap().getPeriodUnit();
        if (TextUtils.isEmpty(periodUnit))
            return "";
        return periodUnit;
    }

    /**
     * The goods' own period wins when non-empty. Otherwise the attribute map's period is returned
     * unchanged, and the map must be non-null.
     */
    public static String getGoodVoPeriodAmount(GoodVo goodVo) {
        String periodAmount = goodVo.getPeriod();
        if (!TextUtils.isEmpty(periodAmount))
            return periodAmount;
        return goodVo.getAttrMap().getPeriod();
    }

    /**
     * Uses the same fallback as the GoodVo variant and needs a non-null attribute map when the
     * order's own period is empty.
     */
    public static String getGoodVoPeriodAmount(OrderRelationVo orderRelationVo) {
        String periodAmount = orderRelationVo.getPeriod();
        if (!TextUtils.isEmpty(periodAmount))
            return periodAmount;
        return orderRelationVo.getAttrMap().getPeriod();
    }


    /**
     * A positive value on the goods wins. Otherwise the attribute map's flowSize is parsed and
     * divided by 1048576, so "2147483648" gives 2048. A parse failure keeps the original
     * non-positive value.
     */
    public static int getGoodVoFlowByte(GoodVo goodVo) {
        int flowByte = goodVo.getFlowByte();
        if (flowByte <= 0) {
            if (goodVo.getAttrMap() != null) {
                String flowSize = goodVo.getAttrMap().getFlowSize();
                if (!TextUtils.isEmpty(flowSize)) {
                    try {
                        flowByte = (int) Math.max(flowByte, Long.parseLong(flowSize) / (1024 * 1024));
                    } catch (Exception e) {

                    }
                }
            }
        }
        return flowByte;
    }

    /**
     * getCxPackagePriority 的返回值：
     * 1 ：BTTC 套餐
     * 11 ：连续包日套餐
     * 12 ：连续包月套餐
     * 19 ：连续包年(12个月)套餐
     * 99 ：啥都不是
     */
    @Keep
    @Documented
    @IntDef({CX_TYPE.BT,CX_TYPE.BY_DAYS,CX_TYPE.BY_MONTHS, CX_TYPE.NONE, CX_TYPE.BN})
    @Retention(RetentionPolicy.CLASS)
    public @interface CX_TYPE {
        int BN = 19;
        int BT = 1;
        int BY_DAYS = 11;
        int BY_MONTHS = 12;
        int NONE = 99;
    }
    /**
     * BTTC gives BT. SWBY or BYTC give BN when the unit is month and the amount is exactly 12
     * (reusing BY_MONTHS as the number), BY_MONTHS for other monthly amounts, and BY_DAYS for any
     * other or empty unit. Every other code gives NONE. A non-numeric amount throws
     * NumberFormatException.
     */
    public static int getCxPackagePriority(GoodVo goodVo) {
        String catalogCLSCode = goodVo.getCategoryCode();
        if ("BTTC".equals(catalogCLSCode)){
            return CX_TYPE.BT;
        }else if ("SWBY".equals(catalogCLSCode)||"BYTC".equals(catalogCLSCode)){
            if (DATE_UNIT_MONTH.equalsIgnoreCase(getGoodVoPeriodUnit(goodVo))) {
                if (!TextUtils.isEmpty(getGoodVoPeriodAmount(goodVo))
                        && (Integer.parseInt(getGoodVoPeriodAmount(goodVo))==CX_TYPE.BY_MONTHS)) {
                    //1年的套餐包
                    return CX_TYPE.BN;
                } else {
                    //其他是包月套餐
                    return CX_TYPE.BY_MONTHS;
                }
            } else {
                //包日
                return CX_TYPE.BY_DAYS;
            }
        }

        return CX_TYPE.NONE;
    }

    /**
     * Same classification as the GoodVo overload. The unit comes from
     * getOrderRelationVoPeriodUnit, which tolerates a missing attribute map, and the amount comes
     * from getGoodVoPeriodAmount.
     */
    public static int getCxPackagePriority(OrderRelationVo orderRelationVo) {
        String catalogCLSCode = orderRelationVo.getCategoryCode();
        if ("BTTC".equals(catalogCLSCode)){
            return CX_TYPE.BT;
        }else if ("SWBY".equals(catalogCLSCode)||"BYTC".equals(catalogCLSCode)){
            if (DATE_UNIT_MONTH.equalsIgnoreCase(getOrderRelationVoPeriodUnit(orderRelationVo))) {
                if (!TextUtils.isEmpty(getGoodVoPeriodAmount(orderRelationVo))
                        && (Integer.parseInt(getGoodVoPeriodAmount(orderRelationVo))==CX_TYPE.BY_MONTHS)) {
                    //1年的套餐包
                    return CX_TYPE.BN;
                } else {
                    //其他是包月套餐
                    return CX_TYPE.BY_MONTHS;
                }
            } else {
                //包日
                return CX_TYPE.BY_DAYS;
            }
        }

        return CX_TYPE.NONE;
    }

    /**
     * Null-safe version of the unit lookup: it skips a null attribute map and returns "" when
     * neither source has a value.
     */
    public static String getOrderRelationVoPeriodUnit(OrderRelationVo orderRelationVo) {
        String periodUnit = orderRelationVo.getPeriodUnit();
        if (!TextUtils.isEmpty(periodUnit))
            return periodUnit;
        if (orderRelationVo.getAttrMap() != null)
            periodUnit = orderRelationVo.getAttrMap().getPeriodUnit();
        if (TextUtils.isEmpty(periodUnit))
            return "";
        return periodUnit;
    }

    /**
     * Null-safe period lookup with the same fallback order, returning "" when nothing is found.
     */
    public static String getOrderRelationVoPeriodAmount(OrderRelationVo orderRelationVo) {
        String periodAmount = orderRelationVo.getPeriod();
        if (!TextUtils.isEmpty(periodAmount))
            return periodAmount;
        if (orderRelationVo.getAttrMap() != null)
            periodAmount = orderRelationVo.getAttrMap().getPeriod();
        if (TextUtils.isEmpty(periodAmount))
            return "";
        return periodAmount;
    }

    /**
     * Counts down to endTime and shows at most the two largest units: days and hours, hours and
     * minutes, or minutes alone. Smaller remainders are truncated, so 1 day 3 h 40 min shows only
     * days and hours. A past endTime gives the zero-minutes text.
     */
    public static String getDiffTimeWithFormateDayHourMin(long endTime) {
        long diffValue = endTime - System.currentTimeMillis();
        String result;
        if (diffValue >= 0) {
            int days = 0;
            int hours = 0;
            int minutes = 0;

            // diffValue is already non-negative on this branch.
            diffValue = Math.abs(diffValue);
            if (diffValue >= DateUtils.DAY_IN_MILLIS) {
                days = (int) (diffValue / DateUtils.DAY_IN_MILLIS);
                diffValue = diffValue % DateUtils.DAY_IN_MILLIS;
                hours = (int) (diffValue / DateUtils.HOUR_IN_MILLIS);
            } else if (diffValue >= DateUtils.HOUR_IN_MILLIS) {
                hours = (int) (diffValue / DateUtils.HOUR_IN_MILLIS);
                diffValue = diffValue % DateUtils.HOUR_IN_MILLIS;
                minutes = (int) (diffValue / DateUtils.MINUTE_IN_MILLIS);
            } else {
                minutes = (int) (diffValue / DateUtils.MINUTE_IN_MILLIS);
            }

            if (days > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_days, days, days));
                if (hours > 0)
                    stringBuilder.append(UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_hours, hours, hours));
                result = stringBuilder.toString();
            } else if (hours > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_hours, hours, hours));
                if (minutes > 0)
                    stringBuilder.append(UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_minutes, minutes, minutes));
                result = stringBuilder.toString();
            } else {
                result = UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_minutes, minutes, minutes);
            }

        } else {
            result = UIUtils.getResources().getQuantityString(R.plurals.plurals_format_period_minutes, 0, 0);
        }
        return result;
    }


    /**
     * Sets the order in which getCountriesFormatString prints continents, and supplies the keys
     * getContinentResString recognizes.
     */
    public static final String[] DEFAULT_CONTINENTS_ORDER = {
            "Africa",
            "Asia",
            "NorthAmerica",
            "SouthAmerica",
            "European",
            "Oceania",
            "Antarctica"
    };

    /**
     * Removes goods in place through the iterator when any of these hold: category CZME, effType
     * USER_DEFINED, mccFlag BLACK, or a goodsType other than DISC or PKAG (ignoring case). The
     * list must support removal.
     */
    public static void filterOutGoodsListData(List<GoodVo> datas) {
        Iterator<GoodVo> iterator = datas.iterator();
        while (iterator.hasNext()) {
            GoodVo goodVo = iterator.next();
            if ((goodVo.getCategoryCode() != null && "CZME".equals(goodVo.getCategoryCode()))
                    || (goodVo.getAttrMap() != null && "USER_DEFINED".equals(goodVo.getAttrMap().getEffType()))
                    || (!TextUtils.isEmpty(goodVo.getMccFlag())&&goodVo.getMccFlag().equals("BLACK"))
                    || (!"DISC".equalsIgnoreCase(goodVo.getGoodsType()) && !"PKAG".equalsIgnoreCase(goodVo.getGoodsType())))
                iterator.remove();
        }
    }


    //计算真实值，先保留四位小数
    public static String parseCommMoney(double money) {
        // Rounds to four decimals with a US dot, then cuts to two, so digits past the second are
        // truncated. For example, 1.23456 becomes "1.2346" and then "1.23".
        DecimalFormat decimalFormat = (DecimalFormat)NumberFormat.getNumberInstance(new Locale("en","US"));
        decimalFormat.applyPattern("0.0000");
        String moneyStr = decimalFormat.format(money);
        //保持两位小数
        moneyStr = moneyStr.substring(0,firstIndexOf(moneyStr, ".")+3);
        return moneyStr;
    }

    //返回字符串位置
    private static int firstIndexOf(String mystring, String substring) {
        int index = -1;
        // The scan stops before the last possible start position. The dot in parseCommMoney output
        // is followed by four digits, so it is still found.
        for(int i = 0; i < mystring.length()-substring.length(); i++) {
            int j;
            for(j = 0; j < substring.length(); j++) {
                if(mystring.charAt(i+j) != substring.charAt(j))
                    break;
            }
            if(j == substring.length())
            {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Gives the unit that goes with computeByte's number, using the same thresholds as
     * mb2HurmanUnit.
     */
    public static String getMbsHurmanUnit(double flow) {
        if (flow >= 1024 * 1024) {
            return "TB";
        } else if (flow >= 1000) {
            return "GB";
        } else {
            return "MB";
        }
    }
}
