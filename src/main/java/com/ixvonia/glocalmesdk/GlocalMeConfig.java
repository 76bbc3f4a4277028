/*
 * Holds the SDK's settings in one mutable object that callers fill through chained setters and
 * read back through plain getters; each setter stores its argument and returns the same instance.
 * Fields with no default stay null until set, while debugTag, platform and terminalType start with
 * values and isDebug starts false. The user MVNO code is stored differently from everything else:
 * setMvnoCode writes it to Hawk instead of a field, and getMvnoCode reads it from Hawk with the
 * official code as fallback. Because of that, setApplication, which initialises Hawk, has to run
 * before either of those two methods.
 */
package com.ixvonia.glocalmesdk;

import android.app.Application;

import com.orhanobut.hawk.Hawk;

import java.util.HashMap;
import java.util.Locale;

public class GlocalMeConfig {

    private boolean isDebug                                  = false;
    /**
     * Returned by getDebugTag until setDebugTag replaces it.
     */
    private String  debugTag                                 = "UCServerApp";
    private Application application;
    private String  baseUrl;
    /**
     * Only setOfficialMvnoCode writes this field and setMvnoCode never touches it, so it keeps the
     * official value and serves as the fallback in getMvnoCode.
     */
    private String  mvnoCode;
    private String  clientId;
    private String  clientSecret;
    private String  partnerCode;
    private String  enterpriseCode;
    private String  streamNoPrefix;
    private String  langType;
    private String  channelType;
    private String  loginType;
    private String  payUrlAliPay;
    private String  payUrlPayPal;
    private String  payUrlUnion;
    private String  payUrlWeixin;
    private String  payUrlCys;
    private String  payWeixinAPPID;
    private String  updateUrl;
    private String  updateSID;
    private String  updateCFG;

    private Locale  locale;
    /**
     * Returned by getPlatform unless setPlatform overrides it.
     */
    private String  platform                    = "android";
    private HashMap<String, String> httpErrorMap;
    private String  erorDescUrl;
    /**
     * Marked with the TerminalType annotation, whose constants are MIFI and DSDS; stays MIFI if
     * setTerminalType is never called.
     */
    private @GlocalMeConstants.TerminalType
    String          terminalType                = GlocalMeConstants.TerminalType.MIFI;


    public GlocalMeConfig setDebug(boolean debug) {
        isDebug = debug;
        return this;
    }

    public GlocalMeConfig setDebugTag(String debugTag) {
        this.debugTag = debugTag;
        return this;
    }

    public GlocalMeConfig setApplication(Application application) {
        this.application = application;
        // Hawk's storage is initialised with the application here, which setMvnoCode and
        // getMvnoCode depend on; each call to setApplication builds Hawk again.
        Hawk.init(application).build();
        return this;
    }

    public GlocalMeConfig setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    public GlocalMeConfig setMvnoCode(String mvnoCode) {
        // The value is persisted under the key USER_MVNOCODE rather than kept in a field, so it
        // outlives this object and takes precedence in getMvnoCode until another value is put
        // under that key.
        Hawk.put("USER_MVNOCODE", mvnoCode);
        return this;
    }

    public GlocalMeConfig setOfficialMvnoCode(String mvnoCode) {
        // Sets only the fallback; a code already stored by setMvnoCode still wins in getMvnoCode.
        this.mvnoCode = mvnoCode;
        return this;
    }

    public GlocalMeConfig setClientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    public GlocalMeConfig setClientSecret(String clientSecret) {
        this.clientSecret = clientSecret;
        return this;
    }

    public GlocalMeConfig setPartnerCode(String partnerCode) {
        this.partnerCode = partnerCode;
        return this;
    }

    public GlocalMeConfig setEnterpriseCode(String enterpriseCode) {
        this.enterpriseCode = enterpriseCode;
        return this;
    }

    public GlocalMeConfig setStreamNoPrefix(String streamNoPrefix) {
        this.streamNoPrefix = streamNoPrefix;
        return this;
    }

    public GlocalMeConfig setLangType(String langType) {
        this.langType = langType;
        return this;
    }

    public GlocalMeConfig setChannelType(String channelType) {
        this.channelType = channelType;
        return this;
    }

    public GlocalMeConfig setLoginType(String loginType) {
        this.loginType = loginType;
        return this;
    }

    public GlocalMeConfig setPayUrlAliPay(String payUrlAliPay) {
        this.payUrlAliPay = payUrlAliPay;
        return this;
    }

    public GlocalMeConfig setPayUrlPayPal(String payUrlPayPal) {
        this.payUrlPayPal = payUrlPayPal;
        return this;
    }

    public GlocalMeConfig setPayUrlUnion(String payUrlUnion) {
        this.payUrlUnion = payUrlUnion;
        return this;
    }

    public GlocalMeConfig setPayUrlWeixin(String payUrlWeixin) {
        this.payUrlWeixin = payUrlWeixin;
        return this;
    }

    public GlocalMeConfig setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
        return this;
    }

    public GlocalMeConfig setUpdateSID(String updateSID) {
        this.updateSID = updateSID;
        return this;
    }

    public GlocalMeConfig setUpdateCFG(String updateCFG) {
        this.updateCFG = updateCFG;
        return this;
    }

    public GlocalMeConfig setLocale(Locale locale) {
        this.locale = locale;
        return this;
    }

    public GlocalMeConfig setPayWeixinAPPID(String payWeixinAPPID) {
        this.payWeixinAPPID = payWeixinAPPID;
        return this;
    }

    public GlocalMeConfig setPayUrlCys(String payUrlCys) {
        this.payUrlCys = payUrlCys;
        return this;
    }

    public GlocalMeConfig setTerminalType(@GlocalMeConstants.TerminalType String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public GlocalMeConfig setHttpErrorMap(HashMap<String, String> httpErrorMap) {
        // Keeps the caller's map itself, so later changes the caller makes to it show through
        // getHttpErrorMap.
        this.httpErrorMap = httpErrorMap;
        return this;
    }

    public GlocalMeConfig setErorDescUrl(String erorDescUrl) {
        this.erorDescUrl = erorDescUrl;
        return this;
    }

    public GlocalMeConfig setPlatform(String platform) {
        this.platform = platform;
        return this;
    }


    /**************************
     *    获取实例的配置
     ***/
    public boolean isDebug() {return isDebug;}

    public String getDebugTag() {return debugTag;}

    public Application getApplication() {return application;}

    public String getBaseUrl() {return baseUrl;}

    /**
     * Hawk returns its stored entry if there is one, else the official code; with
     * setOfficialMvnoCode("A") alone this returns "A", and after setMvnoCode("B") it returns "B"
     * while getOfficialMvnoCode still returns "A".
     */
    public String getMvnoCode() {return Hawk.get("USER_MVNOCODE", mvnoCode);}

    /**
     * Ignores the Hawk entry, so it returns only what setOfficialMvnoCode set, or null.
     */
    public String getOfficialMvnoCode() {return mvnoCode;}

    public String getClientId() {return clientId;}

    public String getClientSecret() {return clientSecret;}

    public String getPartnerCode() {return partnerCode;}

    public String getEnterpriseCode() {return enterpriseCode;}

    public String getStreamNoPrefix() {return streamNoPrefix;}

    public String getChannelType() {return channelType;}

    public String getLangType() {return langType;}

    public String getLoginType() {return loginType;}

    public String getPayUrlAliPay() {return payUrlAliPay;}

    public String getPayUrlPayPal() {return payUrlPayPal;}

    public String getPayUrlUnion() {return payUrlUnion;}

    public String getPayUrlWeixin() {return payUrlWeixin;}

    public String getUpdateUrl() {return updateUrl;}

    public String getUpdateSID() {return updateSID;}

    public String getUpdateCFG() {return updateCFG;}

    public Locale getLocale() {return locale;}

    public String getPayWeixinAPPID() {return payWeixinAPPID;}

    public String getPayUrlCys() {return payUrlCys;}

    public String getTerminalType() {return terminalType;}

    public HashMap<String, String> getHttpErrorMap() {return httpErrorMap;}

    public String getErorDescUrl() {return erorDescUrl;}

    public String getPlatform() {return platform;}
}
