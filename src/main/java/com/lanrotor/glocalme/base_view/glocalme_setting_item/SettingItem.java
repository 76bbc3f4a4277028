package com.lanrotor.glocalme.base_view.glocalme_setting_item;

import android.support.annotation.StringRes;

/**
 * One row of the settings list: a name, a status text and a state, 1 for on and 0 for off.
 * Resource ids left at 0 show no text.
 */
public class SettingItem {

    @StringRes
    private int settingNameResId;
    @StringRes
    private int settingStatusId;
    /**
     * Only 1 shows as on; any other value is shown as off. Fields start at 0, so a new item shows
     * no text and reads off.
     */
    private int state;

    public int getSettingNameResId() {
        return settingNameResId;
    }

    public void setSettingNameResId(@StringRes int settingNameResId) {
        this.settingNameResId = settingNameResId;
    }

    public int getSettingStatusId() {
        return settingStatusId;
    }

    public void setSettingStatusId(@StringRes int settingStatusId) {
        this.settingStatusId = settingStatusId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
