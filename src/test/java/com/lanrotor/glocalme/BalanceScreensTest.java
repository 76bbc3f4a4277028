/*
 * Drives the app's balance, coupon, package and usage screens, starting from MyAccountActivity,
 * against BackendServer. Real taps are mixed with direct SDK calls through APP and PAY that set up
 * or check state. Each test first calls signIn, which makes and activates a fresh e-mail account,
 * stores its login as the login screen would, and opens My account. Screens are reached through
 * tap, which settles the looper before clicking and then opens whatever activity the click
 * started. Lists only have child rows after layout has let a frame run. Usage records are posted
 * straight to the server's /stub/usage endpoint.
 */
package com.lanrotor.glocalme;

import static com.ixvonia.glocalmesdk.GlocalMeClient.APP;
import static com.ixvonia.glocalmesdk.GlocalMeClient.PAY;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.CreateOrderRes;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.LoggedInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.PromotionVo;
import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.view.account.MyAccountActivity;
import com.lanrotor.glocalme.view.coupon.MyCouponActivity;
import com.lanrotor.glocalme.view.coupon.MyInvalidCouponActivity;
import com.lanrotor.glocalme.view.packages.PackageDetailActivity;
import com.lanrotor.glocalme.view.pay.OrderPayActivity;
import com.lanrotor.glocalme.view.pay.PayResultActivity;
import com.lanrotor.glocalme.view.purchas_record.BuyRecordActivity;
import com.lanrotor.glocalme.view.recharge.RechargeActivity;
import com.lanrotor.glocalme.view.recharge_card.RechargeCardActivity;
import com.lanrotor.glocalme.view.region_traffic.RegionTrafficActivity;
import com.lanrotor.glocalme.view.traffic.MyTrafficActivity;
import com.lanrotor.glocalme.view.traffic_count.TrafficCountActivity;
import com.lanrotor.glocalme.view.viewholder.TrafficPackageAvailableViewHolder;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** Balance, coupons and usage, from My account, against the backend stand-in. */
public class BalanceScreensTest extends AppTestSupport {
    /**
     * My account for the signed-in user; signIn sets it and each test starts its taps from it.
     */
    private MyAccountActivity account;

    @Test
    public void topUpByVoucherRaisesBalanceAndShowsInRecords() {
        signIn();
        RechargeActivity recharge = tap(account, R.id.tv_recharge);
        RecyclerView amounts = recharge.findViewById(R.id.rv_recharge);
        // Rows only exist after layout, so the count comes from the adapter first.
        idleUntil(() -> amounts.getAdapter().getItemCount() == 2);   // the top-up goods of the stand-in
        layout();
        // The second amount is the one whose checkout carries the TOPUP-20EUR goods; the checkout
        // intent is only inspected, never opened.
        amounts.getChildAt(1).performClick();
        recharge.findViewById(R.id.btn_recharge).performClick();
        Intent checkout = shadowOf(recharge).getNextStartedActivity();
        assertEquals(OrderPayActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("TOPUP", checkout.getStringExtra(OrderPayActivity.EXTRA_ORDER_TYPE));
        assertEquals("TOPUP-20EUR", ((GoodVo) checkout.getSerializableExtra(OrderPayActivity.EXTRA_GOODVO)).getGoodsCode());

        RechargeCardActivity card = redeem(tap(recharge, R.id.tv_recharge_card), "VCH-USD-1000-A");
        // The voucher screen finishes once redemption succeeds, and only then has it started the
        // result screen that next reads.
        idleUntil(card::isFinishing);
        PayResultActivity result = next(card);
        assertEquals("USD 10.00", text(result, R.id.tv_goods_total_money));
        // The balance label shows the currency symbol with the amount, unlike the result screen's
        // code-and-amount form.
        String tenDollars = CurrencyUtil.getSymbol("USD") + "10.00";
        idleUntil(() -> text(account, R.id.tv_balance).equals(tenDollars));

        // Clears earlier toasts, so a count above zero means the second redemption raised one.
        ShadowToast.reset();
        RechargeCardActivity again = redeem(tap(account, R.id.tv_recharge_card), "VCH-USD-1000-A");
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The voucher has already been used"));
        assertNull(shadowOf(again).getNextStartedActivity());
        EditText code = again.findViewById(R.id.edit_voucher_code);   // a 51st character typed at the end is dropped
        // Fills the field with 50 A's and puts the cursor at the end before typing a 51st
        // character.
        code.setText(new String(new char[50]).replace('\0', 'A'));
        code.setSelection(50);
        code.getText().append('B');
        assertEquals(new String(new char[50]).replace('\0', 'A'), code.getText().toString());
        // Balances are in hundredths: one voucher of USD 10.00 is 1000, and the refused second try
        // left it unchanged.
        assertEquals(1000, ok((UCCallback<BalanceInfo> c) -> APP.queryBalance(c)).getBalance(), 0);

        BuyRecordActivity records = tap(account, R.id.tv_buy_record);
        ExpandableListView list = records.findViewById(R.id.flowExpandableListView);
        // The new account has a single purchase group, holding the voucher top-up.
        idleUntil(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        View row = list.getExpandableListAdapter().getChildView(0, 0, true, null, list);
        assertEquals(records.getString(R.string.recharge_code_recharge), text(row, R.id.tv_pay_state));
        assertTrue(text(row, R.id.tv_amount).endsWith("USD 10.00"));
    }

    @Test
    public void myCouponsOpenTheirPackagesAndListExpiredOnesApart() {
        signIn();   // a new account gets the stand-in's welcome coupon
        // Uses call rather than ok, so the test goes on whatever the lookup of OLDCODE answers.
        call((UCCallback<PromotionVo> c) -> APP.getPromotionInfo(Collections.singletonList("G1001"), "OLDCODE", c));   // and now an expired one
        MyCouponActivity coupons = tap(account, R.id.layout_coupon);
        RecyclerView rv = coupons.findViewById(R.id.rvCoupon);
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);   // the usable coupon and the footer
        layout();
        assertEquals("Welcome 10% off", text(rv.getChildAt(0), R.id.tv_promotion_name));
        // Tapping the usable coupon opens the package list filtered by that coupon's code.
        rv.getChildAt(0).performClick();
        Intent packages = shadowOf(coupons).getNextStartedActivity();
        assertEquals(RegionTrafficActivity.class.getName(), packages.getComponent().getClassName());
        assertEquals("WELCOME10", packages.getStringExtra("promotion_code"));

        layout();
        // The footer row is looked up inside the RecyclerView, as it is one of its children.
        rv.findViewById(R.id.tv_check_invalid_coupon).performClick();   // the footer
        MyInvalidCouponActivity invalid = next(coupons);
        RecyclerView expired = invalid.findViewById(R.id.rvCoupon);
        idleUntil(() -> expired.getAdapter().getItemCount() == 1);
        layout();
        assertEquals("Expired deal", text(expired.getChildAt(0), R.id.tv_promotion_name));
    }

    @Test
    public void myPackagesUseFirstAndCancelRefundsTheBalance() {
        signIn();
        // Funds the account with 2000, enough for the two purchases below.
        ok((UCCallback<RechargeCardVo> c) -> APP.topUpByVoucher("VCH-USD-2000-C", false, c));
        buy("G1003");
        buy("G1003");   // two packages of 6.00 that start on first use
        MyTrafficActivity traffic = tap(account, R.id.tv_my_traffic);
        RecyclerView rv = traffic.findViewById(R.id.rv_content);
        idleUntil(() -> packages(rv).size() == 2);
        View second = packages(rv).get(1).itemView;
        // Taps the second row only to read which package it stands for; the started screen is not
        // opened here.
        String pinned = relation(opened(traffic, second));

        second.findViewById(R.id.tv_traffic_switch_on).performClick();   // use this one first
        confirm();
        // Waits until the list is reloaded and its top row shows the in-use marker.
        idleUntil(() -> packages(rv).size() == 2 && packages(rv).get(0).itemView.findViewById(R.id.tv_traffic_in_use).getVisibility() == View.VISIBLE);
        Intent top = opened(traffic, packages(rv).get(0).itemView);
        assertEquals(pinned, relation(top));

        PackageDetailActivity detail = open(top);
        idleUntil(() -> text(detail, R.id.expandable_country_list).trim().equals(detail.getString(R.string.continent_asia) + "：Japan"));   // coverage by name, not MCC
        // The detail screen offers cancelling instead of buying again for an unused package.
        idleUntil(() -> text(detail, R.id.tv_buy_again).equals(detail.getString(R.string.cancel_title)));
        detail.findViewById(R.id.tv_buy_again).performClick();
        confirm();
        idleUntil(() -> packages(rv).size() == 1);
        // Two packages of 600 were bought and one refunded: 2000 − 600 − 600 + 600 = 1400.
        assertEquals(2000 - 600, ok((UCCallback<BalanceInfo> c) -> APP.queryBalance(c)).getBalance(), 0);
    }

    @Test
    public void usageHistoryShowsTheDailyFiguresOfAChosenMonth() {
        signIn();
        String imei = "867530000000025";
        // Binds a device to the account so usage posted for its IMEI is counted for this user.
        ok((UCCallback<Object> c) -> APP.bindDevice(imei, "87654321", true, c));
        // Both times are at noon UTC, on day 10 a month ago and day 5 two months ago, so day()
        // gives the same calendar day label.
        DateTime lastMonth = DateTime.now(DateTimeZone.UTC).minusMonths(1).withDayOfMonth(10).withTime(12, 0, 0, 0);
        DateTime earlier = DateTime.now(DateTimeZone.UTC).minusMonths(2).withDayOfMonth(5).withTime(12, 0, 0, 0);
        usage(imei, lastMonth, 50 * MB);
        // 12.5 MB, which the screen shows rounded as 13M.
        usage(imei, earlier, 12 * MB + MB / 2);

        TrafficCountActivity history = tap(account, R.id.tv_traffic_count);
        ExpandableListView list = history.findViewById(R.id.flowExpandableListView);
        // Waits until the opening view lists last month's 50M day.
        idleUntil(() -> figures(list).contains(day(lastMonth) + " 50M"));

        history.findViewById(R.id.tv_select_date).performClick();   // month picker
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((NumberPicker) picker.findViewById(R.id.numberPicker_year)).setValue(earlier.getYear());
        ((NumberPicker) picker.findViewById(R.id.numberPicker_month)).setValue(earlier.getMonthOfYear());
        picker.findViewById(R.id.btn_ok).performClick();
        // After the month picker's OK, the list reloads with the chosen month's day.
        idleUntil(() -> figures(list).contains(day(earlier) + " 13M"));
        assertEquals(earlier.toString("yyyy/MM"), text(history, R.id.tv_select_date));
        ok((UCCallback<Object> c) -> APP.unBindDevice(imei, "", false, c));   // free again for the other tests
    }

    // ---------------------------------------------------------------- helpers

    private static final long MB = 1048576L;

    /** A new account, signed in as the login screen does, with My account open. */
    private void signIn() {
        // newActiveUser registers the account and follows the link mailed to it, so the login
        // below succeeds.
        String email = newActiveUser();
        LoggedInfo info = ok((UCCallback<LoggedInfo> c) -> APP.loginEmail(email, PASSWORD, c));
        // Stores the login where the app's screens read it, as the login screen would.
        UserDataManager.getInstance().saveLoggedIdVo(info);
        account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
    }

    /** Taps a view (after the debounce of the last tap has passed) and opens the screen it starts. */
    private static <T extends Activity> T tap(Activity from, int id) {
        // Settles first so the debounce from the previous tap has passed and this click is not
        // dropped.
        settle();
        from.findViewById(id).performClick();
        // next fails the test if the click started no screen.
        return next(from);
    }

    private static RechargeCardActivity redeem(RechargeCardActivity card, String code) {
        ((EditText) card.findViewById(R.id.edit_voucher_code)).setText(code);
        // Settles between typing and submitting, and again after, so the submit click is accepted
        // and its reply handled.
        settle();
        card.findViewById(R.id.btn_submit).performClick();
        settle();
        return card;
    }

    private static void confirm() {
        // Settles so the dialog is showing, then presses OK on the latest dialog shown.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_ok).performClick();
    }

    /** A package bought from the balance. */
    private static void buy(String goodsId) {
        // Creates the order for the balance payment method, then pays it through PAY.pay with no
        // Activity; ok fails the test if either call reports an error.
        CreateOrderRes order = ok((UCCallback<CreateOrderRes> c) -> APP.createOrder(goodsId, 1, "ACCOUNT_AMOUNT", "BUYPKG", "USD", "", c));
        ok((UCCallback<Object> c) -> PAY.pay(null, "ACCOUNT_AMOUNT", goodsId, "USD", order.getOrderSN(), order.getAmount(), c));
    }

    /** The package rows of My packages, top to bottom. */
    private static List<RecyclerView.ViewHolder> packages(RecyclerView rv) {
        // Lays out first, since only laid-out rows are children of the RecyclerView.
        layout();
        List<RecyclerView.ViewHolder> rows = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            RecyclerView.ViewHolder vh = rv.getChildViewHolder(rv.getChildAt(i));
            // Keeps only package rows, skipping any other kind of holder in the list.
            if (vh instanceof TrafficPackageAvailableViewHolder) rows.add(vh);
        }
        return rows;
    }

    /** Taps a row and returns the screen it starts. */
    private static Intent opened(Activity list, View row) {
        settle();
        row.performClick();
        // Returns the intent without opening it, or null if the tap started nothing.
        return shadowOf(list).getNextStartedActivity();
    }

    /** The package the detail screen is asked to show. */
    private static String relation(Intent detail) {
        return ((OrderRelationVo) detail.getSerializableExtra("extra_item")).getRelationId();
    }

    private static List<String> figures(ExpandableListView list) {
        List<String> out = new ArrayList<>();
        ExpandableListAdapter a = list.getExpandableListAdapter();
        // The adapter may not be set yet; an empty list then lets idleUntil keep polling.
        for (int g = 0; a != null && g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // Builds each child row from the adapter directly, without it needing to be on
                // screen.
                View row = a.getChildView(g, c, false, null, list);
                out.add(text(row, R.id.tv_day) + " " + text(row, R.id.tv_traffic_number));
            }
        }
        return out;
    }

    /** The day label of a usage record: the stand-in adds up a day from midnight UTC. */
    private static String day(DateTime t) {
        // Takes midnight UTC of t's day and formats that instant in the default zone; noon UTC on
        // the 10th becomes the 10th's midnight, shown as MM/10 when the default zone is UTC.
        return new DateTime(t.withTimeAtStartOfDay().getMillis()).toString("MM/dd");
    }

    private static void usage(String imei, DateTime at, long bytes) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + BackendServer.PORT + "/stub/usage").openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                // The body is built by hand; iso2 JP places the usage in Japan.
                out.write(("{\"imei\":\"" + imei + "\",\"iso2\":\"JP\",\"bytes\":" + bytes + ",\"time\":" + at.getMillis() + "}").getBytes(StandardCharsets.UTF_8));
            }
            // Any status other than 200 fails the test.
            assertEquals(200, c.getResponseCode());
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the screens draw a frame, so that lists lay out their rows. */
    private static void layout() {
        settle();
        // Moves the looper clock on by 100 ms, so frame callbacks due by then run and lists lay
        // out their rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Reads the text of a view inside a row or dialog, where AppTestSupport's text, which takes an
     * Activity, does not apply.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
