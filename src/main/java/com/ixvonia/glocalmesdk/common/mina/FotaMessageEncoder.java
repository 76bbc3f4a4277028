/*
 * Frames outgoing ProtocolPackReq objects in the layouts FotaMessageDecoder reads back. The
 * request serialises its own body into a growable buffer. A 4-byte length is then prepended and,
 * for non-G2 requests, a 4-byte trailer appended, before the frame is written and flushed to the
 * session. Any other message type is ignored and nothing is written.
 */
package com.ixvonia.glocalmesdk.common.mina;

import android.util.Log;

import com.ixvonia.glocalmesdk.common.mina.msg.G2Req;
import com.ixvonia.glocalmesdk.common.mina.msg.ProtocolPackReq;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;

/**
 * 发送数据包的编码处理器，处理请求对象并往字节流数据写进去
 * 
 */
public class FotaMessageEncoder extends ProtocolEncoderAdapter {

    private static final String TAG = "FotaMessageEncoder";

    public FotaMessageEncoder() {
    }

    @Override
    public void encode(IoSession session, Object message, ProtocolEncoderOutput output) throws Exception {
        // 只处理ProtocolPackReq的数据，其它的数据不处理
        if (message instanceof ProtocolPackReq) {
            ProtocolPackReq outMsg = (ProtocolPackReq) message;
            IoBuffer data = IoBuffer.allocate(128);
            data.setAutoExpand(true).setAutoShrink(true);
            outMsg.write(data);
            // Flipping sets limit to the number of bytes the request wrote, so limit() is the body
            // length below.
            data.flip();
            
            boolean isG2Msg = message instanceof G2Req;//G2协议下，数据包没有末尾的校验位
            // A Fota length counts the length field and the trailer, so a 20-byte body gives
            // length 28 and 32 bytes on the wire. A 20-byte G2 body gives length 20 and 24 bytes
            // on the wire.
            int dataLen = data.limit() + 4 + 4;//数据内容长度+前面的长度+后面的校验
            if(isG2Msg){
                dataLen = data.limit();
            }
            
            // 处理数据的前面4个字节的长度
            IoBuffer out = IoBuffer.allocate(256);
            out.setAutoExpand(true);
            out.putInt(dataLen);
            out.put(data);
            
            // The decoder reads this trailer slot but does not check it.
            if(!isG2Msg){//G2协议下，数据包没有末尾的校验位
                // 后面4个字节为校验位，暂未计算CRC32，写入长度
                out.putInt(dataLen);
            }
            //释放资源
            data.free();
            
            // Flipping before the write makes the session send from position 0 to the end of the
            // frame.
            out.flip();
            output.write(out);
            output.flush();
            out.free();
            Log.d(TAG,"ProtocolPackReq() ,data="+outMsg);
        }
    }

}
