/*
 * Reply to the factory reset request; it adds nothing to the generic JSON reply.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2ResetFactorRsp extends G2Rsp {

    public G2ResetFactorRsp(JSONObject json) {
        super(json);
    }

}
