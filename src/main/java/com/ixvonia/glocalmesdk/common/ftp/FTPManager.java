/*
 * Downloads one FTP file into the app's private storage as a cold Observable of Progress events.
 * Each subscription connects and logs in through FTPClientProxy and checks that the remote listing
 * holds exactly one entry. It then copies the stream with Okio, emitting throttled progress, and
 * closes the streams and the proxy. Work runs on the IO scheduler and events arrive on the Android
 * main thread.
 */
package com.ixvonia.glocalmesdk.common.ftp;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.apache.commons.net.ftp.FTPFile;

public class FTPManager {

    private FTPClientProxy ftpProxy;
    public FTPManager(FTPCfg config){
        this.ftpProxy = new FTPClientProxy(config);
    }

    /**
     * @param remotePath 远程FTP文件路径
     * @param fileName 下载文件名称
     * @param context 上下文
     */
    public Observable<Progress> downloadFile(final String remotePath, final String fileName, final Context context){
        return Observable.create(new ObservableOnSubscribe<Progress>() {
            @Override
            public void subscribe(ObservableEmitter<Progress> emitter) throws Exception {
                BufferedSource bufferedSource = null;
                BufferedSink bufferedSink = null;
                try {
                    // Because of the short-circuit, login is attempted only after a successful
                    // connect.
                    if (!ftpProxy.connect() || !ftpProxy.login()) {
                        emitter.onError(new Throwable("server is not connect"));
                        return;
                    }
                    // Opened before the remote listing is checked, so the private file is created
                    // or truncated even when the download then stops.
                    FileOutputStream ous = context.openFileOutput(fileName, Context.MODE_PRIVATE);
                    FTPFile[] fs = ftpProxy.getFTPFiles(remotePath);
                    if (fs == null || fs.length == 0) {
                        emitter.onError(new Throwable("remote file is not exists "));
                        return;
                    } else if (fs.length > 1) {
                        emitter.onError(new Throwable("\"remote file is dir \""));
                        return;
                    }
                    long fileSize = 0;
                    if (fs != null) {
                        for (FTPFile ftpFile : fs) {
                            // The size comes from the entry whose name matches fileName, ignoring
                            // case. With no match it stays 0, so Progress reports a total of 0.
                            if (fileName.equalsIgnoreCase(ftpFile.getName())) {
                                fileSize = ftpFile.getSize();
                            }
                        }
                    }
                    bufferedSource = Okio.buffer(Okio.source(ftpProxy.getRemoteFileStream(fileName)));
                    //设置本地文件
                    bufferedSink = Okio.buffer(Okio.sink(ous));
                    // Reading straight into the sink's own buffer avoids an extra copy, and emit
                    // then writes those buffered bytes to the file output stream.
                    Buffer buf = bufferedSink.buffer();
                    long totalRead = 0;
                    long startTime = System.currentTimeMillis();
                    long readCount;
                    while ((readCount = bufferedSource.read(buf, 8192)) != -1) {
                        bufferedSink.emit();
                        totalRead += readCount;
                        // Interim progress fires at most once per 500 ms, so a 2.2 s transfer
                        // gives about four interim events plus the final one.
                        if ((System.currentTimeMillis() - startTime) >= 500) {
                            emitter.onNext(new Progress(totalRead, fileSize, false));
                            startTime = System.currentTimeMillis();
                        }
                    }
                    bufferedSink.flush();
                    // After a successful copy, the final event is marked done.
                    emitter.onNext(new Progress(totalRead, fileSize, true));
                } catch (FileNotFoundException e) {
                    emitter.onError(new Throwable("file is not exists "));
                }catch (Throwable t){
                    emitter.onError(t);
                }finally {
                    // Cleanup runs on every path. After an earlier onError, RxJava's emitter
                    // ignores the onComplete sent here.
                    try {
                        if (bufferedSink != null) {
                            bufferedSink.close();
                        }
                        if (bufferedSource != null){
                            bufferedSource.close();
                        }
                        close();
                        emitter.onComplete();
                    }catch (Throwable e){
                        emitter.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

    }

    private void close(){
        ftpProxy.close();
    }

}
