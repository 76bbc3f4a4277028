/*
 * Splits a user's promotions into available and unavailable lists of PromotionVo.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.io.Serializable;
import java.util.List;

/**
 * 查询用户可用或不可用已购套餐返回的VO，对应已使用的加油包以及不可用的已使用的加油包
 */

public class CustPromotionVo implements Serializable{
    private static final long serialVersionUID = 3275674331474102376L;

    /**
     * Both lists are null until set. The getters hand back the stored list itself, so changes made
     * through it alter this object.
     */
    private List<PromotionVo> availableList;
    private List<PromotionVo> unAvailableList;

    public List<PromotionVo> getAvailableList() {
        return availableList;
    }

    public void setAvailableList(List<PromotionVo> availableList) {
        this.availableList = availableList;
    }

    public List<PromotionVo> getUnAvailableList() {
        return unAvailableList;
    }

    public void setUnAvailableList(List<PromotionVo> unAvailableList) {
        this.unAvailableList = unAvailableList;
    }
}
