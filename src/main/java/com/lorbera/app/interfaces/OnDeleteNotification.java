/*
 * Callback that receives the list of Notifications after a deletion.
 */
package com.lorbera.app.interfaces;

import com.lorbera.db.room.notification_saver.Notifications;

import java.util.List;

public interface OnDeleteNotification {
    public void onNotificationDeleted(List<Notifications> notificationList);
}
