/*
 * Drives the coupon selection screen from the data in the activity's launch intent. start reads
 * the coupon payload, goods id and previously chosen code. It marks the matching usable coupons as
 * checked and hands both lists to the view, or shows the empty state. exchangeCoupon asks the SDK
 * for the promotion that matches a typed code and the goods id, and returns it as the chosen
 * coupon. scanCoupon requests camera permission before opening the scan page.
 */
package com.lanrotor.glocalme.view.coupon;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.CustPromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.PermissionUtil;
import com.lanrotor.glocalme.util.RxBus;

import java.util.ArrayList;
import java.util.List;

public class SelectCouponPresenter extends SelectCouponContact.Presenter {

    /**
     * Filled by start from the launch intent; null leads to the empty view.
     */
    private CustPromotionVo mCustPromotionVo;
    SelectCouponContact.View view;
    /**
     * start adds the goods id here; exchangeCoupon sends this list to the server, so start must
     * run first.
     */
    private List<String> goodsList = new ArrayList<>();


    public SelectCouponPresenter(SelectCouponContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        //获取上一层activity传过来的数据
        Intent intent = getActivity().getIntent();
        //商品id和优惠券信息
        mCustPromotionVo = (CustPromotionVo) intent.getSerializableExtra(SelectCouponActivity.EXTRA_COUPON);
        String goodsId = intent.getStringExtra(SelectCouponActivity.EXTRA_GOODS_ID);
        //上一次页面选中的优惠码
        String promotionCode = intent.getStringExtra(SelectCouponActivity.EXTRA_PROMOTION_CODE);
        goodsList.add(goodsId);

        if (mCustPromotionVo != null) {
            // The placeholder is shown only when both lists are empty; one non-empty list is
            // enough to show the lists.
            if (mCustPromotionVo.getAvailableList().isEmpty() && mCustPromotionVo.getUnAvailableList().isEmpty()) {
                view.showEmptyView();
            } else {
                //设置上一次页面选中的优惠码选中
                if (!TextUtils.isEmpty(promotionCode)) {
                    // Every usable coupon whose code equals the previous one is checked; e.g. a
                    // previous code "X" checks each coupon whose code is "X". No coupon is
                    // unchecked here.
                    for (PromotionVo vo : mCustPromotionVo.getAvailableList()) {
                        if (TextUtils.equals(vo.getPromotionCode(), promotionCode)) {
                            vo.setChecked(true);
                        }
                    }
                }
                view.initValidCoupon(mCustPromotionVo.getAvailableList());
                view.initInvalidCoupon(mCustPromotionVo.getUnAvailableList());

            }
        } else {
            view.showEmptyView();
        }
    }

    @Override
    public void exchangeCoupon(String code) {
        // The request is registered through addSubscription and answered through the
        // GlocalMeCallback wrapper.
        addSubscription(GlocalMeClient.APP.getPromotionInfo(goodsList, code, new GlocalMeCallback<>(
                new HttpCallback<PromotionVo>() {

                    @Override
                    public void onSuccess(PromotionVo promotionVo) {
                        // Success returns the redeemed coupon and finishes the activity, then
                        // posts an event for the coupon list screen.
                        view.setCouponCodeResult(promotionVo);
                        //发送event，通知优惠券页面
                        RxBus.getInstance().post(new EventMsg<>("EVENT_MY_PROMOTIONS"));
                    }

                    @Override
                    public void onError(String error, Throwable e) {
                        // On failure the error is shown as a toast and the screen stays open for
                        // another try.
                        e.printStackTrace();
                        ToastUtil.showCommonTips(getActivity(), e);
                    }

                    @Override
                    public void onCompleted() {

                    }
                })));
    }

    @Override
    public void scanCoupon() {
        // The scan page opens only after the camera permission is granted; a denial shows a hint
        // instead.
        PermissionUtil.requestPermissions(getActivity(), new String[]{Manifest.permission.CAMERA}, new PermissionUtil.PermissionCallback() {
            @Override
            public void onPermissionSuccess(List<String> permissions) {
                view.toScanPage();
            }

            @Override
            public void onPermissionFail(List<String> permissions) {
                ToastUtil.showTipsDefault(getActivity(), R.string.plz_open_camera);
            }
        });
    }
}
