/*
 * Drives the package detail screen. start reads the order item from the launching intent, shows
 * it, then asks the server whether the order can be bought again or cancelled and passes both
 * flags to the view. Cancelling posts an unsubscribe event, marks the item unsubscribed and
 * repeats the check. Buying again looks up the goods offer and opens its detail page or a
 * not-found page. The item and the two flags are shared by these actions, so start must run before
 * cancel or buy again.
 */
package com.lanrotor.glocalme.view.packages;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRealtionShipInfoVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.util.UmengUtil;
import com.lanrotor.glocalme.view.good_not_found.GoodsNotFoundActivity;
import com.lanrotor.glocalme.view.goods.GoodsDetailActivity;

import java.util.List;

public class PackageDetailPresenter  extends PackageDetailContact.Presenter{
    private static final String TAG = "PackageDetailPresenter";

    /**
     * The same object passed to super, kept with its narrower type to call the screen-specific
     * callbacks.
     */
    private PackageDetailContact.View view;
    private OrderRelationVo item;
    /**
     * Both flags are false until the server answers. So buy again before the answer goes straight
     * to the not-found page.
     */
    private boolean canBeCancel;
    private boolean buyFlag;

    public PackageDetailPresenter(PackageDetailContact.View view) {
        super(view);
        this.view=view;
    }

    @Override
    public void start() {
        // Returns without reading the intent when the activity is not active, which leaves item
        // null.
        if(!isActive(getActivity())){
            return ;
        }
        // The key "extra_item" must match the one used by the launching screen. A missing extra
        // leaves item null, and nothing is shown or checked.
        item = (OrderRelationVo) getActivity().getIntent().getSerializableExtra("extra_item");
        refetchItemData();
    }

    /**
     * Resets both flags before refreshing, so the view shows neither action until the check
     * returns. Does nothing when item is null.
     */
    private void refetchItemData() {
        if(item!=null) {
            canBeCancel = false;
            buyFlag = false;
            view.refreshPackageItemView(item);
            getCancelInfo();
        }
    }

    @Override
    public void doCancelPackage() {
        // Cancels by order id only; the second argument is passed as null.
        addSubscription(GlocalMeClient.APP.cancelOrder(item.getOrderId(), null, new GlocalMeCallback<Object>(new HttpCallback<Object>() {
            @Override
            public void onSuccess(Object result) {
                // Notifies bus subscribers, reports success, and marks the item locally. It then
                // repeats the check, so the actions shown match the new status without rereading
                // the intent.
                RxBus.getInstance().post(new EventMsg<>("EVENT_UNSUBSCRIBEPKG"));
                view.onUnsubscribePkgResult(true, null);
                item.setStatus("UNSUBSCRIBE");
                refetchItemData();
            }

            @Override
            public void onError(String ret_code, Throwable e) {
                // Reports failure with the throwable's message. item and both flags stay as they
                // were.
                view.onUnsubscribePkgResult(false, e.getMessage());
            }

            @Override
            public void onCompleted() {
            }
        })));
    }

    @Override
    public void doBuyAgain() {
        // The analytics event is sent on every tap, whether or not a purchase is offered.
        UmengUtil.event(getActivity(), "purchase_again_click", item.getGoodsName());
        // buyFlag holds the last cancel-info answer. When it is false, no query is made and the
        // not-found page opens directly.
        if(buyFlag) {
            addSubscription(GlocalMeClient.APP.queryOfferListForSingle(item.getGoodsCode(),
                    new GlocalMeCallback<List<GoodVo>>(new HttpCallback<List<GoodVo>>() {
                        @Override
                        public void onSuccess(List<GoodVo> ret) {
                            // Only the first offer in the list is opened. An empty list opens the
                            // not-found page, the same as when buyFlag is false.
                            if(!ret.isEmpty()) {
                                GoodsDetailActivity.startActivity(getActivity(), ret.get(0));
                            }
                            else{
                                GoodsNotFoundActivity.startActivity(getActivity());
                            }
                        }

                        @Override
                        public void onError(String ret_code, Throwable e) {

                        }

                        @Override
                        public void onCompleted() {

                        }
                    })));
        }
        else{
            GoodsNotFoundActivity.startActivity(getActivity());
        }
    }

    @Override
    public OrderRelationVo getOrderRelationVo() {
        return item;
    }

    private void getCancelInfo(){
        // Queries by both order id and relation id. The answer sets both flags.
        addSubscription(GlocalMeClient.APP.checkOrderRealtionShipCancel(item.getOrderId(), item.getRelationId(),
                new GlocalMeCallback<OrderRealtionShipInfoVo>(new HttpCallback<OrderRealtionShipInfoVo>() {
                    @Override
                    public void onSuccess(OrderRealtionShipInfoVo orderRealtionShipInfoVo) {
                        LogUtil.d("OrderRealtionShipInfoVo:" + orderRealtionShipInfoVo.isBuyFlag()+" "+orderRealtionShipInfoVo.isOrderCancelFlag());
                        // The flags are stored before the view refresh, so a later buy-again tap
                        // uses the same values the view shows.
                        buyFlag = orderRealtionShipInfoVo.isBuyFlag();
                        canBeCancel = orderRealtionShipInfoVo.isOrderCancelFlag();

                        view.refreshPackageItemCancelView(orderRealtionShipInfoVo.isBuyFlag(), orderRealtionShipInfoVo.isOrderCancelFlag());
                    }

                    @Override
                    public void onError(String ret_code, Throwable e) {
                        // package no longer valid: neither buy again nor cancel is possible
                        if("01070064".equals(ret_code)){
                            // Any other error code leaves both flags at the false values set by
                            // refetchItemData, and the view is not refreshed.
                            buyFlag = false;
                            canBeCancel = false;

                            view.refreshPackageItemCancelView(buyFlag, canBeCancel);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                })));
    }
}
