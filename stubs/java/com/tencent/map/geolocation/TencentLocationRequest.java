// Stand-in for the Tencent location SDK: the options of a location request, kept as given.
package com.tencent.map.geolocation;

public class TencentLocationRequest {

    private long interval = 10000;
    /**
     * These three options are stored but never read here, whereas the SDK's request exposes them
     * and applies them to positioning.
     */
    private int requestLevel;
    private boolean allowCache;
    private boolean allowGPS;

    public static TencentLocationRequest create() {
        return new TencentLocationRequest();
    }

    public TencentLocationRequest setInterval(long interval) {
        this.interval = interval;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public TencentLocationRequest setRequestLevel(int requestLevel) {
        this.requestLevel = requestLevel;
        return this;
    }

    public TencentLocationRequest setAllowCache(boolean allowCache) {
        this.allowCache = allowCache;
        return this;
    }

    public TencentLocationRequest setAllowGPS(boolean allowGPS) {
        this.allowGPS = allowGPS;
        return this;
    }
}
