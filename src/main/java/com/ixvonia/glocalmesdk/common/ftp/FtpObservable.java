/*
 * Downloads one remote FTP file into an app-private file as an Observable, emitting a Progress at
 * most every 500 ms and a final one marked done. FtpDisposable closes the proxy when disposed, and
 * subscribeActual checks its flag before each emission. The local complete flag keeps the
 * subscriber to one terminal event; any later error goes to RxJavaPlugins.
 */
package com.ixvonia.glocalmesdk.common.ftp;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import org.apache.commons.net.ftp.FTPFile;

@Deprecated
final class FtpObservable extends Observable<Progress>{
    private FTPClientProxy ftpProxy;
    private String path;
    private String filename;
    private Context context;
    /**
     * Opened anew on each subscription.
     */
    private FileOutputStream ous;

    FtpObservable(FTPClientProxy ftpProxy, String path, String filename , Context context) {
        this.ftpProxy =  ftpProxy;
        this.path = path;
        this.filename = filename;
        this.context = context;
    }

    @Override
    protected void subscribeActual(Observer<? super Progress> observer) {
        BufferedSource bufferedSource = null;
        BufferedSink bufferedSink = null;
        boolean complete = false;
        try {
            // Handed to the observer before connecting, so disposal can close the proxy during
            // connect or transfer.
            FtpDisposable disposable = new FtpDisposable(ftpProxy);

            observer.onSubscribe(disposable);

            // login is tried only if connect succeeded. These early returns happen before the
            // inner try, so its cleanup doesn't run.
            if(!ftpProxy.connect() || !ftpProxy.login()){
               observer.onError(new Throwable("server is not connect"));
               return;
            }

            try {
                // MODE_PRIVATE replaces any existing file of that name in the app's files
                // directory.
                ous = context.openFileOutput(filename, Context.MODE_PRIVATE);
            } catch (FileNotFoundException e) {
                observer.onError(new Throwable("file is not exists "));
                return;
            }
            try {
                // Exactly one listed entry is expected: none is an error, and more than one is
                // treated as a directory.
                FTPFile[] fs = ftpProxy.getFTPFiles(path);
                if (fs == null || fs.length == 0) {
                    // Marking complete first keeps the finally block from also sending onComplete.
                    complete = true;
                    if (!disposable.isDisposed())
                        observer.onError(new Throwable("remote file is not exists "));
                    return;
                } else if (fs.length > 1) {
                    complete = true;
                    if (!disposable.isDisposed())
                        observer.onError(new Throwable("\"remote file is dir \""));
                    return;
                }
                // Stays 0 if the single entry's name doesn't match filename ignoring case, so
                // Progress then reports a total of 0.
                long fileSize = 0;
                if (fs != null) {
                    for (FTPFile ftpFile : fs) {
                        if (filename.equalsIgnoreCase(ftpFile.getName())) {
                            fileSize = ftpFile.getSize();
                            System.out.println("FTP文件大小"+fileSize);
                        }
                    }
                }
                bufferedSource = Okio.buffer(Okio.source(ftpProxy.getRemoteFileStream(filename)));
                //设置本地文件
                bufferedSink = Okio.buffer(Okio.sink(ous));
                Buffer buf = bufferedSink.buffer();
                long totalRead = 0;
                long readCount = 0;
                long startTime = System.currentTimeMillis();
                // Each read moves at most 8192 bytes into the sink's buffer, and emit writes them
                // to the file, keeping memory bounded.
                while ((readCount = bufferedSource.read(buf, 8192)) != -1) {
                    bufferedSink.emit();
                    totalRead += readCount;
                    // For example, with reads every 100 ms, only every fifth read or so sends a
                    // Progress.
                    if ((!disposable.isDisposed()) && (System.currentTimeMillis() - startTime) >= 500) {
                        observer.onNext(new Progress(totalRead, fileSize, false));
                        startTime = System.currentTimeMillis();
                    }
                }
                // The flush happens before the final Progress, so the file is fully written when
                // done is reported.
                bufferedSink.flush();
                // If disposed, nothing is sent and the finally's isDisposed check also holds back
                // onComplete.
                if ((!disposable.isDisposed())) {
                    complete = true;
                    observer.onNext(new Progress(totalRead, fileSize, true));
                    observer.onComplete();
                }
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                // An error after a terminal event can't go to the observer, so it goes to the
                // global handler.
                if (complete) {
                    RxJavaPlugins.onError(t);
                } else if (!disposable.isDisposed()) {
                    complete = true;
                    observer.onError(t);
                }
            } finally {
                // The sink is closed before the source. onComplete is sent only if no terminal
                // event was sent and the subscriber hasn't disposed.
                try {
                    if (bufferedSink != null) {
                        bufferedSink.close();
                    }
                    if (bufferedSource != null){
                        bufferedSource.close();
                    }
                    if (!complete && !disposable.isDisposed()) {
                        complete = true;
                        observer.onComplete();
                    }
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if(complete){
                        RxJavaPlugins.onError(t);
                    }else if (!disposable.isDisposed()) {
                        // If onError itself throws, both throwables are combined and sent to the
                        // global handler.
                        try {
                            observer.onError(t);
                        } catch (Throwable t2) {
                            Exceptions.throwIfFatal(t2);
                            CompositeException compositeException = new CompositeException(t, t2);
                            RxJavaPlugins.onError(compositeException);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            // Lets any throwable from the outer block leave subscribeActual, which declares none.
            throw rethrowUnchecked(t);
         }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception pass, and the RuntimeException return type
        // lets callers write "throw".
        throw (T) thrown;
    }

    /**
     * Closing the proxy can end a blocked read; if that read then throws, the catch sees disposed
     * and drops the error.
     */
    public static class FtpDisposable implements Disposable{
        private final FTPClientProxy ftpProxy;
        public FtpDisposable(FTPClientProxy ftpProxy){
            this.ftpProxy = ftpProxy;
        }
        /**
         * Volatile because dispose may be called from a thread other than the download loop.
         */
        private volatile boolean disposed;
        @Override
        public void dispose() {
            ftpProxy.close();
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

}
