/*
 * Lets the user pick which data channel the device uses: the cloud card, SIM 1 or SIM 2. initView
 * asks the client for the current SIM state. The reply checks the matching radio button, stores
 * the reported channel in dataChl, and greys out any SIM that is absent or whose config value is
 * 2. Checking a radio button, whether by the user or by that reply, records a pending choice in
 * the new* fields. Submit compares the pending channel with dataChl and sends a set request only
 * when they differ.
 */
package com.lanrotor.glocalme.view.device;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardSetRsp;
import com.ixvonia.glocalmesdk.common.mina.msg.G2SimCardStateRsp;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.util.LogUtil;

/**
 * 选择流量卡
 */
public class SelectSimCardActivity extends BaseButterKnifeActivity{



    /**
     * Colour for a SIM option that can be chosen. textDisable below is used for one that cannot.
     */
    @BindColor(R.color.text_normal)
    int textNormal;
    @BindColor(R.color.hint_text)
    int textDisable;

    /**
     * dataChl holds the channel last reported by the device, or -1 until a report arrives. The
     * new* fields hold the pending choice and stay 0 until a radio button is checked.
     */
    private int dataChl = -1;
    private int newDataChl;
    private int newSim1Cfg;
    private int newSim2Cfg;

    @BindView(R.id.card_cloud)
    RadioButton cardCloud;
    @BindView(R.id.card_one)
    RadioButton cardOne;
    @BindView(R.id.card_two)
    RadioButton cardTwo;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;

    @Override
    public int tellMeLayout() {
        return R.layout.page_select_simcard;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.set_sim_card);

        getSimcardState();

        // Each choice sets the channel plus one config value per SIM. The chosen SIM gets 0 and
        // every other SIM gets 2, and the cloud option gives both SIMs 2. For example, tapping SIM
        // 2 stores channel 2, SIM 1 config 2 and SIM 2 config 0.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.card_cloud:
                        setNewStateOfCards(0, 2, 2);
                        break;
                    case R.id.card_one:
                        setNewStateOfCards(1, 0, 2);
                        break;
                    case R.id.card_two:
                        setNewStateOfCards(2, 2, 0);
                        break;
                }
            }
        });
    }

    private void getSimcardState( ) {
        GlocalMeClient.DEVICE.simcardState(new UCCallback<G2SimCardStateRsp>() {

            @Override
            public void onError(String s, Throwable throwable) {
                ToastUtil.showTipsDefault(mActivity, getString(R.string.failed_to_get_state));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onSuccess(G2SimCardStateRsp g2SimCardStateRsp) {
                LogUtil.d("SelectSimCardActivity", "g2SimCardStateRsp onSuccess=" + JSON.toJSONString(g2SimCardStateRsp));
                // If the button was not already checked, checking it here also fires the change
                // listener above. For channels 0, 1 and 2, newDataChl then equals the reported
                // channel, so submitting without a further change sends nothing. Any other
                // reported value checks the cloud option, while dataChl below keeps the reported
                // value as it is.
                switch (g2SimCardStateRsp.getDataChannel()) {
                    case 0:
                        cardCloud.setChecked(true);
                        break;

                    case 1:
                        cardOne.setChecked(true);
                        break;

                    case 2:
                        cardTwo.setChecked(true);
                        break;
                    default:
                        cardCloud.setChecked(true);
                        break;
                }
                //保存卡的状态
                setStateOfCards(g2SimCardStateRsp.getDataChannel());
                //判断是否有sim卡在位
                setCardClickEnable(g2SimCardStateRsp);
            }
        });
    }

    /**
     * 提交
     */
    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        setSimCard();
    }

    private void setStateOfCards(int dataChl) {
        this.dataChl = dataChl;
    }

    private void setNewStateOfCards(int newDataChl, int newSim1Cfg, int newSim2Cfg) {
        this.newDataChl = newDataChl;
        this.newSim1Cfg = newSim1Cfg;
        this.newSim2Cfg = newSim2Cfg;
    }

    /**
     * A SIM option can be tapped only when the device reports it present (exist value 1) and its
     * config is not 2. Otherwise it is made unclickable and drawn in the hint colour. For example,
     * SIM 1 present with config 0 is enabled, while an absent SIM 2 is disabled whatever its
     * config.
     */
    private void setCardClickEnable(G2SimCardStateRsp g2SimCardStateRsp) {
        //设置文字颜色
        if (g2SimCardStateRsp.getSim1Exist() == 1) {//存在卡1
            if (g2SimCardStateRsp.getSim1Cfg() == 2) {//卡1 禁用
                cardOne.setClickable(false);
                cardOne.setTextColor(textDisable);
            } else {// 卡1 可用
                cardOne.setClickable(true);
                cardOne.setTextColor(textNormal);
            }
        } else {//不存在卡1，不可用
            cardOne.setClickable(false);
            cardOne.setTextColor(textDisable);
        }
        if (g2SimCardStateRsp.getSim2Exist() == 1) {//存在卡2
            if (g2SimCardStateRsp.getSim2Cfg() == 2) {//卡2 禁用
                cardTwo.setClickable(false);
                cardTwo.setTextColor(textDisable);
            } else {// 卡2 可用
                cardTwo.setClickable(true);
                cardTwo.setTextColor(textNormal);
            }
        } else {//不存在卡2，不可用
            cardTwo.setClickable(false);
            cardTwo.setTextColor(textDisable);
        }
    }

    /**
     * 设置卡
     */
    private void setSimCard() {
        // When the pending channel equals the reported one, no request goes out: the screen shows
        // success and closes. Before any state reply dataChl is -1, so a submit with no button
        // checked sends channel 0 with both configs 0.
        if (dataChl == newDataChl) {
            ToastUtil.showTipsDefault(mActivity, getString(R.string.set_succeed));
            finish();
        } else {
            // The screen closes only on success. On error a toast is shown and the user can choose
            // again or resubmit.
            GlocalMeClient.DEVICE.simcardSet(newDataChl, newSim1Cfg, newSim2Cfg, new UCCallback<G2SimCardSetRsp>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onSuccess(G2SimCardSetRsp g2SimCardSetRsp) {
                    ToastUtil.showTipsDefault(mActivity, getString(R.string.set_succeed));
                    finish();
                }

                @Override
                public void onError(String s, Throwable throwable) {
                    ToastUtil.showTipsDefault(mActivity, getString(R.string.set_fail));
                }
            });
        }
    }
}
