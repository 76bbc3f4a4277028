// Stand-in for the location SDK (com.tencent.map.geolocation): written for this project from how
// the app uses it; not the library's code.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    /** A fix (error {@link TencentLocation#ERROR_OK}) or the reason none was found. */
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
