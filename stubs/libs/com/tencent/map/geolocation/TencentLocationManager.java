// Stand-in for the location SDK (com.tencent.map.geolocation): written for this project from how
// the app uses it; not the library's code.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Location manager without a positioning engine: no radio, GPS or network is used. A request only
 * registers its listener; a fix or a failure is supplied from outside with
 * {@link #deliverLocation} or {@link #deliverError}, and every registered listener gets it on the
 * main thread, as the real engine would report it. Listeners stay registered until removed.
 */
public class TencentLocationManager {
    private static TencentLocationManager sInstance;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    private final List<TencentLocationListener> mListeners = new ArrayList<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    /** Registers the listener; returns 0 (request accepted). */
    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        // The request is ignored; the SDK's manager follows its level and interval.
        synchronized (mListeners) {
            if (!mListeners.contains(listener)) {
                mListeners.add(listener);
            }
        }
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (mListeners) {
            mListeners.remove(listener);
        }
    }

    /** Reports a fix at the given coordinates and place names to every registered listener. */
    public static void deliverLocation(double latitude, double longitude, String nation, String province, String city) {
        deliver(new Fix(latitude, longitude, nation, province, city), TencentLocation.ERROR_OK, "OK");
    }

    /** Reports a failed attempt (e.g. {@link TencentLocation#ERROR_NETWORK}) to every registered listener. */
    public static void deliverError(int error, String reason) {
        deliver(null, error, reason);
    }

    private static void deliver(final TencentLocation location, final int error, final String reason) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                TencentLocationManager manager = sInstance;
                if (manager == null) {
                    return;
                }
                List<TencentLocationListener> listeners;
                synchronized (manager.mListeners) {
                    listeners = new ArrayList<>(manager.mListeners);
                }
                for (TencentLocationListener listener : listeners) {
                    // onStatusUpdate is never called here; the SDK reports provider status changes
                    // through it.
                    listener.onLocationChanged(location, error, reason);
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            sMainHandler.post(task);
        }
    }

    private static class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String nation;
        private final String province;
        private final String city;

        Fix(double latitude, double longitude, String nation, String province, String city) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.nation = nation;
            this.province = province;
            this.city = city;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getNation() {
            return nation;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String toString() {
            return latitude + "," + longitude + " " + nation + "/" + province + "/" + city;
        }
    }
}
