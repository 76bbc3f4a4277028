/*
 * Loads the user's promotion list through the SDK client and sends the result to the bound coupon
 * view: an empty list goes to showEmptyView, a non-empty one to initData, and any error to
 * showNetErrorView. start loads once and subscribes to the event bus, so an EVENT_MY_PROMOTIONS
 * message triggers another load. refresh loads the same way and also broadcasts an
 * account-promotion update on success. Both coupon activities use this presenter, and each one
 * filters the list itself.
 */
package com.lanrotor.glocalme.view.coupon;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RxBus;

import io.reactivex.functions.Consumer;

import java.util.List;

public class MyCouponPresenter extends MyCouponContact.Presenter {

    private static final String TAG = "MyCouponPresenter";
    MyCouponContact.View view;

    public MyCouponPresenter(MyCouponContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        getData(false);
        initRxListener();
    }

    private void initRxListener() {
        addSubscription(EventMsg.class, new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg msg) throws Exception {
                LogUtil.d(TAG, msg.getTag());
                if ("EVENT_MY_PROMOTIONS".equals(msg.getTag())) {
                    getData(false);
                }
            }
        });
    }

    @Override
    public void refresh() {
        getData(true);
    }

    /**
     * isRefresh is a boxed Boolean, but callers pass only literals. The update event is posted
     * only after a successful pull-to-refresh, before the view is updated. The initial load and
     * event-driven loads do not post it.
     */
    private void getData(Boolean isRefresh) {
        addSubscription(GlocalMeClient.APP.queryPromotionInst(new GlocalMeCallback<>(new HttpCallback<List<PromotionVo>>() {

            @Override
            public void onSuccess(List<PromotionVo> promotionVoList) {
                if (isRefresh) {
                    RxBus.getInstance().post(new EventMsg<>("EVENT_UPDATE_ACCOUNT_PROMOTION"));
                }
                if (promotionVoList.isEmpty()) {
                    view.showEmptyView();
                } else {
                    view.initData(promotionVoList);
                }
            }

            @Override
            public void onError(String errorCode, Throwable throwable) {
                view.showNetErrorView();
            }

            @Override
            public void onCompleted() {

            }
        })));
    }

}
