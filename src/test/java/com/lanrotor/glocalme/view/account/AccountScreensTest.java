/*
 * Tests the account flows by driving the login, registration, password, profile, country and
 * settings screens with real clicks. Outcomes are checked through toasts, dialogs, started
 * intents, UserDataManager and the SDK. Requests finish asynchronously, so the tests wait on
 * polled conditions and follow each screen change by opening the intent the current activity
 * started. The public static helpers (submit, awaitNext, awaitToast, logIn, signIn,
 * signedInAccount) are also called from DeviceScreensTest. That class relies on signedInAccount
 * returning only once My account shows the new user's e-mail and a balance.
 */
package com.lanrotor.glocalme.view.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.beans.CountryRateItem;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.view.country.CountryListActivity;
import com.lanrotor.glocalme.view.email_verify.EmailVerifyActivity;
import com.lanrotor.glocalme.view.home.HomeActivity;
import com.lanrotor.glocalme.view.login.LoginActivity;
import com.lanrotor.glocalme.view.pwdset.SetPwdActivity;
import com.lanrotor.glocalme.view.register.RegisterActivity;
import com.lanrotor.glocalme.view.settings.SettingsActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Account (register, forgotten password, My account, profile, registration country, log out) through the screens. */
public class AccountScreensTest extends AppTestSupport {

    /** Lets ButterKnife's click debouncer re-arm before the next test's looper. */
    @After
    public void rearmClicks() {
        settle();
    }

    @Test
    public void registerThenActivateAndLogIn() {
        // System.nanoTime makes the address unique per run, so the later "already exists" toast
        // comes from this test's own registration.
        String email = "new" + System.nanoTime() + "@example.com";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.base_tv_right).performClick();
        RegisterActivity register = next(login);
        // submit returns the register screen itself, and awaitNext then takes the screen it starts
        // once the e-mail check returns.
        SetPwdActivity setPwd = awaitNext(submit(register, R.id.edit_email, email, R.id.bt_next));

        submit(setPwd, R.id.edit_pwd, "short", R.id.bt_register);          // breaks the rule: no request
        // The toast is read with no wait, so the rejection has to happen inside the click handler.
        assertEquals(setPwd.getString(R.string.set_pwd_hint), ShadowToast.getTextOfLatestToast());
        EmailVerifyActivity verify = awaitNext(submit(setPwd, R.id.edit_pwd, PASSWORD, R.id.bt_register));

        verify.findViewById(R.id.bt_auth).performClick();                  // not activated yet
        // awaitToast matches a fragment of the toast text, not the whole message.
        awaitToast("not activated");
        assertNull(shadowOf(verify).getNextStartedActivity());
        // The http URL in the mail sent to this address is requested directly, and the second
        // bt_auth tap expects that to have activated the account.
        http(find("http://\\S+", message(email)));
        verify.findViewById(R.id.bt_auth).performClick();                  // logs in, then back to Login after 2 s
        // awaitNext advances the clock in 50 ms steps, so the delayed return to Login is reached.
        LoginActivity again = awaitNext(verify);

        logIn(again, email, PASSWORD);
        // A fresh RegisterActivity is built directly instead of navigated to, because only the
        // e-mail check matters here.
        RegisterActivity twice = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        submit(twice, R.id.edit_email, email, R.id.bt_next);               // the e-mail is taken now
        awaitToast("already exists");
        assertNull(shadowOf(twice).getNextStartedActivity());
    }

    /**
     * Logging in with an account that is not activated shows a question whose cancel button
     * resends the mail. The test passes once this address's mail differs from the one recorded
     * before the login.
     */
    @Test
    public void loginNotActivatedOffersToResendTheMail() {
        String email = newUser();
        String first = message(email);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        submit(login, R.id.edit_email_pwd, PASSWORD, R.id.bt_login_email);
        // The dialog must be showing and must have dialog_qa_btn_cancel, so a loading dialog
        // without that button is not taken for the question.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_cancel) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_cancel).performClick();   // "Resend", 100 ms after the dialog closes
        // Advancing the main looper's clock by 100 ms runs the delayed resend; idling without
        // moving the clock would not reach a delayed task.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        idleUntil(() -> !message(email).equals(first));
        assertTrue(message(email).contains("/mail/activate?key="));
    }

    @Test
    public void forgottenPasswordSendsTheMail() {
        String email = newActiveUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forgot_email).performClick();
        // next(login) opens the forgot-password screen that the tv_forgot_email tap started, and
        // submit enters the address there.
        EmailVerifyActivity verify = awaitNext(submit(next(login), R.id.edit_email, email, R.id.bt_email_next));
        assertTrue(text(verify, R.id.tv_has_send).contains(email));
        assertTrue(message(email).contains("/mail/resetPassword?key="));
    }

    @Test
    public void profileEditShowsInMyAccount() {
        MyAccountActivity account = signedInAccount();
        account.findViewById(R.id.tv_personal_info).performClick();
        IdCardInfoPage profile = next(account);
        // The same base_tv_right button switches to edit mode here and saves at the second tap.
        profile.findViewById(R.id.base_tv_right).performClick();          // edit
        ((EditText) profile.findViewById(R.id.edit_surname)).setText("Ann");
        ((EditText) profile.findViewById(R.id.edit_forename)).setText("Lee");
        ((EditText) profile.findViewById(R.id.edit_id_card)).setText("X1234567");
        // Lets the debounce of the first base_tv_right tap pass, so the save tap is not dropped.
        settle();
        profile.findViewById(R.id.base_tv_right).performClick();          // done
        // My account, opened before the edit, is expected to show surname and forename joined by a
        // space once the save returns.
        idleUntil(() -> text(account, R.id.tv_user_name).equals("Ann Lee"));
    }

    @Test
    public void registrationCountryChangeConvertsTheBalance() {
        MyAccountActivity account = signedInAccount();
        // The voucher tops up the balance before the country change, so the later EUR figure is a
        // conversion of it.
        ok((UCCallback<RechargeCardVo> c) -> GlocalMeClient.APP.topUpByVoucher("VCH-USD-3000-F", false, c));
        account.findViewById(R.id.tv_home_country).performClick();
        Intent intent = shadowOf(account).getNextStartedActivity();
        CountryListActivity countries = open(intent);
        ListView list = countries.findViewById(R.id.lv_country);
        idleUntil(() -> list.getCount() > 0);
        for (int i = 0; i < list.getCount(); i++) {
            // Every row is scanned and only the FR row is clicked, with its position passed as
            // both position and id.
            if ("FR".equals(((CountryRateItem) list.getItemAtPosition(i)).getIso2())) list.performItemClick(null, i, i);
        }
        // Each pass waits for a showing dialog or the screen finishing, clicks OK only if the
        // dialog is still showing, then settles so the next dialog can appear. The loop therefore
        // works for any number of dialogs.
        while (!countries.isFinishing()) {                               // confirm the rate (USD 1=EUR 0.92), then the notice of the new currency
            // && binds tighter than ||, so the condition reads (a showing dialog) or (the screen
            // finishing).
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() || countries.isFinishing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog.isShowing()) dialog.findViewById(R.id.dialog_qa_btn_ok).performClick();
            settle();
        }
        assertEquals(Activity.RESULT_OK, shadowOf(countries).getResultCode());
        // The result is passed on by hand with null data; My account is then expected to reload
        // the user, whose country and balance are awaited.
        shadowOf(account).receiveResult(intent, Activity.RESULT_OK, null);
        idleUntil(() -> "FR".equals(UserDataManager.getInstance().getUserInfo().getRegisterCountry()));
        // 27.60 at the USD 1 = EUR 0.92 rate means a USD balance of 30.00 before the change (30.00
        // × 0.92 = 27.60).
        idleUntil(() -> text(account, R.id.tv_balance).equals(CurrencyUtil.getSymbol("EUR") + "27.60"));
    }

    @Test
    public void logOutLandsOnLogin() {
        signIn(newActiveUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
        home.findViewById(R.id.rl_user).performClick();
        MyAccountActivity account = next(home);
        account.findViewById(R.id.tv_settings).performClick();
        SettingsActivity settings = next(account);
        settings.findViewById(R.id.btn_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_qa_btn_ok).performClick();
        // The intent is read with no wait, so confirming the logout must start Login inside the
        // click handler.
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        // getLoginIdVo is static, and a null here means the saved login was cleared.
        assertNull(UserDataManager.getLoginIdVo());
    }

    /** Types into the field and taps the button; returns the screen. */
    public static <T extends Activity> T submit(T activity, int field, String value, int button) {
        ((EditText) activity.findViewById(field)).setText(value);
        // Lets the debounce of an earlier tap on the same screen pass before the button click. The
        // activity is returned so that calls can chain into awaitNext.
        settle();
        activity.findViewById(button).performClick();
        return activity;
    }

    /** The screen the activity starts once its request has come back (the clock runs, for delayed starts). */
    public static <T extends Activity> T awaitNext(Activity from) {
        // A one-element array lets the lambda store the intent it found, since locals captured by
        // a lambda must be effectively final.
        Intent[] started = {null};
        idleUntil(() -> {
            // Each poll advances the clock by 50 ms so starts posted with a delay are reached.
            // getNextStartedActivity consumes the intent, which is why it is kept.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return (started[0] = shadowOf(from).getNextStartedActivity()) != null;
        });
        return open(started[0]);
    }

    public static void awaitToast(String part) {
        // String.valueOf turns a missing toast text into "null", so the wait goes on instead of
        // throwing before any toast is shown.
        idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains(part));
    }

    /** Logs in on the login screen and waits until it opens Home. */
    public static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        submit(login, R.id.edit_email_pwd, password, R.id.bt_login_email);
        Intent[] started = {null};
        idleUntil(() -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        // Only Home passes. Any other started screen, such as a verification step, fails this
        // assertion.
        assertEquals(HomeActivity.class.getName(), started[0].getComponent().getClassName());
    }

    public static void signIn(String email) {
        logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, PASSWORD);
    }

    /** A new user, signed in, on My account (as Home's avatar opens it) once it shows the account. */
    public static MyAccountActivity signedInAccount() {
        // Each call signs up a new address, so tests never share an account.
        String email = newActiveUser();
        signIn(email);
        MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // Both the e-mail and a non-empty balance are awaited, since callers click device entries
        // or change the balance straight away.
        idleUntil(() -> text(account, R.id.tv_user_email).equals(email) && !text(account, R.id.tv_balance).isEmpty());
        return account;
    }
}
