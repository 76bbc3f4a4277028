/*
 * Orders records by status rank descending, then by category rank descending, then by ascending
 * creation time. getStatePriority maps status strings to 1 through 8, with IN_USING highest and a
 * null or unknown status at 1. getTypePriority maps category codes to 1 through 5, with LLTC
 * highest and a null or unknown code ranked like CZME at 1. Unlike MyPackageListComprotor, neither
 * the top flag nor the real-using marker affects the order.
 */
package com.lanrotor.glocalme.comprator;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;

import java.util.Comparator;

public class OrderRelationVoComprator implements Comparator<OrderRelationVo> {

    public static final int CZME = 1;
    public static final int CXTC = 2;
    public static final int BYTC = 3;
    public static final int ZLTC = 4;
    public static final int LLTC = 5;

    /**
     * These status ranks differ from MyPackageListComprotor: here VALID (7) outranks NOT_ACTIVATED
     * (6).
     */
    public static final int IN_USING = 8;
    public static final int VALID = 7;
    public static final int NOT_ACTIVATED = 6;
    public static final int USE_END = 5;
    public static final int EXPIRE = 4;
    public static final int TRANSFER = 3;
    public static final int UNSUBSCRIBE = 2;
    public static final int INVALID = 1;

    @Override
    public int compare(OrderRelationVo lhs, OrderRelationVo rhs) {
        int leftValue = getStatePriority(lhs);
        int rightValue = getStatePriority(rhs);
        // Higher status sorts first. For example, lhs EXPIRE (4) against rhs USE_END (5) gives 5 -
        // 4 = 1, so the USE_END record comes first.
        int diff = rightValue - leftValue;
        if (diff != 0) {
            return diff;
        }

        int leftType = getTypePriority(lhs);
        int rightType = getTypePriority(rhs);
        // This is reached only when statuses tie. For example, lhs LLTC (5) against rhs CXTC (2)
        // gives 2 - 5 = -3, so the LLTC record comes first.
        int diff_type = rightType - leftType;
        if (diff_type != 0) {
            return diff_type;
        }
        // When status and category both tie, the older record comes first.
        return Long.valueOf(lhs.getCreateTime()).compareTo(Long.valueOf(rhs.getCreateTime()));
    }

    private int getStatePriority(OrderRelationVo vo) {
        String status = vo.getStatus();
        int value = INVALID;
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
                    value = NOT_ACTIVATED;
                    break;
                case "IN_USING":
                    value = IN_USING;
                    break;
            }
        }

        return value;
    }

    private int getTypePriority(OrderRelationVo vo) {
        String categoryCode = vo.getCategoryCode();
        // The CZME default makes unknown codes tie with CZME at the lowest category rank.
        int value = CZME;
        if (categoryCode != null) {
            switch (categoryCode) {
                case "CZME":
                    value = CZME;
                    break;
                case "CXTC":
                    value = CXTC;
                    break;
                case "BYTC":
                    value = BYTC;
                    break;
                case "ZLTC":
                    value = ZLTC;
                    break;
                case "LLTC":
                    value = LLTC;
                    break;
            }
        }
        return value;
    }
}
