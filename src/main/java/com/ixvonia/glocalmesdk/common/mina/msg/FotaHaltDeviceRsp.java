/*
 * Halt reply that adds nothing to the status the base response decodes.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaHaltDeviceRsp extends FotaUpgradeRsp {

    public FotaHaltDeviceRsp(IoBuffer buffer) {
        super(buffer);
    }

}
