/*
 * Carries an order reference, as an id plus a type, together with the current user id that
 * GlocalMeDataManger holds when the object is created.
 */
package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

public class TopPackageInstRequest extends BaseRequestPartnerCode {
    /**
     * Captured once at construction; a user id the data manager gains later is not picked up
     * unless set with setLoginCustomerId.
     */
    private String loginCustomerId =GlocalMeDataManger.getInstance().getUserId();
    /**
     *订单号码
     */
    private String relationId;
    /**
     * 订单类型
     */
    private String relationType;

    public String getRelationType() {
        return relationType;
    }

    public void setRelationType(String relationType) {
        this.relationType = relationType;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }
}
