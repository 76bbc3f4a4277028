/*
 * Reply to adding a blacklist entry; it adds nothing to the generic JSON reply.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2AddBlackListRsp extends G2Rsp {

    public G2AddBlackListRsp(JSONObject json) {
        super(json);
    }

}
