package com.lanrotor.glocalme.view.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.R;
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
        LoginActivity login = signIn("demo@example.com", "123456");
        idleUntil(() -> shadowOf(login).getNextStartedActivity() != null || login.isFinishing());
        assertTrue(login.isFinishing());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idleUntil(() -> text(home, R.id.tv_package_flow_unused_num).equals("50.00")
                || text(home, R.id.tv_package_flow_unused_num).equals("50"));
        assertTrue(text(home, R.id.tv_package_name).contains("available"));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndStaysOnLogin() {
        LoginActivity login = signIn("demo@example.com", "not-the-password1");
        idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertFalse(ShadowToast.getTextOfLatestToast().isEmpty());
        assertFalse(login.isFinishing());
    }

    private static LoginActivity signIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_email)).setText(email);
        ((EditText) login.findViewById(R.id.edit_email_pwd)).setText(password);
        login.findViewById(R.id.bt_login_email).performClick();
        return login;
    }
}
