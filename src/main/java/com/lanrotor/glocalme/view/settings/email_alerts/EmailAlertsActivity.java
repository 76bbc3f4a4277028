package com.lanrotor.glocalme.view.settings.email_alerts;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustProductInstVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.StringUtils;

import java.util.Collections;
import java.util.Map;

/**
 * The e-mail alerts for a low balance and for little data left in the package in use. Both are
 * customer product instances, kept in the units Home reads them in: balance_threshold of
 * userBalanceAlarm in minor units (cents), flow_warn_threshold of flowAlarm in KB. The user sees
 * the balance in the account currency and the data in MB; 0 turns an alert off, as Home shows no
 * tip for a zero threshold.
 */
public class EmailAlertsActivity extends BaseButterKnifeActivity {

    /**
     * Home reads the balance threshold under this key, in minor units.
     */
    private static final String CODE_BALANCE = GlocalMeConstants.custProductCode.CODE_BALANCE;
    private static final String CODE_FLOW = GlocalMeConstants.custProductCode.CODE_FLOW;
    private static final String ATTR_BALANCE = GlocalMeConstants.CUST_PRODUCT_INST_ATTR_KEY_BALANCE;
    /**
     * Home reads the data threshold under this key, in KB.
     */
    private static final String ATTR_FLOW = "flow_warn_threshold";
    /**
     * The state the backend creates an instance in; the screen only changes the thresholds.
     */
    private static final String STATUS = "0";

    @BindView(R.id.edit_balance_threshold)
    EditText editBalanceThreshold;
    @BindView(R.id.edit_flow_threshold)
    EditText editFlowThreshold;

    @Override
    public int tellMeLayout() {
        return R.layout.page_email_alerts;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.lbl_email_alerts);
        // The two queries run side by side. Each answer fills only its own field, so the order
        // they return in does not matter.
        queryThreshold(CODE_BALANCE);
        queryThreshold(CODE_FLOW);
    }

    private void queryThreshold(final String productCode) {
        GlocalMeClient.APP.queryCustProductInst(productCode, new GlocalMeCallback<>(new HttpCallback<CustProductInstVo>() {
            @Override
            public void onSuccess(CustProductInstVo custProductInstVo) {
                // A closing screen or an answer without attributes leaves the field as laid out.
                if (isFinishing() || custProductInstVo == null || custProductInstVo.getAttrMap() == null) {
                    return;
                }
                Map<String, String> attrMap = custProductInstVo.getAttrMap();
                if (CODE_BALANCE.equals(productCode) && attrMap.containsKey(ATTR_BALANCE)) {
                    // Minor units to account currency: "525" shows as 5.25.
                    editBalanceThreshold.setText(StringUtils.doubleParseString(Double.valueOf(attrMap.get(ATTR_BALANCE)) / 100));
                } else if (CODE_FLOW.equals(productCode) && attrMap.containsKey(ATTR_FLOW)) {
                    // KB to MB: "102400" shows as 100.
                    editFlowThreshold.setText(StringUtils.doubleParseString(Double.valueOf(attrMap.get(ATTR_FLOW)) / 1024));
                }
            }

            @Override
            public void onError(String msg, Throwable e) {
                ToastUtil.showCommonTips(mActivity, e);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Rounding absorbs binary error: 0.29 * 100 is 28.999999999999996, which would truncate to
        // 28 but rounds to 29. 5.25 becomes "525".
        final String balanceThreshold = String.valueOf(Math.round(getNumber(editBalanceThreshold) * 100));
        // MB to KB: 0.5 becomes "512" and 100 becomes "102400".
        final String flowThreshold = String.valueOf(Math.round(getNumber(editFlowThreshold) * 1024));
        showLoadingDialog();
        // The two alerts are saved one after the other; the screen closes once both are stored.
        saveThreshold(CODE_BALANCE, ATTR_BALANCE, balanceThreshold, new Runnable() {
            @Override
            public void run() {
                // The data alert is sent only after the balance alert is stored. If the balance
                // save fails, nothing else is sent and the screen stays open. If this one fails,
                // the new balance threshold is already kept.
                saveThreshold(CODE_FLOW, ATTR_FLOW, flowThreshold, new Runnable() {
                    @Override
                    public void run() {
                        hideLoadingDialog();
                        ToastUtil.showTipsDefault(mActivity, getString(R.string.set_succeed));
                        finish();
                    }
                });
            }
        });
    }

    /**
     * STATUS goes with every update, because only the threshold attribute is meant to change.
     */
    private void saveThreshold(String productCode, String attr, String value, final Runnable next) {
        GlocalMeClient.APP.updateCustProductInst(productCode, STATUS, Collections.singletonMap(attr, value), new GlocalMeCallback<>(new HttpCallback() {
            @Override
            public void onSuccess(Object o) {
                // The next step runs only on success. On error the chain stops here with the
                // dialog hidden.
                next.run();
            }

            @Override
            public void onError(String msg, Throwable e) {
                hideLoadingDialog();
                ToastUtil.showCommonTips(mActivity, e);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    /**
     * An empty field counts as 0, an alert that is off.
     */
    private double getNumber(EditText editText) {
        String text = editText.getText().toString().trim();
        // A lone "." counts as 0 as well, since Double.parseDouble(".") throws.
        return TextUtils.isEmpty(text) || ".".equals(text) ? 0 : Double.parseDouble(text);
    }
}
