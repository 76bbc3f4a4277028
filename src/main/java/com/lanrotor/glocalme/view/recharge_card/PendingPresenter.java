/*
 * Loads the order passed to PendingActivity, shows its summary, then polls the order list by order
 * number. Polling stops when the first entry reports FINISHED or PENDING, or when the 20-second
 * timer runs out. Each timer tick calls queryOrderList, and successful replies pass through
 * setOrderResult, which stops the timer on an end status. onFinish shows the unpaid state. orderSn
 * and orderType are set once in start and read by every later query.
 */
package com.lanrotor.glocalme.view.recharge_card;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderVo;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.beans.OrderItemBean;
import com.lanrotor.glocalme.util.LogUtil;

import java.util.List;

public class PendingPresenter extends PendingContact.Presenter {
    private static final String TAG = PendingPresenter.class.getSimpleName();
    private PendingContact.View view;

    private String orderSn;
    @GlocalMeConstants.OrderType
    private String orderType = "BUYPKG";
    /**
     * Non-null only while polling; stopGetOrder nulls it, so calling stop twice does nothing the
     * second time.
     */
    private CountDownTimer mCountDownTimer;

    public PendingPresenter(PendingContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        Intent intent = getActivity().getIntent();
        // With no extras, or with no bean among them, nothing is shown and no timer starts.
        if (intent.getExtras() != null) {
            OrderItemBean orderItemBean = (OrderItemBean) intent.getSerializableExtra(PendingActivity.EXTRA_MODEL_ORDER_ITEM_BEAN);
            orderType = intent.getExtras().getString("extra_order_type", "BUYPKG");
            if (orderItemBean != null) {
                // The order number comes from the create-order response and is the only key sent
                // with each query.
                orderSn = orderItemBean.getCreateOrderRes().getOrderSN();
                view.setBuyPackageView(orderItemBean, orderType);
                view.setQueryOrderView();
                startGetOrder();
            }
        }
    }

    @Override
    public void queryOrderList() {
        addSubscription(GlocalMeClient.APP.queryOrderList(orderSn, new GlocalMeCallback<>(
                new HttpCallback<List<OrderVo>>() {
                    @Override
                    public void onSuccess(List<OrderVo> result) {
                        setOrderResult(result);
                    }

                    // A failed query only shows a toast; the timer keeps running, so the next tick
                    // tries again.
                    @Override
                    public void onError(String errCode, Throwable e) {
                        ToastUtil.showTipsDefault(getActivity(), e.getMessage());
                    }

                    @Override
                    public void onCompleted() {
                    }
                }
                )));
    }

    private void setOrderResult(List<OrderVo> orderVoList) {
        // Only the first entry is examined. An empty list or any other status leaves the timer
        // running, so the next tick queries again.
        if (!orderVoList.isEmpty()) {
            if (TextUtils.equals(orderVoList.get(0).getOrderStatus(), "FINISHED")) {
                view.setOrderFinishedView(orderType);
                stopGetOrder();
            } else if (TextUtils.equals(orderVoList.get(0).getOrderStatus(), "PENDING")) {
                view.setOrderPendingView();
                stopGetOrder();
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also cancels the timer, so no query or unpaid view fires after the screen is gone.
        stopGetOrder();
    }

    private void stopGetOrder() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startGetOrder() {
        // When the activity is no longer active, no timer is created and the screen stays in its
        // waiting state.
        if (!isActive(getActivity())) {
            return;
        }
        // Poll the order status every 5 seconds for 20 seconds, then show the unpaid state
        mCountDownTimer = new CountDownTimer(20000L, 5 * 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                queryOrderList();
                LogUtil.d(TAG, " queryOrderList :" + millisUntilFinished);
            }

            @Override
            public void onFinish() {
                view.setOrderUnpaidView();
            }
        };
        mCountDownTimer.start();
    }
}
