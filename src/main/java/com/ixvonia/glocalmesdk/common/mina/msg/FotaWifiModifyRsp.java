/*
 * Reply to the Wi-Fi change request; it keeps only the status integer that the parent reads.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaWifiModifyRsp extends FotaUpgradeRsp {

    public FotaWifiModifyRsp(IoBuffer buffer) {
        super(buffer);
    }
}
