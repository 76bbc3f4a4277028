/*
 * Reply to the restart request; it adds nothing to the generic JSON reply.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2RestartDeviceRsp extends G2Rsp {

    public G2RestartDeviceRsp(JSONObject json) {
        super(json);
    }

}
