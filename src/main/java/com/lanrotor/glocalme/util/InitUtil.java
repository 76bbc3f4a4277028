/*
 * Runs the app's start-up sequence from one entry point, initApp. initApp sets up crash handling,
 * the application-context holder, an activity stack fed by lifecycle callbacks, the SDK client,
 * logging, key-value storage, analytics, a cached remote-config file, a WebView warm-up and the
 * app language. initGlocalMeApp builds the client configuration from app constants and the current
 * language. It then starts two asynchronous requests: the covered-country list and, for
 * non-English languages, localized HTTP error text. Order matters: the context holder is set
 * before anything reads the language through LanguageUtil, and the client config is installed
 * before handleErrorDesc reads it back.
 */
package com.lanrotor.glocalme.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.webkit.WebView;

import com.orhanobut.hawk.Hawk;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConfig;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.umeng.commonsdk.UMConfigure;
import com.lanrotor.glocalme.AppConfigConstants;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ActivityStackManager;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.CountryUtil;
import com.lanrotor.glocalme.model.util.LocalLanguageManager;
import com.lanrotor.glocalme.model.util.UserDataManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class InitUtil {
    public static void initApp(Application application) {
        // A null application returns at once, so none of the start-up steps run.
        if (application == null) {
            return;
        }
        CrashHandlerUtils.getInstance().init(application);
        // The context must be kept before initGlocalMeApp, because getGlocalMeConfig and
        // handleErrorDesc call LanguageUtil.getLangType, which reads this context.
        ContextKeeper.keepApplicationContext(application);
        //初始化activity栈
        initActivityStack(application);
        // 初始化Glocalme
        initGlocalMeApp(application);
        // 初始化日志打印
        initLog();
        //初始化hawk
        Hawk.init(application).build();
        //初始化友盟
        initUmeng(application);
        // Copies the bundled remote config into the cache only when it is absent, unreadable or
        // empty.
        initImageUrlData(application);
        // 预先创建并销毁一次 WebView
        new WebView(application).destroy();
        // 初始化APP语言
        LocalLanguageManager.setAppLanguageWithPrefs(application.getApplicationContext());
    }

    /**
     * The config has to be installed before handleErrorDesc runs, since that method clears the
     * error map on the client's current config.
     */
    public static void initGlocalMeApp(Application application) {
        GlocalMeConfig config = getGlocalMeConfig(application);
        GlocalMeClient.getInstance().initConfig(config);
        // Starts the request without waiting; the callbacks here only log a failure.
        fetchCoverCountryList();
        handleErrorDesc();
    }

    /**
     * Clears earlier error-text maps in both places first, so a rerun after a language change
     * drops the old translations. getLangType returns "en-US" for every language other than
     * Arabic, Spanish and French, so English and unsupported languages keep null maps and skip the
     * request.
     */
    private static void handleErrorDesc() {
        UserDataManager.getInstance().setErrorDescMap(null);
        GlocalMeClient.getInstance().getConfig().setHttpErrorMap(null);

        boolean isEn = LanguageUtil.getLangType().startsWith("en");
        if(!isEn) {
            getErrorDesc();
        }
    }

    private static void getErrorDesc() {
        ErrorDescUtil.GetAllErrorDesc(new UCCallback<HashMap<String, String>>() {
            @Override
            public void onSuccess(HashMap<String, String> errorDesc) {
                // Installs the map only when it is non-null and non-empty; an empty response
                // leaves the map null, as handleErrorDesc set it.
                if(errorDesc != null && errorDesc.size()>0) {
                    GlocalMeClient.getInstance().getConfig().setHttpErrorMap(errorDesc);
                }
            }

            @Override
            public void onError(String s, Throwable throwable) {
                LogUtil.d("onError");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    private static void fetchCoverCountryList() {
        CountryUtil.getAllCoverCountryRateItemList(new UCCallback<List<CountryRateItem>>() {
            @Override
            public void onSuccess(List<CountryRateItem> result) {
            }

            @Override
            public void onError(String s, Throwable throwable) {
                LogUtil.d("onError");
            }

            @Override
            public void onCompleted() {
            }
        });
    }

    /**
     * Builds a new config on each call, reading the language tag and the user locale at that
     * moment, so a later call reflects a changed language.
     */
    public static GlocalMeConfig getGlocalMeConfig(Application application) {
        return new GlocalMeConfig()
                .setApplication(application)
                .setBaseUrl(AppConfigConstants.MAINSERVICE)
                .setDebug(false)
                .setDebugTag("Sapphire")
                .setClientId(AppConfigConstants.CLIENTID)
                .setClientSecret(AppConfigConstants.CLIENTSECRET)
                .setOfficialMvnoCode(AppConfigConstants.MVNO_CODE)
                .setEnterpriseCode(AppConfigConstants.ENTER_PRISE_CODE)
                .setLangType(LanguageUtil.getLangType())
                .setChannelType("APP")
                .setLoginType("PWD")
                .setPartnerCode(AppConfigConstants.PARTNERCODE)
                .setStreamNoPrefix("GCGRA")
                .setPayUrlAliPay(AppConfigConstants.UKELINK_APIPAY_URL)
                .setPayUrlPayPal(AppConfigConstants.UKELINK_PAYPAL_URL)
                .setPayUrlUnion(AppConfigConstants.UKELINK_UNION_URL)
                .setPayUrlWeixin(AppConfigConstants.UKELINK_WEIXIN_URL)
                .setPayUrlCys(AppConfigConstants.UKELINK_CYS_URL)
                .setUpdateUrl(AppConfigConstants.UPDATE_URL)
                .setUpdateSID("DHI_APP_FOR_ANDROID")
                .setUpdateCFG("0.1.00")
                .setLocale(LocalLanguageManager.getUserLocale(application))
                .setPayWeixinAPPID("WEIXIN_APP_ID_PLACEHOLDER")
                .setTerminalType("MIFI")
                .setErorDescUrl(AppConfigConstants.ERRORDESC_URL);
    }

    /**
     * The whole chain configures LogUtil's shared settings; with the main switch off, neither
     * console nor file output is produced.
     */
    private static void initLog() {
        LogUtil.d(LogUtil.getConfig()
                .setLogSwitch(false) // 设置 log 总开关，包括输出到控制台和文件
                .setConsoleSwitch(false) // 设置是否输出到控制台开关
                .setGlobalTag(null) // 设置 log 全局标签
                .setLogHeadSwitch(true) // 设置 log 头信息开关
                .setLog2FileSwitch(false) // 打印 log 时是否存到文件的开关
                .setDir("")
                .setFilePrefix("")
                .setBorderSwitch(true) // 输出日志是否带边框开关
                .setSingleTagSwitch(true) // 一条日志仅输出一条
                .setConsoleFilter(android.util.Log.VERBOSE) // log 的控制台过滤器，Verbose
                .setFileFilter(android.util.Log.VERBOSE) // log 文件过滤器，Verbose
                .setStackDeep(1) // log 栈深度
                .setStackOffset(0) // 设置栈偏移
                .toString());
    }

    /**
     * 初始化Activity栈
     */
    private static void initActivityStack(Application application) {
        // Keeps ActivityStackManager in step with the app: each activity is added when created and
        // removed when destroyed, and the other lifecycle events are ignored.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                ActivityStackManager.getInstance().addActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                ActivityStackManager.getInstance().removeActivity(activity);
            }
        });
    }

    /**
     * 初始化友盟
     */
    private static void initUmeng(Application application) {
        // Registers analytics with the application context, the channel "sapphire" and the phone
        // device type.
        UMConfigure.init(application.getApplicationContext(), "UMENG_APP_KEY_PLACEHOLDER", "sapphire", UMConfigure.DEVICE_TYPE_PHONE, null);
    }

    private static void initImageUrlData(Application application){
        // The file lives in the cache directory, which the system may clear; the check below then
        // copies it again on the next start.
        File file = new File(application.getCacheDir(), "remoteConfig/remoteConfig.json");
        // A zero-length file, for example one left by an interrupted copy, counts as missing and
        // is overwritten.
        if (!file.exists() || !file.canRead() || file.length() <= 0) {
            FileUtil.copyRawDataToSdcard(application, R.raw.remoteconfig, file.getAbsolutePath());
        }
    }

}
