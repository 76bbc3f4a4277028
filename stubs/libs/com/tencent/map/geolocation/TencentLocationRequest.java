// Stand-in for the location SDK (com.tencent.map.geolocation): written for this project from how
// the app uses it; not the library's code.
package com.tencent.map.geolocation;

/**
 * What a location request asks for; the stand-in reports the same fields at every level.
 */
public class TencentLocationRequest {
    /** Coordinates plus nation, province and city names. */
    public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

    private TencentLocationRequest() {
    }

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setRequestLevel(int level) {
        return this;
    }
}
