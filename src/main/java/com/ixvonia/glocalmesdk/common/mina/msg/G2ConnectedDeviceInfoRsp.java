/*
 * Reply listing connected devices; the getter returns the whole "deviceMac" data list as
 * DeviceInfoBean entries.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class G2ConnectedDeviceInfoRsp extends G2Rsp {
    public G2ConnectedDeviceInfoRsp(JSONObject json) {
        super(json);
    }

    public List<DeviceInfoBean> getDeviceMac() {
        return getDataListProperty("deviceMac");
    }
}
