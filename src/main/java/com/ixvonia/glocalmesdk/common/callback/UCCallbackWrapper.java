/*
 * Adapts a UCCallback into the four RxJava handlers (next, error, complete, subscribe) so an
 * Observable can report to it. The error handler sorts throwables into server, network and other
 * errors. For server errors it prefers a description configured locally for that error code. Every
 * handler does nothing when the callback is null.
 */
package com.ixvonia.glocalmesdk.common.callback;

import android.text.TextUtils;
import android.util.Log;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.http.exception.RxNetException;
import com.ixvonia.glocalmesdk.common.http.exception.ServerException;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

public class UCCallbackWrapper<T> {

    private Consumer<Throwable> onError;
    private Consumer<T> onNext;
    private Action onComplete;
    private Consumer<Disposable> onSubscribe;
    UCCallback<T> callback;

    public UCCallbackWrapper(final UCCallback<T> callback) {
        this.callback = callback;
        final String TAG = UCCallbackWrapper.class.getSimpleName();
        // Built once in the constructor and captures the final callback parameter, so later
        // changes to the callback field do not affect it.
        this.onError = new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                if(callback!=null){
                    if (throwable instanceof ServerException){
                        ServerException serverException = (ServerException) throwable;
                        HashMap<String,String> errorMap = GlocalMeClient.getInstance().getConfig().getHttpErrorMap();
                        String errorCode = serverException.getErrCode();
                        Log.d(TAG,"ServerError");
                        // The local override applies only when the config map has a non-empty
                        // entry for this code. For example, a map entry E1 to Bad turns
                        // ServerException E1 into one described as Bad, while an unknown code
                        // keeps the server's exception.
                        if(errorMap != null && !TextUtils.isEmpty(errorMap.get(errorCode))){
                            String errorDesc = errorMap.get(errorCode);
                            Log.d(TAG,"local:errorCode:"+ errorCode +",errorDesc:"+ errorDesc);
                            serverException = new ServerException(errorCode,errorDesc);
                        } else {
                            Log.d(TAG,"errorMap is null");
                        }
                        // The code passed is the one used for the lookup, since the replacement
                        // keeps errorCode.
                        callback.onError(serverException.getErrCode(), serverException);

                    } else if (throwable instanceof RxNetException){
                        Log.d(TAG,"netError");
                        RxNetException netException = (RxNetException)throwable;
                        // Network failures report their own code and pass through unchanged.
                        callback.onError(netException.getCode(),netException);
                    } else {
                        Log.d(TAG,"elseError");
                        // Any other throwable arrives with a null error code.
                        callback.onError(null,throwable);
                    }
                }
            }
        };
        this.onNext = new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                if(callback!=null){
                    callback.onSuccess(t);
                }
            }
        };
        this.onComplete = new Action() {
            @Override
            public void run() throws Exception {
                if(callback!=null){
                    callback.onCompleted();
                }
            }
        };
        // The subscription is ignored, so this wrapper keeps no Disposable to cancel.
        this.onSubscribe = new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        };

    }

    public Consumer<Throwable> getOnError() {
        return onError;
    }

    public Consumer<T> getOnNext() {
        return onNext;
    }

    public Action getOnComplete() {
        return onComplete;
    }

    public Consumer<Disposable> getOnSubscribe() {
        return onSubscribe;
    }

    public UCCallback<T> getCallback() {
        return callback;
    }
}
