/*
 * Reply listing blacklisted devices, read from the "blacklistList" data field as DeviceInfoBean
 * entries.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class G2BlackDeviceRsp extends G2Rsp {
    public G2BlackDeviceRsp(JSONObject json) {
        super(json);
    }
    public List<DeviceInfoBean> getBlacklistList() {
        return getDataListProperty("blacklistList");
    }
}
