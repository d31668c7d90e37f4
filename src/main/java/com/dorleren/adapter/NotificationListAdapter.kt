/*
 * Binds a list of stored notifications to recycler rows, filling in the title, message, formatted
 * receive date, an optional thumbnail and a background that shows whether the entry has been read.
 * Each bind writes the entry id as text into a row view. The delete menu item, the delete icon and
 * the row click all read that id back when they fire. The delete paths turn it into an Int and
 * pass it, with the activity and mCallBack, to Utils.onDeleteSingleNotification after the user
 * confirms. The row click sends the id string to ViewNotificationActivity.
 */
package com.dorleren.adapter

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.lorbera.app.activities.ViewNotificationActivity
import com.lorbera.app.interfaces.OnDeleteNotification
import com.lorbera.db.room.notification_saver.Notifications
import com.lorbera.driver.app.R
import com.lorbera.driver.app.databinding.NotificationDataItemBinding
import com.lorbera.utils.AppLogger
import com.lorbera.utils.Utils
import com.dorleren.ui.activities.NotificationActivity

import java.text.SimpleDateFormat
import java.util.Locale

class NotificationListAdapter(
    context: Context, data: List<Notifications>, activity: NotificationActivity, callback: OnDeleteNotification) :
    RecyclerView.Adapter<NotificationListAdapter.NotificViewHolder>() {

    val mContext: Context = context
    /**
     * Read by position in onBindViewHolder and sized in getItemCount; nothing in the adapter
     * changes this list.
     */
    val mData: List<Notifications> = data
    /**
     * Used as the context for the delete prompts, the delete call and the detail Intent, while
     * mContext handles inflation, Glide, colours and startActivity.
     */
    val mActivity: NotificationActivity = activity
    /**
     * Passed unchanged to Utils.onDeleteSingleNotification, which receives it after a confirmed
     * delete.
     */
    val mCallBack: OnDeleteNotification = callback

    /**
     * The binding is created once for each inflated row view, so every later bind reuses it
     * without looking the views up again.
     */
    class NotificViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = NotificationDataItemBinding.bind(itemView)

        init {
            val heading: TextView = binding.notifiDataItemTitle
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NotificViewHolder {
        val inflater = LayoutInflater.from(mContext)
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        val view: View = inflater.inflate(R.layout.notification_data_item, parent, false)
        return NotificViewHolder(view)
    }

    override fun onBindViewHolder(holder: NotificViewHolder, position: Int) {
        val entry: Notifications = mData[position]

        // initialization
        holder.binding.notifiDataItemTitle.setText(entry.notif_title)
        holder.binding.notifiDataItemDesc.setText(entry.notif_message)
        holder.binding.notifiDataItemDesc.setText(entry.notif_message)
        // Listeners set below read this text when they fire, so they act on the entry now bound to
        // the holder: id 42 is stored as "42" and parsed back to 42 on delete.
        holder.binding.notifiDataItemId.setText(entry.id.toString())
        holder.binding.notifiDataItemMsgID.setText(entry.messageID)

        // Any exception from the locale lookup, the Hindi swap or the date parse is logged and
        // ignored; if parsing fails, the date view is left unchanged by this bind.
        try {
            // show the Hindi title and message when the app locale is Hindi
            val appLocale: Locale = ConfigurationCompat.getLocales(mContext.resources.configuration).get(0)
            // Locale.toLanguageTag needs API 21, so below that the default title and message set
            // above stay in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if(entry.title_hindi!=null){
                    // A tag such as "hi-IN" contains "hi", so both title and message are replaced
                    // with the Hindi fields.
                    if(appLocale.toLanguageTag().contains("hi")){
                        Log.d("TAG","CHECK HINDI TEXT : "+entry.title_hindi)
                        holder.binding.notifiDataItemTitle.setText(entry.title_hindi)
                        holder.binding.notifiDataItemDesc.setText(entry.message_hindi)
                    }
                }else{
                    Log.d("TAG","CHECK HINDI TEXT : is NULL")
                }
            }

            // date formate
            val recivedDate = entry.receive_date
            // The input pattern expects eight digits in year, month, day order; the output uses
            // the default locale for the short month name.
            val inputSDF = SimpleDateFormat("yyyyMMdd")
            val outputSDF = SimpleDateFormat("dd MMM, yyyy")

            val DATEFromDB = inputSDF.parse(recivedDate)
            val DATEFormateNew = outputSDF.format(DATEFromDB)
            holder.binding.notifiDataItemDate.text = DATEFormateNew
        }catch (e:Exception){
            AppLogger.LOG.info("NotificationListAdapter date formate or hindi text Error   :${e.message}")
        }


        // set image if url not empty
         if (entry.notificationType == 1 && entry.imageUrl.isNotEmpty()) {
             Glide.with(mContext).load(entry.imageUrl).into(holder.binding.notifiDataThumbnail)
             holder.binding.notifiDataThumbnail.visibility = View.VISIBLE;
        } else {
             // Clearing cancels any load still pending from the entry this recycled row showed
             // before, so its image cannot arrive later.
             Glide.with(mContext).clear(holder.binding.notifiDataThumbnail)
             holder.binding.notifiDataThumbnail.visibility = View.GONE;
        }

        // set read or unread bg color
        if (!entry.isSeen) {
            // Both branches set a colour so a recycled row never keeps the read state of its
            // previous entry.
            holder.binding.notifiDataParentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.blue50))
        } else {
            holder.binding.notifiDataParentView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white))
        }

        // menu item:
        holder.binding.textViewOptions.setOnClickListener { view ->
            val popup = PopupMenu(mContext, holder.binding.textViewOptions)
            //Inflating the Popup using xml file
            popup.inflate(R.menu.notification_menu)

            //registering popup with OnMenuItemClickListener
            popup.setOnMenuItemClickListener { item ->

                if (item.itemId == R.id.menu_notification_delete) {


                    // Parsed from the id view when the item is clicked, not captured at bind time.
                    val currentItemDD = holder.binding.notifiDataItemId.text.toString()
                    val id = currentItemDD.toInt()
                    // A positive button deletes through Utils with mCallBack, and a negative
                    // button only dismisses the dialog.
                    Utils.showPrompt(mActivity, "Delete Notification", "Do you want to delete this?", { dialog, btn ->
                        if (btn == DialogInterface.BUTTON_POSITIVE) {
                            Utils.onDeleteSingleNotification(mActivity, id, mCallBack)
                        }
                        if (btn == DialogInterface.BUTTON_NEGATIVE) dialog.dismiss()
                    }, "Delete", "Cancel")
                }

                false
            }
            popup.show() //showing popup menu
        }
        // Runs the same confirm-and-delete flow as the popup menu's delete item.
        holder.binding.ivOptionDeleteNotification.setOnClickListener {

            val currentItemDD = holder.binding.notifiDataItemId.text.toString()
            val id = currentItemDD.toInt()

            Utils.showPrompt(mActivity, "Delete Notification", "Do you want to delete this?", { dialog, btn ->
                if (btn == DialogInterface.BUTTON_POSITIVE) {
                    Utils.onDeleteSingleNotification(mActivity, id, mCallBack)
                }
                if (btn == DialogInterface.BUTTON_NEGATIVE) dialog.dismiss()
            }, "Delete", "Cancel")
        }


        // is clicked event:
        holder.itemView.setOnClickListener {

            // The id goes into the extra as a String, not an Int.
            val intent = Intent(mActivity, ViewNotificationActivity::class.java).putExtra("notifi_id", holder.binding.notifiDataItemId.text.toString())
            mContext.startActivity(intent)
        }

    }

    override fun getItemCount(): Int {
        AppLogger.LOG.info("NotificationAdapter data count " + mData.size)
        return mData.size
    }

}
