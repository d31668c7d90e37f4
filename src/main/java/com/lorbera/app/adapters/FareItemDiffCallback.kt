/*
 * Compares two FareItem lists for DiffUtil, treating entries with an equal id as the same item.
 */
package com.lorbera.app.adapters

import androidx.recyclerview.widget.DiffUtil

import com.lorbera.model.FareItem

class FareItemDiffCallback(val oldList: List<FareItem>, val newList: List<FareItem>) :
    DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean = oldList[oldItemPosition].id == newList[newItemPosition].id

    /**
     * Since contents are also judged by id, a matched pair is never reported as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }
}
