/*
 * Runs the driver home screen: it builds the shared layout through helpers inherited from
 * MainActivity, reads a stored encrypted token and places NewDriverHomeFragment in the main frame.
 * Each resume starts a chain of callbacks: NewUtils.checkSeenNotification reports a count to
 * onCountSeenNotif, which sets the bell icon and starts FetchPopupNotification, whose result
 * reaches onFetchPopupResult and may open a popup dialog. The dialog's buttons mark the popup seen
 * through SetPopupNotificationAsSeen and can open WebViewScreenActivity. Booking counts and
 * user-mode changes from other components are passed on to the home fragment.
 */
package com.dorleren.ui.activities

import android.app.Dialog
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat

import com.bumptech.glide.Glide
import com.lorbera.app.activities.MainActivity
import com.lorbera.app.activities.WebViewScreenActivity
import com.lorbera.app.fragments.DriverHomeFragment
import com.lorbera.app.interfaces.BookingListener
import com.lorbera.app.interfaces.NetworkChangeCallback
import com.lorbera.app.interfaces.OnFetchPopupNotification
import com.lorbera.app.interfaces.OnNotificationSeenCount
import com.lorbera.db.FetchPopupNotification
import com.lorbera.db.SetPopupNotificationAsSeen
import com.lorbera.db.room.notification_saver.Notifications
import com.lorbera.db.room.user_mode_data.UserMode
import com.lorbera.driver.app.R
import com.lorbera.model.HomeItem
import com.lorbera.model.UserOtpToken
import com.lorbera.net.api.JWTUtils
import com.lorbera.utils.AppConstants
import com.lorbera.utils.AppLogger
import com.lorbera.utils.PreferencesUtil
import com.lorbera.utils.Utils
import com.dorleren.listners.OnModeChangeListner
import com.dorleren.ui.fragments.NewDriverHomeFragment
import com.dorleren.utils.NewUtils

class NewHomeActivity : MainActivity(), OnNotificationSeenCount,
    OnFetchPopupNotification,BookingListener, NetworkChangeCallback<Intent>,
    OnModeChangeListner {

    /**
     * One fragment instance is kept for the activity's whole life, and onModeChange and onDestroy
     * act on it, so it must be the same object that onCreate attaches.
     */
    private val driverHomeFragment = NewDriverHomeFragment()
    /**
     * Request code that onActivityResult matches before it checks notification-policy access;
     * results with other codes are ignored there.
     */
    private val DO_NOT_DISTURB_REQUEST = 772

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base)
        Log.d("TAG", "onCreate: ${findViewById<View>(R.id.toolbar).hashCode()}")

        // These inherited UI setup calls sit outside the try block, so they still run when reading
        // the token fails.
        setUpBottomSheets()

        showBanner()
        hideCallShowHelpTab()


        setUpNotificationButton()
        hideMiddleTab()
        showDemoTab()
        onOptionMenuClick(this)


        try {
            // The preference holds an encrypted JSON string, which is decrypted and parsed into
            // UserOtpToken; a missing value or a failed decrypt throws into the catch below.
            val encryptedUserTokenObjStr =
                PreferencesUtil.getString(this, "*TM@6S3!Un^ay_Q-7s", null)
            val userOtpToken = AppConstants.gson.fromJson(
                JWTUtils.decrypt(encryptedUserTokenObjStr),
                UserOtpToken::class.java
            )
            userOtpToken.phone = PreferencesUtil.getString(this, "phoneNumberKey", "")
            title = getString(R.string.lorbera_driverapp)
            title = getString(R.string.lorbera_driverapp)
            // Hides the first entry of the inherited call popup menu.
            callPopupMenu.menu.getItem(0).isVisible = false




            // The fragment is attached inside the same try as the token parsing, so it is added
            // only if every step above succeeds.
            val fragment = supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.frame,
                    driverHomeFragment,
                    DriverHomeFragment::class.simpleName
                )
            // Commits even if the activity state has already been saved, which trades a possible
            // lost transaction for no IllegalStateException.
            fragment.commitAllowingStateLoss()

        } catch (e: Exception) {
            AppLogger.LOG.error(e.localizedMessage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Rechecks on every return to the foreground, so the bell icon reflects notifications read
        // in NotificationActivity.
        checkNotification()
    }

    private fun setUpNotificationButton() {
        iv_home_notification.setOnClickListener {
            startActivity(Intent(this, NotificationActivity::class.java))
        }
    }

    private fun checkNotification() {
        NewUtils.checkSeenNotification(this, this)
    }

    override fun onCountSeenNotif(count: Int) {
        AppLogger.LOG.info("Total seen notifications : $count")
        // A count of 0 shows the plain icon and any positive count shows the alternate one; the
        // popup fetch always follows, whatever the count.
        if (count > 0) {
            changeNotificationIcon(true)
        } else {
            changeNotificationIcon(false)
        }
        FetchPopupNotification(this, this).execute()
    }

    /**
     * Only the first notification in the list is shown; with a list of three, result[0] becomes
     * the dialog and the other two are not used here. A null or empty list throws and ends in the
     * catch, which logs at info level and shows nothing.
     */
    override fun onFetchPopupResult(result: List<Notifications>?) {
        try {
            AppLogger.LOG.info("NewHomeActivity CHECK POPUP NOTIFI ${result!!.size},${result!![0].notif_title}")
            if (result!!.size > 0) {
                val id = result!![0].id
                var notif_title: String = result!![0].notif_title
                var notif_message: String = result!![0].notif_message
                var notif_message_info: String = result!![0].notif_message_info
                val imageUrl: String = result!![0].imageUrl
                val popupUrl: String = result!![0].popupUrl
                val nfcity: String = result!![0].notification_type2_url
                val btntext: String = result!![0].btn_txt
                val locales =
                    ConfigurationCompat.getLocales(getResources().getConfiguration())
                // Use the Hindi texts when the device locale is Hindi
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && result!![0].title_hindi != null) {
                    // Hindi text replaces title, message and info only when title_hindi is
                    // non-null, the API level is 21 or higher and the first locale tag contains
                    // "hi", for example "hi-IN"; the image, URLs and button text are never
                    // swapped.
                    if (locales[0]!!.toLanguageTag().contains("hi")) {
                        notif_title = result!![0].title_hindi
                        notif_message = result!![0].message_hindi
                        notif_message_info = result!![0].info_message_hindi
                    }
                }

                showCustomeDialog(
                    id,
                    notif_title,
                    notif_message,
                    notif_message_info,
                    imageUrl,
                    popupUrl,
                    nfcity,
                    btntext
                )

            }
        } catch (e:Exception){AppLogger.LOG.info("onFetchPopupResult "+e.message)}

    }

    private fun showCustomeDialog(
        id: Int,
        title: String,
        descp: String,
        msg_info: String,
        image: String,
        popupUrl: String,
        type2_url: String,
        btn_text: String?
    ) {
        Log.d("TAG", "showCustomeDialog running")
        try {
            val dialog = Dialog(this)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Cancelling with back or a tap outside closes the dialog without calling
            // SetPopupNotificationAsSeen; only the buttons mark the popup as seen.
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.custom_popup_main_home)

            val btnClose = dialog.findViewById<View>(R.id.home_custome_dialog_btn_close) as Button
            val btnView = dialog.findViewById<View>(R.id.home_custome_dialog_btn_view) as Button
            val btnType2 =
                dialog.findViewById<View>(R.id.home_custome_dialog_btn_url_type2) as Button
            val txtTitle = dialog.findViewById<View>(R.id.home_custome_dialog_txt_title) as TextView
            val txtDescp = dialog.findViewById<View>(R.id.home_custome_dialog_txt_descp) as TextView
            val txtMsgInfo =
                dialog.findViewById<View>(R.id.home_custome_dialog_txt_msg_info) as TextView
            val imageView =
                dialog.findViewById<View>(R.id.home_custome_dialog_image) as ImageView

            // A null or empty label keeps the button text defined in the layout.
            if (btn_text != null && btn_text.length != 0) {
                btnView.setText(btn_text)
            }

            txtTitle.setText(title)
            txtDescp.setText(descp)

            // With no popup URL, the view button is disabled; the grey tint is applied only on API
            // 21 and above, so older devices get the disabled state with the normal colour.
            if (popupUrl.length == 0) {
                btnView.setEnabled(false)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    btnView.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            this,
                            R.color.lorbera_grey
                        )
                    )
                }
            }

            // The info line is hidden unless it has text, so an empty message takes up no space.
            if (msg_info.length != 0) {
                txtMsgInfo.setVisibility(View.VISIBLE)
                txtMsgInfo.setText(msg_info)
            } else txtMsgInfo.setVisibility(View.GONE)

            // The second button is made visible and given a handler only when its URL is
            // non-empty; otherwise its visibility stays as the layout defines it.
            if (type2_url.length != 0) {
                btnType2.setVisibility(View.VISIBLE)
                btnType2.setOnClickListener(View.OnClickListener {
                    // The popup is marked seen before navigation, so leaving for the web screen
                    // counts as viewing it.
                    SetPopupNotificationAsSeen(
                        this,
                        id
                    ).execute()
                    val intent = Intent(this, WebViewScreenActivity::class.java)
                    // This button uses the extra key "DCOVI_URL", while the view button uses
                    // "POPUP_NOTIFICATION_WEB", so WebViewScreenActivity receives different extras
                    // depending on which button opened it.
                    intent.putExtra("DCOVI_URL", type2_url)
                    startActivity(intent)
                    dialog.dismiss()
                })
            }

            btnClose.setOnClickListener {
                dialog.dismiss()
                SetPopupNotificationAsSeen(this, id).execute()
            }
            btnView.setOnClickListener {
                SetPopupNotificationAsSeen(
                    this,
                    id
                ).execute()
                val intent = Intent(this, WebViewScreenActivity::class.java)
                intent.putExtra("POPUP_NOTIFICATION_WEB", popupUrl)
                startActivity(intent)
                dialog.dismiss()
            }



            imageView.setVisibility(View.VISIBLE)
            Glide.with(this).load(image).into(imageView)

            dialog.show()
        } catch (e: Exception) {
            AppLogger.LOG.error("showCustomeDialog NewHomeActivity Error : " + e.message)
        }
    }

    override fun getBookingCount(homeList: java.util.ArrayList<HomeItem>?) {
        // The fragment is looked up by tag and cast to DriverHomeFragment; if no fragment has that
        // tag, the counts are dropped.
        val homeFragment = supportFragmentManager.findFragmentByTag(DriverHomeFragment::class.java.name)
        Log.d("TAG11", "getBookingCount: ${homeList?.size}")
        homeFragment?.let { (it as DriverHomeFragment).getBookingCount(homeList) }
    }

    override fun onNetworkChange(intent: Intent) {
        AppLogger.LOG.info("NewHomeActivity onReceive NetworkStateReceiver")
        // Reacts only when a network is available; a lost connection is logged and nothing else
        // happens.
        if (Utils.hasNetwork(this)) {
            runOnUiThread {  }
        }
    }

    override fun onModeChange(list: List<UserMode>?) {
        // Mode data goes straight to the held fragment instance, without a lookup in the fragment
        // manager.
        driverHomeFragment.setUserMode(list)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DO_NOT_DISTURB_REQUEST) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Below API 23 the condition is false, so the else branch logs the permission as
            // granted; on newer versions the policy-access flag decides. In both cases the result
            // is only logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !notificationManager.isNotificationPolicyAccessGranted) {
                Log.d("TAG", "CHECK PERMISSION GRANTED : DENIED")
            } else {
                Log.d("TAG", "CHECK PERMISSION GRANTED : GRANTED")
            }
        }
    }

    fun setModeSwitcerVisibility(flag:Int){
        // A flag of 1 shows the mode switcher; any other value, including 0 or negative numbers,
        // hides it.
        if (flag == 1){
            findViewById<RelativeLayout>(R.id.md_parent).visibility = View.VISIBLE
        } else{
            findViewById<RelativeLayout>(R.id.md_parent).visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // The held fragment's onDestroy is called directly before the activity's own teardown
        // runs.
        driverHomeFragment.onDestroy()
        super.onDestroy()
    }
}
