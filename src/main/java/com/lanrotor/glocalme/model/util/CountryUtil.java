/*
 * Builds country lists for display, each item carrying an index letter and a search key, and keeps
 * a short history of recent region searches. Some static helpers parse a bundled raw JSON array.
 * The Observable helpers instead try several sources in a fixed order: an in-memory copy held by
 * UserDataManager, then for two of them a file in the app cache directory tagged with the
 * language, then the network, then for two of them a bundled raw resource. They stop at the first
 * non-empty list. Each Observable helper has a callback twin that drops the "ALL" entry, sorts by
 * letter and reports through UCCallback. Search history is stored through Hawk as one JSON string
 * array.
 */
package com.lanrotor.glocalme.model.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.CoverCountryVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.EnterpriseConfigVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.RateVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.http.utils.RxUtil;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ResUtil;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.util.FileUtil;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.LanguageUtil;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.PinYinUtil;
import com.lanrotor.glocalme.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CountryUtil {
    private static final String TAG = CountryUtil.class.getSimpleName();
    /**
     * Cap applied after the newest search is pushed to the front, so the oldest entries past the
     * eighth are dropped.
     */
    private static final int MAX_RECENT_SEARCH_REGION_HISTORY_COUNT = 8;

    /**
     * Parses a raw resource holding a JSON array of objects with country, telprex, iso2 and
     * continent keys into items sorted by their index letter. Missing keys fall back to org.json
     * defaults: "" for strings and 0 for continent.
     */
    @Deprecated
    public static ArrayList<CountryRateItem> getRawCountryRateItems(Context context, int rawResId) {
        ArrayList<CountryRateItem> resList = new ArrayList<>();
        String countries = ResUtil.rawRead(context, rawResId);
        try {
            JSONArray jsonArray = new JSONArray(countries);
            // The user's chosen locale decides below whether letters come from the first character
            // or from PinYinUtil; a null locale falls back to the device default.
            Locale locale = LocalLanguageManager.getUserLocale(context);
            if (locale == null) {
                locale = Locale.getDefault();
            }
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                CountryRateItem item = new CountryRateItem();
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                item.setCountries(jsonObject.optString("country"));
                item.setCodeRates(jsonObject.optString("telprex"));
                item.setIso2(jsonObject.optString("iso2"));
                item.setiContinent(jsonObject.optInt("continent", 0));
                // The continent label is looked up from the integer code; a code absent from
                // mLocaleMap leaves it null, and getContinentCountries then skips the item.
                item.setContinent(CountryRateItem.mLocaleMap.get(item.getiContinent()));
                // Only exact zh_CN and zh_TW match here, because Locale.equals compares all
                // fields. Example: for the name "Japan" under English the letter is "J" and the
                // index is "japan". An empty name makes substring(0, 1) throw
                // StringIndexOutOfBoundsException, which the JSONException catch does not handle.
                if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.TAIWAN)) {
                    item.setLetter(item.getCountries().substring(0, 1).toUpperCase(locale));
                    item.setPinyinIndex(item.getCountries().toLowerCase(locale));
                } else {
                    item.setLetter(PinYinUtil.getPinYinHeadChar(item.getCountries()));
                    item.setPinyinIndex(PinYinUtil.getPinYin(item.getCountries()));
                    // 秘鲁的“秘”读 bì，拼音库取不到正确读音
                    if ("PE".equals(item.getIso2())) {
                        item.setLetter("B");
                        item.setPinyinIndex("bilu");
                    }
                }
                resList.add(item);
            }

            // do sorting
            Collections.sort(resList, new Comparator<CountryRateItem>() {
                @Override
                public int compare(CountryRateItem o1, CountryRateItem o2) {
                    return o1.getLetter().compareTo(o2.getLetter());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resList;
    }

    /**
     * Same parsing as getRawCountryRateItems, plus a currency taken from the enterprise configs
     * for each item before it is added.
     */
    @Deprecated
    public static ArrayList<CountryRateItem> getRawCountryRateItemsWithCurruncy(Context context, int rawResId,
            List<EnterpriseConfigVo> countryList) {
        ArrayList<CountryRateItem> resList = new ArrayList<>();
        String countries = ResUtil.rawRead(context, rawResId);
        try {
            JSONArray jsonArray = new JSONArray(countries);
            Locale locale = LocalLanguageManager.getUserLocale(context);
            if (locale == null) {
                locale = Locale.getDefault();
            }
            int count = jsonArray.length();
            for (int index = 0; index < count; index++) {
                CountryRateItem item = new CountryRateItem();
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                item.setCountries(jsonObject.optString("country"));
                item.setCodeRates(jsonObject.optString("telprex"));
                item.setIso2(jsonObject.optString("iso2"));
                item.setiContinent(jsonObject.optInt("continent", 0));
                item.setContinent(CountryRateItem.mLocaleMap.get(item.getiContinent()));
                if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.TAIWAN)) {
                    item.setLetter(item.getCountries().substring(0, 1).toUpperCase(locale));
                    item.setPinyinIndex(item.getCountries().toLowerCase(locale));
                } else {
                    item.setLetter(PinYinUtil.getPinYinHeadChar(item.getCountries()));
                    item.setPinyinIndex(PinYinUtil.getPinYin(item.getCountries()));
                    // 秘鲁的“秘”读 bì，拼音库取不到正确读音
                    if ("PE".equals(item.getIso2())) {
                        item.setLetter("B");
                        item.setPinyinIndex("bilu");
                    }
                }
                // Runs per item before sorting. countryList must be non-null, since
                // setCountryCurrency iterates it directly.
                setCountryCurrency(item, countryList);
                resList.add(item);
            }

            // do sorting
            Collections.sort(resList, new Comparator<CountryRateItem>() {
                @Override
                public int compare(CountryRateItem o1, CountryRateItem o2) {
                    return o1.getLetter().compareTo(o2.getLetter());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resList;
    }

    // 找不到所属配置时默认使用 EUR
    public static void setCountryCurrency(CountryRateItem item,List<EnterpriseConfigVo> countryList){
        // Linear search over the configs and then over each config's iso2 list, with the first
        // match winning. Example: given configs X with ["US"] and Y with ["JP","KR"], an item "KR"
        // logs X's currency and then takes Y's. An item "BR" logs both and then gets the default.
        // The item's iso2 must be non-null.
        boolean isFind = false;
        for (EnterpriseConfigVo countryVo:countryList) {
            List<String> iso2list = countryVo.getIso2List();
            for (String iso2:iso2list) {
                if (item.getIso2().equals(iso2)){
                    isFind = true;
                    item.setCurrencyType(countryVo.getCurrencyType());
                    break;
                }
            }
            // Leaves the outer loop once the inner one matched; the inner break alone would
            // continue with the next config and could overwrite the currency.
            if (isFind){
                break;
            }
            LogUtil.d("CountryUtil","countryList.currencyType="+countryVo.getCurrencyType());
        }
        if (!isFind){
            item.setCurrencyType("EUR");
        }
    }

    /**
     * Synchronized on the class together with saveRecentSearchRegionString, so a read-modify-write
     * of the history is not interleaved with another one. Returns null, not an empty list, when
     * nothing is stored or after clearSearchHistory.
     */
    public static synchronized LinkedList<String> getRecentSearchRegionArrayString() {
        String string = Hawk.get("KEY_STRING_ARRAY_RECENT_SEARC_REGION_LIST", "");
        LinkedList<String> arrayList = null;
        if (!TextUtils.isEmpty(string)) {
            Gson gson = new Gson();
            arrayList = gson.fromJson(string, new TypeToken<LinkedList<String>>() {
            }.getType());
        }

        return arrayList;
    }

    public static void saveRecentSearchRegionArrayString(LinkedList<String> rec) {
        // Written with fastjson but read back with Gson; both use a plain JSON array of strings,
        // so the formats agree. This method is not synchronized itself and overwrites the whole
        // stored list.
        String recordStr = JSON.toJSONString(rec);
        LogUtil.d(TAG, recordStr);
        Hawk.put("KEY_STRING_ARRAY_RECENT_SEARC_REGION_LIST", recordStr);
    }

    // 将搜索地区存入最近使用列表 & 去重并保存
    public static synchronized void saveRecentSearchRegionString(String record) {
        // A null result (no history yet) is handled by starting from an empty list.
        LinkedList<String> recordArray = getRecentSearchRegionArrayString();

        LinkedList<String> newRegionArray = new LinkedList<>();

        if (null != recordArray) {
            newRegionArray.addAll(recordArray);

            // remove duplicate item
            if (newRegionArray.contains(record)) {
                // Removing the existing copy before addFirst moves a repeated search to the front
                // instead of storing it twice. Example: for [a,b,c], saving "b" gives [b,a,c].
                newRegionArray.remove(record);
            }
        }

        newRegionArray.addFirst(record);

        // trim list
        while (newRegionArray.size() > MAX_RECENT_SEARCH_REGION_HISTORY_COUNT) {
            newRegionArray.removeLast();
        }

        // save list
        saveRecentSearchRegionArrayString(newRegionArray);
    }

    /**
     * 将列表分成洲来显示列表用
     */
    public static HashMap<String,List<CountryRateItem>> getContinentCountries(ArrayList<CountryRateItem> list){
        // Groups items by continent label for a sectioned list. Items without a label and the iso2
        // "ALL" entry are left out. Within each group the input order is kept, but HashMap gives
        // no order for the continent keys themselves.
        HashMap<String,List<CountryRateItem>> resMap = new HashMap<>();
        for (CountryRateItem item : list) {
            String continent = item.getContinent();
            if (TextUtils.isEmpty(continent)){
                continue;
            }
            if ("ALL".equalsIgnoreCase(item.getIso2())){
                continue;
            }
            List<CountryRateItem> continentList = resMap.get(continent);
            if (continentList == null){
                continentList = new ArrayList<>();
                resMap.put(continent,continentList);
            }
            continentList.add(item);
        }
        return  resMap;
    }

    public static void clearSearchHistory() {
        // Removes the key entirely, so the next getRecentSearchRegionArrayString returns null and
        // the next save starts a fresh list.
        Hawk.delete("KEY_STRING_ARRAY_RECENT_SEARC_REGION_LIST");
    }

    /**
     * 带有缓存功能
     * 首先从内存中获取，然后从本地缓存文件中获取，
     * 最后才向网络请求，并将缓存的内存与文件中，
     * 方便下次请求用，
     *
     * 缓存有区分不同语言
     */
    public static Observable<List<CoverCountryVo>> getCoverCountryVoList(){
        //1.从内存中获取
        Observable<List<CoverCountryVo>> memoryObservable = Observable.create(new ObservableOnSubscribe<List<CoverCountryVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CoverCountryVo>> emitter) throws Exception {
                LogUtil.d("从内存中去获取");
                // Emits only a non-empty list; otherwise it just completes, and concat moves on to
                // the file source.
                List<CoverCountryVo> coverCountryVoList = UserDataManager.getInstance().getCoverCountryVoList();
                if (coverCountryVoList != null && coverCountryVoList.size() > 0){
                    emitter.onNext(coverCountryVoList);
                }
                emitter.onComplete();
            }
        });
        // 本地缓存文件里获取国家列表
        final String langType = LanguageUtil.getLangType();
        //2.从本地缓存文件获取
        Observable<List<CoverCountryVo>> fileObservable = Observable.create(new ObservableOnSubscribe<List<CoverCountryVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CoverCountryVo>> emitter) throws Exception {
                LogUtil.d("从本地緩存文件去取");

                File cacheFile = null;
                cacheFile = new File(ContextKeeper.getAppCtx().getCacheDir(), "coverCountry");
                List<CoverCountryVo> coverCountryVoList = null;
                if (cacheFile.exists() && cacheFile.isDirectory()){
                    File[] ctryFiles = cacheFile.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            // Accepts readable regular files whose name contains the fixed prefix
                            // and also the language type, as tested by
                            // StringUtils.containsIgnoreCase.
                            return new File(dir, filename).isFile() && new File(dir, filename).canRead() && !TextUtils.isEmpty(filename) && filename.contains("remotecovercountrys_") && StringUtils.containsIgnoreCase(filename,langType);
                        }
                    });


                    if (ctryFiles != null && ctryFiles.length > 0){
                        // Only the first match is used; File.listFiles gives no ordering guarantee
                        // if more than one file matches.
                        File file = ctryFiles[0];
                        String json = FileUtil.readFileToString(file.getAbsolutePath());
                        coverCountryVoList = JsonHelper.parseList(json, CoverCountryVo.class);
                    }
                }

                if (coverCountryVoList != null && coverCountryVoList.size()>0){
                    emitter.onNext(coverCountryVoList);
                    // A list loaded from the file is also put into memory, so the next call stops
                    // at the memory source.
                    UserDataManager.getInstance().setCoverCountryVoList(coverCountryVoList);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());


        // 从网络获取
        Observable<List<CoverCountryVo>> netObservable = GlocalMeClient.APP.queryCoverCountyInfoOb().observeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<CoverCountryVo>>>() {
            @Override
            public ObservableSource<? extends List<CoverCountryVo>> apply(Throwable throwable) throws Exception {
                return Observable.empty();
            }
        })
                .doAfterNext(new Consumer<List<CoverCountryVo>>() {
                    @Override
                    public void accept(List<CoverCountryVo> coverCountryVos) throws Exception {
                        LogUtil.d("从网络去获取并且有数据:");
                        LogUtil.d("doAfterNext coverCountryVos:" + coverCountryVos.size());
                        // Empty network results are neither cached in memory nor written to disk,
                        // so an empty response does not replace an earlier cached list.
                        if (!coverCountryVos.isEmpty()) {
                            UserDataManager.getInstance().setCoverCountryVoList(coverCountryVos);

                            // The relative name puts the file in the coverCountry folder under the
                            // cache directory, with a name carrying the language, so the file
                            // source above can find it for that language.
                            String fileName = "coverCountry/remotecovercountrys_" + langType + ".json";
                            File sourceFile = new File(ContextKeeper.getAppCtx().getCacheDir(), fileName);
                            if ( !sourceFile.getParentFile().exists()){
                                sourceFile.getParentFile().mkdirs();
                            }
                            if (!sourceFile.exists()) {
                                sourceFile.createNewFile();
                            }

                            String json = JsonHelper.toJSONString(coverCountryVos);
                            FileUtil.saveFile(json,fileName);
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<CoverCountryVo>>>() {
                    @Override
                    public ObservableSource<? extends List<CoverCountryVo>> apply(Throwable throwable) throws Exception {
                        return Observable.empty();
                    }
                });

        //再从RAW文件中读取
        //3.从raw文件获取
        Observable<List<CoverCountryVo>> rawObservable = Observable.create(new ObservableOnSubscribe<List<CoverCountryVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CoverCountryVo>> emitter) throws Exception {
                LogUtil.d("从RAW文件去获取");
                // Bundled fallback list, read only when memory, file and network all produced
                // nothing. It is not cached into memory.
                String countries = ResUtil.rawRead(ContextKeeper.getAppCtx(), R.raw.remotecovercountrys);
                List<CoverCountryVo> coverCountryVoList = JsonHelper.parseList(countries,CoverCountryVo.class);
                if (coverCountryVoList != null && coverCountryVoList.size() > 0){
                    emitter.onNext(coverCountryVoList);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());

        // concat subscribes to each source only after the previous one completes, and first takes
        // the first emitted list and disposes the rest. So a memory hit never touches disk or
        // network. If every source completes empty, switchIfEmpty delivers NoSuchElementException
        // to the subscriber. The final subscribeOn(io) also runs the memory source on an io
        // thread.
        return Observable.concat(memoryObservable,fileObservable,netObservable,rawObservable)
                .switchIfEmpty(new ObservableSource<List<CoverCountryVo>>() {
                    @Override
                    public void subscribe(Observer<? super List<CoverCountryVo>> observer) {
                        observer.onError(new NoSuchElementException());
                    }
                })
                .first(new ArrayList<CoverCountryVo>())
                .toObservable()
                .subscribeOn(Schedulers.io());
    }

    /**
     * Callback form of getCoverCountryVoList: applies RxUtil._io_main() and forwards next, error
     * and complete to the wrapper built from ucCallback. The returned UCSubscriptionImpl wraps the
     * Disposable from subscribe.
     */
    public static UCSubscription getCoverCountryVoList(final UCCallback ucCallback) {
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(ucCallback);
        return new UCSubscriptionImpl(getCoverCountryVoList()
                .compose(RxUtil._io_main())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete()));

    }

    /**
     * Turns the cover-country list into CountryRateItems with letters and search keys, using the
     * same locale rule as the raw parsers. The result is neither sorted nor filtered, so an "ALL"
     * entry stays in.
     */
    public static Observable<List<CountryRateItem>> getCountryRateItemList(){
        return getCoverCountryVoList().map(new Function<List<CoverCountryVo>, List<CountryRateItem>>() {
            @Override
            public List<CountryRateItem> apply(List<CoverCountryVo> coverCountryVos) throws Exception {
                Locale locale = LocalLanguageManager.getUserLocale(ContextKeeper.getAppCtx());
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                ArrayList<CountryRateItem> resList = new ArrayList<>();
                for (CoverCountryVo countryVo : coverCountryVos) {
                    CountryRateItem item = new CountryRateItem(countryVo);
                    // A country name that is empty after the CountryRateItem(countryVo)
                    // constructor would make substring throw, and map would then send the error
                    // downstream.
                    if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.TAIWAN)) {
                        item.setLetter(item.getCountries().substring(0, 1).toUpperCase(locale));
                        item.setPinyinIndex(item.getCountries().toLowerCase(locale));
                    } else {
                        item.setLetter(PinYinUtil.getPinYinHeadChar(item.getCountries()));
                        item.setPinyinIndex(PinYinUtil.getPinYin(item.getCountries()));
                        if ("PE".equals(item.getIso2())) {
                            item.setLetter("B");
                            item.setPinyinIndex("bilu");
                        }
                    }
                    resList.add(item);
                }
                return resList;
            }
        });

    }
    /**
     * Removes every "ALL" entry in place through the iterator, which avoids
     * ConcurrentModificationException, and then sorts the same list stably by letter before
     * delivering it.
     */
    public static UCSubscription getCoverCountryRateItemList(final UCCallback ucCallback) {
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(ucCallback);
        return new UCSubscriptionImpl(getCountryRateItemList().map(new Function<List<CountryRateItem>, List<CountryRateItem>>() {
            @Override
            public List<CountryRateItem> apply(List<CountryRateItem> countryRateItems) throws Exception {
                Iterator<CountryRateItem> iterator = countryRateItems.iterator();
                while (iterator.hasNext()) {
                    CountryRateItem countyRate = iterator.next();
                    if ("ALL".equalsIgnoreCase(countyRate.getIso2())) {
                        iterator.remove();
                    }
                }
                Collections.sort(countryRateItems, new Comparator<CountryRateItem>() {
                    @Override
                    public int compare(CountryRateItem o1, CountryRateItem o2) {
                        return o1.getLetter().compareTo(o2.getLetter());
                    }
                });
                return countryRateItems;
            }
        })
                .compose(RxUtil._io_main())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete()));
    }

    /**
     * 带有缓存功能
     * 首先从内存中获取，然后从本地缓存文件中获取，
     * 最后才向网络请求，并将缓存的内存与文件中，
     * 方便下次请求用，
     *
     * 缓存有区分不同语言
     */
    public static Observable<List<RateVo>> getCoverCountryByRate(){
        //1.从内存中获取
        Observable<List<RateVo>> memoryObservable = Observable.create(new ObservableOnSubscribe<List<RateVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RateVo>> emitter) throws Exception {
                LogUtil.d("从内存中去获取");
                // Same source chain as getCoverCountryVoList but for rate entries, with its own
                // memory slot, cache folder and request.
                List<RateVo> coverCountryVoList = UserDataManager.getInstance().getRateVoCoverCountry();
                if (coverCountryVoList != null && coverCountryVoList.size() > 0){
                    emitter.onNext(coverCountryVoList);
                }
                emitter.onComplete();
            }
        });
        // 本地缓存文件里获取国家列表
        final String langType = LanguageUtil.getLangType();
        //2.从本地缓存文件获取
        Observable<List<RateVo>> fileObservable = Observable.create(new ObservableOnSubscribe<List<RateVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<RateVo>> emitter) throws Exception {
                LogUtil.d("从本地緩存文件去取");

                File cacheFile = null;
                // Uses its own coverCountryRate folder and name prefix, so rate files never match
                // the cover-country filter, which requires a different prefix.
                cacheFile = new File(ContextKeeper.getAppCtx().getCacheDir(), "coverCountryRate");
                List<RateVo> coverCountryVoList = null;
                if (cacheFile.exists() && cacheFile.isDirectory()){
                    File[] ctryFiles = cacheFile.listFiles(new FilenameFilter() {
                        @Override
                        public boolean accept(File dir, String filename) {
                            return new File(dir, filename).isFile() && new File(dir, filename).canRead() && !TextUtils.isEmpty(filename) && filename.contains("remotecovercountrysrate_") && StringUtils.containsIgnoreCase(filename,langType);
                        }
                    });


                    if (ctryFiles != null && ctryFiles.length > 0){
                        File file = ctryFiles[0];
                        String json = FileUtil.readFileToString(file.getAbsolutePath());
                        coverCountryVoList = JsonHelper.parseList(json, RateVo.class);
                    }
                }

                if (coverCountryVoList != null && coverCountryVoList.size()>0){
                    emitter.onNext(coverCountryVoList);
                    // A file hit is also put into memory, so the next call stops at the memory
                    // source.
                    UserDataManager.getInstance().setRateVoCoverCountry(coverCountryVoList);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());


        // 从网络获取
        Observable<List<RateVo>> netObservable = GlocalMeClient.APP.queryRateList().observeOn(Schedulers.io()).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<RateVo>>>() {
            @Override
            public ObservableSource<? extends List<RateVo>> apply(Throwable throwable) throws Exception {
                return Observable.empty();
            }
        })
                .doAfterNext(new Consumer<List<RateVo>>() {
                    @Override
                    public void accept(List<RateVo> coverCountryVos) throws Exception {
                        LogUtil.d("从网络去获取并且有数据:");
                        LogUtil.d("doAfterNext coverCountryVos:" + coverCountryVos.size());
                        if (!coverCountryVos.isEmpty()) {
                            UserDataManager.getInstance().setRateVoCoverCountry(coverCountryVos);

                            // Written under the cache dir with a name carrying the language, in
                            // the coverCountryRate folder that the file source scans.
                            String fileName = "coverCountryRate/remotecovercountrysrate_" + langType + ".json";
                            File sourceFile = new File(ContextKeeper.getAppCtx().getCacheDir(), fileName);
                            if ( !sourceFile.getParentFile().exists()){
                                sourceFile.getParentFile().mkdirs();
                            }
                            if (!sourceFile.exists()) {
                                sourceFile.createNewFile();
                            }

                            String json = JsonHelper.toJSONString(coverCountryVos);
                            FileUtil.saveFile(json,fileName);
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<RateVo>>>() {
                    @Override
                    public ObservableSource<? extends List<RateVo>> apply(Throwable throwable) throws Exception {
                        return Observable.empty();
                    }
                });

        // Unlike getCoverCountryVoList, this chain has no bundled raw fallback, so a first use
        // without network access yields an error rather than a list.
        return Observable.concat(memoryObservable,fileObservable,netObservable)
                .switchIfEmpty(new ObservableSource<List<RateVo>>() {
                    @Override
                    public void subscribe(Observer<? super List<RateVo>> observer) {
                        observer.onError(new NoSuchElementException());
                    }
                })
                .first(new ArrayList<RateVo>())
                .toObservable()
                .subscribeOn(Schedulers.io());
    }
    /**
     * Builds items from each RateVo's country name and iso2 only, so continent, dialing code and
     * currency stay unset on these items.
     */
    public static Observable<List<CountryRateItem>> getCountryRateItemListByRate(){
        return getCoverCountryByRate().map(new Function<List<RateVo>, List<CountryRateItem>>() {
            @Override
            public List<CountryRateItem> apply(List<RateVo> rateVos) throws Exception {
                Locale locale = LocalLanguageManager.getUserLocale(ContextKeeper.getAppCtx());
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                ArrayList<CountryRateItem> resList = new ArrayList<>();
                for (RateVo countryVo : rateVos) {
                    CountryRateItem item = new CountryRateItem();
                    item.setCountries(countryVo.getCountry());
                    item.setIso2(countryVo.getIso2());
                    if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.TAIWAN)) {
                        item.setLetter(item.getCountries().substring(0, 1).toUpperCase(locale));
                        item.setPinyinIndex(item.getCountries().toLowerCase(locale));
                    } else {
                        item.setLetter(PinYinUtil.getPinYinHeadChar(item.getCountries()));
                        item.setPinyinIndex(PinYinUtil.getPinYin(item.getCountries()));
                        if ("PE".equals(item.getIso2())) {
                            item.setLetter("B");
                            item.setPinyinIndex("bilu");
                        }
                    }
                    resList.add(item);
                }
                return resList;
            }
        });
    }

    /**
     * Callback form of getCountryRateItemListByRate: removes "ALL" entries, sorts by letter and
     * delivers through the wrapped UCCallback.
     */
    public static UCSubscription getCoverCountryRateItemListByRate(final UCCallback ucCallback) {
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(ucCallback);
        return new UCSubscriptionImpl(getCountryRateItemListByRate().map(new Function<List<CountryRateItem>, List<CountryRateItem>>() {
            @Override
            public List<CountryRateItem> apply(List<CountryRateItem> countryRateItems) throws Exception {
                Iterator<CountryRateItem> iterator = countryRateItems.iterator();
                while (iterator.hasNext()) {
                    CountryRateItem countyRate = iterator.next();
                    if ("ALL".equalsIgnoreCase(countyRate.getIso2())) {
                        iterator.remove();
                    }
                }
                Collections.sort(countryRateItems, new Comparator<CountryRateItem>() {
                    @Override
                    public int compare(CountryRateItem o1, CountryRateItem o2) {
                        return o1.getLetter().compareTo(o2.getLetter());
                    }
                });
                return countryRateItems;
            }
        })
                .compose(RxUtil._io_main())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete()));
    }

    /**
     * 获取所有的国家列表
     * 首先从内存中获取，然后向网络请求并缓存到内存中，
     * 最后从RAW文件中读取
     */
    public static Observable<List<CoverCountryVo>> getAllCoverCountryVoList(){
        //1.从内存中获取
        Observable<List<CoverCountryVo>> memoryObservable = Observable.create(new ObservableOnSubscribe<List<CoverCountryVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CoverCountryVo>> emitter) throws Exception {
                LogUtil.d("从内存中去获取");
                // Reads the memory slot for the full country list, separate from the cover-country
                // slot used by getCoverCountryVoList.
                List<CoverCountryVo> coverCountryVoList = UserDataManager.getInstance().getAllCoverCountryVoList();
                if (coverCountryVoList != null && coverCountryVoList.size() > 0){
                    emitter.onNext(coverCountryVoList);
                }
                emitter.onComplete();
            }
        });

        // 从网络获取
        Observable<List<CoverCountryVo>> netObservable = GlocalMeClient.APP.queryAllCoverCountyInfoOb().observeOn(Schedulers.io())
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<CoverCountryVo>>>() {
                    @Override
                    public ObservableSource<? extends List<CoverCountryVo>> apply(Throwable throwable) throws Exception {
                        LogUtil.d("Observable.empty:");
                        return Observable.empty();
                    }
                })
                .doAfterNext(new Consumer<List<CoverCountryVo>>() {
                    @Override
                    public void accept(List<CoverCountryVo> coverCountryVos) throws Exception {
                        LogUtil.d("从网络去获取并且有数据:");
                        LogUtil.d("doAfterNext coverCountryVos:" + coverCountryVos.size());
                        // Only a non-empty response replaces the memory copy.
                        if (!coverCountryVos.isEmpty()) {
                            UserDataManager.getInstance().setAllCoverCountryVoList(coverCountryVos);
                        }
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends List<CoverCountryVo>>>() {
                    @Override
                    public ObservableSource<? extends List<CoverCountryVo>> apply(Throwable throwable) throws Exception {
                        LogUtil.d("onErrorResumeNext null:");
                        return Observable.empty();
                    }
                });

        //再从RAW文件中读取
        //3.从raw文件获取
        Observable<List<CoverCountryVo>> rawObservable = Observable.create(new ObservableOnSubscribe<List<CoverCountryVo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<CoverCountryVo>> emitter) throws Exception {
                LogUtil.d("从RAW文件去获取");
                // Reads a different bundled resource from getCoverCountryVoList's fallback.
                String countries = ResUtil.rawRead(ContextKeeper.getAppCtx(), R.raw.countrys);
                List<CoverCountryVo> coverCountryVoList = JsonHelper.parseList(countries,CoverCountryVo.class);
                if (coverCountryVoList != null && coverCountryVoList.size() > 0){
                    emitter.onNext(coverCountryVoList);
                }
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io());

        // The sources are tried in order memory, network, raw. As elsewhere, the first list
        // emitted wins, and all-empty sources end in NoSuchElementException.
        return Observable.concat(memoryObservable,netObservable,rawObservable)
                .switchIfEmpty(new ObservableSource<List<CoverCountryVo>>() {
                    @Override
                    public void subscribe(Observer<? super List<CoverCountryVo>> observer) {
                        LogUtil.d("空数据检测");
                        observer.onError(new NoSuchElementException());
                    }
                })
                .first(new ArrayList<CoverCountryVo>())
                .toObservable()
                .subscribeOn(Schedulers.io());
    }
    public static Observable<List<CountryRateItem>> getAllCountryRateItemList(){
        return getAllCoverCountryVoList().map(new Function<List<CoverCountryVo>, List<CountryRateItem>>() {
            @Override
            public List<CountryRateItem> apply(List<CoverCountryVo> coverCountryVos) throws Exception {
                Locale locale = LocalLanguageManager.getUserLocale(ContextKeeper.getAppCtx());
                if (locale == null) {
                    locale = Locale.getDefault();
                }
                ArrayList<CountryRateItem> resList = new ArrayList<>();
                for (CoverCountryVo countryVo : coverCountryVos) {
                    CountryRateItem item = new CountryRateItem(countryVo);
                    // Skipping entries with no name here guards the substring call below, which
                    // would throw on an empty string.
                    if (TextUtils.isEmpty(item.getCountries())){
                        continue;
                    }
                    if (!locale.equals(Locale.CHINA) && !locale.equals(Locale.TAIWAN)) {
                        item.setLetter(item.getCountries().substring(0, 1).toUpperCase(locale));
                        item.setPinyinIndex(item.getCountries().toLowerCase(locale));
                    } else {
                        item.setLetter(PinYinUtil.getPinYinHeadChar(item.getCountries()));
                        item.setPinyinIndex(PinYinUtil.getPinYin(item.getCountries()));
                        if ("PE".equals(item.getIso2())) {
                            item.setLetter("B");
                            item.setPinyinIndex("bilu");
                        }
                    }
                    resList.add(item);
                }
                return resList;
            }
        });
    }

    /**
     * Callback form of getAllCountryRateItemList: filters out "ALL" in place, sorts by letter with
     * a stable sort, then delivers through the wrapper. Callers receive the list only through
     * ucCallback and can cancel through the returned UCSubscription.
     */
    public static UCSubscription getAllCoverCountryRateItemList(final UCCallback ucCallback) {
        UCCallbackWrapper ucCallbackWrapper = new UCCallbackWrapper(ucCallback);
        return new UCSubscriptionImpl(getAllCountryRateItemList().map(new Function<List<CountryRateItem>, List<CountryRateItem>>() {
            @Override
            public List<CountryRateItem> apply(List<CountryRateItem> countryRateItems) throws Exception {
                Iterator<CountryRateItem> iterator = countryRateItems.iterator();
                while (iterator.hasNext()) {
                    CountryRateItem countyRate = iterator.next();
                    if ("ALL".equalsIgnoreCase(countyRate.getIso2())) {
                        iterator.remove();
                    }
                }
                Collections.sort(countryRateItems, new Comparator<CountryRateItem>() {
                    @Override
                    public int compare(CountryRateItem o1, CountryRateItem o2) {
                        // Compares letters with String.compareTo, by UTF-16 code units, so
                        // lowercase or non-Latin letters sort after "Z".
                        return o1.getLetter().compareTo(o2.getLetter());
                    }
                });
                return countryRateItems;
            }
        })
                .compose(RxUtil._io_main())
                .subscribe(ucCallbackWrapper.getOnNext(),
                        ucCallbackWrapper.getOnError(),
                        ucCallbackWrapper.getOnComplete()));
    }

}
