package com.lanrotor.glocalme.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.lanrotor.glocalme.AppTestSupport;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;

import java.time.Duration;

import location.GeocoderStandIn;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's location service: started by the app, it turns a position fix into the current country
 * through the geocoder stand-in (loopback) and R.raw.nationcode; without a network it takes the
 * phone network's country.
 */
public class LocationServiceTest extends AppTestSupport {

    @Test
    public void theAppFindsTheCurrentCountry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the service starts, so it can ask for a location fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Intent started = shadowOf(app).getNextStartedService();          // GlocalMeApp starts it
        assertEquals(SupportService.SUPPORT_REQUEST_LOCATION, started.getAction());
        // Stopped in finally so the port is free for other tests, even when an assertion fails.
        GeocoderStandIn geocoder = GeocoderStandIn.start(GeocoderStandIn.PORT);
        try {
            Robolectric.buildService(SupportService.class, started).create().startCommand(0, 1);
            settle();
            TencentLocationManager.deliverLocation(0, -30, "", "", "");   // mid-ocean: the geocoder has no answer
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));   // so the task asks again
            TencentLocationManager.deliverLocation(48.8566, 2.3522, "France", "Ile-de-France", "Paris");
            // The country is stored as an upper-case ISO2 code.
            idleUntil(() -> "FR".equals(UserDataManager.getInstance().getCurrentLocationISO2()));
        } finally {
            geocoder.stop();
        }

        // The network reports lower-case "jp"; "JP" is expected below.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("jp");
        // A new service instance with its own start id.
        Robolectric.buildService(SupportService.class, started).create().startCommand(0, 2);
        settle();
        // A network error makes the service fall back to the phone network's country.
        TencentLocationManager.deliverError(TencentLocation.ERROR_NETWORK, "no network");
        idleUntil(() -> "JP".equals(UserDataManager.getInstance().getCurrentLocationISO2()));
    }
}
