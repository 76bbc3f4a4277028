/*
 * Drives the purchase flow end to end under Robolectric, through real activities. Each test signs
 * in with the SDK client APP and opens Home. It then moves from screen to screen by clicking views
 * and opening the intent that the previous activity started. Backend answers arrive
 * asynchronously, so checks on screen content are conditions passed to idleUntil rather than
 * values read once, and settle comes before clicks that follow earlier taps. The private helpers
 * read displayed text by walking view trees after forcing a layout, because RecyclerView rows
 * exist as children only once laid out. Prices are compared as strings built by usd, so the
 * currency symbol comes from CurrencyUtil.
 */
package com.lanrotor.glocalme;

import static com.ixvonia.glocalmesdk.GlocalMeClient.APP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixvonia.glocalmesdk.business_app.appmodol.BalanceInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.LoggedInfo;
import com.ixvonia.glocalmesdk.business_app.appmodol.OrderVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.view.coupon.SelectCouponActivity;
import com.lanrotor.glocalme.view.goods.GoodsDetailActivity;
import com.lanrotor.glocalme.view.home.HomeActivity;
import com.lanrotor.glocalme.view.pay.OrderPayActivity;
import com.lanrotor.glocalme.view.pay.PayMethodGroup;
import com.lanrotor.glocalme.view.recharge_card.PendingActivity;
import com.lanrotor.glocalme.view.region_search.RegionSearchActivity;
import com.lanrotor.glocalme.view.region_traffic.RegionTrafficActivity;
import com.lanrotor.glocalme.view.traffic.MyTrafficActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Browse and buy: destination search, a region's packages, package detail, checkout, coupons, order result. */
public class BrowseAndBuyTest extends AppTestSupport {

    /**
     * Checks the search list in three states (unfiltered, no match, one match), then the region
     * page reached by tapping the match, then the recent-search header that the list gains on
     * resume and loses when cleared.
     */
    @Test
    public void searchADestinationAndSeeItsPackages() {
        HomeActivity home = signIn(newActiveUser(), PASSWORD);
        // Lets the debounce of earlier taps pass, so the tap on rl_search is not dropped.
        settle();
        home.findViewById(R.id.rl_search).performClick();
        // The search screen is built from the intent Home started, so it gets whatever extras Home
        // put there; the controller is kept because the test drives pause and resume on it later.
        ActivityController<RegionSearchActivity> controller = Robolectric.buildActivity(RegionSearchActivity.class, started(home)).setup();
        RegionSearchActivity search = controller.get();
        ListView list = search.findViewById(R.id.lv_country);
        EditText box = search.findViewById(R.id.et);
        // Waiting for Japan in the unfiltered list proves the country data has loaded before any
        // filter text is typed, so the empty result that follows is caused by the filter.
        idleUntil(() -> countries(list).contains("Japan"));
        box.setText("Atlantis");
        idleUntil(() -> countries(list).isEmpty());   // an empty search
        box.setText("Japan");
        idleUntil(() -> countries(list).equals(Collections.singletonList("Japan")));
        // Clicking at getHeaderViewsCount targets the first data row whether or not a history
        // header is present (0 with none, 1 with one).
        list.performItemClick(null, list.getHeaderViewsCount(), 0);

        RegionTrafficActivity japan = next(search);
        RecyclerView rv = japan.findViewById(R.id.rv_region_package);
        idleUntil(() -> rv.getAdapter().getItemCount() > 0);
        // The expected list mixes section names and package names because texts walks the tree
        // once and adds each matching view as met, so it checks both the grouping and the order
        // inside each group.
        assertEquals(Arrays.asList("Recommended plans", "Monthly plan",   // Japan 1GB by the days (BYTC)
                "Multi-region plans that include Japan", "Asia 3GB / 15 days", "World 10GB / 30 days"),
                texts(rv, R.id.tv_package_section_name, R.id.tv_package_name));

        // Pausing and resuming the kept controller stands for coming back to the search.
        // getView(0, ...) on the ListView's adapter returns the header, because a ListView's
        // wrapped adapter puts header views first.
        controller.pause().resume();   // back on the search: Japan is a recent search, until cleared
        assertEquals(1, list.getHeaderViewsCount());
        View history = list.getAdapter().getView(0, null, list);
        assertEquals(Collections.singletonList("Japan"), texts((ViewGroup) history.findViewById(R.id.fl_search_history), R.id.tv_feature_name));
        // The header count is checked right after the clear tap with no wait, so the header has to
        // go inside the click handler itself.
        history.findViewById(R.id.tv_history_clear).performClick();
        assertEquals(0, list.getHeaderViewsCount());
    }

    /**
     * Buys three days of a per-day package from the account balance, then checks the success
     * screen, three entries in My packages and the balance drop.
     */
    @Test
    public void buyDaysOfAPackageFromTheBalanceAndFindThemInMyPackages() {
        HomeActivity home = signIn("demo@example.com", "123456");   // the stand-in's account with a balance
        // The balance is read before buying, so the last check compares a difference and not an
        // absolute value left over from other tests.
        long before = balance();
        GoodsDetailActivity detail = recommended(home, "USA by the day 500MB");   // sold by the day, USD 3.00 a day
        idleUntil(() -> usd("3.00").equals(text(detail, R.id.tv_total_money)));
        // The settle after the first price lets the debounce pass so both iv_add taps count: 1 day
        // at 3.00, plus two taps, gives 3 days and 9.00.
        settle();
        detail.findViewById(R.id.iv_add).performClick();
        detail.findViewById(R.id.iv_add).performClick();
        idleUntil(() -> usd("9.00").equals(text(detail, R.id.tv_total_money)));   // three days

        OrderPayActivity pay = tap(detail, R.id.btn_buy);
        // Payment methods load after the screen opens. ACCOUNT_AMOUNT being both present and
        // checked shows that the balance was chosen by default for this 9.00 order.
        idleUntil(() -> payMethods(pay).findPayMethodView("ACCOUNT_AMOUNT") != null && payMethods(pay).findPayMethodView("ACCOUNT_AMOUNT").isChecked());
        assertEquals(usd("9.00"), text(pay, R.id.tv_pay_value));
        settle();
        pay.findViewById(R.id.btn_confirm).performClick();
        // Lets the confirm dialog appear before getLatestDialog is read, so the latest dialog is
        // this question and not an older one.
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_ok).performClick();   // "Buy this package now?"
        // The checkout finishing is the sign that the purchase call returned and the next screen
        // was started.
        idleUntil(pay::isFinishing);

        PendingActivity result = next(pay);
        idleUntil(() -> result.getString(R.string.buy_package_success).equals(text(result, R.id.tv_buy_success)));
        MyTrafficActivity mine = tap(result, R.id.btn_check_package);
        RecyclerView rv = mine.findViewById(R.id.rv_content);
        // Three rows carrying the package name are expected, one per day bought, and not one row
        // holding three days.
        idleUntil(() -> Collections.frequency(texts(rv, R.id.tv_traffic_name), "USA by the day 500MB") == 3);
        // 900 is 9.00 in the same minor units as the balance, that is, three days at 3.00.
        assertEquals(before - 900, balance());
    }

    /**
     * A new user cannot pay from the balance, so PayPal is preselected. The test rejects a code
     * meant for other goods and applies the welcome coupon. It then shows that an unpaid PayPal
     * order stays PENDING and that the coupon is released for the next attempt.
     */
    @Test
    public void checkoutWithoutBalanceTakesACouponAndPayPalLeavesTheOrderUnpaid() {
        HomeActivity home = signIn(newActiveUser(), PASSWORD);   // no balance, the welcome coupon (10% off)
        GoodsDetailActivity detail = recommended(home, "USA day pass 1GB");
        assertEquals("USD 8.00", text(detail, R.id.tv_current_price));   // a PKAG package: one at a time, its whole data amount
        assertEquals("1GB", text(detail, R.id.tv_good_traffic_count_value));
        // PayPal is waited for because the payment methods and their default selection load after
        // the screen opens.
        OrderPayActivity pay = tap(detail, R.id.btn_buy);
        idleUntil(() -> payMethods(pay).findPayMethodView("PAYPAL") != null && payMethods(pay).findPayMethodView("PAYPAL").isChecked());
        assertFalse(payMethods(pay).findPayMethodView("ACCOUNT_AMOUNT").isCanBeSelected());   // the balance is too low
        // valid_coupon_count formatted with "1" is the text for one usable coupon; waiting for it
        // means coupons have loaded before the picker is opened.
        idleUntil(() -> pay.getString(R.string.valid_coupon_count, "1").equals(text(pay, R.id.tv_coupon_value)));

        settle();
        pay.findViewById(R.id.layout_select_coupon).performClick();
        // started() consumes the picker's intent. It is kept in pick because receiveResult later
        // needs that same intent to route the result back to the checkout.
        Intent pick = started(pay);
        SelectCouponActivity coupons = open(pick);
        ((EditText) coupons.findViewById(R.id.edt_couponCode)).setText("ASIA2");   // a code for other packages
        // Clearing the toast record makes shownToastCount count only the toast caused by
        // exchanging this code.
        ShadowToast.reset();
        coupons.findViewById(R.id.tv_exchange_coupon).performClick();
        idleUntil(() -> ShadowToast.shownToastCount() > 0);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("The coupon cannot be used for these goods"));
        // A rejected code leaves the picker open, so the valid coupon can still be picked on the
        // same screen.
        assertFalse(coupons.isFinishing());
        RecyclerView valid = coupons.findViewById(R.id.rvValidCoupon);
        // The coupon list is laid out by hand so that getChildAt(0) has a row to click.
        layout(valid);
        valid.getChildAt(0).findViewById(R.id.layout_coupon).performClick();
        assertTrue(coupons.isFinishing());
        // Robolectric does not hand a finished activity's result to its caller by itself.
        // receiveResult passes the picker's result intent to the checkout as onActivityResult.
        shadowOf(pay).receiveResult(pick, Activity.RESULT_OK, shadowOf(coupons).getResultIntent());
        // 10% off 8.00 is 7.20, which is waited for before the coupon label is checked.
        idleUntil(() -> usd("7.20").equals(text(pay, R.id.tv_pay_value)));
        assertEquals("10% OFF", text(pay, R.id.tv_coupon_value));

        settle();
        ShadowToast.reset();
        pay.findViewById(R.id.btn_confirm).performClick();   // PayPal: the billing stand-in ends unpaid
        // With PayPal the checkout shows pay_fail and stays open without starting any screen, yet
        // the order already exists on the server, as the query below shows.
        idleUntil(() -> pay.getString(R.string.pay_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        // The server side is checked through the SDK: one order, PENDING, for 720, which is 7.20
        // in minor units, so the discount reached the order itself.
        List<OrderVo> orders = ok((UCCallback<List<OrderVo>> c) -> APP.queryOrderList("", c));
        assertEquals(1, orders.size());
        assertEquals("PENDING", orders.get(0).getOrderStatus());
        assertEquals(720, orders.get(0).getAmount(), 0);

        // The second confirm must create a new order at the full price; a reused pending order
        // would keep the list at one.
        idleUntil(() -> usd("8.00").equals(text(pay, R.id.tv_pay_value)));   // the coupon is let go, and so not sent again
        settle();
        pay.findViewById(R.id.btn_confirm).performClick();
        idleUntil(() -> ok((UCCallback<List<OrderVo>> c) -> APP.queryOrderList("", c)).size() == 2);
        // get(0) is expected to be the new order, at 800 (8.00 with no discount).
        assertEquals(800, ok((UCCallback<List<OrderVo>> c) -> APP.queryOrderList("", c)).get(0).getAmount(), 0);
    }

    // ---------------------------------------------------------------- helpers

    /** Signed in as the login screen does it, with Home open. */
    private static HomeActivity signIn(String email, String password) {
        // The login info is saved with UserDataManager before Home is built, so Home starts with a
        // stored login; built first, it would find none.
        LoggedInfo info = ok((UCCallback<LoggedInfo> c) -> APP.loginEmail(email, password, c));
        UserDataManager.getInstance().saveLoggedIdVo(info);
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps a package of Home's recommended list and opens its detail. */
    private static GoodsDetailActivity recommended(HomeActivity home, String name) {
        RecyclerView rv = home.findViewById(R.id.rv_recommend);
        // The condition waited on is the name appearing among the laid-out rows, so the
        // recommended list has loaded before the index is taken.
        idleUntil(() -> texts(rv, R.id.tv_package_name).contains(name));
        settle();
        // The row index is the name's position in texts, which holds only tv_package_name texts in
        // child order. It matches the child index only while each laid-out row shows exactly one
        // visible package name.
        rv.getChildAt(texts(rv, R.id.tv_package_name).indexOf(name)).performClick();
        return next(home);
    }

    /** Taps a view (after the debounce of the last tap has passed) and opens the screen it starts. */
    private static <T extends Activity> T tap(Activity from, int id) {
        settle();
        from.findViewById(id).performClick();
        return next(from);
    }

    /** The intent of the screen started next (not opened yet); fails if none was started. */
    private static Intent started(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // returns the next start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        return intent;
    }

    private static PayMethodGroup payMethods(OrderPayActivity pay) {
        return pay.findViewById(R.id.pmg_payment);
    }

    private static String usd(String amount) {
        // Builds symbol, one space, amount: usd("9.00") is the USD symbol followed by " 9.00". It
        // must match the app's text exactly, because the results are compared with equals.
        return CurrencyUtil.getSymbol("USD") + " " + amount;
    }

    private static long balance() {
        // The cast to long drops any fractional part before the before-and-after comparison.
        return (long) ok((UCCallback<BalanceInfo> c) -> APP.queryBalance(c)).getBalance();
    }

    /** The names of the list's destinations, without its history header. */
    private static List<String> countries(ListView list) {
        List<String> out = new ArrayList<>();
        // Positions run from after the headers to before the footers, so the history header is
        // skipped. Each item in between is cast to CountryRateItem, so the list must hold only
        // those as data rows.
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            out.add(((CountryRateItem) list.getItemAtPosition(i)).getCountries());
        }
        return out;
    }

    /** The texts of the views with these ids, in the order they are shown. */
    private static List<String> texts(ViewGroup parent, int... ids) {
        // RecyclerViews are laid out first so their rows exist as children; other groups are read
        // as they stand.
        if (parent instanceof RecyclerView) {
            layout(parent);
        }
        List<String> out = new ArrayList<>();
        collect(parent, ids, out);
        return out;
    }

    private static void collect(View view, int[] ids, List<String> out) {
        for (int id : ids) {
            // Views that are not VISIBLE are skipped. A view whose id matches must be a TextView,
            // or the cast throws.
            if (view.getId() == id && view.getVisibility() == View.VISIBLE) {
                out.add(((TextView) view).getText().toString());
            }
        }
        // Children are visited depth first in child order, which for vertical lists is
        // top-to-bottom screen order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), ids, out);
            }
        }
    }

    private static void layout(View v) {
        settle();
        // The fixed exact 1080 by 6000 size gives the list room for many rows, so rows below a
        // phone-sized screen are laid out and can be read.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }
}
