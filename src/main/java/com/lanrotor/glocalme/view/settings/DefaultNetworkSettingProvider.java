/*
 * Supplies the network settings list with a single traffic-count entry, whose label and on/off
 * state come from the current user's base pay flag. When that entry is switched, it opens
 * SwitchTrafficCountActivity.
 */
package com.lanrotor.glocalme.view.settings;

import android.content.Context;
import android.content.Intent;

import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.glocalme_setting_item.SettingItem;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.view.provider.networkprovider.INetworkSettingsProvider;

import java.util.ArrayList;
import java.util.List;

public class DefaultNetworkSettingProvider implements INetworkSettingsProvider {

    @Override
    public List<SettingItem> getNetworkSettings() {
        List<SettingItem> list = new ArrayList<>();
        SettingItem settingItem = new SettingItem();
        settingItem.setSettingNameResId(R.string.traffic_count);
        UserInfo userInfo = UserDataManager.getInstance().getUserInfo();
        // With no user info the item keeps whatever status and state SettingItem starts with;
        // otherwise the flag maps to the on text and state 1, or the off text and state 0.
        if(userInfo != null) {
            settingItem.setSettingStatusId(userInfo.isBasePayFlag() ? R.string.traffic_state_on : R.string.traffic_state_off);
            settingItem.setState(userInfo.isBasePayFlag() ? 1 : 0);
        }
        list.add(settingItem);
        return list;
    }

    @Override
    public void onSettingItemSwitch(Context context, SettingItem settingItem) {
        // The passed item is not read, so every switch opens the same screen.
        Intent intent = new Intent(context, SwitchTrafficCountActivity.class);
        context.startActivity(intent);
    }
}
