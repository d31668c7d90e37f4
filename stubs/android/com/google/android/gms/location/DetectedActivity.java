// Stand-in for play-services-location's DetectedActivity: one activity type with its confidence (0-100).
package com.google.android.gms.location;

import java.io.Serializable;

public class DetectedActivity implements Serializable {
    public static final int IN_VEHICLE = 0;
    public static final int ON_FOOT = 2;
    public static final int STILL = 3;

    private final int type;
    private final int confidence;

    public DetectedActivity(int type, int confidence) {
        this.type = type;
        this.confidence = confidence;
    }

    public int getType() {
        return type;
    }

    public int getConfidence() {
        return confidence;
    }

    @Override
    public String toString() {
        return "DetectedActivity [type=" + type + ", confidence=" + confidence + "]";
    }
}
