/*
 * Base for JSON requests. The constructor fills an envelope with code, version 1, token and index
 * 0, and subclasses add entries with putDataField. write turns the data object into a string
 * stored under "data", then encodes the envelope as UTF-8 bytes.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;

import org.apache.mina.core.buffer.IoBuffer;

public class G2Req implements ProtocolPackReq {
    private static final String TAG = G2Req.class.getSimpleName();
    private JSONObject obj;

    private JSONObject data;

    public G2Req(int code,
                 String token
                 ) {
        obj = new JSONObject();
        data = new JSONObject();
        obj.put("code", code);       //包类型
        obj.put("version", 1);       //版本
        obj.put("token", token);     //token
        obj.put("index", 0);         //分包的时候 序号。0表示不分包
    }

    //新增一组数据。data包内
    public void putDataField(String key,Object o){
        this.data.put(key,o);
    }

    @Override
    public void write(IoBuffer buffer) {

        // The data is nested as a JSON string, not as an object, and it is set at write time, so
        // every field added before write is included and a second write sends them again.
        obj.put("data",data.toJSONString());

        String json = obj.toJSONString();
        Log.d(TAG, "code:"+obj.get("code"));
        byte[] b = null;
        if (json != null) {
            // If encoding fails, the exception is printed and nothing is written to the buffer.
            try {
                b = json.getBytes("utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (b != null) {
            buffer.put(b);
        }
    }

}
