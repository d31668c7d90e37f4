/*
 * Callback run with no arguments when a day ends.
 */
package com.lorbera.app.interfaces;

public interface OnDayEndListener {
    void onDayEnd();
}
