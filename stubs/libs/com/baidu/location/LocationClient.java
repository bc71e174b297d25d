// Stand-in for the Baidu location device service: reports the location set in the "yimei.location" system property.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's location: the system property "yimei.location" = "city,latitude,longitude". When
 * it is unset (or malformed) the device has no fix and the listeners hear nothing. start()
 * reports one fix on the main thread; the scan span does not repeat it.
 */
public class LocationClient {

    public static final String PROPERTY = "yimei.location";

    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean started;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        final BDLocation location = readLocation();
        if (location == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                for (BDLocationListener listener : listeners) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    private static BDLocation readLocation() {
        String value = System.getProperty(PROPERTY);
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 3) {
            Log.w("LocationClient", PROPERTY + " is not city,latitude,longitude: " + value);
            return null;
        }
        try {
            return new BDLocation(parts[0].trim(), Double.parseDouble(parts[1].trim()), Double.parseDouble(parts[2].trim()));
        } catch (NumberFormatException e) {
            Log.w("LocationClient", PROPERTY + " is not city,latitude,longitude: " + value);
            return null;
        }
    }
}
