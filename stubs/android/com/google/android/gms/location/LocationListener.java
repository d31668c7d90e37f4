// Stand-in for play-services-location's LocationListener (FusedLocationApi's per-fix listener).
package com.google.android.gms.location;

import android.location.Location;

public interface LocationListener {
    void onLocationChanged(Location location);
}
