// Stand-in helper (not in play-services-location): hands fused location requests on to the platform LocationManager.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

final class PlatformLocation {
    private static final Map<Object, android.location.LocationListener> LISTENERS = new HashMap<>();

    private PlatformLocation() {
    }

    static String provider(LocationRequest request) {
        return request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
    }

    @SuppressLint("MissingPermission")
    static synchronized void register(Context context, LocationRequest request, Object key, Consumer<Location> sink, Looper looper) {
        unregister(context, key);
        android.location.LocationListener listener = new android.location.LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                sink.accept(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, android.os.Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        LISTENERS.put(key, listener);
        manager(context).requestLocationUpdates(provider(request), request.getInterval(),
                request.getSmallestDisplacement(), listener, looper != null ? looper : Looper.getMainLooper());
    }

    static synchronized void unregister(Context context, Object key) {
        android.location.LocationListener listener = LISTENERS.remove(key);
        if (listener != null) {
            manager(context).removeUpdates(listener);
        }
    }

    @SuppressLint("MissingPermission")
    static Location lastKnown(Context context) {
        LocationManager manager = manager(context);
        Location gps = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location network = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (gps == null || (network != null && network.getTime() > gps.getTime())) {
            return network;
        }
        return gps;
    }

    static LocationManager manager(Context context) {
        return (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
