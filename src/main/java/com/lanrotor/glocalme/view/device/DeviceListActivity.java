/*
 * Lists the devices currently connected and lets the user move one to the blacklist after
 * confirming in a dialog. initView sets up the adapter and a title-bar action that opens
 * BlacklistActivity for a result. getDeviceList is the single path that fills mList and the
 * adapter. It runs on start, after a successful add to the blacklist, and when the blacklist
 * screen returns RESULT_OK. The tap handler reads mList by adapter position, so it relies on mList
 * and the adapter holding the same rows.
 */
package com.lanrotor.glocalme.view.device;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.msg.DeviceInfoBean;
import com.ixvonia.glocalmesdk.common.mina.msg.G2AddBlackListRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2ConnectedDeviceInfoRsp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.DialogUtil;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.view.adapter.DeviceListAdapter;

import java.util.ArrayList;
import java.util.List;

public class DeviceListActivity extends BaseButterKnifeActivity implements BaseButterKnifeActivity.OnRightListener {
    private static final String TAG = DeviceListActivity.class.getSimpleName();

    /**
     * Identifies the blacklist screen's result in onActivityResult. Any distinct int works as long
     * as both places use this constant.
     */
    private static final int REQUEST_CODE_BLACKLIST = 1000;

    @BindView(R.id.deviceRecyclerView)
    RecyclerView deviceRecyclerView;

    private List<DeviceInfoBean> mList = new ArrayList<>();
    DeviceListAdapter adapter;

    @Override
    public int tellMeLayout() {
        return R.layout.page_device_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.device_has_connected);

        // The right-hand title text opens the blacklist. This activity is its own listener and
        // handles the tap in onRightClick.
        showTextRight(R.string.blacklist);
        setOnRightListener(this);

        adapter = new DeviceListAdapter(mActivity, getString(R.string.add_to_blacklist), R.layout.item_device_info);
        deviceRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        deviceRecyclerView.setAdapter(adapter);

        getDeviceList();

        adapter.setOnItemClickListener(new DeviceListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // The dialog confirms before anything is sent: only the yes button calls
                // addBlacklist, and cancel does nothing further. position is final so the dialog
                // callback can still use it after the tap handler has returned.
                DialogUtil.createTextQADialog(DeviceListActivity.this, null, getString(R.string.add_to_blacklist_tips),
                        getString(R.string.add_to_blacklist), getString(R.string.cancel), ContextCompat.getColor(DeviceListActivity.this, R.color.holo_red_light), null, new DialogUtil.OnClickYesListener() {
                            @Override
                            public void onClickYes() {
                                // mList is read when yes is pressed, not when the row was tapped.
                                // The MAC therefore comes from whatever list is current at that
                                // moment.
                                addBlacklist(mList.get(position).getMac());
                            }
                        });
            }
        });
    }

    private void getDeviceList() {
        GlocalMeClient.DEVICE.connectedDeviceInfo(new UCCallback<G2ConnectedDeviceInfoRsp>() {

            @Override
            public void onError(String s, Throwable throwable) {
                LogUtil.d(TAG, "throwable=" + throwable.getMessage());
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(G2ConnectedDeviceInfoRsp g2ConnectedDeviceInfoRsp) {
                LogUtil.d(TAG, "g2ConnectedDeviceInfoRsp onSuccess=" + JSON.toJSONString(g2ConnectedDeviceInfoRsp));
                // Empties the previous list before the reference is swapped for the response's
                // list.
                if (mList != null && mList.size() > 0) {
                    mList.clear();
                }
                // The response list becomes mList as a whole, so mList and the adapter are filled
                // from the same response.
                mList = g2ConnectedDeviceInfoRsp.getDeviceMac();
                adapter.replaceAll(mList);
            }
        });
    }

    @Override
    public void onRightClick(View view) {//跳转到黑名单
        redirectActivityForResult(BlacklistActivity.class, REQUEST_CODE_BLACKLIST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed, because another request code or a cancelled result leaves the
        // list untouched. BlacklistActivity sets RESULT_OK on its back action, so returning that
        // way always triggers a refresh.
        if (requestCode == REQUEST_CODE_BLACKLIST && resultCode == RESULT_OK) {
            getDeviceList();
        }
    }

    private void addBlacklist(String mac) {
        GlocalMeClient.DEVICE.addBlackList(mac, new UCCallback<G2AddBlackListRsp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(G2AddBlackListRsp g2AddBlackListRsp) {
                ToastUtil.showTipsDefault(mActivity, getString(R.string.set_succeed));
                // The list is fetched again rather than edited locally. The blacklisted device
                // drops out once the client reports the new connected set.
                getDeviceList();
            }

            @Override
            public void onError(String s, Throwable throwable) {
                // On failure only a toast appears and the list is not fetched again.
                ToastUtil.showTipsDefault(mActivity, getString(R.string.set_fail));
            }
        });
    }


}
