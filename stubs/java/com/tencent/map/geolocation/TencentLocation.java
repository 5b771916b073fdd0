// Stand-in for the Tencent location SDK: a location fix as the app reads it. This stand-in never
// produces one (there is no positioning here).
package com.tencent.map.geolocation;

public interface TencentLocation {

    int ERROR_OK = 0;
    int ERROR_UNKNOWN = 404;

    double getLatitude();

    double getLongitude();

    String getAddress();
}
