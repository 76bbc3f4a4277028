// Stand-in for the location SDK (com.tencent.map.geolocation): written for this project from how
// the app uses it; not the library's code.
package com.tencent.map.geolocation;

/**
 * One position fix with the place names of the administrative areas it lies in.
 */
public interface TencentLocation {
    /** A fix was found. */
    int ERROR_OK = 0;
    /** No network was available to find a fix. */
    int ERROR_NETWORK = 1;

    double getLatitude();

    double getLongitude();

    String getNation();

    String getProvince();

    String getCity();
}
