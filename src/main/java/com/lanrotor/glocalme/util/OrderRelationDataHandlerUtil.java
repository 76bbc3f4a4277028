/*
 * Groups, filters and counts lists of OrderRelationVo by their status string. A caller usually
 * buckets a list with the array form of filterPackage, then merges chosen buckets with
 * getListFromMapByFilterArray, using VALIDFILTER or EXPIREFILTER. filterOutCategoryCode and
 * filterOutData prune a caller-owned list in place. getNearByCount counts entries whose expiry is
 * within three days of now.
 */
package com.lanrotor.glocalme.util;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OrderRelationDataHandlerUtil {
    /**
     * Lists eight statuses; VALIDFILTER (three current ones) and EXPIREFILTER (five ended ones)
     * together hold exactly these eight, with no overlap.
     */
    public static final String[] FILTERS = {
            "NOT_ACTIVATED",
            "IN_USING",
            "USE_END",
            "EXPIRE",
            "TRANSFER",
            "UNSUBSCRIBE",
            "VALID",
            "INVALID"
    };

    public static final String[] VALIDFILTER = {
            "NOT_ACTIVATED",
            "IN_USING",
            "VALID"
    };
    public static final String[] EXPIREFILTER = {
            "USE_END",
            "EXPIRE",
            "TRANSFER",
            "UNSUBSCRIBE",
            "INVALID"
    };

    /**
     * Concatenates the buckets in the order of statuss. Every status passed must be a key of
     * resultMap, which holds when the map came from filterPackage called with the same or a larger
     * array.
     */
    public static List<OrderRelationVo> getListFromMapByFilterArray(ArrayMap<String, List<OrderRelationVo>> resultMap,
                                                                    @GlocalMeConstants.Goods_Status String[] statuss) {
        List<OrderRelationVo> list = new ArrayList<OrderRelationVo>();
        for (String status : statuss) {
            List<OrderRelationVo> orders = resultMap.get(status);
            list.addAll(orders);
        }
        return list;
    }

    public static List<OrderRelationVo> filterPackage(@NonNull List<OrderRelationVo> vos,
                                                      @GlocalMeConstants.Goods_Status String filter) {
        List<OrderRelationVo> res = new ArrayList<>();
        for (OrderRelationVo vo : vos) {
            // An empty or null filter matches nothing and gives an empty list; every vo must have
            // a non-null status.
            if (!TextUtils.isEmpty(filter) && vo.getStatus().equals(filter)) {
                res.add(vo);
            }
        }
        return res;
    }

    /**
     * Returns null, not an empty map, when filters is null or empty. Each filter is seeded with an
     * empty list first, so resultMap.get(filter) never returns null in the loop below, and
     * statuses with no orders still appear as empty buckets. A filter repeated in the array shares
     * one bucket, and a matching vo is added to it once per repeat.
     */
    public static ArrayMap<String, List<OrderRelationVo>> filterPackage(@NonNull List<OrderRelationVo> vos,
                                                                        @GlocalMeConstants.Goods_Status String[] filters) {
        ArrayMap<String, List<OrderRelationVo>> resultMap = null;
        if (filters == null || filters.length <= 0) {
            return resultMap;
        }
        resultMap = new ArrayMap<>();
        for (String filter : filters) {
            resultMap.put(filter, new ArrayList<OrderRelationVo>());
        }
        for (OrderRelationVo vo : vos) {
            for (String filter : filters) {
                if (vo.getStatus().equals(filter)) {
                    resultMap.get(filter).add(vo);
                }
            }
        }
        return resultMap;
    }

    public static void filterOutCategoryCode(List<OrderRelationVo> datas,String code){
        // Removing through the iterator keeps the loop clear of ConcurrentModificationException;
        // code must be non-null, while entries with a null category are kept.
        Iterator<OrderRelationVo> iterator = datas.iterator();
        while (iterator.hasNext()){
            OrderRelationVo vo = iterator.next();
            String categoryCode = vo.getCategoryCode();
            if(categoryCode != null && code.equals(vo.getCategoryCode())){
                iterator.remove();
            }
        }
    }

    /**
     * Removes, in place, every order whose category is "CZME", whose attribute map has effType
     * "USER_DEFINED", or whose mcc flag is "BLACK". It also removes every ended order created
     * three or more months ago.
     */
    public static void filterOutData(List<OrderRelationVo> datas) {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar rolls back by calendar months, so on 31 May the cutoff falls on 28 or 29
        // February at the same time of day.
        calendar.add(Calendar.MONTH, -3);
        long cutoff = calendar.getTimeInMillis();

        Iterator<OrderRelationVo> iterator = datas.iterator();
        while (iterator.hasNext()) {
            OrderRelationVo vo = iterator.next();
            boolean delete = false;
            // && binds tighter than ||, so these are three separate tests and any one of them
            // marks the vo for removal.
            if ((vo.getCategoryCode() != null) && ("CZME".equals(vo.getCategoryCode())) ||
                    (vo.getAttrMap() != null) && ("USER_DEFINED".equals(vo.getAttrMap().getEffType())) ||
                    (!TextUtils.isEmpty(vo.getMccFlag()) && vo.getMccFlag().equals("BLACK"))) {
                delete = true;
            }

            if (("USE_END".equals(vo.getStatus())) ||
                    ("EXPIRE".equals(vo.getStatus())) ||
                    ("TRANSFER".equals(vo.getStatus())) ||
                    ("UNSUBSCRIBE".equals(vo.getStatus())) ||
                    ("INVALID".equals(vo.getStatus()))) {
                // createTime is compared in epoch milliseconds, so an ended order created exactly
                // at the cutoff is removed too.
                if (vo.getCreateTime() <= cutoff) {
                    delete = true;
                }
            }

            if (delete) {
                iterator.remove();
            }
        }
    }

    public static int getNearByCount(List<OrderRelationVo> validResourceList){
        int nearByCount = 0;
        if(validResourceList!=null){
            // 3 * 24 * 3600 * 1000 = 259,200,000 ms, which still fits in an int before it is
            // widened to long. An expiry of 0 or less counts as unset and is skipped, while an
            // expiry already in the past still counts because it is below the limit.
            long limitTime = 3 * 24 * 3600 * 1000 + System.currentTimeMillis();
            for (OrderRelationVo vo : validResourceList) {
                long expiryTime = vo.getExpiryTime();
                if(expiryTime>0 && expiryTime<=limitTime){
                    nearByCount++;
                }
            }
        }

        return nearByCount;
    }
}
