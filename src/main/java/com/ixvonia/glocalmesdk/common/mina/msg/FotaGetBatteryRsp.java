/*
 * Battery reply whose level is the status value that the base response read from the buffer.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaGetBatteryRsp extends FotaUpgradeRsp {

    public FotaGetBatteryRsp(IoBuffer buffer) {
        super(buffer);
    }

    /**
     * 电池量
     */
    public int getBattery() {
        return getSTA();
    }

}
