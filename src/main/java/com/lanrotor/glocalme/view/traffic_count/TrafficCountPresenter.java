/*
 * Fetches traffic statistics for a date window that ends at a given day, and merges them into a
 * month-keyed TreeMap that grows as the user pages back or forward, until a month is picked.
 * refreshDate and loadMoreDate hold the newest and oldest end dates fetched so far. refresh,
 * loadMore and the arrow handlers step from these dates, and each successful fetch widens them.
 * After every fetch the whole map is rebuilt into a newest-first FlowMonthData list and handed to
 * the view.
 */
package com.lanrotor.glocalme.view.traffic_count;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.FlowStatistical;
import com.ixvonia.glocalmesdk.common.util.WifiUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.FlowMonthData;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.util.JodaTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.joda.time.DateTime;

public class TrafficCountPresenter extends TrafficCountContact.Presenter {

    /**
     * Keys are yyyy/MM strings, so text order matches date order; the zero padding makes month 09
     * sort before 10.
     */
    Map<String, List<FlowStatistical>> map = new TreeMap<>();
    private String refreshDate;
    private String loadMoreDate;
    private List<FlowMonthData> flowMonthDataList = new ArrayList<>();
    private boolean exsitLocal;
    private int topPositionItem;
    TrafficCountContact.View view;

    public TrafficCountPresenter(TrafficCountContact.View baseView) {
        super(baseView);
        view = baseView;
    }

    @Override
    public void start() {
        refreshDate = JodaTimeUtil.getNowDate();
        loadMoreDate = JodaTimeUtil.getNowDate();
        getData(JodaTimeUtil.getNowDate());
    }

    @Override
    public void loadMore() {
        if (TextUtils.equals(new DateTime(loadMoreDate).toString("yyyy/MM"), JodaTimeUtil.getLastHalfYearMonth())) {
            return;
        }
        String date;
        // A fetch that ends in the current month always records the month before it as well (see
        // initMapDate), so that case steps back with a different helper.
        if (JodaTimeUtil.isCurrMonth(loadMoreDate)) {
            date = JodaTimeUtil.getLastDayOfSomeLastTwoMonth(loadMoreDate);
        } else {
            date = JodaTimeUtil.getLastDayOfSomeLastMonth(loadMoreDate);
        }
        getData(date);
    }

    @Override
    public void refresh() {
        //加载当前查询月份的下月的最后一天
        if (JodaTimeUtil.isCurrMonth(refreshDate)) {
            getData(JodaTimeUtil.getNowDate());
        } else if (JodaTimeUtil.isCurrMonth(JodaTimeUtil.getLastDayOfSomeNextMonth(refreshDate))) {
            getData(JodaTimeUtil.getNowDate());
        } else {
            getData(JodaTimeUtil.getLastDayOfSomeNextMonth(refreshDate));
        }

    }

    @Override
    public void selectTime(String endDate) {
        // Picking a month starts over: both bounds are reset to it and the map is emptied, so only
        // months from this fetch are shown.
        if (JodaTimeUtil.isCurrMonth(endDate)) {
            endDate = JodaTimeUtil.getNowDate();
        }
        refreshDate = endDate;
        loadMoreDate = endDate;
        map.clear();
        getData(endDate);
    }

    @Override
    public void loadLeftData(String dateText) {
        if (TextUtils.equals(dateText, "2000/01")) {
            return;
        }
        String lastMonth = new DateTime(dateText.replaceAll("/", "-")).minusMonths(1).toString("yyyy/MM");
        // Months are unique map keys, so at most one entry matches; a match only scrolls the view
        // and makes no network call.
        for (int i = 0; i < flowMonthDataList.size(); i++) {
            if (flowMonthDataList.get(i).getMonth().equals(lastMonth)) {
                exsitLocal = true;
                topPositionItem = i;
            }
        }
        if (exsitLocal) {
            view.scrollDownList(topPositionItem);
        } else {
            loadMore();
        }
        exsitLocal = false;
    }

    @Override
    public void loadRightData(String dateText) {
        // Mirrors loadLeftData one month forward, bounded by the current month and falling back to
        // refresh.
        if (TextUtils.equals(dateText, DateTime.now().toString("yyyy/MM"))) {
            return;
        }
        String nextMonth = new DateTime(dateText.replaceAll("/", "-")).plusMonths(1).toString("yyyy/MM");
        for (int i = 0; i < flowMonthDataList.size(); i++) {
            if (flowMonthDataList.get(i).getMonth().equals(nextMonth)) {
                exsitLocal = true;
                topPositionItem = i;
            }
        }
        if (exsitLocal) {
            view.scrollUpList(topPositionItem);
        } else {
            refresh();
        }
        exsitLocal = false;
    }

    private void getData(String endDate) {
        if (!WifiUtil.isNetworkConnected(getActivity())) {
            view.showNetErrorView();
            return;
        }
        view.showLoading();
        addSubscription(GlocalMeClient.APP.queryFlowStatistical(JodaTimeUtil.getStartDay(endDate),
                endDate, JodaTimeUtil.getDay(endDate), 1,
                new GlocalMeCallback<>(new HttpCallback<List<FlowStatistical>>() {
                    @Override
                    public void onSuccess(List<FlowStatistical> flowStatisticals) {
                        view.hideLoading();
                        // The bounds only move outward: an older end date lowers loadMoreDate and
                        // a newer one raises refreshDate.
                        if (new DateTime(endDate).isBefore(new DateTime(loadMoreDate))) {
                            loadMoreDate = endDate;
                        }
                        if (new DateTime(endDate).isAfter(new DateTime(refreshDate))) {
                            refreshDate = endDate;
                        }

                        initMapDate(endDate, flowStatisticals);
                    }

                    @Override
                    public void onError(String ex, Throwable t) {
                        // A failed fetch only closes the dialog; the data and the bounds stay as
                        // they were.
                        view.hideLoading();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }))
        );
    }

    private void initMapDate(String endDate, List<FlowStatistical> flowStatisticals) {

        String previousMonth = new DateTime(endDate).minusMonths(1).toString("yyyy/MM");
        String currentMonth = new DateTime(endDate).toString("yyyy/MM");

        List<FlowStatistical> currentMonthList = new ArrayList<>();
        List<FlowStatistical> previousMonthList = new ArrayList<>();

        // Records in endDate's month go to its own group, and every other record is filed under
        // the month before, whatever its actual month.
        for (FlowStatistical flowStatistical : flowStatisticals) {
            if (currentMonth.equals(new DateTime(flowStatistical.getDayTime()).toString("yyyy/MM"))) {
                currentMonthList.add(flowStatistical);
            } else {
                previousMonthList.add(flowStatistical);
            }
        }
        // The current month is stored even when it has no records, so it still appears as a group.
        // The previous month is stored only when it has records or when endDate is in the current
        // month.
        map.put(currentMonth, currentMonthList);
        if (previousMonthList.size() > 0 || JodaTimeUtil.isCurrMonth(endDate)) {
            map.put(previousMonth, previousMonthList);
        }

        if (flowMonthDataList.size() > 0) {
            flowMonthDataList.clear();
        }
        // The list is rebuilt from the whole map in ascending key order and then reversed, so
        // index 0 is the newest month, which the view's scroll indices rely on.
        for (Map.Entry<String, List<FlowStatistical>> entry : map.entrySet()) {
            String month = entry.getKey();
            List<FlowStatistical> month_FlowList = entry.getValue();
            flowMonthDataList.add(new FlowMonthData(month, month_FlowList));
        }
        //倒序
        Collections.reverse(flowMonthDataList);
        LogUtil.d("ADASD", JSON.toJSONString(flowMonthDataList));
        // The same list object is cleared, refilled and passed each time.
        view.initData(flowMonthDataList);
    }

}
