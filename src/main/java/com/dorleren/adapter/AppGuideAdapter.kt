/*
 * Shows a fixed list of local operations contacts in a RecyclerView. Each row is inflated from a
 * layout and filled with its city name and contact number. Its call icon passes that number to
 * Utils.callNumber along with the hosting activity. The list is read as given and never changed
 * here.
 */
package com.dorleren.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorbera.driver.app.R
import com.lorbera.driverapp.models.entities.LocalOpsContactRow
import com.lorbera.utils.AppLogger
import com.lorbera.utils.Utils
import com.dorleren.ui.activities.AppGuideActivity

class AppGuideAdapter(val mContext: Context,
val mData: List<LocalOpsContactRow>,val mActivity: AppGuideActivity) :
    RecyclerView.Adapter<AppGuideAdapter.AppGuideViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppGuideViewHolder {
        val view = LayoutInflater.from(mContext).inflate(R.layout.local_ops_contact_data_item, parent, false)
        return AppGuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppGuideViewHolder, position: Int) {

        // Each bind replaces the click listener, so a recycled holder always dials the number of
        // the row it currently shows.
        val localOpsContactRow = mData[position]
        holder.itemView.findViewById<TextView>(R.id.tv_local_ops_data_item_place).text = localOpsContactRow.metroCityName
        holder.itemView.findViewById<TextView>(R.id.tv_local_ops_data_item_number).text = localOpsContactRow.contactNumber
        holder.itemView.findViewById<ImageView>(R.id.iv_local_ops_data_item_call).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                Utils.callNumber(mActivity,localOpsContactRow.contactNumber)
            }
        })

    }

    override fun getItemCount(): Int {
        // The count is logged on every call.
        AppLogger.LOG.info("AppGuideAdapter data count ${mData.size}")
        return mData.size
    }

    /**
     * Holds no view references, so each bind looks its views up by id again.
     */
    class AppGuideViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)
}
