/*
 * Loads the top-up goods once on start and hands them to the view, with the loading dialog shown
 * for the length of the request; a failure hides the dialog and shows a toast.
 */
package com.lanrotor.glocalme.view.recharge;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;

import java.util.List;

public class RechargePresenter extends RechargeContact.Presenter {

    private RechargeContact.View view;

    public RechargePresenter(RechargeContact.View view) {
        super(view);
        this.view = view;
    }

    /**
     * Loads the top-up goods (category CZME) for any country.
     */
    @Override
    public void start() {
        view.showLoading();
        // The SDK call takes an HttpCallback wrapped in GlocalMeCallback and is registered through
        // addSubscription, as the other presenters here do with their requests.
        addSubscription(GlocalMeClient.APP.queryOfferList("", GlocalMeConstants.GoodsType.NONE, GlocalMeConstants.CategoryCode.CZME,
                new GlocalMeCallback<>(new HttpCallback<List<GoodVo>>() {
                    @Override
                    public void onSuccess(List<GoodVo> goodVos) {
                        // Hidden here and in onError, because onCompleted does nothing in this
                        // callback.
                        view.hideLoading();
                        view.showRechargeList(goodVos);
                    }

                    @Override
                    public void onError(String errorCode, Throwable throwable) {
                        view.hideLoading();
                        ToastUtil.showCommonTips(getActivity(), throwable);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })));
    }
}
