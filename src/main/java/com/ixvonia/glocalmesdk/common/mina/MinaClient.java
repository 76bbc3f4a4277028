/*
 * Wraps an Apache MINA NIO socket connector as a client that sends ProtocolPackReq messages
 * through a custom codec filter and hands each decoded reply to a callback. connect builds the
 * connector once, sets the remote address and a 20-second reader-idle time, and blocks until the
 * attempt finishes. Later sends reconnect to that saved default address when the session is down.
 * The class is its own IoHandler, so MINA's I/O threads run messageReceived, sessionIdle and
 * sessionClosed, which share the callback queue with the sending threads.
 */
package com.ixvonia.glocalmesdk.common.mina;

import android.util.Log;

import com.ixvonia.glocalmesdk.common.mina.msg.FotaMsg;
import com.ixvonia.glocalmesdk.common.mina.msg.ProtocolPackReq;

import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.SocketConnector;
import org.apache.mina.transport.socket.SocketSessionConfig;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 内嵌Mina客户端
 */
public class MinaClient extends IoHandlerAdapter {

    /**
     * Callback for one reply: it receives the decoded message, or null when the session closes
     * before a reply arrives.
     */
    public interface IReceivedMessage{
        void onReceivedMessage(final Object message);
    }

    private static final String TAG = "MinaClient";

    private SocketConnector connector;

    /**
     * Result of the latest connect attempt, replaced by connect and requestConnect; isConnected
     * and getSession read the session through it.
     */
    private ConnectFuture future;

    // one callback per request sent, in sending order: the device answers a session's requests in turn
    private final Queue<IReceivedMessage> iReceivedMessages = new ConcurrentLinkedQueue<>();

    public MinaClient() {
        // Sets a process-wide system property asking Java to prefer IPv4 addresses, so it affects
        // every socket in the process and not only this client.
        System.setProperty("java.net.preferIPv6Addresses","false");
    }

    public synchronized boolean connect(String ip, int port) {
        boolean ret = false;
        try {
            // The connector, codec filter and handler are built only on the first call or after
            // close; later calls reuse them and change only the address.
            if (connector == null) {
                connector = new NioSocketConnector();//异步IO套接字连接器
                connector.setConnectTimeoutMillis(5000);//连接超时：5秒
                //加入自定义编解码器
                connector.getFilterChain().addLast("FotaDiagCodec",new ProtocolCodecFilter(new FotaMessageCodecFactory()));
                connector.setHandler(this);
            }
            IdleStatus idleStatus = IdleStatus.READER_IDLE;// 读取数据闲置
            SocketSessionConfig config = connector.getSessionConfig();
            // With a 20-second reader-idle time, MINA calls sessionIdle once no data has arrived
            // for 20 seconds, and that handler closes the session.
            config.setIdleTime(idleStatus, 20);//设置闲置时间
            InetSocketAddress address = new InetSocketAddress(ip,port);            
            connector.setDefaultRemoteAddress(address);
            future = connector.connect();
            // Blocks for up to the 5-second connect timeout; because the method is synchronized,
            // the callback form of sendMessage waits on the same monitor meanwhile.
            future.awaitUninterruptibly();// 等待连接创建完成
            ret = isConnected();
            Throwable exception = future.getException();
            if(exception != null){
                exception.printStackTrace();
            }
            // A failed attempt becomes an exception only so the catch below prints it; the caller
            // still just gets false.
            if(!ret){
                throw exception == null ? new ConnectException("connnect glocalme device failed"):exception;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Log.d(TAG,"connect(ip="+ip+",port="+port+") status="+ret+",exception:" + (future == null ? null : future.getException()));
        return ret;
    }

    /**
     * 判断是否为G2设备连接
     * @return true:G2设备，false:Fota设备
     */
    public boolean isG2Device(){
        InetSocketAddress remoteAddress = connector != null ? connector.getDefaultRemoteAddress() : null;
        // With no connector or no saved address, the port is taken as 0 for the comparison.
        return FotaMsg.PORT_G2 == (remoteAddress != null ? remoteAddress.getPort():0);
    }
    
    /**
     * 获得当前连接的状态
     */
    public boolean isConnected() {
        try {
            if(future == null){
                return false;
            }
            IoSession session = getSession();
            // All checks must hold: the future reports success, and its session exists, is open
            // and is not closing.
            return (future.isConnected() && session != null && session.isConnected() && !session.isClosing());
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 发送消息
     * 
     * @param msg 请求
     */
    public void sendMessage(ProtocolPackReq msg) {
        try {
            if(!isConnected()){//没有连接上
                // Reconnects to the address saved by connect; the result is ignored and the
                // session is checked again below.
                requestConnect();
            }
            IoSession session = getSession();
            Log.d(TAG,"sendMsg(),session connect:"+session.isConnected()+", session="+session+",req="+msg);
            if (session != null && session.isConnected() && !session.isClosing() && msg != null) {
                // No callback is queued for this write, so any reply to it is handed to whichever
                // callback is at the head of the queue.
                session.write(msg);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送消息
     *
     * @param msg 请求
     * @param iReceivedMessage 接收回调
     */
    public synchronized void sendMessage(ProtocolPackReq msg,final IReceivedMessage iReceivedMessage) {
        try {
            if(!isConnected()){//没有连接上
                requestConnect();
            }
            IoSession session = getSession();
            Log.d(TAG,"sendMsg(),session connect:"+session.isConnected()+", session="+session+",req="+msg);
            if (session != null && session.isConnected() && !session.isClosing() && msg != null) {
                // The callback is queued before the write so it is already in place if the reply
                // arrives quickly on an I/O thread; synchronized keeps queue order equal to write
                // order across callers.
                iReceivedMessages.add(iReceivedMessage);
                session.write(msg);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前处于链接状态的session
     * 
     * @return session
     */
    private IoSession getSession() {
        // Null when no attempt has been made or the latest one failed.
        return future != null && future.isConnected() ? future.getSession() : null;
    }

    /**
     * 主动断开连接
     */
    public void disconnect() {
        try {
            IoSession session = getSession();
            if (session != null) {
                // close(true) closes at once without flushing queued writes; sessionClosed then
                // answers any waiting callbacks with null.
                session.close(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭
     */
    public void close() {
        try {
            disconnect();
            if (connector != null) {
                // Disposing releases the connector's I/O resources; nulling it makes the next
                // connect build a new one and makes requestConnect do nothing until then.
                connector.dispose();
                connector = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /****************************************************************************************
     * 消息接收处理***************************************************************************
     ****************************************************************************************/
    
    @Override
    public void messageReceived(IoSession session, Object message) throws Exception {
        Log.d(TAG,"messageReceived(), session="+session+",message="+message);
        // Replies are matched to callbacks by order alone: after sending A then B, the first
        // message goes to A's callback and the second to B's. A message with no queued callback is
        // only logged.
        IReceivedMessage received = iReceivedMessages.poll();
        if(received != null){
            received.onReceivedMessage(message);
        }
    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
        if(session != null){
            // Closing the idle session runs sessionClosed, which answers every still-queued
            // callback with null.
            session.close(true);
        }
        Log.d(TAG,"sessionIdle(), session="+session+",IdleStatus="+status);
        throw new RuntimeException("sessionIdle");
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        super.sessionOpened(session);
        Log.d(TAG,"sessionOpened(), session="+session);
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        Log.d(TAG,"sessionClosed(), session="+session);
        IReceivedMessage pending;
        // Drains the whole queue so no caller waits for a reply that can no longer come; two
        // pending requests, for example, each get onReceivedMessage(null).
        while((pending = iReceivedMessages.poll()) != null){
            pending.onReceivedMessage(null);//连接已关闭，无应答
        }
    }

    private boolean requestConnect() {
        try {
            if (connector != null) {
                // Connects to the default remote address saved by connect and waits within the
                // connector's 5-second timeout.
                ConnectFuture connectFuture = connector.connect();//发起连接
                connectFuture.awaitUninterruptibly();//等待连接创建完成
                // The future is replaced even when the attempt fails, so isConnected reports false
                // afterward.
                future = connectFuture;
                IoSession session = connectFuture.getSession();//获取session
                boolean isConnect = session != null && session.isConnected();
                if (isConnect) {
                    System.out.println("\u65ad\u7ebf\u91cd\u8fde[" + connector.getDefaultRemoteAddress().getHostName() + ":"
                            + connector.getDefaultRemoteAddress().getPort() + "]\u6210\u529f");
                    return true;
                }
            }
        } catch (Throwable e) {
            System.out.println("\u91cd\u8fde\u670d\u52a1\u5668\u767b\u5f55\u5931\u8d25,5\u79d2\u518d\u8fde\u63a5\u4e00\u6b21:" + e.getMessage());
        }
        return false;
    }

    // 发送给服务器数据
    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
        Log.d(TAG,"messageSent(), session="+session+",message="+message);
    }

    // 产生异常时
    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        Log.d(TAG,"exceptionCaught(), session="+session+",message="+cause);
        cause.printStackTrace();
        // Closing here runs sessionClosed, which hands null to every pending callback.
        session.close(true);
        throw new RuntimeException(cause);
    }

}
