/*
 * Common body for the Cybersource requests sent through CysApi. The constructor fills in version,
 * a stream number, TOKEN auth, the current access token and user id, and a millisecond timestamp,
 * and each subclass adds its apiMethod. These values are captured once, when the object is built,
 * so a request built before a token change carries the old token. platAppId is the only field left
 * null until it is set.
 */
package com.ixvonia.glocalmesdk.business_pay.payrequest;

import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.util.StreamNoUtil;

import java.util.Calendar;

public class BaseCysRequest {
    private String platAppId;
    private String version;
    private String streamNo;
    private String authType;
    private String authCode;
    private String timeStamp;
    private String loginCustomerId;
    /**
     * Runs before each subclass constructor body, so subclasses see these defaults already set and
     * can override them with the setters.
     */
    public BaseCysRequest(){
        version = "3.0";
        streamNo = StreamNoUtil.getStreamNo();
        authType = "TOKEN";
        // Read from the GlocalMeDataManger singleton at this moment, not at send time.
        authCode = GlocalMeDataManger.getInstance().getAccessToken();
        timeStamp = getDate();
        loginCustomerId = GlocalMeDataManger.getInstance().getUserId();
    }

    public String getPlatAppId() {
        return platAppId;
    }

    public void setPlatAppId(String platAppId) {
        this.platAppId = platAppId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getAuthCode() {
        return authCode;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getLoginCustomerId() {
        return loginCustomerId;
    }

    public void setLoginCustomerId(String loginCustomerId) {
        this.loginCustomerId = loginCustomerId;
    }

    // 生成 yyyyMMddHHmmssSSS 格式的时间戳
    private static String getDate() {
        // Uses the default time zone of Calendar.getInstance(). Every part after the year is
        // zero-padded, so a four-digit year gives a fixed 17-character result.
        Calendar cal=Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, hence the +1, so month 3 becomes "03".
        int month = cal.get(Calendar.MONTH)+1;
        String monthS;
        if (month < 10) {
            monthS = "0" + month;
        } else {
            monthS = "" + month;
        }
        int day = cal.get(Calendar.DAY_OF_MONTH);
        String dayS;
        if (day < 10) {
            dayS = "0" + day;
        } else {
            dayS = "" + day;
        }
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        String hourS;
        if (hour < 10) {
            hourS = "0" + hour;
        } else {
            hourS = "" + hour;
        }
        int minute = cal.get(Calendar.MINUTE);
        String minuteS;
        if (minute < 10) {
            minuteS = "0" + minute;
        } else {
            minuteS = "" + minute;
        }
        int second = cal.get(Calendar.SECOND);
        String secondS;
        if (second < 10) {
            secondS = "0" + second;
        } else {
            secondS = "" + second;
        }
        int millisecond = cal.get(Calendar.MILLISECOND);
        String millisecondS;
        // Milliseconds need three digits: 7 becomes "007", 45 becomes "045", and 123 stays "123".
        if (millisecond < 10) {
            millisecondS = "00" + millisecond;
        } else if (millisecond < 100) {
            millisecondS = "0" + millisecond;
        } else {
            millisecondS = "" + millisecond;
        }
        // year is an int but monthS is a String, so the + operators join text and do not add
        // numbers.
        return year + monthS +dayS + hourS + minuteS + secondS + millisecondS;
    }
}
