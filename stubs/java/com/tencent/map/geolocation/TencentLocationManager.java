// Stand-in for the Tencent location SDK: a device service with no positioning here. Registering
// succeeds (returns 0), and each registered listener then gets, once per request interval, an
// onLocationChanged with ERROR_UNKNOWN and no location, until it is removed.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class TencentLocationManager {

    private static TencentLocationManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> mRequests = new HashMap<>();

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TencentLocationManager();
        }
        return sInstance;
    }

    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener) {
        removeUpdates(listener);
        Runnable report = new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location fix available");
                if (mRequests.get(listener) == this) {
                    mHandler.postDelayed(this, request.getInterval());
                }
            }
        };
        mRequests.put(listener, report);
        mHandler.post(report);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        Runnable report = mRequests.remove(listener);
        if (report != null) {
            mHandler.removeCallbacks(report);
        }
    }
}
