/*
 * Walks the settings screens as a signed-in user, starting from My account through
 * AccountScreensTest's helpers, and follows each flow by clicks, field input and polling. The
 * flows are: a password change then a login with the new password, a language switch that restarts
 * Home, an FAQ answer, the terms and privacy links with Home's policy dialog, e-mail alert
 * thresholds, the pay-as-you-go switch and the update check. Tests share only the account field
 * and the JVM default locale, and the @After step puts the locale back to US.
 */
package com.lanrotor.glocalme.view.settings;

import static com.lanrotor.glocalme.view.account.AccountScreensTest.awaitNext;
import static com.lanrotor.glocalme.view.account.AccountScreensTest.awaitToast;
import static com.lanrotor.glocalme.view.account.AccountScreensTest.signedInAccount;
import static com.lanrotor.glocalme.view.account.AccountScreensTest.submit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.view.account.AccountScreensTest;
import com.lanrotor.glocalme.view.account.MyAccountActivity;
import com.lanrotor.glocalme.view.home.HomeActivity;
import com.lanrotor.glocalme.view.login.LoginActivity;
import com.lanrotor.glocalme.view.settings.email_alerts.EmailAlertsActivity;
import com.lanrotor.glocalme.view.webview.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** Settings (password, language, FAQ, e-mail alerts, pay-as-you-go, update check) through the screens. */
public class SettingsScreensTest extends AppTestSupport {
    /**
     * Set by openSettings and faqOpensAnAnswer. The password test reads the signed-in user's
     * e-mail from this screen after the reset page has closed.
     */
    private MyAccountActivity account;

    @After
    public void rearmClicks() {
        settle();
        // Puts the JVM default back to US whatever a test set it to, such as after the French pick
        // in switchLanguageRestartsHomeInIt.
        Locale.setDefault(Locale.US);
    }

    /** Settings, as a signed-in user reaches it: Home's avatar, then My account. */
    private SettingsActivity openSettings() {
        account = signedInAccount();
        account.findViewById(R.id.tv_settings).performClick();
        return next(account);
    }

    @Test
    public void changePasswordThenLogInWithIt() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.tv_password).performClick();
        ResetPasswordPage page = next(settings);
        ((EditText) page.findViewById(R.id.edit_old_pwd)).setText("wrong-pass1");
        submit(page, R.id.edit_new_pwd, "newpass123", R.id.btn_change_pwd);
        // The server refuses the wrong old password, and its error text reaches the user as this
        // toast.
        awaitToast("old password is not correct");
        ((EditText) page.findViewById(R.id.edit_old_pwd)).setText(PASSWORD);
        submit(page, R.id.edit_new_pwd, "short", R.id.btn_change_pwd);     // breaks the rule: no request
        assertEquals(page.getString(R.string.set_pwd_hint), ShadowToast.getTextOfLatestToast());
        submit(page, R.id.edit_new_pwd, "newpass123", R.id.btn_change_pwd);
        // With the right old password and a valid new one, the page closes itself. The login below
        // then proves that the server took the new password.
        idleUntil(page::isFinishing);
        AccountScreensTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), text(account, R.id.tv_user_email), "newpass123");
    }

    @Test
    public void switchLanguageRestartsHomeInIt() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.layout_language).performClick();
        SelectLanguageActivity language = next(settings);
        language.findViewById(R.id.layout_fr).performClick();
        language.findViewById(R.id.btn_submit).performClick();
        HomeActivity home = awaitNext(language);
        // Home comes back with the RESTART extra set, and the search bar's first child shows the
        // French text.
        assertTrue(home.getIntent().getBooleanExtra(SelectLanguageActivity.RESTART, false));
        assertEquals("Choisir une destination", ((TextView) ((ViewGroup) home.findViewById(R.id.rl_search)).getChildAt(0)).getText().toString());
    }

    @Test
    public void faqOpensAnAnswer() {
        account = signedInAccount();
        account.findViewById(R.id.tv_faq).performClick();
        FaqActivity faq = next(account);
        RecyclerView list = faq.findViewById(R.id.lv_data);
        // The wait ends once the list has a row. The first row must lead to the
        // question_whatIsGlocalMe string, as the title check below requires.
        idleUntil(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        FaqDetailActivity detail = next(faq);
        assertEquals(faq.getString(R.string.question_whatIsGlocalMe), text(detail, R.id.tv_faq_title));
    }

    @Test
    public void termsAndPrivacyOpenTheirPagesAndHomeAsksForTheChangedPolicy() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.tv_user_agreement).performClick();
        AgreementActivity agreement = next(settings);
        agreement.findViewById(R.id.tv_user_agreement).performClick();
        Intent terms = shadowOf(agreement).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://www.vendor.example/terms-conditions/", terms.getStringExtra("KEY_URL"));
        settle();
        agreement.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("https://www.vendor.example/privacy-policy/", shadowOf(agreement).getNextStartedActivity().getStringExtra("KEY_URL"));

        Robolectric.buildActivity(HomeActivity.class).setup();            // this user has not answered the changed policy
        policyDialog().findViewById(R.id.tv_right).performClick();         // agree
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(policyDialog());                                         // remembered

        // A second, newly created user has no answer on record, so the agreement above did not
        // carry over and the dialog shows again.
        AccountScreensTest.logIn(Robolectric.buildActivity(LoginActivity.class).setup().get(), newActiveUser(), PASSWORD);
        Robolectric.buildActivity(HomeActivity.class).setup();
        policyDialog().findViewById(R.id.tv_left).performClick();          // sign out
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // Signing out from the dialog also clears the stored login.
        assertNull(UserDataManager.getLoginIdVo());
    }

    /** Home's policy-change dialog, if it is showing. */
    private static Dialog policyDialog() {
        // Lets Home's startup work show its dialogs first. Every shown dialog is then scanned, and
        // only one that is still showing and holds the tv_update_link_tip view counts.
        settle();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.tv_update_link_tip) != null) return d;
        }
        return null;
    }

    @Test
    public void emailAlertThresholdsSavedAndReadBack() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.tv_email_alerts).performClick();
        EmailAlertsActivity alerts = next(settings);
        // the stand-in's defaults: 500 cents and 102400 KB
        idleUntil(() -> text(alerts, R.id.edit_balance_threshold).equals("5.00") && text(alerts, R.id.edit_flow_threshold).equals("100.00"));
        ((EditText) alerts.findViewById(R.id.edit_balance_threshold)).setText("7.5");
        submit(alerts, R.id.edit_flow_threshold, ".", R.id.btn_save);      // a lone point reads as an empty field
        idleUntil(alerts::isFinishing);
        // Saving closes the page, and a fresh EmailAlertsActivity loads the values again, so the
        // check below does not just see the fields as typed.
        EmailAlertsActivity again = Robolectric.buildActivity(EmailAlertsActivity.class).setup().get();
        // 7.5 comes back with two places as 7.50, and the empty flow field as 0.00. The defaults
        // read 5.00 and 100.00 in the same format: 500 / 100 and 102400 / 1024.
        idleUntil(() -> text(again, R.id.edit_balance_threshold).equals("7.50") && text(again, R.id.edit_flow_threshold).equals("0.00"));
    }

    @Test
    public void payAsYouGoSwitchedOn() {
        SettingsActivity settings = openSettings();
        RecyclerView rows = settings.findViewById(R.id.rv_network_setting);
        idleUntil(() -> rows.getChildCount() > 0);
        rows.getChildAt(0).performClick();
        SwitchTrafficCountActivity page = next(settings);
        Switch toggle = page.findViewById(R.id.sw_traffic_count);
        // BackendServer.newUser starts every account with basePayFlag false, so the switch starts
        // unchecked.
        assertFalse(toggle.isChecked());
        toggle.performClick();
        // Waits until the cached user info carries the flag as on.
        idleUntil(() -> UserDataManager.getInstance().getUserInfo().isBasePayFlag());
        // Settings hears EVENT_PAY_AS_YOU_GO_CHANGE and reads the flag back from the server
        idleUntil(() -> ((TextView) ((ViewGroup) rows.getChildAt(0)).getChildAt(1)).getText().toString().equals(settings.getString(R.string.traffic_state_on)));
    }

    @Test
    public void updateCheckShowsTheUpdateDialog() {
        SettingsActivity settings = openSettings();
        settings.findViewById(R.id.layout_update).performClick();
        // The poll waits for a latest dialog that holds the update tip view, so any other dialog
        // shown earlier does not end it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_tip) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // BackendServer's VersionDescribe sends DESC only when the seed's version is newer than
        // the caller's VER, so this text also proves that the app counts as outdated.
        assertTrue(((TextView) dialog.findViewById(R.id.tv_update_tip)).getText().toString().contains("Faster package purchase"));
    }
}
