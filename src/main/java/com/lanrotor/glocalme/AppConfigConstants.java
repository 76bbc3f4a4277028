package com.lanrotor.glocalme;

/**
 * The app's settings handed to the SDK at start (InitUtil.getGlocalMeConfig). Every service URL
 * points at the backend stand-in on this machine (stubs/backend, port 18080).
 */
public class AppConfigConstants {
    private static final String LOCAL_SERVER = "http://127.0.0.1:18080/";

    /**
     * Each URL ends in "/": under standard URL resolution a relative path replaces the last
     * segment otherwise, so UPDATE_URL would lose "update".
     */
    public static final String MAINSERVICE = LOCAL_SERVER;
    public static final String CLIENTID = "app-client";
    public static final String CLIENTSECRET = "app-client-secret";
    public static final String MVNO_CODE = "MVNO01";
    public static final String ENTER_PRISE_CODE = "ENT01";
    public static final String PARTNERCODE = "PARTNER01";
    public static final String UKELINK_APIPAY_URL = LOCAL_SERVER;
    public static final String UKELINK_PAYPAL_URL = LOCAL_SERVER;
    public static final String UKELINK_UNION_URL = LOCAL_SERVER;
    public static final String UKELINK_WEIXIN_URL = LOCAL_SERVER;
    public static final String UKELINK_CYS_URL = LOCAL_SERVER;
    public static final String UPDATE_URL = LOCAL_SERVER + "update/";
    public static final String ERRORDESC_URL = LOCAL_SERVER;

    // Reverse geocoding for services.GetLoctionTask: the geocoder stand-in on this machine
    // (stubs/location, port 18081).
    private static final String LOCAL_GEOCODER = "http://127.0.0.1:18081/";
    public static final String LOCATION_GEOCODER_URL = LOCAL_GEOCODER + "ws/geocoder/v1/";
}
