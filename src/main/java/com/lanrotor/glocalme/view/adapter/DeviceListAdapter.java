/*
 * Renders connected devices in a recycler list. Each row shows the device MAC, a vendor name and
 * icon guessed from the MAC prefix, and either a blacklist action or a marker for the phone's own
 * entry. onUpdate fills a row through the helper, and setClientName looks up the vendor with
 * MacCompanyMapHelper before picking resources by keyword with strMatch. Taps on the blacklist
 * action go, with the row position, to the listener given to setOnItemClickListener.
 */
package com.lanrotor.glocalme.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixvonia.glocalmesdk.common.mina.msg.DeviceInfoBean;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.commonadapter.BaseAdapterHelper;
import com.lanrotor.glocalme.base_view.commonadapter.CommonRecyclerAdapter;
import com.lanrotor.glocalme.util.MacCompanyMapHelper;
import com.lanrotor.glocalme.util.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DeviceListAdapter extends CommonRecyclerAdapter<DeviceInfoBean> {
    private final String TAG = DeviceListAdapter.class.getSimpleName();
    /**
     * Caller-supplied label for the blacklist action, set unchanged on every row.
     */
    private String blacklistText;

    /**
     * Vendor keywords that setClientName searches for as whole words in the lower-cased vendor
     * name.
     */
    private static final String COMPANY_APPALE = "apple";
    private static final String COMPANY_XIAOMI = "xiaomi";
    private static final String COMPANY_HUAWEI = "huawei";
    private static final String COMPANY_SAMSUNG = "samsung";
    private static final String COMPANY_SONY = "sony";
    private static final String COMPANY_LG = "lg";
    private static final String COMPANY_LENOVO = "lenovo";
    private static final String COMPANY_HTC = "htc";
    private static final String COMPANY_ZTE = "zte";
    private static final String COMPANY_MEIZU = "meizu";
    private static final String COMPANY_OPPO = "oppo";
    private static final String COMPANY_VIVO = "vivo";
    private static final String COMPANY_NOKIA = "nokia";
    private static final String COMPANY_SMARTISAN = "Smartisan";
    private static final String DEVICE_ANDROID = "android";

    Context context;

    public DeviceListAdapter(Context context,
                             String blacklistV, int layoutItemResId) {
        super(context, layoutItemResId);
        this.blacklistText = blacklistV;
        this.context = context;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, final DeviceInfoBean item, final int position) {
        helper.setText(R.id.tv_mac, item.getMac());

        setClientName(helper, item);

        helper.setText(R.id.tv_add_blacklist, blacklistText);
        // The phone's own MAC is upper-cased and then compared exactly, so the item's MAC must
        // already be upper case to match. Both branches set both views because rows are reused and
        // would otherwise keep the previous row's visibility.
        if (StringUtils.getMac(context).toUpperCase().equals(item.getMac())) {
            helper.setVisible(R.id.tv_add_blacklist, View.GONE);
            helper.setVisible(R.id.tv_myself_phone, View.VISIBLE);
        } else {
            helper.setVisible(R.id.tv_myself_phone, View.GONE);
            helper.setVisible(R.id.tv_add_blacklist, View.VISIBLE);
        }
        // A new listener is set on every bind so the captured position matches the row's current
        // item; the tap is ignored while no listener is registered.
        helper.setOnClickListener(R.id.tv_add_blacklist, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            }
        });

    }

    /**
     * Opens a MacCompanyMapHelper for each call, looks up the prefix and closes the helper. Any
     * exception is printed and yields an empty string, which setClientName treats as an unknown
     * vendor.
     */
    private String getCompany(String mWifiMac) {
        String company = "";
        try {
            MacCompanyMapHelper macCompanyMapHelper = new MacCompanyMapHelper(context);
            company = macCompanyMapHelper.getCompanyByMac(mWifiMac);
            macCompanyMapHelper.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return company;
    }

    private void setClientName(BaseAdapterHelper helper, DeviceInfoBean item) {
        // Keeps the first 8 characters, which are the first three octets, and swaps colons for
        // dashes; for example, "AC:DE:48:00:11:22" becomes "AC-DE-48". A MAC shorter than 8
        // characters makes substring throw.
        String company = getCompany(item.getMac().substring(0, 8).replaceAll(":", "-"));
        // Defaults kept when the vendor is empty or no keyword matches.
        int imgSrcResId = R.mipmap.icon_phone_other;
        int tvNameResId = R.string.connected_devices_others;

        if (!TextUtils.isEmpty(company)) {
            String companyName = company.toLowerCase();
            // Keywords are tried in this order and the first whole-word hit wins, so a name
            // containing two keywords gets the earlier one's label.
            if (strMatch(companyName, COMPANY_APPALE)) {
                tvNameResId = R.string.connected_devices_apple;
                imgSrcResId = R.mipmap.icon_phone_apple;
            } else if (strMatch(companyName, COMPANY_HUAWEI)) {
                tvNameResId = R.string.connected_devices_huawei;
                imgSrcResId = R.mipmap.icon_phone_huawei;
            } else if (strMatch(companyName, COMPANY_XIAOMI)) {
                tvNameResId = R.string.connected_devices_xiaomi;
                imgSrcResId = R.mipmap.icon_phone_xiaomi;
            } else if (strMatch(companyName, COMPANY_SAMSUNG)) {
                tvNameResId = R.string.connected_devices_samsung;
                imgSrcResId = R.mipmap.icon_phone_samsung;
            } else if (strMatch(companyName, COMPANY_SONY)) {
                tvNameResId = R.string.connected_devices_sony;
                imgSrcResId = R.mipmap.icon_phone_sony;
            } else if (strMatch(companyName, COMPANY_LG)) {
                tvNameResId = R.string.connected_devices_lg;
                imgSrcResId = R.mipmap.icon_phone_lg;
            } else if (strMatch(companyName, COMPANY_HTC)) {
                tvNameResId = R.string.connected_devices_htc;
                imgSrcResId = R.mipmap.icon_phone_htc;
            } else if (strMatch(companyName, COMPANY_LENOVO)) {
                tvNameResId = R.string.connected_devices_lenovo;
                imgSrcResId = R.mipmap.icon_phone_lenovo;
            } else if (strMatch(companyName, COMPANY_ZTE)) {
                tvNameResId = R.string.connected_devices_zte;
                imgSrcResId = R.mipmap.icon_phone_zte;
            } else if (strMatch(companyName, COMPANY_MEIZU)) {
                tvNameResId = R.string.connected_devices_meizu;
                imgSrcResId = R.mipmap.icon_phone_meizu;
            } else if (strMatch(companyName, COMPANY_OPPO)) {
                tvNameResId = R.string.connected_devices_oppo;
                imgSrcResId = R.mipmap.icon_phone_oppo;
            } else if (strMatch(companyName, COMPANY_VIVO)) {
                tvNameResId = R.string.connected_devices_vivo;
                imgSrcResId = R.mipmap.icon_phone_vivo;
            } else if (strMatch(companyName, COMPANY_NOKIA)) {
                tvNameResId = R.string.connected_devices_nokia;
                imgSrcResId = R.mipmap.icon_phone_nokia;
            } else if (strMatch(companyName, COMPANY_SMARTISAN)) {
                tvNameResId = R.string.connected_devices_smartisan;
                imgSrcResId = R.mipmap.icon_phone_smartisan;
            } else if (companyName.toLowerCase().contains(DEVICE_ANDROID.toLowerCase())) {
                tvNameResId = R.string.connected_devices_android;
                imgSrcResId = R.mipmap.icon_phone_android;
            }
        }
        helper.setImageResource(R.id.img_device, imgSrcResId);
        helper.setText(R.id.tv_company_name, context.getString(tvNameResId));
    }

    /**
     * Checks whether str occurs in content as a whole word.
     */
    private boolean strMatch(String content, String str) {
        boolean flag = false;

        // The keyword goes into the pattern unescaped and is read as a regex; the keywords used
        // here are plain letters. For example, "lg" is found in "lg electronics" but not in
        // "algo".
        String regx = "\\b" + str + "\\b";

        Pattern p = Pattern.compile(regx);

        Matcher m = p.matcher(content);
        flag = m.find();

        return flag;
    }

    /**
     * Receiver for blacklist taps; it stays null until set, and taps are dropped until then.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
