/*
 * Maps the reverse-geocoding JSON onto nested beans, result to ad_info to nation_code, with field
 * and accessor names matching the JSON keys as they stand.
 */
package com.lanrotor.glocalme.model.beans;

/**
 * Reverse-geocoding reply: status 0 is success, result.ad_info.nation_code names the country.
 */
public class TencentLocationBean {
    private int status;
    private ResultBean result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Any level missing from the reply stays null, so a caller must check result and ad_info
     * before reading nation_code.
     */
    public static class ResultBean {
        private AdInfoBean ad_info;

        public AdInfoBean getAd_info() {
            return ad_info;
        }

        public void setAd_info(AdInfoBean ad_info) {
            this.ad_info = ad_info;
        }

        public static class AdInfoBean {
            private String nation_code;

            public String getNation_code() {
                return nation_code;
            }

            public void setNation_code(String nation_code) {
                this.nation_code = nation_code;
            }
        }
    }
}
