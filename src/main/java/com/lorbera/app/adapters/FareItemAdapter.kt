/*
 * Shows FareItem rows in a RecyclerView. Assigning data diffs the old list against the new one by
 * id through FareItemDiffCallback and dispatches the resulting inserts, removals and moves. Each
 * row is inflated from adapter_fare_item and handed its item through bind.
 */
package com.lorbera.app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.lorbera.driver.app.R
import com.lorbera.model.FareItem

import kotlinx.android.extensions.LayoutContainer

class FareItemAdapter() : RecyclerView.Adapter<FareItemAdapter.FareItemViewholder>() {
    var data: List<FareItem> = listOf()
        set(newList) {
            // The old list is captured before field is replaced, so the diff compares the previous
            // list with the incoming one.
            val oldList = field
            val diff = DiffUtil.calculateDiff(FareItemDiffCallback(oldList, newList))
            diff.dispatchUpdatesTo(this)
            field = newList
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FareItemViewholder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.adapter_fare_item, parent, false)
        return FareItemViewholder(view)
    }

    override fun onBindViewHolder(holder: FareItemViewholder, position: Int) {
        holder.bind(data[position])
    }

    inner class FareItemViewholder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer {
        fun bind(item: FareItem) {

        }

    }
}
