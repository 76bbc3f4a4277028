/*
 * Keeps app-wide user and session state in one lazily created singleton, split between in-memory
 * fields and values saved with Hawk. Login data, the logged-in info, user info, the per-user
 * device info and the per-user policy flag are written to Hawk. Location, country and rate lists,
 * balance, device, goods and package data live only in memory. They are lost when the process ends
 * or destroy drops the instance. getLoginIdVo restores the logged-in info from Hawk and copies its
 * token, user id and mvno code into the SDK; the per-user Hawk keys are built from that same user
 * id.
 */
package com.lanrotor.glocalme.model.util;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CoverCountryVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.LoggedInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.QueryUsingGoodsInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.RateVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.TerminalActivationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.common.mina.msg.G2DeviceInfoRsp;
import com.umeng.analytics.MobclickAgent;
import com.lanrotor.glocalme.event.EventLocationItem;
import com.lanrotor.glocalme.model.beans.LoginBean;

import java.util.HashMap;
import java.util.List;

public class UserDataManager {

    /**
     * Hawk storage keys. DEVICE_INFO_BY_USERID and POLICY_AGREE are prefixes that get the current
     * SDK user id appended.
     */
    private static final String LOGIN_DATA = "LOGIN_DATA";
    private static final String LOGIN_LOGGED_INFO = "LOGIN_LOGGED_INFO";
    private static final String LOGIN_USER_INFO = "LOGIN_USER_INFO";
    public static final String LOGIN_TYPE = "LOGIN_TYPE";
    public static final int LOGIN_TYPE_EMAIL = 2;
    public static final int LOGIN_TYPE_PHONE = 1;
    public static final String BALANCE_INFO = "BALANCE_INFO";
    public static final String POLICY_AGREE = "POLICY_AGREE";
    public static final String DEVICE_INFO_BY_USERID = "DEVICE_INFO_BY_USERID";
    private static UserDataManager instance;
    private EventLocationItem mLocationItem;
    /**
     * Starts as true and stays in memory only, so it returns to true whenever a new instance is
     * created.
     */
    private boolean showFlowThreshold = true;
    private List<CoverCountryVo> mCoverCountryVoArrayList;
    private List<CoverCountryVo> mAllCoverCountryVoArrayList;
    private HashMap<String, String> mErrorDescMap;
    private UserInfo userInfo;
    private BalanceInfo balanceInfo;
    public static final String USER_INFO = "USER_INFO";
    /**
     * Static, so it outlives destroy(). Of the methods shown, only cleanLoginData sets it back to
     * null.
     */
    private static LoggedInfo loginIdV;
    private List<RateVo> mRateVoCoverCountry;
    /**
     * Starts as an empty string, and setRecommendISO2 never stores an empty value. The getter
     * therefore returns either "" or a non-empty upper-case code, never null.
     */
    private String recommendISO2="";
    private G2DeviceInfoRsp mG2DeviceInfoRsp; // 当前连接的G2的信息

    private UserDataManager() {

    }

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists. The inner
     * test stops two threads that both saw null from each building an instance.
     */
    public static UserDataManager getInstance() {

        if (instance == null) {
            synchronized (UserDataManager.class) {
                if (instance == null) {
                    instance = new UserDataManager();
                }
            }
        }
        return instance;

    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one with every instance field
     * reset. Hawk entries and the static loginIdV are left untouched.
     */
    public static void destroy() {

        if (instance != null) {
            synchronized (UserDataManager.class) {
                instance = null;
            }
        }
    }

    /**
     * 保存登录信息
     *
     */
    public void saveLoginData(LoginBean loginBean) {
        // A null bean is ignored, so whatever login data was saved before stays in Hawk.
        if (loginBean == null)
            return;
        Hawk.put(LOGIN_DATA, loginBean);
    }

    /**
     * 获取登录信息
     */
    public LoginBean getLoginData() {

        // Returns null when nothing has been saved under LOGIN_DATA.
        return Hawk.get(LOGIN_DATA, null);
    }


    /**
     * 保存登录信息
     */
    public void saveLoggedIdVo(LoggedInfo loggedInfo) {

        // Null is ignored, so both the static cache and the Hawk copy keep their previous value.
        if (loggedInfo == null)
            return;
        UserDataManager.loginIdV = loggedInfo;
        Hawk.put(LOGIN_LOGGED_INFO, loggedInfo);
        MobclickAgent.onProfileSignIn(UserDataManager.loginIdV.getUsername());  // 友盟统计登陆用户
    }
    /**
     * Removes the logged-in info and user info from both memory and Hawk. LOGIN_DATA and the
     * per-user device and policy entries stay.
     */
    public void cleanLoginData(){
        loginIdV = null;
        userInfo = null;
        Hawk.delete(LOGIN_LOGGED_INFO);
        Hawk.delete(USER_INFO);
    }
    /**
     * Lazily loads the logged-in info from Hawk on first use, or after cleanLoginData, then uses
     * it to fill gaps in the SDK session. Returns null when nothing is cached or stored.
     */
    public static LoggedInfo getLoginIdVo() {
        if (loginIdV == null) {
            loginIdV = Hawk.get(LOGIN_LOGGED_INFO,null);
        }
        if(loginIdV!=null) {
            // Only empty values are filled, so a token or user id already set in the SDK wins over
            // the stored copy.
            if(TextUtils.isEmpty(GlocalMeDataManger.getInstance().getAccessToken())) {
                GlocalMeDataManger.getInstance().setAccessToken(loginIdV.getAccessToken());
            }
            if(TextUtils.isEmpty(GlocalMeDataManger.getInstance().getUserId())) {
                GlocalMeDataManger.getInstance().setUserId(loginIdV.getUserId());
            }
            // The mvno code is pushed into the client config only while the SDK still has no user
            // info.
            if(GlocalMeDataManger.getInstance().getUserInfo()==null) {
                GlocalMeClient.getInstance().getConfig().setMvnoCode(loginIdV.getMvnoCode());
            }
        }
        return loginIdV;
    }

    public String getCurrentLocationISO2() {
        // Returns an empty string, not null, until a location item arrives. GetLoctionTask keeps
        // scheduling retries while this stays empty.
        return mLocationItem == null ? "" : mLocationItem.iso;
    }

    public void setLocationItem(EventLocationItem locationItem) {
        mLocationItem = locationItem;
    }

    public EventLocationItem getLocationItem() {
        return mLocationItem;
    }

    /**
     * A null argument is ignored, keeping both the field and the stored copy.
     */
    public void putUserInfo(UserInfo mUserInfo) {
        if (mUserInfo != null) {
            userInfo = mUserInfo;
            Hawk.put(USER_INFO, userInfo);
        }
    }

    public UserInfo getUserInfo() {
        // Falls back to Hawk without caching the result, so each call reads storage until
        // putUserInfo sets the field. Returns null when nothing is stored.
        if (userInfo != null) {
            return userInfo;
        }
        return Hawk.get(USER_INFO);
    }

    public boolean isShowFlowThreshold() {
        return showFlowThreshold;
    }

    public void setShowFlowThreshold(boolean showFlowThreshold) {
        this.showFlowThreshold = showFlowThreshold;
    }

    public List<CoverCountryVo> getCoverCountryVoList() {
        return mCoverCountryVoArrayList;
    }

    public void setCoverCountryVoList(List<CoverCountryVo> mCoverCountryVoArrayList) {
        this.mCoverCountryVoArrayList = mCoverCountryVoArrayList;
    }

    public List<RateVo> getRateVoCoverCountry() {
        return mRateVoCoverCountry;
    }

    public void setRateVoCoverCountry(List<RateVo> rateVoCountryMap) {
        this.mRateVoCoverCountry = rateVoCountryMap;
    }

    public List<CoverCountryVo> getAllCoverCountryVoList() {
        return mAllCoverCountryVoArrayList;
    }

    public void setAllCoverCountryVoList(List<CoverCountryVo> coverCountryVoArrayList) {
        this.mAllCoverCountryVoArrayList = coverCountryVoArrayList;
    }

    public HashMap<String, String> getErrorDescMap() {
        return mErrorDescMap;
    }

    public void setErrorDescMap(HashMap<String, String> errorDescMap) {
        this.mErrorDescMap = errorDescMap;
    }

    public void setBalanceInfo(BalanceInfo balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }


    public String getRecommendISO2() {
        return recommendISO2;
    }

    public void setRecommendISO2(String recommendISO2) {
        // Null or empty input is ignored, keeping the previous value. Any other value is stored
        // upper-cased, so "hk" becomes "HK".
        if(TextUtils.isEmpty(recommendISO2))
            return;
        this.recommendISO2 = recommendISO2.toUpperCase();
    }

    public G2DeviceInfoRsp getG2DeviceInfoRsp() {
        return mG2DeviceInfoRsp;
    }

    public void setG2DeviceInfoRsp(G2DeviceInfoRsp mG2DeviceInfoRsp) {
        this.mG2DeviceInfoRsp = mG2DeviceInfoRsp;
    }

    private QueryUsingGoodsInfoVo mQueryUsingGoodsInfoVo;

    public void setUsingGoodsInfovo( QueryUsingGoodsInfoVo queryUsingGoodsInfoVo){
        mQueryUsingGoodsInfoVo = queryUsingGoodsInfoVo;
    }
    public QueryUsingGoodsInfoVo getUsingGoodsInfoVo(){
        return mQueryUsingGoodsInfoVo;
    }

    /**
     * Stays -1 until setValidPackageCount is called. It is not persisted.
     */
    private int validPackageCount = -1;

    public int getValidPackageCount() {
        return validPackageCount;
    }

    public void setValidPackageCount(int validPackageCount) {
        this.validPackageCount = validPackageCount;
    }

    public void setDeviceInfoByUserid(TerminalActivationVo infoVo){
        // The key is the prefix plus the current SDK user id. For example, user id "42" gives
        // "DEVICE_INFO_BY_USERID42", so each account gets its own entry; the id has to be set
        // before calling, as getLoginIdVo does.
        Hawk.put(DEVICE_INFO_BY_USERID+GlocalMeDataManger.getInstance().getUserId(),infoVo);
    }
    /**
     * 获取设备信息
     */
    public  TerminalActivationVo getDeviceInfoByUserid(){
        // Reads with the same user-scoped key, so it returns null for a user who has nothing
        // saved.
        return Hawk.get(DEVICE_INFO_BY_USERID+GlocalMeDataManger.getInstance().getUserId());
    }
    private HashMap<String, String> imageConfig;
    public void putImageConfig(HashMap<String,String> config){
        imageConfig = config;
    }
    public HashMap<String, String> getImageConfig() {
        return imageConfig;
    }

    /**
     * 设置是否同意了政策
     */
    public void setPolicyAgree(boolean isAgree){
        // Saved per user with the same prefix-plus-user-id key scheme as the device info.
        Hawk.put(POLICY_AGREE+GlocalMeDataManger.getInstance().getUserId(),isAgree);
    }

    /**
     * 是否同意了政策
     */
    public boolean getPolicyAgree(){
        // Defaults to false when the current user has no entry. The cast unboxes the stored
        // Boolean.
        return (boolean) Hawk.get(POLICY_AGREE+GlocalMeDataManger.getInstance().getUserId(),false);
    }

    /**
     * 清空设置的mRateVoCoverCountry，mAllCoverCountryVoArrayList，mCoverCountryVoArrayList
     */
    public void clearCountryData() {
        // Only the three country and rate lists are reset. Balance, location and the other cached
        // data stay.
        mRateVoCoverCountry = null;
        mAllCoverCountryVoArrayList = null;
        mCoverCountryVoArrayList = null;
    }
}
