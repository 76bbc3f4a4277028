/*
 * JSON request that removes the given MAC address from the Wi-Fi blacklist, sent under the "mac"
 * data key.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2RemoveBlackListReq extends G2Req {
    public G2RemoveBlackListReq(String mac) {
        super(FotaMsg.CMD_WIFI_REMOVE_BLACKLIST_REQ, G2RemoveBlackListReq.class.getSimpleName());
        putDataField("mac", mac);
    }
}
