/*
 * Models one operator parameter record (id, language, operator id and name, parameter code, name,
 * value and remark), plus nested types that a parameter value can be read into. The two static
 * helpers take a paramValue string and parse it as a JSON list of ParamValue entries. Each picks
 * one entry by position and parses that entry's productAttr string a second time into a threshold
 * object. Any input that does not reach that final parse gives null, so callers must null-check;
 * no state is shared and no call order is needed.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.common.util.JsonHelper;

import java.util.List;

/**
 * Plain mutable holder: every field starts null and changes only through its setter.
 */
public class MvnoParamInfo {

    /**
     * 主键ID
     */
    private String id;
    /**
     * 语言选择
     */
    private String langType;
    /**
     * mvnoId
     */
    private String mvnoId;
    /**
     * mvnoName
     */
    private String mvnoName;
    /**
     * 运营商参数Code
     */
    private String paramCode;

    /**
     * 运营商参数名称
     */
    private String paramName;

    /**
     * 运营商参数值
     */
    private String paramValue;

    /**
     * 备注
     */
    private String remark;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLangType() {
        return langType;
    }

    public void setLangType(String langType) {
        this.langType = langType;
    }

    public String getMvnoId() {
        return mvnoId;
    }

    public void setMvnoId(String mvnoId) {
        this.mvnoId = mvnoId;
    }

    public String getMvnoName() {
        return mvnoName;
    }

    public void setMvnoName(String mvnoName) {
        this.mvnoName = mvnoName;
    }

    public String getParamCode() {
        return paramCode;
    }

    public void setParamCode(String paramCode) {
        this.paramCode = paramCode;
    }

    public String getParamName() {
        return paramName;
    }

    public void setParamName(String paramName) {
        this.paramName = paramName;
    }

    public String getParamValue() {
        return paramValue;
    }

    public void setParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Holds one agreement entry as two language strings plus a value; Agreement groups three of
     * these.
     */
    public static class RegisterAgreement {
        private String MvnoLanguage;
        private String MvnoLanguage_s;
        private String value;

        public String getMvnoLanguage() {
            return MvnoLanguage;
        }

        public void setMvnoLanguage(String mvnoLanguage) {
            MvnoLanguage = mvnoLanguage;
        }

        public String getMvnoLanguage_s() {
            return MvnoLanguage_s;
        }

        public void setMvnoLanguage_s(String mvnoLanguage_s) {
            MvnoLanguage_s = mvnoLanguage_s;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One element of the list that paramValue decodes to; productAttr is itself a JSON string,
     * which the helpers parse again into WarnThreshold or BalanceThreshold.
     */
    public static class ParamValue {
        private String productCode;
        private String productAttr;


        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductAttr() {
            return productAttr;
        }

        public void setProductAttr(String productAttr) {
            this.productAttr = productAttr;
        }

        @Override
        public String toString() {
            return "ParamValue{" +
                    "productCode='" + productCode + '\'' +
                    ", productAttr='" + productAttr + '\'' +
                    '}';
        }
    }

    /**
     * Groups three RegisterAgreement entries, one per agreement kind, each null until set.
     */
    public static class Agreement {
        private RegisterAgreement WhiteBox_Privacy;
        private RegisterAgreement WhiteBox_cancellation;
        private RegisterAgreement WhiteBox_registerAgreement;

        public RegisterAgreement getWhiteBox_Privacy() {
            return WhiteBox_Privacy;
        }

        public void setWhiteBox_Privacy(RegisterAgreement whiteBox_Privacy) {
            WhiteBox_Privacy = whiteBox_Privacy;
        }

        public RegisterAgreement getWhiteBox_cancellation() {
            return WhiteBox_cancellation;
        }

        public void setWhiteBox_cancellation(RegisterAgreement whiteBox_cancellation) {
            WhiteBox_cancellation = whiteBox_cancellation;
        }

        public RegisterAgreement getWhiteBox_registerAgreement() {
            return WhiteBox_registerAgreement;
        }

        public void setWhiteBox_registerAgreement(RegisterAgreement whiteBox_registerAgreement) {
            WhiteBox_registerAgreement = whiteBox_registerAgreement;
        }
    }

    /**
     * Target type for the productAttr of the first list entry; both fields stay strings, so a
     * caller must convert the threshold before comparing it numerically.
     */
    public static class WarnThreshold {

        private String flow_warn_threshold;
        private String flow_warn_type;

        public String getFlow_warn_threshold() {
            return flow_warn_threshold;
        }

        public void setFlow_warn_threshold(String flow_warn_threshold) {
            this.flow_warn_threshold = flow_warn_threshold;
        }

        public String getFlow_warn_type() {
            return flow_warn_type;
        }

        public void setFlow_warn_type(String flow_warn_type) {
            this.flow_warn_type = flow_warn_type;
        }

        @Override
        public String toString() {
            return "WarnThreshold{" +
                    "flow_warn_threshold='" + flow_warn_threshold + '\'' +
                    ", flow_warn_type='" + flow_warn_type + '\'' +
                    '}';
        }
    }


    /**
     * Target type for the productAttr of the second list entry; it shares the flow_warn_type field
     * name with WarnThreshold but carries balance_threshold instead.
     */
    public static class BalanceThreshold {
        private String balance_threshold;
        private String flow_warn_type;

        public String getBalance_threshold() {
            return balance_threshold;
        }

        public void setBalance_threshold(String balance_threshold) {
            this.balance_threshold = balance_threshold;
        }

        public String getFlow_warn_type() {
            return flow_warn_type;
        }

        public void setFlow_warn_type(String flow_warn_type) {
            this.flow_warn_type = flow_warn_type;
        }

        @Override
        public String toString() {
            return "BalanceThreshold{" +
                    "balance_threshold='" + balance_threshold + '\'' +
                    ", flow_warn_type='" + flow_warn_type + '\'' +
                    '}';
        }
    }

    // The balance threshold is held by the second entry of the list
    public static BalanceThreshold getBalanceThreshold(String paramValue){
        // Works in two parse stages: for
        // [{"productAttr":"{...}"},{"productAttr":"{\"balance_threshold\":\"5\"}"}] the outer list
        // has two entries, index 1 is taken, and its productAttr text becomes a BalanceThreshold
        // with balance_threshold "5". Null or empty input skips to the final return null.
        if(!TextUtils.isEmpty(paramValue)){
            List<ParamValue> list = JsonHelper.parseList(paramValue,ParamValue.class);
            // Size must exceed 1 because index 1 is read; a one-entry list, which is enough for
            // getWarnThreshold, yields null here.
            if(list!=null&&list.size()>1){
                ParamValue data  = list.get(1);
                if(data!=null){
                    String productAttr = data.getProductAttr();
                    if(!TextUtils.isEmpty(productAttr)){
                        // Malformed productAttr JSON turns into null instead of an exception; only
                        // this second parse is inside the try, so anything thrown by
                        // JsonHelper.parseList reaches the caller.
                        try {
                            return JSON.parseObject(productAttr,BalanceThreshold.class);
                        }catch (Exception e){
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }


    // The warn threshold is held by the first entry of the list
    public static WarnThreshold getWarnThreshold(String paramValue){
        // Same two-stage parse as getBalanceThreshold but reads index 0, so any non-empty list
        // qualifies; for
        // [{"productAttr":"{\"flow_warn_threshold\":\"80\",\"flow_warn_type\":\"1\"}"}] it returns
        // a WarnThreshold with threshold "80" and type "1".
        if(!TextUtils.isEmpty(paramValue)){
            List<MvnoParamInfo.ParamValue> list = JsonHelper.parseList(paramValue,MvnoParamInfo.ParamValue.class);
            if(list!=null&&list.size()!=0){
                MvnoParamInfo.ParamValue data  = list.get(0);
                // A null element in the list, or an entry whose productAttr is null or empty, ends
                // at the final return null.
                if(data!=null){
                    String productAttr = data.getProductAttr();
                    if(!TextUtils.isEmpty(productAttr)){
                        try {
                            // A parse failure here also gives null, so callers cannot tell bad
                            // JSON from a missing entry.
                            return JSON.parseObject(productAttr,WarnThreshold.class);
                        }catch (Exception e){
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
