/*
 * JSON request that adds the given MAC address to the Wi-Fi blacklist, sent under the "mac" data
 * key.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2AddBlackListReq extends G2Req {

    public G2AddBlackListReq(String mac) {
        super(FotaMsg.CMD_WIFI_ADD_BLACKLIST_REQ, G2AddBlackListReq.class.getSimpleName());
        putDataField("mac", mac);
    }

}
