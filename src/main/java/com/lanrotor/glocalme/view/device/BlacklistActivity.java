/*
 * Shows the blacklisted devices in a list and lets the user take one off by tapping its row.
 * initView builds the adapter, requests the blacklist from the device client, and wires row taps
 * to removeBlacklist, which drops the tapped row locally once the client confirms. The fetch
 * callback and the tap handler share mList, so a tap reads the entry at the same position the
 * adapter shows. Leaving through the back action always reports RESULT_OK, so the caller can
 * reload its own list.
 */
package com.lanrotor.glocalme.view.device;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.msg.DeviceInfoBean;
import com.ixvonia.glocalmesdk.common.mina.msg.G2BlackDeviceRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2RemoveBlackListRsp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.adapter.DeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 黑名单列表界面
 */

public class BlacklistActivity extends BaseButterKnifeActivity {
    private static final String TAG = DeviceListActivity.class.getSimpleName();

    @BindView(R.id.deviceRecyclerView)
    RecyclerView deviceRecyclerView;

    /**
     * Starts empty and is replaced by the list from the blacklist response. The tap handler
     * indexes into it by adapter position, so it must keep the same order as the adapter's rows.
     */
    private List<DeviceInfoBean> mList = new ArrayList<>();
    DeviceListAdapter adapter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_device_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.blacklist);

        // The connected-device screen uses the same adapter class and item layout. The string
        // passed here is the action label shown on each row.
        adapter = new DeviceListAdapter(mActivity, getString(R.string.remove_the_blacklist), R.layout.item_device_info);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceRecyclerView.setAdapter(adapter);

        // The fetch is asynchronous. Until it succeeds, mList is empty and the adapter has no rows
        // to tap.
        getBlacklist();

        adapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the MAC of the tapped entry is sent. The position is passed along so the
                // success callback can remove the same row.
                removeBlacklist(mList.get(position).getMac(), position);
            }
        });

        //重写返回键，在移除黑名单时 修改返回去处理
        setOnBackListener(new OnBackListener() {
            @Override
            public void onBackClick(View view) {
                // RESULT_OK is set even when nothing was removed, so the caller refetches its list
                // every time this screen is left this way.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void getBlacklist() {
        // On success the response list replaces mList outright and the adapter is refilled from
        // it. On error only a log line is written and the list stays as it was.
        GlocalMeClient.DEVICE.blackDeviceInfo(new UCCallback<G2BlackDeviceRsp>() {
            @Override
            public void onSuccess(G2BlackDeviceRsp g2BlackDeviceRsp) {
                LogUtil.d(TAG, "G2BlackDeviceRsp onSuccess=" + JSON.toJSONString(g2BlackDeviceRsp));
                mList = g2BlackDeviceRsp.getBlacklistList();
                adapter.replaceAll(mList);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(String errorMsg, Throwable throwable) {
                LogUtil.d(TAG, "throwable=" + throwable.getMessage());
            }
        });
    }

    private void removeBlacklist(String mac, final int position) {
        // No dialog guards this call, so one tap sends the removal at once. On error only a toast
        // is shown and the row stays.
        GlocalMeClient.DEVICE.removeBlackList(mac, new UCCallback<G2RemoveBlackListRsp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onSuccess(G2RemoveBlackListRsp g2RemoveBlackListRsp) {
                ToastUtil.showTipsDefault(mActivity, getString(R.string.set_succeed));
                // On success the row is dropped from mList and the adapter alike, so positions keep
                // pointing at the same client; the list is not fetched again.
                mList.remove(position);
                adapter.remove(position);
            }

            @Override
            public void onError(String s, Throwable throwable) {
                ToastUtil.showTipsDefault(mActivity, getString(R.string.set_fail));
            }
        });
    }
}
