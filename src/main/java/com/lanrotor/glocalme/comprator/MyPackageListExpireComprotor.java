/*
 * Orders package records by creation time with the newest first; equal times compare as 0.
 */
package com.lanrotor.glocalme.comprator;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;

import java.util.Comparator;

/**
 * 按创建时间倒序排列
 */
public class MyPackageListExpireComprotor implements Comparator<OrderRelationVo> {

    @Override
    public int compare(OrderRelationVo lhs, OrderRelationVo rhs) {
        // Negating the ascending comparison reverses it, and Long.compareTo returns only -1, 0 or
        // 1, so the negation cannot overflow.
        return -Long.valueOf(lhs.getCreateTime()).compareTo(Long.valueOf(rhs.getCreateTime()));
    }
}
