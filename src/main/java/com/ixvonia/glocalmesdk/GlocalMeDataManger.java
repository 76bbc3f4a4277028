/*
 * Persists SDK session and cached model state as key-value entries in Hawk storage, through one
 * lazily created, process-wide instance. Each getter reads a fixed key and falls back to a default
 * when nothing was stored. Each setter overwrites that key. The access token and language setters
 * also forward the new value to the GlocalMeClient singleton. Hawk must be initialized before any
 * of these calls.
 */
package com.ixvonia.glocalmesdk;

import com.orhanobut.hawk.Hawk;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.CysCurrencyVo;
import com.ixvonia.glocalmesdk.business_pay.paymodel.PaypalCurrencyVo;
import com.ixvonia.glocalmesdk.business_update.updatemodel.FtpFileModel;

public class GlocalMeDataManger {

    /**
     * Volatile so that a thread passing the unsynchronized check in getInstance sees a fully
     * constructed instance.
     */
    private static volatile GlocalMeDataManger singleton = null;
    /**
     * Storage keys. Renaming one leaves values saved under the old key unreachable, and the
     * matching getter then returns its default.
     */
    private static final String USERID = "userId";
    private static final String ACCESSTOKEN = "accessToken";
    private static final String LANGTYPE = "langType";
    private static final String USERINFO = "userInfo";
    private static final String ISLOGIN = "isLogin";
    private static final String REGISTER_COUNTRY = "registerCountry";
    private static final String TERMINAL_ACTIVATIONVO = "terminalActivationVo";
    private static final String PAYPAL_CURRENCYVO = "paypalCurrencyVo";
    private static final String CYBERSOURCE_CURRENCYVO = "cybersourceCurrencyVo";
    private static final String CYBERSOURCE_OUTTRADENO = "cybersourceOuttradeno";
    private static final String UPDATE_FILE_INFO = "updateFileInfo";
    private GlocalMeDataManger(){

    }
    /**
     * Double-checked locking. The first check skips the lock once the instance exists. The second
     * check inside the lock stops two racing threads from each creating one.
     */
    public static GlocalMeDataManger getInstance() {
        if (singleton == null) {
            synchronized (GlocalMeDataManger.class) {
                if (singleton == null) {
                    singleton = new GlocalMeDataManger();
                }
            }
        }
        return singleton;
    }

    public String getUserId(){
        return Hawk.get(USERID,"");

    }
    public void setUserId(String userId){
        Hawk.put(USERID,userId);
    }

    /**
     * Writes the token to storage first, then passes it to GlocalMeClient, so the client and the
     * stored copy are updated together.
     */
    public void setAccessToken(String token) {
        Hawk.put(ACCESSTOKEN,token);
        GlocalMeClient.getInstance().updateAccessToken(token);
    }

    /**
     * Same store-then-forward order as setAccessToken, applied to the language type.
     */
    public void setLangType(String langType) {
        Hawk.put(LANGTYPE,langType);
        GlocalMeClient.getInstance().updateLangType(langType);
    }
    public String getAccessToken(){
        return Hawk.get(ACCESSTOKEN,"");

    }

    public String getLangType(){
        return Hawk.get(LANGTYPE,"");

    }

    /**
     * When no user info was saved, returns a new empty UserInfo rather than null. That default is
     * not stored, so each such call yields a distinct object.
     */
    public UserInfo getUserInfo(){
        return Hawk.get(USERINFO, new UserInfo());

    }
    public void setUserInfo(UserInfo userInfo){
        Hawk.put(USERINFO,userInfo);
    }
    /**
     * Defaults to false when the flag was never written.
     */
    public boolean isLogin(){
       return Hawk.get(ISLOGIN,false);
    }
    public void setLogin(boolean isLogin){
        Hawk.put(ISLOGIN,isLogin);
    }
    public String getRegisterCountry(){
        return Hawk.get(REGISTER_COUNTRY,"");

    }
    public void setRegisterCountry(String registerCountry){
        Hawk.put(REGISTER_COUNTRY,registerCountry);
    }

    public TerminalActivationVo getTerminalActivationVo(){
        return Hawk.get(TERMINAL_ACTIVATIONVO,new TerminalActivationVo());

    }
    public void setTerminalActivationVo(TerminalActivationVo terminalActivationVo){
        Hawk.put(TERMINAL_ACTIVATIONVO,terminalActivationVo);
    }

    public PaypalCurrencyVo getPaypalCurrencyVo(){
        return Hawk.get(PAYPAL_CURRENCYVO,new PaypalCurrencyVo());

    }
    public void setPaypalCurrencyVo(PaypalCurrencyVo paypalCurrencyVo){
        Hawk.put(PAYPAL_CURRENCYVO,paypalCurrencyVo);
    }

    public CysCurrencyVo getCysCurrencyVo(){
        return Hawk.get(CYBERSOURCE_CURRENCYVO,new CysCurrencyVo());

    }
    public void setCysCurrencyVo(CysCurrencyVo cysCurrencyVo){
        Hawk.put(CYBERSOURCE_CURRENCYVO,cysCurrencyVo);
    }
    /**
     * Unlike the other getters, this passes no default, so Hawk returns null when no trade number
     * has been saved, and callers must handle null.
     */
    public String getOutTradeNo() {
        return Hawk.get(CYBERSOURCE_OUTTRADENO);
    }
    public void setOutTradeNo(String outTradeNo) {
        Hawk.put(CYBERSOURCE_OUTTRADENO,outTradeNo);
    }

    public FtpFileModel getUpdateFileInfo(){
        return Hawk.get(UPDATE_FILE_INFO, new FtpFileModel());

    }
    public void setUpdateFileInfo(FtpFileModel ftpFileModel){
        Hawk.put(UPDATE_FILE_INFO,ftpFileModel);
    }
}
