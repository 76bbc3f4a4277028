/*
 * Checks a server for an app update and installs it over FTP. checkUpdate calls versionCheck with
 * query values read once when the class loads, parses the "&"-joined key=value reply, stores the
 * FTP file info in GlocalMeDataManger and the version in versionCode, then calls versionDescribe
 * and hands that raw body to the callback on the main thread. downloadAndInstall reads the stored
 * file info, so it is meant to run after a successful check. It downloads through FTPManager and
 * then opens the package installer.
 */
package com.ixvonia.glocalmesdk.business_update.updateservice;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.business_update.updateapi.UpdateApi;
import com.ixvonia.glocalmesdk.business_update.updatemodel.FtpFileModel;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.callback.UCCallbackWrapper;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.ixvonia.glocalmesdk.common.ftp.FTPCfg;
import com.ixvonia.glocalmesdk.common.ftp.FTPManager;
import com.ixvonia.glocalmesdk.common.ftp.Progress;
import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

public class UpdateService {



    /**
     * These initializers read GlocalMeClient's config and user data once, when the class is first
     * loaded, so later changes don't reach them.
     */
    private static String VER = AppVersionUtil.getCurVersion(GlocalMeClient.getInstance().getConfig().getApplication());
    private static String CFG= GlocalMeClient.getInstance().getConfig().getUpdateCFG();


    /**
     * Set only by getFtpModel when the reply carries VER; null before any such reply.
     */
    private static String versionCode;
    /**
     * Recomputed at the start of each checkUpdate from the configured locale, or the default one,
     * lowercased, e.g. "en_us".
     */
    private static String REGDESCRIBE;
    private static String SID =GlocalMeClient.getInstance().getConfig().getUpdateSID();
    private static String DID = "0";
    private static String REG = "0";
    private static String FLG = "0";
    /**
     * The user code, or "0" when no user info exists at class load.
     */
    private static String USR = GlocalMeDataManger.getInstance().getUserInfo()==null?"0": GlocalMeDataManger.getInstance().getUserInfo().getUserCode();


    /**
     * Returns a subscription whose disposal cancels the request chain; callback events arrive on
     * the main thread.
     */
    public static UCSubscription checkUpdate(final UpdateApi updateApi, UCCallback<ResponseBody> callback){
        if(GlocalMeClient.getInstance().getConfig().getLocale()==null){
            REGDESCRIBE= Locale.getDefault().toString().toLowerCase();
        }else {
            REGDESCRIBE =GlocalMeClient.getInstance().getConfig().getLocale().toString().toLowerCase();
        }
        // Here the callback is never invoked and the subscription holds no disposable.
        if(updateApi==null){//api找不到先不检查
            return new UCSubscriptionImpl(null);
        }
        final UCCallbackWrapper<ResponseBody> callbackWrapper = new UCCallbackWrapper<>(callback);
        // Both requests run on the io scheduler. The parse step stores the file info and version
        // as side effects before the describe request is sent.
        Disposable disposable = updateApi.versionCheck(SID,VER,CFG,DID,REG,FLG,USR).subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {


                        // Reading the body consumes it. For example "VER=3.2&ftpUrl=h" yields
                        // "3.2"; a null result becomes "" because an RxJava map may not emit null.
                        String ver = getFtpModel(responseBody.string());
                        return ver == null ? "" : ver;
                    }
                }).flatMap(new Function<String, ObservableSource<ResponseBody>>() {
                    @Override
                    public ObservableSource<ResponseBody> apply(String s) throws Exception {

                        // Uses the REGDESCRIBE value set at the start of this call.
                        return updateApi.versionDescribe(SID,VER,DID,REGDESCRIBE,FLG,USR);
                    }
                }).map(new Function<ResponseBody, ResponseBody>() {
                    @Override
                    public ResponseBody apply(ResponseBody responseBody) throws Exception {

                        // The describe body is passed through unchanged, and the caller parses it.
                        return responseBody;
                    }
                })
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callbackWrapper.getOnNext(),callbackWrapper.getOnError(),callbackWrapper.getOnComplete(),callbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }

    /**
     * The VER from the last parsed check reply, or null.
     */
    public static String getVersionCode() {
        return versionCode;
    }
    private static void setVersionCode(String versionCode) {
        UpdateService.versionCode = versionCode;
    }

    /**
     * Splits on "&", then each pair on "=", into a map; e.g. "a=b=c" stores "b", a repeated key
     * keeps its last value, and a piece without "=" (also an empty reply, which splits to one
     * empty piece) throws, which surfaces through the chain's onError.
     */
    private static String getFtpModel(String ftpServer){
        String[] servers = ftpServer.split("&");
        if(servers == null || servers.length == 0){
            return null;
        }else {
            Map<String,String> map = new HashMap<>();
            for ( int index = 0; index< servers.length; index ++){
                String[] keys = servers[index].split("=");
                map.put(keys[0],keys[1]);
            }
            // the reply's keys are matched (ignoring case) to FtpFileModel's fields: ftpUrl, ftpFile, ftpWorkingDir
            GlocalMeDataManger.getInstance().setUpdateFileInfo(JSON.parseObject(JSON.toJSONString(map), FtpFileModel.class));
            // The file info is stored even when VER is absent, in which case null is returned.
            if(map.containsKey("VER")){
                setVersionCode(map.get("VER"));
                return map.get("VER");
            }
        }
        return null;
    }


    /**
     * Same parsing rules as getFtpModel, but nothing is stored; returns the DESC value or null.
     */
    private static String getVersionDesc(String data){
        String[] servers = data.split("&");
        if(servers == null || servers.length == 0){
            return null;
        }else {
            Map<String,String> map = new HashMap<>();
            for ( int index = 0; index< servers.length; index ++){
                String[] keys = servers[index].split("=");
                map.put(keys[0],keys[1]);
            }
            return map.get("DESC");
        }
    }

    /**
     * Progress updates reach the callback on the main thread. The installer is started only when
     * the download completes.
     */
    public static UCSubscription downloadAndInstall(UCCallback<Progress> callback){
        final Context context =  GlocalMeClient.getInstance().getConfig().getApplication().getApplicationContext();
        final FtpFileModel ftpFileModel = GlocalMeDataManger.getInstance().getUpdateFileInfo();
        FTPCfg config = new FTPCfg(ftpFileModel.getFtpUrl());

        FTPManager ftpManager = new FTPManager(config);

        final UCCallbackWrapper<Progress> callbackWrapper = new UCCallbackWrapper<Progress>(callback);
        Disposable disposable  = ftpManager.downloadFile(ftpFileModel.getFtpWorkingDir(),ftpFileModel.getFtpFile(),context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        // The path assumes the file was saved under its FTP name in the app's
                        // private files directory.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        // the app's FileProvider lets the installer read the private file (a file:// URI is refused from Android 7)
                        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider",
                                new File(context.getFilesDir().getPath() + "/" + ftpFileModel.getFtpFile())), "application/vnd.android.package-archive");
                        // NEW_TASK is needed because the context is the application context, not
                        // an Activity, and the read grant lets the installer open the URI.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        context.startActivity(intent);
                    }
                })
                .subscribe(callbackWrapper.getOnNext(),callbackWrapper.getOnError(),callbackWrapper.getOnComplete(),callbackWrapper.getOnSubscribe());
        return new UCSubscriptionImpl(disposable);
    }


}
