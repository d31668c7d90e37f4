/*
 * Callback that receives the fetched popup notification list, which may be null.
 */
package com.lorbera.app.interfaces

import com.lorbera.db.room.notification_saver.Notifications

interface OnFetchPopupNotification {
    fun onFetchPopupResult(popupData: List<Notifications>?)
}
