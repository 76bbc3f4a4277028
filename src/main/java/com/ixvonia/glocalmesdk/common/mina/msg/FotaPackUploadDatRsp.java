/*
 * Data block reply that carries only what the base response decodes.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaPackUploadDatRsp extends FotaUpgradeRsp {

    public FotaPackUploadDatRsp(IoBuffer buffer) {
        super(buffer);
    }

}
