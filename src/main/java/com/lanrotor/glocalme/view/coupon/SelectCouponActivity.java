/*
 * Shows the coupons handed in by the calling screen as a usable and an unusable list, and returns
 * the user's choice to that screen. The user can tap a usable coupon, type or scan a code to
 * redeem, or choose no coupon. Each choice ends in setCouponCodeResult, which sets RESULT_OK with
 * the coupon (or null) under EXTRA_COUPON_CODE_DATA and finishes. initView must build the adapters
 * before it creates and starts the presenter, because the presenter's start calls back into the
 * list methods at once. Scanning goes through the presenter's camera permission check, then to
 * ZbarScanPage, and the scanned text returns through onActivityResult.
 */
package com.lanrotor.glocalme.view.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.view.adapter.SelectCouponAdapter;
import com.lanrotor.glocalme.view.scan.ZbarScanPage;

import java.util.List;

public class SelectCouponActivity extends BaseButterKnifeActivity implements SelectCouponContact.View {

    /**
     * Intent keys: the goods id, previous promotion code and coupon payload are read by the
     * presenter's start. EXTRA_COUPON_CODE_DATA serves both as the key of this screen's result and
     * as the key read from the scan page's result.
     */
    public static final String EXTRA_GOODS_ID = "extra_goods_id";
    public static final String EXTRA_PROMOTION_CODE = "extra_promotion_code";
    public static final String EXTRA_COUPON = "extra_coupon";
    public static final String EXTRA_COUPON_CODE_DATA = "extra_coupon_code_data";
    public static final int REQUEST_TO_SELECT_COUPON = 0x100;
    /**
     * Request code for the scan page; onActivityResult acts only on results that carry it.
     */
    public static final int REQUEST_TO_SCAN_CODE = 0x101;

    @BindView(R.id.edt_couponCode)
    EditText edtCouponCode;

    @BindView(R.id.rvValidCoupon)
    RecyclerView rvValidCoupon;
    @BindView(R.id.rvInValidCoupon)
    RecyclerView rvInValidCoupon;
    /**
     * Set in initView rather than bound by ButterKnife; start and onDestroy are called on it.
     */
    SelectCouponContact.Presenter presenter;
    @BindView(R.id.layout_valid)
    LinearLayout layoutValid;
    @BindView(R.id.layout_invalid)
    LinearLayout layoutInvalid;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.layout_data_empty)
    LinearLayout layoutDataEmpty;

    private SelectCouponAdapter validAdapter;
    private SelectCouponAdapter invalidAdapter;

    /**
     * Passed to each adapter so it can tell which of the two lists it renders.
     */
    public static final int STATUS_VALID = 1;
    public static final int STATUS_INVALID = 2;


    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.my_coupon);
        // The adapters must exist before presenter.start, which may call initValidCoupon and
        // initInvalidCoupon and so setData on them.
        initRecyclerView();
        presenter = new SelectCouponPresenter(this);
        presenter.start();
    }

    private void initRecyclerView() {
        rvValidCoupon.setLayoutManager(new LinearLayoutManager(this));
        rvInValidCoupon.setLayoutManager(new LinearLayoutManager(this));

        validAdapter = new SelectCouponAdapter(this, STATUS_VALID);
        invalidAdapter = new SelectCouponAdapter(this, STATUS_INVALID);

        rvValidCoupon.setAdapter(validAdapter);
        rvInValidCoupon.setAdapter(invalidAdapter);
    }

    @OnClick({R.id.img_scan, R.id.tv_exchange_coupon, R.id.tv_unused_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //点击了扫一扫图标
            case R.id.img_scan:
                // The presenter first asks for camera permission and opens the scan page only if
                // it is granted.
                presenter.scanCoupon();
                break;
            //点击了兑换图标
            case R.id.tv_exchange_coupon:
                // An empty code shows a hint and sends no request.
                if (TextUtils.isEmpty(getEditCode())) {
                    ToastUtil.showTipsDefault(this, R.string.input_promotion_code);
                    return;
                }
                presenter.exchangeCoupon(getEditCode());
                break;
            //点击了不使用优惠券
            case R.id.tv_unused_coupon:
                // Passing null still returns RESULT_OK, so the caller gets a result with no coupon
                // in it.
                setCouponCodeResult(null);
                break;
        }
    }

    @Override
    public void initValidCoupon(final List<PromotionVo> availableList) {
        // Hides the empty placeholder in case an earlier showEmptyView left it visible.
        layoutDataEmpty.setVisibility(View.GONE);
        //展示可用优惠券
        if (availableList == null || availableList.isEmpty()) {
            layoutValid.setVisibility(View.GONE);
        } else {
            layoutValid.setVisibility(View.VISIBLE);
            validAdapter.setData(availableList);
            // The clicked position indexes the same list given to setData, so position 0 returns
            // the first available coupon.
            validAdapter.setOnItemClick(new SelectCouponAdapter.OnItemClick() {
                @Override
                public void onClick(int position) {
                    PromotionVo vo = availableList.get(position);
                    setCouponCodeResult(vo);
                }
            });
        }
    }

    @Override
    public void initInvalidCoupon(List<PromotionVo> list) {
        //展示不可用优惠券
        if (list == null || list.isEmpty()) {
            layoutInvalid.setVisibility(View.GONE);
        } else {
            layoutInvalid.setVisibility(View.VISIBLE);
            // No click listener is set here, so unusable coupons can only be viewed, not chosen.
            invalidAdapter.setData(list);
        }
    }

    @Override
    public void showEmptyView() {
        layoutInvalid.setVisibility(View.GONE);
        layoutValid.setVisibility(View.GONE);
        layoutDataEmpty.setVisibility(View.VISIBLE);
        tvTip.setText(R.string.no_data);
    }

    @Override
    public void showNetErrorView() {

    }

    @Override
    public void toScanPage() {
        Intent intent = new Intent(this, ZbarScanPage.class);
        // The scan type extra puts the scan page in coupon mode; the key is a literal string, not
        // one of this class's constants.
        intent.putExtra("EXTRA_SCAN_TYPE", ZbarScanPage.SCAN_TYPE.COUPON);
        startActivityForResult(intent, REQUEST_TO_SCAN_CODE);
    }

    @Override
    public String getEditCode() {
        return edtCouponCode.getText().toString();
    }

    @Override
    public int tellMeLayout() {
        return R.layout.page_select_coupon;
    }

    @Override
    public void setCouponCodeResult(PromotionVo model) {
        final Intent intent = new Intent();
        //将优惠券信息返回
        intent.putExtra(EXTRA_COUPON_CODE_DATA, model);
        SelectCouponActivity.this.setResult(RESULT_OK, intent);
        SelectCouponActivity.this.finish();
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scanned code only fills the input box; the user must still tap exchange to redeem it.
        if (requestCode == REQUEST_TO_SCAN_CODE && resultCode == RESULT_OK) {
            String codeData = data.getStringExtra(EXTRA_COUPON_CODE_DATA);
            edtCouponCode.setText(codeData);
        }
    }

    @Override
    protected void onDestroy() {
        // The presenter is torn down before the base activity's own destroy runs.
        presenter.onDestroy();
        super.onDestroy();
    }
}
