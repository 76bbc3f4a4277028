/*
 * Loads the package list for a region screen and hands it to the view as titled groups. start
 * reads a country model, a group model or a promotion code from the launching intent, and
 * refreshData picks one source in that order, updates the header and starts one of three server
 * queries. Each success callback filters the received goods by type, product code and country
 * coverage, sorts them with one of the comparator fields, wraps each non-empty result in a
 * RegionTrafficDataEntity tagged CX, PKG or ACROSS, and then either shows the empty view or pushes
 * the groups to the view.
 */
package com.lanrotor.glocalme.view.region_traffic;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.GroupLowPriceData;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.imageloader.RegionImageUtils;
import com.lanrotor.glocalme.model.beans.CountryModel;
import com.lanrotor.glocalme.model.beans.RegionTrafficDataEntity;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.UIUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class RegionTrafficPresenter extends RegionTrafficContact.Presenter {
    private static final String TAG = "RegionTrafficPresenter";

    // 充值（CX）套餐需要保留的产品码
    private static final String[] CX_PACKAGE_FILTER_ARRAY = {"BTTC", "BYTC", "SWBY"};
    /**
     * List form of CX_PACKAGE_FILTER_ARRAY, filled once in the constructor and passed to
     * filterPackage so only CX goods whose category code matches one of its entries are kept.
     */
    private LinkedList<String> cxPackageFilter = new LinkedList<>();

    /**
     * Same object given to super, kept with the contract's View type so the callbacks can call its
     * screen methods.
     */
    private RegionTrafficContact.View view;
    private GroupLowPriceData groupModel;  // 由地区定价组合跳过来的bean类
    private CountryModel countryModel;     // 由国家首页城市名称跳过来的bean类
    private String promotionCode;          // 由国家首页热门优惠码主页跳过来的code

    /**
     * Header title stored by the last refreshData branch and also formatted into the PKG and
     * ACROSS group titles; it starts empty.
     */
    private String regionName = "";
    /**
     * Extra header text, filled only for the six country codes checked in refreshData and
     * otherwise left as it was.
     */
    private String extraRegionName = "";

    /**
     * Only stores the view and the filter codes; the intent extras are read later, in start.
     */
    public RegionTrafficPresenter(RegionTrafficContact.View view) {
        super(view);
        this.view = view;
        cxPackageFilter.addAll(Arrays.asList(CX_PACKAGE_FILTER_ARRAY));
    }

    @Override
    public void start() {
        // Returns early when isActive reports false, so getIntent is not called and no query
        // starts.
        if (!isActive(getActivity())) {
            return;
        }
        Intent intent = getActivity().getIntent();
        // Any of the three extras may be absent; refreshData treats null countryModel and
        // groupModel as the promotion-code case, whatever promotionCode holds.
        countryModel = (CountryModel) intent.getSerializableExtra("extra_country_model");
        groupModel = (GroupLowPriceData) intent.getSerializableExtra("extra_group_model");
        promotionCode = intent.getExtras().getString("promotion_code");
        refreshData();
    }

    /**
     * Chooses the source by precedence: a country model wins over a group model, and only when
     * both are null is the promotion code used. It reads the fields set by start, so start must
     * run first; calling it again repeats the same query.
     */
    @Override
    public void refreshData() {
        // 由国家首页城市跳转到套餐列表
        if (countryModel != null) {
            String countryIso2 = countryModel.getIso2();
            regionName = countryModel.getCountryRegion();

            // TextUtils.equals returns false for a null iso2, so a missing or unlisted code leaves
            // extraRegionName unchanged.
            if (TextUtils.equals(countryIso2, "US")) {
                extraRegionName = getActivity().getString(R.string.america_extra_region);
            } else if (TextUtils.equals(countryIso2, "MA")) {
                extraRegionName = getActivity().getString(R.string.morocco_extra_region);
            } else if (TextUtils.equals(countryIso2, "CH")) {
                extraRegionName = getActivity().getString(R.string.switzerland_extra_region);
            } else if (TextUtils.equals(countryIso2, "IT")) {
                extraRegionName = getActivity().getString(R.string.italy_extra_region);
            } else if (TextUtils.equals(countryIso2, "FR")) {
                extraRegionName = getActivity().getString(R.string.france_extra_region);
            } else if (TextUtils.equals(countryIso2, "FI")) {
                extraRegionName = getActivity().getString(R.string.finland_extra_region);
            }

            // The header gets the country's large image string from RegionImageUtils and the
            // generic region image resource as the int argument.
            view.updateHeader(countryModel.getCountryRegion(), extraRegionName,
                    RegionImageUtils.getRegionBigImage(countryModel.getIso2()), R.mipmap.icon_region_big_defaut);
            // Empty goods type and category code are sent; the CX, PKG and ACROSS split is done
            // locally in the callback.
            getCountryListData(countryModel.getIso2(), "", "");

        } else if (groupModel != null) {
            // 由地区定价组合跳转到套餐列表
            regionName = groupModel.getGroupKeyName();

            // extraRegionName is not set on this path, so the header receives whatever it holds,
            // initially empty.
            view.updateHeader(groupModel.getGroupKeyName(), extraRegionName,
                    RegionImageUtils.getGroupAreaBigImage(groupModel.getGroupDicKey()),
                    RegionImageUtils.getLocalGroupAreaBigImage(groupModel.getGroupDicKey()));
            getRecommendListData(groupModel.getGroupDicKey());

        } else {
            // 由热点首页优惠卷优惠定价组合跳转到套餐列表
            view.updateHeader("", "", "", R.mipmap.icon_region_big_defaut);
            // promotionCode is passed on exactly as read from the intent, null included.
            getGoodsListByPromotionCode(promotionCode);
        }
    }

    /**
     * 根据国家获取国家套餐列表
     *
     * @param iso2    国家iso2简称
     * @param goodsType 不知道什么类型，默认传空字符串String
     * @param categoryCode 不知道什么类型，默认传空字符串String
     */
    @Override
    public void getCountryListData(String iso2, @GlocalMeConstants.GoodsType String goodsType,
                                   @GlocalMeConstants.CategoryCode String categoryCode) {
        // Registers the queryOfferList request through addSubscription; the callback builds all
        // three groups from the same received list, in the fixed order CX, PKG, ACROSS.
        addSubscription(GlocalMeClient.APP.queryOfferList(iso2, goodsType, categoryCode,
                new GlocalMeCallback<>(new HttpCallback<List<GoodVo>>() {
                    @Override
                    public void onSuccess(List<GoodVo> goodVos) {
                        // The received list is used as non-null; its size is logged before
                        // filterOutGoodsListData runs on it.
                        Log.d("queryOfferList", "goodVos=" + goodVos.size());
                        GoodsUtil.filterOutGoodsListData(goodVos);

                        // 充值套餐（CX）
                        List<GoodVo> cxGoodsList = filterPackage(goodVos, "DISC", null);
                        // 流量包套餐(PKG)
                        List<GoodVo> pkgGoodsList = filterPackage(goodVos, "PKAG", null);
                        // 跨国流量包，packageList（元素iso2List.size() > 1或者等于ALL）
                        List<GoodVo> allGoodsList = new ArrayList<>();
                        // allGoodsList is filled before the CX product-code and coverage filters,
                        // so CX and PKG goods removed below can still reach the ACROSS group.
                        allGoodsList.addAll(cxGoodsList);
                        allGoodsList.addAll(pkgGoodsList);

                        // 只保留产品码在cxPackageFilter中的充值套餐
                        cxGoodsList = filterPackage(cxGoodsList, "DISC", cxPackageFilter);
                        // After the product-code pass, CX goods whose iso2List has more than one
                        // entry or contains ALL are dropped, while a null iso2List keeps the item.
                        // Example: [US] stays, [US, CA] and [ALL] are removed. Iterator.remove is
                        // used because removing from the list inside a for-each loop would throw.
                        Iterator<GoodVo> cxGoodsIterator = cxGoodsList.iterator();
                        while (cxGoodsIterator.hasNext()) {
                            GoodVo goodVo = cxGoodsIterator.next();
                            if (goodVo.getIso2List() != null && (goodVo.getIso2List().size() > 1 ||
                                    goodVo.getIso2List().contains("ALL"))) {
                                // 过滤掉包含ALL/多国的充值套餐
                                cxGoodsIterator.remove();
                            }
                        }
                        // Smaller priority value first, then lower flow, then lower price.
                        Collections.sort(cxGoodsList, goodVoCxPackageComparator);

                        ArrayList<RegionTrafficDataEntity> dataList = new ArrayList<>();

                        // A group is added only when it has items, so dataList holds zero to three
                        // entries, always in CX, PKG, ACROSS order.
                        if (!cxGoodsList.isEmpty()) {
                            RegionTrafficDataEntity cxEntity = new RegionTrafficDataEntity();
                            cxEntity.goodVos = new ArrayList<>();
                            cxEntity.goodVos.addAll(cxGoodsList);
                            cxEntity.headName = UIUtils.getString(R.string.region_cx_package);
                            cxEntity.regionType = "CX";
                            dataList.add(cxEntity);
                        }

                        // 只保留region，过滤掉包含国家的多国套餐
                        Iterator<GoodVo> pkgGoodsIterator = pkgGoodsList.iterator();
                        // Keeps PKG goods with a null iso2List or a single entry; a list such as
                        // [ALL] has size 1 and so stays in this group.
                        while (pkgGoodsIterator.hasNext()) {
                            GoodVo goodVo = pkgGoodsIterator.next();
                            if (goodVo.getIso2List() != null && goodVo.getIso2List().size() > 1) {
                                pkgGoodsIterator.remove();
                            }
                        }
                        // Ascending by flow, with price breaking ties.
                        Collections.sort(pkgGoodsList, goodVoPkgAmoutComparator);

                        if (!pkgGoodsList.isEmpty()) {
                            RegionTrafficDataEntity pkgEntity = new RegionTrafficDataEntity();
                            pkgEntity.goodVos = new ArrayList<>();
                            pkgEntity.goodVos.addAll(pkgGoodsList);
                            // regionName holds what refreshData last stored, here the country's
                            // region name.
                            pkgEntity.headName = UIUtils.getString(R.string.region_traffic_package, regionName);
                            pkgEntity.regionType = "PKG";
                            dataList.add(pkgEntity);
                        }

                        // 跨国流量包：需要排除掉只有country的跨国流量包
                        List<GoodVo> acrossGoodsList = filterAcrossRegion(allGoodsList, iso2);
                        // filterAcrossRegion keeps goods listing ALL, or listing iso2 among
                        // several countries; the result is sorted by price ascending.
                        Collections.sort(acrossGoodsList, goodVoMultiRegionComparator);

                        if (!acrossGoodsList.isEmpty()) {
                            RegionTrafficDataEntity acrossEntity = new RegionTrafficDataEntity();
                            acrossEntity.goodVos = new ArrayList<>();
                            acrossEntity.goodVos.addAll(acrossGoodsList);
                            acrossEntity.headName = UIUtils.getString(R.string.region_include_package, regionName);
                            acrossEntity.regionType = "ACROSS";
                            dataList.add(acrossEntity);
                        }

                        // The choice rests on the three filtered lists, so a response whose items
                        // all fail the filters leads to the empty view even though the server
                        // returned goods.
                        if (cxGoodsList.isEmpty() && pkgGoodsList.isEmpty() && acrossGoodsList.isEmpty()) {
                            view.showEmptyView(true);
                        } else {
                            view.showEmptyView(false);
                            // iso2 is passed along with the groups.
                            view.updateRegionPackageList(dataList, iso2);
                        }
                    }

                    @Override
                    public void onError(String exception, Throwable throwable) {
                        // Unlike the other two loaders, which show a toast, this one switches the
                        // view to its error state.
                        Log.d("queryOfferList", "e.getMessage()=" + throwable.getMessage());
                        view.showErrorView();
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("queryOfferList", "onCompleted");
                    }
                }))
        );
    }

    @Override
    public void getRecommendListData(final String groupDicKey) {
        // Queries recommended offers for the group key with a null first argument; there is no
        // type or coverage split here, every remaining item goes into one ACROSS group.
        addSubscription(GlocalMeClient.APP.queryRecommendOfferList(null, groupDicKey,
                new GlocalMeCallback<>(new HttpCallback<List<GoodVo>>() {
                    @Override
                    public void onSuccess(List<GoodVo> goodVos) {
                        Log.d("queryOfferList", "goodVos=" + goodVos.size());
                        GoodsUtil.filterOutGoodsListData(goodVos);
                        // Sorted in place by price ascending, e.g. prices 9.9, 4.5, 12.0 become
                        // 4.5, 9.9, 12.0.
                        Collections.sort(goodVos, new Comparator<GoodVo>() {
                            @Override
                            public int compare(GoodVo o1, GoodVo o2) {
                                return Double.compare(o1.getGoodsPrice(), o2.getGoodsPrice());
                            }
                        });

                        ArrayList<RegionTrafficDataEntity> dataList = new ArrayList<>();

                        if (!goodVos.isEmpty()) {
                            RegionTrafficDataEntity pkgEntity = new RegionTrafficDataEntity();
                            pkgEntity.goodVos = new ArrayList<>();
                            pkgEntity.goodVos.addAll(goodVos);
                            pkgEntity.headName = UIUtils.getString(R.string.region_across_region_package);
                            pkgEntity.regionType = "ACROSS";
                            dataList.add(pkgEntity);
                        }

                        // dataList is non-empty exactly when goodVos is, so this check matches
                        // what was built; here the list is pushed before the empty view is hidden,
                        // the reverse of the other two loaders.
                        if (goodVos.isEmpty()) {
                            view.showEmptyView(true);
                        } else {
                            // groupDicKey takes the place of the country code in the view call.
                            view.updateRegionPackageList(dataList, groupDicKey);
                            view.showEmptyView(false);
                        }
                    }

                    @Override
                    public void onError(String exception, Throwable throwable) {
                        // Errors surface only as a toast; the empty and error views are left as
                        // they were.
                        ToastUtil.showCommonTips(getActivity(), throwable);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("queryOfferList", "onCompleted");
                    }
                })));

    }

    /**
     * 根据促销码获取该优惠定价组合下的套餐列表
     *
     * @param promotionCode 促销码
     */
    @Override
    public void getGoodsListByPromotionCode(String promotionCode) {
        // Same grouping as getCountryListData, except the ACROSS group comes from
        // filterCouponAcrossRegion, which needs no country code, and the view receives an empty
        // code.
        addSubscription(GlocalMeClient.APP.getGoodsListByPromotionCode(promotionCode,
                new GlocalMeCallback<>(new HttpCallback<List<GoodVo>>() {
                    @Override
                    public void onSuccess(List<GoodVo> goodVos) {
                        Log.d("queryOfferList", "goodVos=" + goodVos.size());
                        GoodsUtil.filterOutGoodsListData(goodVos);

                        // 充值套餐（CX）
                        List<GoodVo> cxGoodsList = filterPackage(goodVos, "DISC", null);
                        // 流量包套餐(PKG)
                        List<GoodVo> pkgGoodsList = filterPackage(goodVos, "PKAG", null);
                        // 跨国流量包，packageList（元素iso2List.size() > 1或者等于ALL）
                        List<GoodVo> couponGoodsList = new ArrayList<>();
                        // couponGoodsList holds every DISC and PKAG item before the CX filters and
                        // is the only source of the ACROSS group.
                        couponGoodsList.addAll(cxGoodsList);
                        couponGoodsList.addAll(pkgGoodsList);

                        // 只保留产品码在cxPackageFilter中的充值套餐
                        cxGoodsList = filterPackage(cxGoodsList, "DISC", cxPackageFilter);
                        // Same coverage rule as the country path: CX goods with several countries
                        // or ALL are dropped, a null iso2List stays.
                        Iterator<GoodVo> cxGoodsIterator = cxGoodsList.iterator();
                        while (cxGoodsIterator.hasNext()) {
                            GoodVo goodVo = cxGoodsIterator.next();
                            if (goodVo.getIso2List() != null && (goodVo.getIso2List().size() > 1 ||
                                    goodVo.getIso2List().contains("ALL"))) {
                                // 过滤掉包含ALL/多国的充值套餐
                                cxGoodsIterator.remove();
                            }
                        }
                        Collections.sort(cxGoodsList, goodVoCxPackageComparator);

                        ArrayList<RegionTrafficDataEntity> dataList = new ArrayList<>();

                        if (!cxGoodsList.isEmpty()) {
                            RegionTrafficDataEntity cxEntity = new RegionTrafficDataEntity();
                            cxEntity.goodVos = new ArrayList<>();
                            cxEntity.goodVos.addAll(cxGoodsList);
                            cxEntity.headName = UIUtils.getString(R.string.region_cx_package);
                            cxEntity.regionType = "CX";
                            dataList.add(cxEntity);
                        }


                        // 只保留region，过滤掉包含国家的多国套餐
                        Iterator<GoodVo> pkgGoodsIterator = pkgGoodsList.iterator();
                        // Goods with more than one iso2 entry leave the PKG group but remain in
                        // couponGoodsList for the ACROSS group.
                        while (pkgGoodsIterator.hasNext()) {
                            GoodVo goodVo = pkgGoodsIterator.next();
                            if (goodVo.getIso2List() != null && goodVo.getIso2List().size() > 1) {
                                pkgGoodsIterator.remove();
                            }
                        }
                        Collections.sort(pkgGoodsList, goodVoPkgAmoutComparator);

                        if (!pkgGoodsList.isEmpty()) {
                            RegionTrafficDataEntity pkgEntity = new RegionTrafficDataEntity();
                            pkgEntity.goodVos = new ArrayList<>();
                            pkgEntity.goodVos.addAll(pkgGoodsList);
                            // The promotion-code branch of refreshData does not set regionName, so
                            // this title uses whatever it last held, empty after a fresh start.
                            pkgEntity.headName = UIUtils.getString(R.string.region_traffic_package, regionName);
                            pkgEntity.regionType = "PKG";
                            dataList.add(pkgEntity);
                        }

                        // 跨国流量包：需要排除掉只有country的跨国流量包
                        List<GoodVo> acrossGoodsList = filterCouponAcrossRegion(couponGoodsList);
                        // Every DISC or PKAG item whose iso2List contains ALL or has more than one
                        // entry ends up here, sorted by price ascending.
                        Collections.sort(acrossGoodsList, goodVoMultiRegionComparator);

                        if (!acrossGoodsList.isEmpty()) {
                            RegionTrafficDataEntity acrossEntity = new RegionTrafficDataEntity();
                            acrossEntity.goodVos = new ArrayList<>();
                            acrossEntity.goodVos.addAll(acrossGoodsList);
                            // Uses the generic cross-region title, since no region name is
                            // formatted in.
                            acrossEntity.headName = UIUtils.getString(R.string.region_across_region_package);
                            acrossEntity.regionType = "ACROSS";
                            dataList.add(acrossEntity);
                        }


                        if (cxGoodsList.isEmpty() && pkgGoodsList.isEmpty() && acrossGoodsList.isEmpty()) {
                            view.showEmptyView(true);
                        } else {
                            view.showEmptyView(false);
                            // An empty string is passed because this list is not tied to one
                            // country.
                            view.updateRegionPackageList(dataList, "");
                        }
                    }

                    @Override
                    public void onError(String exception, Throwable throwable) {
                        ToastUtil.showCommonTips(getActivity(), throwable);
                    }

                    @Override
                    public void onCompleted() {
                        Log.d("getGoodsListByPCode", "onCompleted");
                    }
                })));
    }

    /**
     * 按套餐类型过滤套餐
     *
     * @param goodsList 套餐列表
     * @param goodsType 套餐类型
     * @param filter    需要保留的产品码列表，为空时不按产品码过滤
     * @return 过滤后的套餐
     */
    private List<GoodVo> filterPackage(@NonNull List<GoodVo> goodsList, @GlocalMeConstants.GoodsType String goodsType,
                                       @GlocalMeConstants.CategoryCode List<String> filter) {
        // Builds a new list and leaves goodsList untouched. A null or empty goodsType returns an
        // empty list; an item matches when its goods type equals goodsType and, if filter has
        // entries, its category code equals one of them. Example: with filter [BTTC, BYTC, SWBY],
        // a DISC item with code BYTC is kept and one with any other code is dropped.
        ArrayList<GoodVo> allGoodsList = new ArrayList<>();

        if (!TextUtils.isEmpty(goodsType)) {
            for (GoodVo goodVo : goodsList) {
                if (goodVo.getGoodsType().equals(goodsType)) {
                    // A null or empty filter skips the category check, which is how the first pass
                    // in each callback collects every item of the type.
                    if (filter != null && filter.size() > 0) {
                        boolean isAdd = false;
                        for (String categoryCode : filter) {
                            if (goodVo.getCategoryCode().equals(categoryCode)) {
                                isAdd = true;
                                break;
                            }
                        }
                        if (isAdd) {
                            allGoodsList.add(goodVo);
                        }
                    } else {
                        allGoodsList.add(goodVo);
                    }
                }
            }
        }
        return allGoodsList;
    }


    /**
     * 筛选包含ALL，或包含该国家且覆盖多国的跨国流量包套餐
     *
     * @param goodsList 流量包列表
     * @param iso2      国家iso2短代码
     * @return 符合跨国套餐数据
     */
    private List<GoodVo> filterAcrossRegion(@NonNull List<GoodVo> goodsList, String iso2) {
        // Builds a new list; items with a null iso2List are skipped. The inner loop stops at the
        // first entry equal to iso2 or to ALL, so at most one flag is set.
        ArrayList<GoodVo> goodVoList = new ArrayList<>();
        for (GoodVo goodVo : goodsList) {
            List<String> iso2List = goodVo.getIso2List();

            if (iso2List != null) {
                boolean isAllOrCountry = false;
                boolean isCountryAndMulti = false;
                for (String itemIso2 : iso2List) {
                    if (itemIso2.equals(iso2)) {
                        isCountryAndMulti = true;
                        break;
                    } else if (itemIso2.equals("ALL")) {
                        isAllOrCountry = true;
                        break;
                    }
                }
                // Any list containing ALL passes: if iso2 comes before ALL, the list has at least
                // two entries, so the second clause holds. Example with iso2 US: [ALL] and [US,
                // FR] pass, [US] and [FR, DE] do not.
                if (isAllOrCountry || (isCountryAndMulti && iso2List.size() > 1)) {
                    goodVoList.add(goodVo);
                }
            }
        }
        return goodVoList;
    }

    // 筛选包含ALL或覆盖多国的套餐
    private List<GoodVo> filterCouponAcrossRegion(@NonNull List<GoodVo> goodsList) {
        // Keeps goods whose iso2List contains ALL or has more than one entry, with no country
        // check; null lists are skipped. Example: [ALL] and [FR, DE] pass, [FR] does not.
        ArrayList<GoodVo> goodVoList = new ArrayList<>();
        for (GoodVo goodVo : goodsList) {
            List<String> iso2List = goodVo.getIso2List();

            if (iso2List != null) {
                boolean isAll = false;
                for (String itemIso2 : iso2List) {
                    if (itemIso2.equals("ALL")) {
                        isAll = true;
                        break;
                    }
                }
                if (isAll || iso2List.size() > 1) {
                    goodVoList.add(goodVo);
                }
            }
        }
        return goodVoList;
    }


    // 按价格升序排序
    private Comparator goodVoMultiRegionComparator = new Comparator<GoodVo>() {
        // Sorts the ACROSS groups of getCountryListData and getGoodsListByPromotionCode.
        @Override
        public int compare(GoodVo o1, GoodVo o2) {
            return Double.compare(o1.getGoodsPrice(), o2.getGoodsPrice());
        }
    };


    // 按流量升序排序，流量相同时按价格升序
    private Comparator goodVoPkgAmoutComparator = new Comparator<GoodVo>() {

        @Override
        public int compare(GoodVo o1, GoodVo o2) {
            // Flow decides first and price breaks ties. Example: flows 1024 and 2048 order by flow
            // alone; two items of equal flow priced 5.0 and 3.0 put the 3.0 item first.
            // goodVoCxPackageComparator also falls back to this comparator.
            if (o1.getFlowByte() == o2.getFlowByte()) {
                return Double.compare(o1.getGoodsPrice(), o2.getGoodsPrice());
            } else {
                return Double.compare(o1.getFlowByte(), o2.getFlowByte());
            }
        }
    };

    // 充值套餐（CX）按priority排序，priority相同时按流量和价格排序
    private Comparator goodVoCxPackageComparator = new Comparator<GoodVo>() {
        @Override
        public int compare(GoodVo goodVo1, GoodVo goodVo2) {
            // Priorities from GoodsUtil.getCxPackagePriority are ordered ascending: with
            // priorities 2 and 1 the result is 2 - 1 = 1, so the priority-1 item comes first.
            int priority1 = GoodsUtil.getCxPackagePriority(goodVo1);
            int priority2 = GoodsUtil.getCxPackagePriority(goodVo2);
            if (priority1 == priority2) {
                return goodVoPkgAmoutComparator.compare(goodVo1, goodVo2);
            } else {
                return priority1 - priority2;
            }
        }
    };

}
