/*
 * Callback that receives the fetched user mode list, which may be null.
 */
package com.dorleren.listners

import com.lorbera.db.room.user_mode_data.UserMode

interface OnFetchModeListner {
    /* New Data Call */
    fun onModeFetch(list: List<UserMode>?)
}
