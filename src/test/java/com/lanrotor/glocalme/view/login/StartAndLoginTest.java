/*
 * Exercises the start of the app: launching Home with nobody signed in, an e-mail login that lands
 * on Home and shows the account's balance after a voucher top-up, and a refused login. signIn only
 * fills and submits the form. Each test then polls with idleUntil for the effect it expects.
 */
package com.lanrotor.glocalme.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.RechargeCardVo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;
import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.util.CurrencyUtil;
import com.lanrotor.glocalme.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The app's start: the manifest's application, the launcher, and logging in by e-mail. */
public class StartAndLoginTest extends AppTestSupport {

    @Test
    public void withoutLoginTheLauncherSendsTheUserToLogin() {
        Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void loginOpensHomeWithTheUsersBalanceAndPackages() {
        String email = newActiveUser();
        LoginActivity login = signIn(email, PASSWORD);
        // A successful login finishes LoginActivity by itself, and the Intent left on its shadow
        // must be for Home.
        idleUntil(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        ok((UCCallback<RechargeCardVo> c) -> GlocalMeClient.APP.topUpByVoucher("VCH-USD-4000-G", false, c));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no package in use, the unused-flow field holds the account's balance, so it reads
        // 40.00 once the voucher credit shows up.
        idleUntil(() -> text(home, R.id.tv_package_flow_unused_num).equals("40.00"));
        assertEquals(home.getString(R.string.available_package_count, 0, 0), text(home, R.id.tv_package_name));
        assertEquals(CurrencyUtil.getSymbol("USD"), text(home, R.id.tv_package_flow_unused_unit));   // no package in use: the balance's currency
        settle();
        assertEquals(View.GONE, home.findViewById(R.id.layout_home_tips).getVisibility());      // 40.00 is not below the 5.00 alert
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysOnLogin() {
        // BackendServer answers an unknown address and a wrong password alike, with code 01131025,
        // so no account needs to exist for this address.
        LoginActivity login = signIn("demo@example.com", "not-the-password1");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        // Only checks that some text came back, since the wording depends on the server's error
        // texts for the language sent.
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(login.isFinishing());
    }

    /**
     * Returns right after the click without waiting for the reply, which is why callers poll
     * afterwards.
     */
    private static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_email_pwd)).setText(password);
        login.findViewById(R.id.bt_login_email).performClick();
        return login;
    }
}
