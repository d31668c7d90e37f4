/*
 * Tells DiffUtil how the broadcast list changed by matching old and new entries on bookingId
 * alone.
 */
package com.lorbera.app.adapters

import androidx.recyclerview.widget.DiffUtil

import com.lorbera.net.BroadcastDetailsItem

class DiffCallback(val oldList: List<BroadcastDetailsItem>, val newList: List<BroadcastDetailsItem>) :
    DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].bookingId.equals(newList[newItemPosition].bookingId)

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    /**
     * Contents are judged by bookingId, just like identity, so a matched row is never reported as
     * changed and keeps the text it was last bound with.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].bookingId.equals(newList[newItemPosition].bookingId)
    }

}
