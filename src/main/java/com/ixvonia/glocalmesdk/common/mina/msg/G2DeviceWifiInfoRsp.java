/*
 * Wi-Fi info reply that holds values in two places: getSsid and getPassword read the JSON data,
 * while the public fields change only through their setters.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2DeviceWifiInfoRsp extends G2Rsp {

    public String ssid;
    public String password;

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public G2DeviceWifiInfoRsp(JSONObject json) {
        super(json);
    }

    public String getSsid() {
        return getDataStringProperty("ssid");
    }

    public String getPassword() {
        return getDataStringProperty("password");
    }

    /**
     * Prints the public fields rather than the JSON values, so both show null until the setters
     * have been called.
     */
    @Override
    public String toString() {
        return "G2DeviceWifiInfoRsp{" +
                "ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                '}';
    }
}
