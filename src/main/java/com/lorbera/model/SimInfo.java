/*
 * Checks current SIM identifiers against the two registered at construction. The registered pair
 * is fixed, while the current pair starts equal to it and can be changed through putCurrentSim1
 * and putCurrentSim2. The no-argument isRegisteredSim tests that current pair. The context
 * overload instead tests the subscriber id returned by NetworkInfoProvider.
 */
package com.lorbera.model;

import android.content.Context;

import com.lorbera.utils.NetworkInfoProvider;

public final class SimInfo {
    private final long registerSim1;
    private long currentSim1;
    private final long registerSim2;
    private long currentSim2;

    public SimInfo(long sim1, long sim2) {
        registerSim1 = sim1;
        currentSim1 = sim1;
        registerSim2 = sim2;
        currentSim2 = sim2;
    }

    private long getCurrentSim1() {
        return currentSim1;
    }

    private long getCurrentSim2() {
        return currentSim2;
    }

    public final void putCurrentSim1(long sim) {
        this.currentSim1 = sim;
    }

    public final void putCurrentSim2(long sim) {
        this.currentSim2 = sim;
    }

    /**
     * Both current values must each match one of the registered ids, in either slot. With
     * registered 11 and 22, current 22 and 11 passes, but current 11 and 33 fails.
     */
    public final boolean isRegisteredSim(){
        return containsSim(getCurrentSim1()) && containsSim(getCurrentSim2());
    }

    public final boolean isRegisteredSim(Context context){
        return containsSim(NetworkInfoProvider.getSubscriberId(context));
    }

    /**
     * A value equal to either registered id counts, so a current value of 0 passes only if a
     * registered id is also 0.
     */
    private boolean containsSim(long sim){
        return (sim == registerSim1 || sim == registerSim2);
    }
}
