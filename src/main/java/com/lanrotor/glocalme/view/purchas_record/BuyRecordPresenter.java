/*
 * Loads purchase records page by page, merges them with the user's pending orders, and gives them
 * to the view grouped by month, newest first. getData requests one page of account changes. On
 * success it stores that page and rebuilds a combined list from every page loaded so far.
 * queryOrderList then appends the pending orders, converted to the same type. initMapDate buckets
 * the result by yyyy/MM and calls view.initData. The page counter, the stored pages and the month
 * map all persist across refresh and load-more.
 */
package com.lanrotor.glocalme.view.purchas_record;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.AccountChangeVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderVo;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.BuyRecordData;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

public class BuyRecordPresenter extends BuyRecordContact.Presenter {
    BuyRecordContact.View view;


    /**
     * Maps each month key to its records and is kept across loads. Being a TreeMap, it iterates in
     * ascending yyyy/MM order, which is chronological because months are zero-padded.
     */
    Map<String, List<AccountChangeVo>> map = new TreeMap<>();
    private List<BuyRecordData> buyRecordDataList = new ArrayList<>();
    /**
     * Holds the next page to request. refresh resets it to 1, and loadMore increments it before
     * the request.
     */
    private int page = 1;
    private List<AccountChangeVo> orderDataList = new ArrayList<>();
    /**
     * Holds pages by number in ascending order, so the combined list keeps page order. Reloading a
     * page replaces only that page's entry.
     */
    private Map<Integer, List<AccountChangeVo>> pageDataMap = new TreeMap<>();


    public BuyRecordPresenter(BuyRecordContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Requests the current page without changing the counter.
        getData(page);
    }

    @Override
    public void refresh() {
        getData(page = 1);

    }

    @Override
    public void loadMore() {
        getData(++page);
    }

    /**
     * The parameter shadows the field, so the callback stores the data under the page this request
     * was made for.
     */
    private void getData(final int page) {
        view.showLoading();

        addSubscription(GlocalMeClient.APP
                .queryAccountChangeLogList(page, new GlocalMeCallback<List<AccountChangeVo>>(new HttpCallback<List<AccountChangeVo>>() {
                    @Override
                    public void onSuccess(List<AccountChangeVo> accountChangeVos) {
                        view.hideLoading();

                        // Stores this page and rebuilds the list from all loaded pages; pending
                        // orders are appended to this list next.
                        pageDataMap.put(page, accountChangeVos);
                        orderDataList = new ArrayList<>();
                        for (List<AccountChangeVo> pageData : pageDataMap.values()) {
                            orderDataList.addAll(pageData);
                        }

                        // Pending orders are fetched after every successful page, so they are
                        // added to each rebuilt combined list.
                        queryOrderList();

                    }

                    @Override
                    public void onError(String errMsg, Throwable e) {
                        view.hideLoading();
                        // A failed page request switches to the network-error layout and leaves
                        // the stored pages as they were.
                        view.showNetErrorView();
                    }

                    @Override
                    public void onCompleted() {

                    }
                })));
    }

    private void queryOrderList() {
        addSubscription(GlocalMeClient.APP.queryPendingOrderList(UserDataManager.getInstance().getUserInfo().getUserCode(), new GlocalMeCallback<List<OrderVo>>(new HttpCallback<List<OrderVo>>() {
            @Override
            public void onSuccess(List<OrderVo> orderVos) {
                // Converted orders follow all account-change records in the combined list.
                orderDataList.addAll(exchangeList(orderVos));
                LogUtil.d("orderDataList:" + JSON.toJSONString(orderDataList));
                if (orderDataList != null && orderDataList.size() > 0) {
                    initMapDate(orderDataList);
                } else {
                    view.showEmptyView();
                }

                if (orderDataList != null && orderDataList.size() > 0) {
                    // For example, 1200 combined entries turn load-more on and 800 turn it off. An
                    // empty list skips this call, so the previous setting stays.
                    view.setLoadMore(orderDataList.size() > 1000);
                }
            }

            @Override
            public void onError(String errMsg, Throwable e) {
                // A failed order query only shows a toast. initMapDate is not run, so the view
                // keeps what it showed before.
                ToastUtil.showTipsDefault(getActivity(), e.getMessage());

            }

            @Override
            public void onCompleted() {

            }
        })));


    }


    /**
     * Copies each pending order's amount, time, currency, status, order number and payment method
     * into an AccountChangeVo, with the status going into the handle type. Only the first item's
     * goods name is kept, and an order with no items gets a fixed placeholder name.
     */
    private List<AccountChangeVo> exchangeList(List<OrderVo> orderVos) {
        List<AccountChangeVo> mList = new ArrayList<>();
        if (!mList.isEmpty())
            mList.clear();

        for (OrderVo model : orderVos) {
            AccountChangeVo bean = new AccountChangeVo();
            bean.setAmount(model.getAmount());
            bean.setCreateTime(model.getCreateTime());
            bean.setCurrencyType(model.getCurrencyType());
            bean.setHandleType(model.getOrderStatus());
            bean.setOrderSN(model.getOrderSN());
            bean.setPayMethod(model.getPayMethod());
            if (model.getOrderItems().isEmpty()) {
                bean.setGoodsNameList(new String[]{"未知商品"});
            } else {
                bean.setGoodsNameList(new String[]{model.getOrderItems().get(0).getGoodsName()});
            }
            mList.add(bean);
        }
        return mList;

    }

    private void initMapDate(List<AccountChangeVo> mList) {
        List<String> timeList = new ArrayList<>();
        for (AccountChangeVo billDetail : mList) {
            // Each record's creation time becomes a yyyy/MM key; removeDuplicate then cuts these
            // to one key per month.
            DateTime dateTime = new DateTime(billDetail.getCreateTime());
            timeList.add(dateTime.toString("yyyy/MM"));

        }
        // The deduplicated keys come back in hash-set order, which is harmless because the TreeMap
        // sorts them again.
        List<String> listGroup = removeDuplicate(timeList);
        for (int i = 0; i < listGroup.size(); i++) {
            List<AccountChangeVo> monthList = new ArrayList<>();

            if (!monthList.isEmpty())
                monthList.clear();
            // Every month rescans the whole list, so the work grows with months times records.
            for (AccountChangeVo child : mList) {
                DateTime dt = new DateTime(child.getCreateTime());
                if (TextUtils.equals(dt.toString("yyyy/MM"), listGroup.get(i))) {
                    monthList.add(child);
                }
            }

            if (monthList.size() > 0) {
                // This overwrites an existing month key with the fresh bucket. Keys from earlier
                // loads that are absent now stay in the map.
                map.put(listGroup.get(i), monthList);
            }


        }
        // The list object is reused rather than replaced, because the activity holds a reference
        // to it.
        if (buyRecordDataList.size() > 0) {
            buyRecordDataList.clear();
        }
        for (Map.Entry<String, List<AccountChangeVo>> entry : map.entrySet()) {
            buyRecordDataList.add(new BuyRecordData(entry.getKey(), entry.getValue()));

        }
        // Reversing the ascending TreeMap order makes the newest month group 0 in the activity.
        Collections.reverse(buyRecordDataList);
        view.initData(buyRecordDataList);
    }


    /**
     * Empties the given list and refills it with its distinct values in HashSet order, then
     * returns the same list, so the caller's list is changed in place.
     */
    private List removeDuplicate(List<String> list) {
        HashSet<String> h = new HashSet<>(list);
        list.clear();
        list.addAll(h);
        return list;
    }
}
