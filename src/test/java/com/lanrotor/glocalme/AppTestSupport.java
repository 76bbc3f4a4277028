package com.lanrotor.glocalme;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.RegisteredInfo;
import com.ixvonia.glocalmesdk.common.callback.UCCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.BindException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.LockSupport;
import java.util.function.Consumer;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * Shared by the app's tests: the app runs from its manifest (GlocalMeApp, then the screens) against
 * the backend stand-in, started once on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {
    public static final String PASSWORD = "secret123";

    @BeforeClass
    public static void startBackend() throws Exception {
        try {
            // One backend serves the whole run on a fixed port, so later test classes find it
            // already bound.
            new BackendServer("stubs/backend/seed.json").start(BackendServer.PORT);
        } catch (BindException alreadyRunning) {
            // another test class of this run started it
        }
    }

    /** Runs what the last click left due (ButterKnife re-enables clicks on the main looper). */
    @After
    public void finishPendingWork() {
        settle();
    }

    /** Idles the main looper, where the SDK calls back, until the condition holds (15 s at most). */
    public static void idleUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            // The condition is checked before any idling, so one that already holds returns at
            // once.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // The 5 ms pause gives network threads time to post their callbacks.
            LockSupport.parkNanos(5_000_000);
        }
    }

    /** Runs the main looper for a moment, so that callbacks already due arrive. */
    public static void settle() {
        // 40 rounds of about 10 ms: roughly 0.4 s, whether or not anything is pending.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            LockSupport.parkNanos(10_000_000);
        }
    }

    /** A new e-mail account on the backend, activated through the link it mailed. */
    public static String newActiveUser() {
        String email = newUser();
        // The first http URL in the mail is taken as the activation link and fetched directly.
        http(find("http://\\S+", message(email)));
        return email;
    }

    /** A new e-mail account on the backend, not activated yet. */
    public static String newUser() {
        // nanoTime makes every address new, because all test classes share one backend and its
        // accounts.
        String email = "user" + System.nanoTime() + "@example.com";
        call((UCCallback<RegisteredInfo> c) -> GlocalMeClient.APP.registerUserEmail("US", email, PASSWORD, c));
        return email;
    }

    /** The latest mail or SMS the backend stand-in wrote for this address. */
    public static String message(String to) {
        try {
            return http("http://127.0.0.1:" + BackendServer.PORT
                    + "/stub/outbox?to=" + URLEncoder.encode(to, "UTF-8"));
        } catch (java.io.UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    public static String find(String regex, String text) {
        Matcher m = Pattern.compile(regex).matcher(text);
        assertTrue("nothing in " + text, m.find());
        return m.group();
    }

    public static String http(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = c.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                // Reading stops at the end of the stream, where read returns -1.
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen the intent names, as Android would, and shows it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            // The class comes from the intent's component, and the intent is passed on so the
            // screen sees its extras.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen that the activity started last. */
    public static <T extends Activity> T next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", intent != null);
        return open(intent);
    }

    public static String text(Activity activity, int id) {
        View v = activity.findViewById(id);
        return ((TextView) v).getText().toString();
    }

    /** The SDK call's result; fails on an error. */
    public static <T> T ok(Consumer<UCCallback<T>> request) {
        Object[] r = call(request);
        assertNull("failed with " + r[1], r[1]);
        @SuppressWarnings("unchecked") T value = (T) r[0];
        return value;
    }

    /** The SDK call's {result, error code}. */
    public static <T> Object[] call(Consumer<UCCallback<T>> request) {
        // Slot 0 holds the value, slot 1 the error code, and slot 2 turns non-null once the call
        // has ended either way.
        Object[] r = new Object[3];
        request.accept(new UCCallback<T>() {
            @Override
            public void onSuccess(T data) {
                // Later values overwrite earlier ones, so a call that reports several ends with
                // its last.
                r[0] = data;
            }

            @Override
            public void onError(String code, Throwable e) {
                r[1] = code;
                r[2] = true;
            }

            @Override
            public void onCompleted() {
                r[2] = true;
            }
        });
        idleUntil(() -> r[2] != null);
        return r;
    }
}
