/*
 * Reply to removing a blacklist entry; it has no fields beyond the generic reply.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSONObject;

public class G2RemoveBlackListRsp extends G2Rsp {

    public G2RemoveBlackListRsp(JSONObject json) {
        super(json);
    }

}
