/*
 * Fills the account screen in two passes. It first draws the user and balance cached in
 * UserDataManager, then starts three independent server requests for user info, balance and
 * coupons. Each reply may arrive in any order and updates only its own view, caching the user and
 * balance again. An RxBus subscription re-runs a single request when another screen posts a
 * matching tag. A successful country change, reported through onActivityResult, refreshes the user
 * and balance. Row clicks all reach onViewClicked, which opens the matching screen, and onDestroy
 * cancels the bus subscription.
 */
package com.lanrotor.glocalme.view.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.UserInfo;
import com.ixvonia.glocalmesdk.common.callback.UCSubscription;
import com.ixvonia.glocalmesdk.common.callback.UCSubscriptionImpl;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ToastUtil;
import com.lanrotor.glocalme.base_view.view.BaseButterKnifeActivity;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.util.GoodsUtil;
import com.lanrotor.glocalme.util.RxBus;
import com.lanrotor.glocalme.view.country.CountryListActivity;
import com.lanrotor.glocalme.view.country.CountryListContract;
import com.lanrotor.glocalme.view.coupon.MyCouponActivity;
import com.lanrotor.glocalme.view.device.UserDeviceActivity;
import com.lanrotor.glocalme.view.purchas_record.BuyRecordActivity;
import com.lanrotor.glocalme.view.recharge.RechargeActivity;
import com.lanrotor.glocalme.view.recharge_card.RechargeCardActivity;
import com.lanrotor.glocalme.view.settings.FaqActivity;
import com.lanrotor.glocalme.view.settings.SettingsActivity;
import com.lanrotor.glocalme.view.traffic.MyTrafficActivity;
import com.lanrotor.glocalme.view.traffic_count.TrafficCountActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The account hub opened from Home's avatar: the user's name, e-mail and balance, and a row for
 * each account screen. Shows the cached values first, then what the server returns.
 */
public class MyAccountActivity extends BaseButterKnifeActivity {

    /**
     * Marks the country-list launch so onActivityResult can tell its result apart.
     */
    private static final int REQUEST_CODE_COUNTRY = 1001;

    /**
     * Bound views are package-visible so MyAccountActivity_ViewBinding can assign them. Their ids
     * must exist in page_my_account.
     */
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_email)
    TextView tvUserEmail;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_coupon_count)
    TextView tvCouponCount;

    /**
     * Kept so onDestroy can cancel the bus listener.
     */
    private UCSubscription subscription;

    @Override
    public int tellMeLayout() {
        return R.layout.page_my_account;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setCustomTitle(R.string.acct_my_account);
        // Cached values go on screen before any request returns. A null cache is skipped by the
        // show methods, leaving the layout's default text.
        showUserInfo(UserDataManager.getInstance().getUserInfo());
        showBalance(UserDataManager.getInstance().getBalanceInfo());
        initListener();
        requestUserInfo();
        requestBalance();
        requestCoupons();
    }

    /**
     * IdCardInfoPage posts EVENT_USER_INFO after an edit; MyCouponPresenter and the banner page post
     * EVENT_UPDATE_ACCOUNT_PROMOTION when the coupons may have changed; top-ups and purchases post
     * EVENT_BALANCE_CHANGE.
     */
    private void initListener() {
        // Both scheduler arguments are the main thread, so accept runs there and may update views
        // directly.
        subscription = new UCSubscriptionImpl(RxBus.getInstance().toObservable(EventMsg.class, AndroidSchedulers.mainThread(), AndroidSchedulers.mainThread(), new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg eventMsg) throws Exception {
                // Tags are compared by value. Any other tag, or a null one, matches no branch and
                // is ignored.
                if ("EVENT_USER_INFO".equals(eventMsg.getTag())) {
                    requestUserInfo();
                } else if ("EVENT_UPDATE_ACCOUNT_PROMOTION".equals(eventMsg.getTag())) {
                    requestCoupons();
                } else if ("EVENT_BALANCE_CHANGE".equals(eventMsg.getTag())) {
                    requestBalance();
                }
            }
        }));
    }

    private void showUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Each missing part becomes "" before joining, and trim removes the loose space. Firstname
        // "Ann" with a null lastname gives "Ann". Two nulls give "", which falls through to the
        // nickname.
        String name = ((userInfo.getFirstname() == null ? "" : userInfo.getFirstname()) + " "
                + (userInfo.getLastname() == null ? "" : userInfo.getLastname())).trim();
        if (TextUtils.isEmpty(name)) {
            name = userInfo.getNickname();
        }
        tvUserName.setText(name);
        // An empty or null e-mail falls back to the user code.
        tvUserEmail.setText(TextUtils.isEmpty(userInfo.getEmail()) ? userInfo.getUserCode() : userInfo.getEmail());
    }

    /**
     * The balance is kept in minor units (cents).
     */
    private void showBalance(BalanceInfo balanceInfo) {
        if (balanceInfo == null) {
            return;
        }
        // Dividing by 100.0 is floating-point, so 1250 becomes 12.5 and not 12. With currency
        // "usd", the text is "$" followed by GoodsUtil.parseCommMoney(12.5).
        tvBalance.setText(CurrencyUtil.getSymbol(balanceInfo.getCurrencyType()) + GoodsUtil.parseCommMoney(balanceInfo.getBalance() / 100.0));
    }

    private void requestUserInfo() {
        GlocalMeClient.APP.getUser(new GlocalMeCallback<>(new HttpCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo data) {
                // The cache is updated even if the screen is closing, so the next opening starts
                // with this reply.
                UserDataManager.getInstance().putUserInfo(data);
                // A reply can arrive after the activity has begun finishing. Its views are then
                // left untouched.
                if (!isFinishing()) {
                    showUserInfo(data);
                }
            }

            @Override
            public void onError(String msg, Throwable e) {
                // A failed request only shows a tip. The cached or earlier value stays on screen.
                ToastUtil.showCommonTips(mActivity, e);
            }

            @Override
            public void onCompleted() {
            }
        }));
    }

    private void requestBalance() {
        GlocalMeClient.APP.queryBalance(new GlocalMeCallback<>(new HttpCallback<BalanceInfo>() {
            @Override
            public void onSuccess(BalanceInfo balanceInfo) {
                // As with user info, the balance is cached before the finishing check.
                UserDataManager.getInstance().setBalanceInfo(balanceInfo);
                if (!isFinishing()) {
                    showBalance(balanceInfo);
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

    /**
     * Counts the coupons that can still be used, as MyCouponActivity lists them.
     */
    private void requestCoupons() {
        GlocalMeClient.APP.queryPromotionInst(new GlocalMeCallback<>(new HttpCallback<List<PromotionVo>>() {
            @Override
            public void onSuccess(List<PromotionVo> promotionVoList) {
                // Counts only coupons whose status is exactly "AVAILABLE". For example, AVAILABLE,
                // USED, AVAILABLE gives 2.
                int count = 0;
                for (PromotionVo vo : promotionVoList) {
                    if ("AVAILABLE".equals(vo.getStatus())) {
                        count++;
                    }
                }
                if (!isFinishing()) {
                    // The count is passed as a string argument to the valid_coupon_count format
                    // text.
                    tvCouponCount.setText(getString(R.string.valid_coupon_count, String.valueOf(count)));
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

    @OnClick({R.id.tv_personal_info, R.id.tv_home_country, R.id.tv_my_traffic, R.id.tv_recharge, R.id.tv_recharge_card,
            R.id.layout_coupon, R.id.tv_buy_record, R.id.tv_traffic_count, R.id.tv_my_device, R.id.tv_faq, R.id.tv_settings})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. Only the ids listed in @OnClick are wired, and each
        // has its own case.
        switch (view.getId()) {
            case R.id.tv_personal_info:
                redirectActivity(IdCardInfoPage.class);
                break;
            case R.id.tv_home_country:
                // CountryListPresenter needs to know its caller; this one asks to change the
                // registration country of a registered user.
                Intent intent = new Intent(this, CountryListActivity.class);
                intent.putExtra(CountryListContract.COUNTRY_LIST_EXTRA_FROM, CountryListContract.EXTRA_FROM_HOME_OLD_USER);
                // The outcome returns to onActivityResult under REQUEST_CODE_COUNTRY.
                startActivityForResult(intent, REQUEST_CODE_COUNTRY);
                break;
            case R.id.tv_my_traffic:
                redirectActivity(MyTrafficActivity.class);
                break;
            case R.id.tv_recharge:
                redirectActivity(RechargeActivity.class);
                break;
            case R.id.tv_recharge_card:
                RechargeCardActivity.startActivity(this);
                break;
            case R.id.layout_coupon:
                redirectActivity(MyCouponActivity.class);
                break;
            case R.id.tv_buy_record:
                redirectActivity(BuyRecordActivity.class);
                break;
            case R.id.tv_traffic_count:
                redirectActivity(TrafficCountActivity.class);
                break;
            case R.id.tv_my_device:
                redirectActivity(UserDeviceActivity.class);
                break;
            case R.id.tv_faq:
                redirectActivity(FaqActivity.class);
                break;
            case R.id.tv_settings:
                redirectActivity(SettingsActivity.class);
                break;
        }
    }

    /**
     * CountryListActivity returns RESULT_OK, without data, once the country has been changed; the
     * currency of the balance may have changed with it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or any other request code changes nothing.
        if (requestCode == REQUEST_CODE_COUNTRY && resultCode == RESULT_OK) {
            requestUserInfo();
            requestBalance();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops bus events from reaching this activity once it is gone. The null check
        // covers a destroy that happens before initListener ran.
        if (subscription != null) {
            subscription.cancel();
        }
        super.onDestroy();
    }
}
