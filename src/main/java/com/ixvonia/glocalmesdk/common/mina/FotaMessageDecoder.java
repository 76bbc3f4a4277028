/*
 * Splits the accumulated TCP byte stream into reply objects for two framings that share a leading
 * 4-byte length. Fota frames count the length field itself in that value and end with a 4-byte
 * check word. G2 frames count only the JSON payload that follows the length. The second int is
 * read as a command: diagnosis, upgrade and other-query commands are decoded as Fota frames, and
 * anything else is rewound and read as a G2 JSON frame. Incomplete frames are rewound to wait for
 * more data, and decoded replies are written to the output.
 */
package com.ixvonia.glocalmesdk.common.mina;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.ixvonia.glocalmesdk.common.mina.msg.FotaDiagRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.FotaMsg;
import com.ixvonia.glocalmesdk.common.mina.msg.FotaUpgradeRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2Rsp;
import com.ixvonia.glocalmesdk.common.util.JsonHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolDecoderException;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;

/**
 * 接收数据包的解析处理器，处理字节流数据并构造成请求对象
 * 
 */
public class FotaMessageDecoder extends CumulativeProtocolDecoder {

    private static final String TAG = "FotaMessageDecoder";

    private final SimpleDateFormat mDataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public FotaMessageDecoder() {
    }

    @Override
    protected boolean doDecode(IoSession session, IoBuffer ioBuffer, ProtocolDecoderOutput output) throws Exception {
        Log.d(TAG, "doDecode() ,data:"+ioBuffer.toString());
        // Fewer than four bytes cannot hold the length field, so nothing is consumed yet.
        if(ioBuffer.remaining() < 4){
            return false;
        }
        // The mark lets every incomplete-frame path rewind to the length field, so the whole frame
        // is decoded again once more bytes arrive.
        ioBuffer.mark();
        int totalLen = ioBuffer.getInt();//总长度
        if (totalLen < 0) {
            throw new ProtocolDecoderException("invalid packet length:" + totalLen);
        }
        /**不完整包数据，则先返回**/
        if (totalLen > ioBuffer.remaining()+4) {// 在包含数据长度位的前面
            // Fota lengths include the four length bytes already read, so a Fota frame is complete
            // once remaining reaches totalLen minus 4. The stricter G2 check follows after the
            // rewind below.
            ioBuffer.reset();
            return false;
        }

        if (ioBuffer.remaining() < 4) {
            ioBuffer.reset();
            return false;
        }
        int cmd = ioBuffer.getInt();//命令

        if(FotaMsg.isDiagnosis(cmd)){//Fota诊断解析
            // The fixed part is 24 bytes: length 4, command 4, time 8, item 4 and check word 4.
            // For example, totalLen 30 leaves 6 bytes of JSON.
            if (totalLen < 24) {
                throw new ProtocolDecoderException("invalid packet length:" + totalLen);
            }
            long time = ioBuffer.getLong();//时间
            int item = ioBuffer.getInt();//诊断项
            int dataLen = totalLen-24;//数据长度
            byte[] data = new byte[dataLen];
            ioBuffer.get(data, 0, dataLen);
            // Decoded with the platform default charset.
            String json = new String(data);
            int crc = ioBuffer.getInt();//校验位,暂未处理
            // When no response type matches the item, the frame is still consumed but nothing is
            // emitted.
            FotaDiagRsp rsp = FotaDiagRsp.getFactory(item, json);
            if(rsp != null){
                rsp.setItem(item);
                rsp.setTime(time);
                rsp.setData(json);
                output.write(rsp);
            }
            Log.d(TAG,"\u5408\u6cd5Fota\u8bca\u65ad\u6570\u636e\u5305\uff0citem:"+item+",time:"+time+"["+mDataFormat.format(new Date(time))+"],data:"+(rsp == null ? "" : rsp.getData()));
        } else if(FotaMsg.isUpgrade(cmd) || FotaMsg.isOtherQuery(cmd)){//Fota升级解析
            // The fixed part is 12 bytes: length, command and check word. For example, totalLen 20
            // leaves 8 payload bytes for the factory.
            if (totalLen < 12) {
                throw new ProtocolDecoderException("invalid packet length:" + totalLen);
            }
            int dataLen = totalLen-12;//数据长度
            byte[] data = new byte[dataLen];
            ioBuffer.get(data, 0, dataLen);
            int crc = ioBuffer.getInt();//校验位,暂未处理
            FotaUpgradeRsp rsp = FotaUpgradeRsp.getFactory(cmd,data);
            output.write(rsp);
            Log.d(TAG,"\u5408\u6cd5Fota\u5347\u7ea7\u6570\u636e\u5305\uff0ccmd:"+cmd+",data:"+rsp);
        }else {//G2数据解析
            boolean isSuccess = false;
            // The first payload int was only a guess at a command here, so the buffer returns to
            // the mark and skips the length again before reading the JSON.
            ioBuffer.reset();
            ioBuffer.getInt();//总长度
            // A G2 length of 50 needs 50 bytes after the length field, which is four more than a
            // Fota frame of the same length needs.
            if (ioBuffer.remaining() < totalLen) {// G2的长度不含前4个字节的长度位：不完整包，则先返回
                ioBuffer.reset();
                return false;
            }
            if (ioBuffer.remaining() >= totalLen) {// 完整包，则将数据读出来
                byte[] data = new byte[totalLen];
                ioBuffer.get(data, 0, totalLen);
                String json = new String(data);
                JSONObject jsonObject = JsonHelper.parseObject(json);
                if(jsonObject != null){
                    G2Rsp rsp = G2Rsp.getFactory(jsonObject);
                    if(rsp != null){
                        output.write(rsp);
                    }
                    isSuccess = true;
                    Log.d(TAG,"\u5408\u6cd5G2\u6570\u636e\u5305:" + json);
                }
            }
            
            // The frame bytes stay consumed even when the JSON does not parse, so a bad frame is
            // dropped rather than retried.
            if(!isSuccess){//解析失败，跳过该数据包（已读出）
                Log.d(TAG,"\u8fd4\u56de\u6570\u636e\u5305\u4e0d\u662f21004\uff0c\u5b9e\u9645CMD\uff1a" + cmd);
            }
        }

        // Returning true makes CumulativeProtocolDecoder call doDecode again for the next frame in
        // the same buffer. With nothing left, false waits for the next read.
        if (ioBuffer.remaining() > 0) {// 如果读取内容后还粘了包，就让父类再重读一次；否则返回false，下次有新数据传来时再重读
            return true;
        }
        return false;
    }

    
}
