package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;

/**
 * A coupon. It is put into Intents, so it is Serializable and the serialVersionUID must stay the
 * same.
 */
public class PromotionVo implements Serializable {
    /**
     * A new value makes an Intent extra written with the old class fail to read, with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8192693434939167814L;

    private String promotionCode;
    private String promotionName;
    private String promotionTitle;
    private String promotionRemark;
    /**
     * P01 to P04, as in GlocalMeConstants.PROMOTION_MODE_*.
     */
    private String promotionMode;
    /**
     * Values are those of GlocalMeConstants.PromotionStatus.
     */
    private String status;
    /**
     * Percentage for P01 and P03, otherwise an amount.
     */
    private double quota;
    /**
     * Dates in epoch milliseconds.
     */
    private long effectiveDate;
    private long expiryDate;
    /**
     * Client-side flags for the coupon lists; the server does not send them.
     */
    private boolean checked;
    private boolean expand;

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getPromotionTitle() {
        return promotionTitle;
    }

    public void setPromotionTitle(String promotionTitle) {
        this.promotionTitle = promotionTitle;
    }

    public String getPromotionRemark() {
        return promotionRemark;
    }

    public void setPromotionRemark(String promotionRemark) {
        this.promotionRemark = promotionRemark;
    }

    /**
     * The meaning of quota depends on this code. Compare it as a string.
     */
    public String getPromotionMode() {
        return promotionMode;
    }

    public void setPromotionMode(String promotionMode) {
        this.promotionMode = promotionMode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * For P01 or P03 a quota of 20 means 20 percent, and 20 percent of 5000 is 1000. For the other
     * modes it is an amount.
     */
    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    /**
     * Both dates are in epoch milliseconds, the unit of System.currentTimeMillis().
     */
    public long getEffectiveDate() {
        return effectiveDate;
    }

    public void setEffectiveDate(long effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public long getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(long expiryDate) {
        this.expiryDate = expiryDate;
    }

    /**
     * checked and expand start as false. They are not transient, so they travel with the coupon
     * inside an Intent.
     */
    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
