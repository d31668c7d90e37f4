/*
 * Callback interface with two void, no-argument methods, onHyperTrackingStrat and
 * onHyperTrackingStop.
 */
package com.lorbera.hypertrack;

public interface HypertrackListner {
    void onHyperTrackingStrat();
    void onHyperTrackingStop();
}
