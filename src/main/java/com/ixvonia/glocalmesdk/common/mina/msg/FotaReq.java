package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

/**
 * Base of the binary Fota requests: the body starts with the command code, and subclasses write
 * their own fields after it. FotaMessageEncoder adds the length before and the check word after.
 */
public class FotaReq implements ProtocolPackReq {
    private int cmd;

    public int getCmd() {
        return cmd;
    }

    public void setCmd(int cmd) {
        this.cmd = cmd;
    }

    @Override
    public void write(IoBuffer buffer) {
        // Four bytes in the buffer's byte order, big-endian by default; it must precede any field
        // a subclass writes.
        buffer.putInt(cmd);
    }
}
