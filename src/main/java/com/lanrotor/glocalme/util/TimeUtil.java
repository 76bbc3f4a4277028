/*
 * Adds a number of fixed 24-hour days to a millisecond timestamp.
 */
package com.lanrotor.glocalme.util;

public class TimeUtil {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    public static long getNextDaysTimeInMillis(long startMillis, int days) {
        // DAY_MILLIS is a long, so the product is computed in long. For example, 2 days adds
        // 172800000 ms, and a negative count moves the time back.
        return startMillis + days * DAY_MILLIS;
    }
}
