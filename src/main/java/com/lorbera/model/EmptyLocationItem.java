/*
 * Carries a driver state, a day number and a time for one location entry. The time read back is
 * the client time given to the constructor, unless that is zero; then the separately set captured
 * time is used.
 */
package com.lorbera.model;

import com.lorbera.model.business.DriverState;

public final class EmptyLocationItem {

    private DriverState driverState;
    private final int day;
    private long clientTime;

    public EmptyLocationItem(final DriverState driverState, final long clientTime, final int day) {
        this.clientTime = clientTime;
        this.driverState = driverState;
        this.day = day;

    }

    public final DriverState getDriverState() {
        return driverState;
    }

    public final void setDriverState(DriverState driverState) {
        this.driverState = driverState;
    }

    private long capturedTime;

 @Deprecated
 private final long getCapturedTime(){
     return capturedTime;
 }

    public final void setCapturedTime(long capturedTime) {
        this.capturedTime = capturedTime;
    }

    public final long getClientTime() {
        // Example: built with clientTime 0 and then setCapturedTime(5000), this returns 5000.
        // Built with clientTime 7000, it returns 7000 whatever the captured time is.
        return clientTime == 0 ? getCapturedTime() : clientTime;
    }

    public final int getDay() {
        return day;
    }

}
