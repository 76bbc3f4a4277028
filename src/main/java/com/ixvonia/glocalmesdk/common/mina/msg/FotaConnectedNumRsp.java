/*
 * Connected-device count reply; the count is the status value that the base response decoded from
 * the buffer.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaConnectedNumRsp extends FotaUpgradeRsp {

    public FotaConnectedNumRsp(IoBuffer buffer) {
        super(buffer);
    }

    /**
     * 已连接的设备数量
     */
    public int getNum() {
        return getSTA();
    }

}
