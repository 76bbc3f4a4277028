package com.lanrotor.glocalme.view.notify;

/**
 * Holds a speed-limit status: whether limiting is active, whether that state should be shown, and
 * the upload and download speeds kept as ready-made strings rather than numbers. It is a mutable
 * value holder with no validation. The two flags are independent of each other, and either speed
 * may be null.
 */
public class SpeedLimitState {
    private boolean isSpeedLimit;
    private boolean isShowLimitState;
    private String upSpeed;
    private String downSpeed;

    public SpeedLimitState(boolean isSpeedLimit, boolean isShowLimitState, String upSpeed, String downSpeed) {
        this.isSpeedLimit = isSpeedLimit;
        this.isShowLimitState = isShowLimitState;
        this.upSpeed = upSpeed;
        this.downSpeed = downSpeed;
    }

    public boolean isSpeedLimit() {
        return isSpeedLimit;
    }

    public void setSpeedLimit(boolean speedLimit) {
        isSpeedLimit = speedLimit;
    }

    public boolean isShowLimitState() {
        return isShowLimitState;
    }

    public void setShowLimitState(boolean showLimitState) {
        isShowLimitState = showLimitState;
    }

    public String getUpSpeed() {
        return upSpeed;
    }

    public void setUpSpeed(String upSpeed) {
        this.upSpeed = upSpeed;
    }

    public String getDownSpeed() {
        return downSpeed;
    }

    public void setDownSpeed(String downSpeed) {
        this.downSpeed = downSpeed;
    }

    /**
     * Speeds are printed in single quotes, so an empty string shows as '' and null shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "SpeedLimitState{" +
                "isSpeedLimit=" + isSpeedLimit +
                ", isShowLimitState=" + isShowLimitState +
                ", upSpeed='" + upSpeed + '\'' +
                ", downSpeed='" + downSpeed + '\'' +
                '}';
    }
}
