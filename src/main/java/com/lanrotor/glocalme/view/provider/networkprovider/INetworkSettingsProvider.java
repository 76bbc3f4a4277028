/*
 * Supplies network setting items for display and handles one item being toggled, given a Context.
 */
package com.lanrotor.glocalme.view.provider.networkprovider;

import android.content.Context;

import com.lanrotor.glocalme.base_view.glocalme_setting_item.SettingItem;

import java.util.List;

public interface INetworkSettingsProvider {

    List<SettingItem> getNetworkSettings();

    void onSettingItemSwitch(Context context, SettingItem settingItem);

}
