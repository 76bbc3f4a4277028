/*
 * Holds one notification request as a mutable data object with a delivery kind, a sub-kind, an ID,
 * a title, text and a cancel delay. The constants are split into groups whose numbers overlap. For
 * example, 8 is both CLEAR_ALL_DLG and TYPE_NOTFICATION_VIBRATION_SOUND, so a number on its own
 * does not show which group it belongs to.
 */
package com.lanrotor.glocalme.view.notify;

public class NotifyType {

    /**
     * Delivery kinds (dialog, system notification or toast), numbered 1 to 3.
     */
    public static final int NOTIFY_TYPE_DIALOG = 1;
    public static final int NOTIFY_TYPE_NOTFICATION = 2;
    public static final int NOTIFY_TYPE_TOAST = 3;


    /**
     * Display and clear actions, numbered 1 to 10 with no gaps.
     */
    public static final int PERCENT_SHOW = 1;
    public static final int CONNECT_SUC_SHOW = 2;
    public static final int NORMAL_ERROR = 3;
    public static final int STOP_ERROR = 4;
    public static final int NORMAL_TIPS_SHOW = 5;
    public static final int STOP_TIPS_SHOW = 6;
    public static final int STOP_CONN_SHOW = 7;
    public static final int CLEAR_ALL_DLG = 8;
    public static final int CLEAR_EXP_STATE_BAR = 9;
    public static final int CLEAR_STOP_PERCENT0 = 10;

    /**
     * Dialog variants, where 0 means no special dialog.
     */
    public static final int TYPE_DIALOG_TYPE_NULL = 0;
    public static final int TYPE_DIALOG_GOTO_MALL = 1;

    /**
     * Notification alert styles, numbered 8 to 11, which overlap the action numbers 8 to 10 above.
     */
    public static final int TYPE_NOTFICATION_VIBRATION_SOUND = 8;
    public static final int TYPE_NOTFICATION_SOUND_ONLY = 9;
    public static final int TYPE_NOTFICATION_VIBRATION_ONLY = 10;
    public static final int TYPE_NOTFICATION_NO_VIBRATION_SOUND = 11;


    private int type;
    private int subType;
    private int ID;
    private String msgTitle;
    private String msgContent;
    /**
     * Stored exactly as given; no unit or range is enforced here.
     */
    private int cancelDelay;

    /**
     * Leaves every int field at 0 and both strings null until the setters are called.
     */
    public NotifyType(){

    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public int getCancelDelay() {
        return cancelDelay;
    }

    public void setCancelDelay(int cancelDelay) {
        this.cancelDelay = cancelDelay;
    }

    /**
     * Sets all six fields at once without checking any of the values.
     */
    public NotifyType(int type, int subType, int ID, String msgTitle, String msgContent, int cancelDelay) {
        this.type = type;
        this.subType = subType;
        this.ID = ID;
        this.msgTitle = msgTitle;
        this.msgContent = msgContent;
        this.cancelDelay = cancelDelay;
    }

    @Override
    public String toString() {
        // The title and content are wrapped in single quotes, so a null title prints as 'null'.
        return "NotifyType{" +
                "type=" + type +
                ", subType=" + subType +
                ", ID=" + ID +
                ", msgTitle='" + msgTitle + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", cancelDelay=" + cancelDelay +
                '}';
    }
}
