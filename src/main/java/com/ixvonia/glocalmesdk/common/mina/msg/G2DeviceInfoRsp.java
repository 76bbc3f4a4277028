/*
 * Reply carrying the device status snapshot. Each getter reads one named key from the reply's data
 * object through the parent's typed accessors, and nothing is stored here, so every call goes back
 * to the parent. The login state is an integer matched against the constants below. Most radio,
 * SIM and battery details come back as strings.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2DeviceInfoRsp extends G2Rsp {
    /**
     * Values returned by getLoginStatus: 0 idle, 1 logging in, 2 logged in, 3 logging out, 4 using
     * the local SIM.
     */
    public static final int LOGIN_STATUS_IDLE = 0;
    public static final int LOGIN_STATUS_LOGGING = 1;
    public static final int LOGIN_STATUS_LOGGED = 2;
    public static final int LOGIN_STATUS_UNLOGGING = 3;
    public static final int LOGIN_STATUS_LOCAL_SIM = 4; /*use local sim*/

    public G2DeviceInfoRsp(JSONObject json) {
        super(json);
    }

    public boolean isDefaultAccount(){
        return getDataBooleanProperty("defaultAccount");
    }

    public int getLoginStatus() {
        return getDataIntProperty("loginStatus");
    }

    public String getAccountName() {
        return getDataStringProperty("accountName");
    }

    public int getBatteryLevel() {
        return getDataIntProperty("batteryLevel");
    }

    public String getSystemVersion() {
        return getDataStringProperty("systemVersion");
    }

    public int getSignalLevel() {
        return getDataIntProperty("signalLevel");
    }

    /**
     * The data connection state is read as an integer from "dataState".
     */
    public int getDataState(){return getDataIntProperty("dataState");}

    public String getNetworkCountryIso(){return getDataStringProperty("networkCountryIso");}

    /**
     * The IMEI is stored under the key "localImei", which does not match the getter's name.
     */
    public String getDeviceIMEI(){return getDataStringProperty("localImei");}

    /**
     * Apart from the level, battery details arrive as strings, so callers must parse numbers such
     * as temperature or voltage themselves.
     */
    public String getBatteryHealth(){return getDataStringProperty("batteryHealth");}
    public String getBatteryStatus(){return getDataStringProperty("batteryStatus");}
    public String getBatteryTemperature(){return getDataStringProperty("batteryTemperature");}
    public String getBatteryVoltage(){return getDataStringProperty("batteryVoltage");}

    public String getCallState(){return getDataStringProperty("callState");}
    public String getDataActivity(){return getDataStringProperty("dataActivity");}
    public String getFirmwareVersion(){return getDataStringProperty("firmwareVersion");}
    public String getModel(){return getDataStringProperty("model");}
    public String getNetworkOperator(){return getDataStringProperty("networkOperator");}
    public String getNetworkOperatorName(){return getDataStringProperty("networkOperatorName");}
    /**
     * Besides defaultAccount, roaming is the only boolean field here.
     */
    public boolean getNetworkRoaming(){return getDataBooleanProperty("networkRoaming");}
    public String getNetworkType(){return getDataStringProperty("networkType");}
    public String getPhoneType(){return getDataStringProperty("phoneType");}
    public String getSignalStrength(){return getDataStringProperty("signalStrength");}
    public String getSimCountryIso(){return getDataStringProperty("simCountryIso");}
    public String getSimOperator(){return getDataStringProperty("simOperator");}
    public String getSimOperatorName(){return getDataStringProperty("simOperatorName");}
    public String getSimSerialNumber(){return getDataStringProperty("simSerialNumber");}
    public String getSimState(){return getDataStringProperty("simState");}

    /**
     * Integer read from the "tipCode" data field.
     */
    public int getTipCode(){
        return getDataIntProperty("tipCode");
    }
}
