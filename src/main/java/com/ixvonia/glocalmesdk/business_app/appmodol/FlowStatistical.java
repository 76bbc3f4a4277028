package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * Flow used on one day.
 */
public class FlowStatistical implements Serializable {
    private static final long serialVersionUID = -3601017061966585144L;

    /**
     * The day, in epoch milliseconds.
     */
    private long dayTime;
    /**
     * Flow used that day, in MB.
     */
    private double dayFlowSize;

    /**
     * The value is in epoch milliseconds, so 86400000 is exactly one day after the epoch start.
     */
    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /**
     * Fractions of a MB are kept, so 0.5 means half a megabyte.
     */
    public double getDayFlowSize() {
        return dayFlowSize;
    }

    public void setDayFlowSize(double dayFlowSize) {
        this.dayFlowSize = dayFlowSize;
    }
}
