/*
 * Orders package records by a priority rank, highest first, and breaks ties by ascending creation
 * time. getPriority gives a real-using record rank 10 whatever its status. Otherwise the status
 * string picks the rank, and NOT_ACTIVATED or IN_USING records whose top flag is "1" are both
 * lifted to 9. A null or unrecognised status falls back to the lowest rank, 1.
 */
package com.lanrotor.glocalme.comprator;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;

import java.util.Comparator;

/**
 在用：真正使用的 (realUsing)
 未激活：STATUS ==‘NOT_ACTIVATED'并且 TOP_FLAG == '1'
 使用中：STATUS == 'IN_USING' 并且 TOP_FLAG == '1'
 未激活：STATUS ==‘NOT_ACTIVATED'并且 TOP_FLAG != '1'
 使用中：STATUS == 'IN_USING' 并且 TOP_FLAG != '1'
 已过期：STATUS == ‘EXPIRE'
 已到期：STATUS == 'USE_END'
 未生效：STATUS == 'VALID'
 无效：STATUS == ‘INVALID'
 退订：订阅关系取消 STATUS == 'UNSUBSCRIBE'
 转让：订阅关系转让 STATUS == 'TRANSFER'
 */
public class MyPackageListComprotor implements Comparator<OrderRelationVo> {

    /**
     * These are ranks, and a larger value sorts earlier; TOP_FLAG here is a rank, not the flag's
     * value.
     */
    public static final int REAL_USING= 10;
    public static final int TOP_FLAG = 9;
    public static final int IN_USING = 8;
    public static final int NOT_ACTIVATED = 7;
    public static final int VALID = 6;
    public static final int USE_END = 5;
    public static final int EXPIRE = 4;
    public static final int TRANSFER = 3;
    public static final int UNSUBSCRIBE = 2;
    public static final int INVALID = 1;

    @Override
    public int compare(OrderRelationVo lhs, OrderRelationVo rhs) {
        int leftValue = getPriority(lhs);
        int rightValue = getPriority(rhs);
        // The reversed subtraction puts higher ranks first. For example, lhs IN_USING (8) against
        // rhs VALID (6) gives 6 - 8 = -2, so lhs comes first. Ranks lie between 1 and 10, so the
        // subtraction cannot overflow.
        int statusCompare =  rightValue - leftValue;
        if (statusCompare != 0) {
            return statusCompare;
        }
        // With equal ranks, the record with the earlier creation time comes first.
        return Long.valueOf(lhs.getCreateTime()).compareTo(Long.valueOf(rhs.getCreateTime()));
    }

    private int getPriority(OrderRelationVo vo) {
        int value = INVALID;
        if(vo.isRealUsing()){
            value = REAL_USING;
        }else{
            String status = vo.getStatus();
            if (status != null) {
                switch (status) {
                    case "INVALID":
                        value = INVALID;
                        break;
                    case "UNSUBSCRIBE":
                        value = UNSUBSCRIBE;
                        break;
                    case "TRANSFER":
                        value = TRANSFER;
                        break;
                    case "EXPIRE":
                        value = EXPIRE;
                        break;
                    case "USE_END":
                        value = USE_END;
                        break;
                    case "VALID":
                        value = VALID;
                        break;
                    case "NOT_ACTIVATED":
                        // Top-flagged NOT_ACTIVATED and IN_USING records share rank 9, so only
                        // creation time orders them against each other.
                        if("1".equals(vo.getTopFlag())){
                            value = TOP_FLAG;
                        }else {
                            value = NOT_ACTIVATED;
                        }
                        break;
                    case "IN_USING":
                        if("1".equals(vo.getTopFlag())){
                            value = TOP_FLAG;
                        }else {
                            value = IN_USING;
                        }
                        break;
                }
            }
        }
        return value;
    }
}
