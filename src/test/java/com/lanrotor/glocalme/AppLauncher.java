/*
 * Launches the app as a one-off program, not a check. It starts the device server over the G2
 * protocol and points the Wi-Fi DHCP gateway at loopback. Then it builds HomeActivity, follows one
 * activity that home may start, and prints the visible texts of the screen it ends on. Last, it
 * draws the window into a PNG under target.
 */
package com.lanrotor.glocalme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrotor.glocalme.view.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import device.DeviceStandIn;

/**
 * Starts the app as Android does (the manifest's GlocalMeApp, then the launcher) with the backend
 * and device stand-ins running, and shows the first screen: the texts of its views, and a picture in
 * target/first-screen.png. Not a test: run it with `mvn test -Dtest=AppLauncher`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestSupport {

    @Test
    public void launch() throws Exception {
        // Started before any screen so the app can reach it; the finally block stops it even when
        // launching fails.
        DeviceStandIn device = DeviceStandIn.start(DeviceStandIn.DEFAULT_STATE, DeviceStandIn.Protocol.G2);
        try {
            DhcpInfo dhcp = new DhcpInfo();
            dhcp.gateway = 0x0100007f; // 127.0.0.1
            // Gives the shadowed WifiManager DHCP info whose gateway is loopback, where the device
            // server runs.
            shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setDhcpInfo(dhcp);
            Activity screen = Robolectric.buildActivity(HomeActivity.class).setup().get();
            settle();
            // Home may start another screen right away; only that one next screen is followed, not
            // a chain of them.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                screen = open(next);
                settle();
            }
            View root = screen.getWindow().getDecorView();
            System.out.println("First screen: " + screen.getClass().getSimpleName());
            print(root);
            // The bitmap takes the decor view's laid-out size after setup and settle.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (OutputStream out = new FileOutputStream("target/first-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: target/first-screen.png");
        } finally {
            device.stop();
        }
    }

    /**
     * Walks the view tree depth first; a view that is not VISIBLE is skipped together with all its
     * children, and empty texts are left out.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
