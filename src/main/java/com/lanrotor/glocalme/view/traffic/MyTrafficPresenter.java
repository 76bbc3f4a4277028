/*
 * Loads the user's packages, sorts them into sections and pushes them to the view. start registers
 * event-bus handlers and then calls fetchData. fetchData and two of the bus events run
 * queryUserOfferListAndUsingGoodsInfo, which shows the loading dialog and sends one request. On
 * success it splits the packages into available, not-available and expired lists and calls
 * view.updateList, or view.showEmptyView when none come back. The error and completion callbacks
 * hide the loading dialog and end the view's refresh, and a third bus event only asks the view to
 * toggle the expired section.
 */
package com.lanrotor.glocalme.view.traffic;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.ZipUserOffListBean;
import com.lanrotor.glocalme.api.LocalApi;
import com.lanrotor.glocalme.comprator.MyPackageListComprotor;
import com.lanrotor.glocalme.comprator.MyPackageListExpireComprotor;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.OrderRelationDataHandlerUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyTrafficPresenter extends MyTrafficContact.Presenter {
    private static final String TAG = "MyTrafficPresenter";
    private MyTrafficContact.View view;
    /**
     * Orders the available and not-available lists; expiredComprotor orders the expired list.
     */
    private MyPackageListComprotor comprotor = new MyPackageListComprotor();
    private MyPackageListExpireComprotor expiredComprotor = new MyPackageListExpireComprotor();
    /**
     * Country code sent as the iso2 query parameter on every request from this class.
     */
    private final String REQUESTISO2 = "CN";
    /**
     * Country used to split the available packages; while it is empty, every available package
     * counts as usable and the view is told location was not obtained.
     */
    private String currentIso2 = "";
    private boolean locatedBefore = false;

    public MyTrafficPresenter(MyTrafficContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Nothing is registered or fetched when the activity is no longer active.
        if (!isActive(getActivity())) {
            return;
        }
        getActivity().getIntent();

        registerRxBus();
        fetchData();
    }

    private void registerRxBus() {
        addSubscription(EventMsg.class, new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg eventMsg) throws Exception {
                // Unsubscribing or topping a package reloads the whole list; the expand event only
                // toggles the expired section, without a request.
                if ("EVENT_UNSUBSCRIBEPKG".equals(eventMsg.getTag())) {
                    queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2, currentIso2);
                } else if ("EVENT_TOP_PACKAGE".equals(eventMsg.getTag())) {
                    queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2, currentIso2);
                } else if ("TRAFFIC_OVER_DUE_LIST_EXPAND".equals(eventMsg.getTag())) {
                    view.openOrCloseOverDueList();
                }
            }
        });
    }

    private void queryUserOfferListAndUsingGoodsInfo(String iccid, String iso2, final String currentCountryIso2) {
        view.showLoading();
        // Every caller in this class passes a null iccid and REQUESTISO2.
        addSubscription(LocalApi.queryUserOfferListAndUsingGoodsInfo(
                iccid, "2", iso2, new GlocalMeCallback<>(new HttpCallback<ZipUserOffListBean>() {
                    @Override
                    public void onSuccess(ZipUserOffListBean zipUserOffListBean) {
                        // A null result leaves the screen as it is: this method then shows no
                        // list, placeholder or error.
                        if (null != zipUserOffListBean) {
                            ArrayList<OrderRelationVo> orderRelationVos = new ArrayList<>();
                            List<OrderRelationVo> orderRelationVoList = zipUserOffListBean.getOrderRelationVoList();
                            boolean isUsingPkag = false;
                            // 正在使用的套餐信息
                            QueryUsingGoodsInfoVo queryUsingGoodsInfoVo = zipUserOffListBean.getQueryUsingGoodsInfoVo();
                            if (null != orderRelationVoList && orderRelationVoList.size() > 0) {
                                // Splits the raw list by OrderRelationDataHandlerUtil's filters;
                                // the valid group feeds the available lists, and the expire group
                                // feeds the expired section.
                                ArrayMap<String, List<OrderRelationVo>> map = OrderRelationDataHandlerUtil.filterPackage(orderRelationVoList, OrderRelationDataHandlerUtil.FILTERS);
                                // 可用列表
                                List<OrderRelationVo> checkUserRegionAvailableList = OrderRelationDataHandlerUtil.getListFromMapByFilterArray(map, OrderRelationDataHandlerUtil.VALIDFILTER);
                                // 当前位置不可用的列表
                                List<OrderRelationVo> notAvailableList = new ArrayList<>();
                                // With no current country, all valid packages are shown as usable.
                                // Otherwise each is checked against its country list: for "FR",
                                // ["FR","DE"] and ["ALL"] go to the usable list, ["JP"] goes to
                                // notAvailableList, and a null or empty list goes to neither.
                                if (TextUtils.isEmpty(currentCountryIso2)) {
                                    orderRelationVos.addAll(checkUserRegionAvailableList);
                                } else {
                                    for (OrderRelationVo orderRelationVo : checkUserRegionAvailableList) {
                                        if (null != orderRelationVo.getIso2List() && orderRelationVo.getIso2List().size() > 0) {
                                            if (orderRelationVo.getIso2List().contains("ALL") || (orderRelationVo.getIso2List().contains(currentCountryIso2))) {
                                                orderRelationVos.add(orderRelationVo);
                                            } else {
                                                notAvailableList.add(orderRelationVo);
                                            }
                                        }
                                    }
                                }
                                // 判断当前正在使用的是否是 DISC 或 PKAG 套餐
                                if (queryUsingGoodsInfoVo != null && !TextUtils.isEmpty(queryUsingGoodsInfoVo.getGoodsName()) && ("DISC".equals(queryUsingGoodsInfoVo.getGoodsType())
                                        || "PKAG".equals(queryUsingGoodsInfoVo.getGoodsType()))) {
                                    // 仅处理 MIFI 终端（或未指定终端类型）
                                    if (queryUsingGoodsInfoVo.getTerminalType() == null || queryUsingGoodsInfoVo.getTerminalType().equalsIgnoreCase("MIFI") || queryUsingGoodsInfoVo.getTerminalType().equalsIgnoreCase("null")) {
                                        // Runs only when the in-use record has a name, is DISC or
                                        // PKAG, and has a terminal type that is null, "MIFI" or
                                        // the text "null", ignoring case. The first usable package
                                        // with the same name and creation time is flagged as
                                        // really in use, and if it is PKAG, the PKAG list is
                                        // placed first.
                                        for (OrderRelationVo vo : orderRelationVos) {
                                            if (vo.getGoodsName().equals(queryUsingGoodsInfoVo.getGoodsName()) && vo.getCreateTime() == queryUsingGoodsInfoVo.getCreateTime()) {
                                                vo.setRealUsing(true);
                                                if ("PKAG".equals(vo.getGoodsType())) {
                                                    isUsingPkag = true;
                                                }
                                                break;
                                            }
                                        }
                                    }
                                }

                                Collections.sort(notAvailableList, comprotor);
                                // 处理过期列表
                                List<OrderRelationVo> invalidPackageList = OrderRelationDataHandlerUtil.getListFromMapByFilterArray(map, OrderRelationDataHandlerUtil.EXPIREFILTER);
                                Collections.sort(invalidPackageList, expiredComprotor);

                                // 按类型分组并排序
                                ArrayList<OrderRelationVo> discOrderRelationVos = new ArrayList<>();
                                ArrayList<OrderRelationVo> pkgOrderRelationVos = new ArrayList<>();
                                // Usable packages whose type is neither DISC nor PKAG go into
                                // neither section list.
                                for (OrderRelationVo vo : orderRelationVos) {
                                    if ("DISC".equals(vo.getGoodsType())) {
                                        discOrderRelationVos.add(vo);
                                    } else if ("PKAG".equals(vo.getGoodsType())) {
                                        pkgOrderRelationVos.add(vo);
                                    }
                                }
                                Collections.sort(discOrderRelationVos, comprotor);
                                Collections.sort(pkgOrderRelationVos, comprotor);
                                // Location counts as obtained exactly when a country code was
                                // given.
                                boolean isRequestLocationSuccess = !TextUtils.isEmpty(currentCountryIso2);
                                boolean isDeviceOnline = zipUserOffListBean.getTerminalOnLineInfo().isOnline();
                                // When the package in use is PKAG, the PKAG list fills the view's
                                // first section slot and DISC the second, so the kind in use is
                                // listed first.
                                if (isUsingPkag) {
                                    view.updateList(pkgOrderRelationVos, discOrderRelationVos, notAvailableList, invalidPackageList, isDeviceOnline, isRequestLocationSuccess);
                                } else {
                                    view.updateList(discOrderRelationVos, pkgOrderRelationVos, notAvailableList, invalidPackageList, isDeviceOnline, isRequestLocationSuccess);
                                }
                            } else {
                                // Reached when the response has no packages at all, not when they
                                // are all filtered out.
                                view.showEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onError(String message, Throwable error) {
                        // On failure, the loading dialog closes, the network-error placeholder
                        // replaces the list, and the refresh is ended.
                        view.hideLoading();
                        view.showNetErrorView();
                        view.updateRequestResult(false);
                    }

                    @Override
                    public void onCompleted() {
                        // Ends the loading dialog and the pull-down refresh after a completed
                        // request.
                        view.hideLoading();
                        view.updateRequestResult(true);
                    }
                })
        ));
    }

    @Override
    public void fetchData() {
        // Reloads with the fixed request country and the current country code.
        queryUserOfferListAndUsingGoodsInfo(null, REQUESTISO2, currentIso2);
    }
}
