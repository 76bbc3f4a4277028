/*
 * Routes each request to one device, reached at the Wi-Fi gateway address, through a single
 * process-wide MinaClient. setApplication must be called before subscribing to sendMsg. On
 * subscription, sendMsg connects lazily, first on the G2 port and then, if that fails, on the Fota
 * port, so the port that answered decides which protocol the connection speaks. Each request is
 * checked against that protocol and sent, and the first reply is emitted once before the stream
 * completes. Work runs on the io scheduler and results arrive on the Android main thread.
 */
package com.ixvonia.glocalmesdk.common.mina;

import android.app.Application;

import com.ixvonia.glocalmesdk.common.mina.msg.FotaMsg;
import com.ixvonia.glocalmesdk.common.mina.msg.G2Req;
import com.ixvonia.glocalmesdk.common.mina.msg.ProtocolPackReq;
import com.ixvonia.glocalmesdk.common.util.WifiUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设备管理器，进行设备选择之后执行设备请求
 * 
 */
public class DeviceManager {

    protected Application mApplication;

    /**
     * Created eagerly, and the private constructor leaves get() as the only entry point, so every
     * caller shares one client and one connection.
     */
    private static DeviceManager mInstance = new DeviceManager();

    private MinaClient mMinaClient = new MinaClient();
    
    public static DeviceManager get(){
        return mInstance;
    }
    
    public void setApplication(Application application){
        this.mApplication = application;
    }
    
    private DeviceManager() {
    }
    
    /**
     * 判断是否为G2设备连接
     * @return true:G2连接,false:Fota连接
     */
    public boolean isG2Device(){
        // Reports the protocol of the current connection, as the client recorded it when it
        // connected.
        return mMinaClient != null && mMinaClient.isG2Device();
    }
    
    public void disconnect(){
        mMinaClient.disconnect();
    }
    
    public void close(){
        mMinaClient.close();
    }

    /**
     * Fota和G2设备协议统一处理
     * @param req 请求，具体类型为：FotaReq或G2Req
     */
    public Observable<Object> sendMsg(final ProtocolPackReq req){
        //连接并获取一次数据
        return Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(final ObservableEmitter<Object> emitter) throws Exception {
                // Checked on each subscription rather than when sendMsg is called, so an
                // Observable built before setApplication only fails once it is subscribed.
                if(mApplication == null){
                    emitter.onError(new RuntimeException("application is null"));
                    return;
                }
                if(req == null){
                    emitter.onError(new RuntimeException("request is null"));
                    return;
                }
                // An open connection is reused, and a new one is tried only when none is open, so
                // the G2-then-Fota fallback runs once per connection rather than once per request.
                if (!mMinaClient.isConnected()) {// 尝试通过G2协议进行连接一次
                    boolean isConnected = mMinaClient.connect(WifiUtil.getGateWay(mApplication), FotaMsg.PORT_G2);
                    if(!isConnected){// G2协议连接失败后，通过Fota设备协议进行连接
                        mMinaClient.connect(WifiUtil.getGateWay(mApplication), FotaMsg.PORT);
                    }
                }

                if(!mMinaClient.isConnected()){
                    emitter.onError(new RuntimeException("device is not connected"));
                    return;
                }
                // A G2 request on a Fota connection, or a Fota request on a G2 connection, is
                // rejected without sending, and the open connection is kept.
                if(!mMinaClient.isG2Device() && req instanceof G2Req){//未连接G2设备
                    emitter.onError(new RuntimeException("device is not connected"));
                }else if(mMinaClient.isG2Device() &&  !(req instanceof G2Req)){//已连接G2设备
                    emitter.onError(new RuntimeException("device is not connected"));
                }else{
                    mMinaClient.sendMessage(req, new MinaClient.IReceivedMessage() {
                        @Override
                        public void onReceivedMessage(Object message) {
                            // The client reports a closed connection with a null message.
                            // tryOnError avoids raising a second error if the emitter has already
                            // terminated or been disposed.
                            if(message == null){//连接已关闭，无应答
                                emitter.tryOnError(new RuntimeException("device is not connected"));
                                return;
                            }
                            emitter.onNext(message);
                            emitter.onComplete();
                        }
                    });
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
