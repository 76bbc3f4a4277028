package com.ixvonia.glocalmesdk.business_app.apprequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.basebean.BaseRequestPartnerCode;

import java.util.Map;

/**
 * Updates a customer product instance (usage alarm). langType and the user id are taken at
 * construction, so build this after login.
 */
public class UpdateCustProductInst extends BaseRequestPartnerCode {
    private String langType;
    private String loginCustomerId;
    /**
     * flowAlarm or userBalanceAlarm (GlocalMeConstants.custProductCode).
     */
    private String productCode;
    /**
     * "0" valid and "1" invalid (GlocalMeConstants.CUST_PRODUCT_INST_STATUS_*).
     */
    private String status;
    /**
     * Product attributes such as balance_threshold or flow_warn_threshold.
     */
    private Map<String, String> attrMap;

    /**
     * Unlike SendActivationMailRequest, enterpriseCode is not filled here. Only langType and the
     * user id are copied, once, from the client config and the data manager.
     */
    public UpdateCustProductInst() {
        this.langType = GlocalMeClient.getInstance().getConfig().getLangType();
        this.loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns the held map itself, so edits made through it change this request.
     */
    public Map<String, String> getAttrMap() {
        return attrMap;
    }

    /**
     * The map is kept by reference, not copied, so later changes to the caller's map show in the
     * request. A null map stays null.
     */
    public void setAttrMap(Map<String, String> attrMap) {
        this.attrMap = attrMap;
    }
}
