/*
 * Base reply for the binary upgrade channel. The constructor reads a status integer and isSuccess
 * compares it with 100. getFactory picks a subclass by command code, lets that constructor consume
 * the wrapped bytes, then frees the buffer. Subclasses call super first, then read their extra
 * fields with parseInt and parseString in wire order.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public class FotaUpgradeRsp {

    private int STA; //状态码 100 成功 ，其他失败

    public int getSTA() {
        return STA;
    }

    public void setSTA(int $sTA) {
        STA = $sTA;
    }

    /**
     * A null buffer leaves STA at 0, which isSuccess treats as failure.
     */
    public FotaUpgradeRsp(IoBuffer buffer){
        if (buffer != null){
            setSTA(parseInt(buffer));
        }
    }

    public boolean isSuccess(){
        return 100 == STA;
    }

    public static String parseString(IoBuffer buffer){
        if (buffer != null){
            int strLen = 0;
            // The format is a 4-byte length followed by that many bytes; a negative length, or one
            // longer than what remains, gives null after the length has already been consumed.
            if (buffer.remaining() >= 4) {
                strLen = buffer.getInt();
                if (strLen < 0 || strLen > buffer.remaining()) {
                    return null;
                }
                byte[] bytes = new byte[strLen];
                buffer.get(bytes, 0, strLen);
                // Decoded with the default charset; trim strips trailing NUL padding and spaces,
                // so the bytes 'a', 'b', 0 give "ab".
                return new String(bytes).trim();
            }
        }
        return null;
    }

    public static int parseInt(IoBuffer buffer){
        if (buffer != null){
            // With fewer than four bytes this gives 0 and leaves the position unchanged, so a
            // truncated reply reads as status 0.
            if (buffer.remaining() >= 4) {
                return buffer.getInt();
            }
        }
        return 0;
    }

    public static FotaUpgradeRsp getFactory(int cmd ,byte[] data){
        FotaUpgradeRsp rsp = null;
        // The buffer is freed as soon as the constructor returns, so every response type must copy
        // what it needs while it is being built.
        IoBuffer buffer = IoBuffer.wrap(data);
        switch (cmd) {
            // Two codes share the version reply type, and any unknown code falls back to a reply
            // that holds only the status.
            case 10001:
            case 90001:
                rsp = new FotaGetVersionRsp(buffer);
                break;
            case 10003:
                rsp = new FotaPackUploadBegRsp(buffer);
                break;
            case 10005:
                rsp = new FotaPackUploadDatRsp(buffer);
                break;
            case 10007:
                rsp = new FotaPackUploadEndRsp(buffer);
                break;
            case 10009:
                rsp = new FotaUpdateProgressRsp(buffer);
                break;
            case 90003:
                rsp = new FotaWifiModifyRsp(buffer);
                break;
            case 90005:
                rsp = new FotaHaltDeviceRsp(buffer);
                break;
            case 90007:
                rsp = new FotaGetBatteryRsp(buffer);
                break;
            case 90009:
                rsp = new FotaConnectedNumRsp(buffer);
                break;
            default:
                rsp = new FotaUpgradeRsp(buffer);
                break;
        }
        buffer.free();
        return rsp;
    }
}
