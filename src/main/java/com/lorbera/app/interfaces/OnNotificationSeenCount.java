/*
 * Callback that receives an int count of seen notifications.
 */
package com.lorbera.app.interfaces;

public interface OnNotificationSeenCount {

    public void onCountSeenNotif(int count);
}
