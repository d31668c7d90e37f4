/*
 * Callback that is given a user mode list, possibly null, when the mode changes.
 */
package com.dorleren.listners

import com.lorbera.db.room.user_mode_data.UserMode

interface OnModeChangeListner {
    fun onModeChange(list: List<UserMode>?)
}
