/*
 * Confirms a successful device bind. On creation it sends a broadcast asking listeners to refresh
 * device info, and the OK button simply closes the screen.
 */
package com.lanrotor.glocalme.view.device;

import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;

public class DeviceBindSuccessActivity extends BaseButterKnifeActivity {
    @Override
    public int tellMeLayout() {
        return R.layout.page_device_bind_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //绑定成功，发广播更新设备数据
        Intent intent = new Intent();
        // Receivers match on this action string and read the extra under the key broadcast_intent.
        // Both strings must match the receiving side exactly.
        intent.setAction("broadcast_filter");
        intent.putExtra("broadcast_intent", "update_device_info");
        sendBroadcast(intent);
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        finish();
    }
}
