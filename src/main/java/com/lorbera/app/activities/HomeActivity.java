/*
 * Driver home screen that hosts DriverHomeFragment and shows popup notifications. onCreate builds
 * the screen only when isAppCrash() returns true, and adds the fragment with its class name as the
 * tag. The network, booking-count and mode callbacks look it up by that tag and forward to it,
 * doing nothing when it is absent. Each resume checks the seen-notification count, which sets the
 * bell icon and starts FetchPopupNotification. Its result shows the first notification in a custom
 * dialog, and each of the dialog's buttons marks that notification seen.
 */
package com.lorbera.app.activities;

import android.app.Dialog;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.os.ConfigurationCompat;

import com.bumptech.glide.Glide;
import com.lorbera.app.fragments.DriverHomeFragment;
import com.lorbera.app.interfaces.BookingListener;
import com.lorbera.app.interfaces.NetworkChangeCallback;
import com.lorbera.app.interfaces.OnFetchPopupNotification;
import com.lorbera.app.interfaces.OnNotificationSeenCount;
import com.lorbera.app.widget.ModeSwitcherLayout;
import com.lorbera.db.FetchPopupNotification;
import com.lorbera.db.SetPopupNotificationAsSeen;
import com.lorbera.db.room.notification_saver.Notifications;
import com.lorbera.db.room.user_mode_data.UserMode;
import com.lorbera.driver.app.R;
import com.lorbera.model.HomeItem;
import com.lorbera.model.UserOtpToken;
import com.lorbera.net.api.JWTUtils;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;
import com.dorleren.listners.OnModeChangeListner;
import com.dorleren.ui.activities.NewHomeActivity;
import com.dorleren.ui.activities.NotificationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class HomeActivity extends MainActivity implements BookingListener, NetworkChangeCallback<Intent>, OnNotificationSeenCount, OnFetchPopupNotification, OnModeChangeListner {
    /**
     * Request code matched in onActivityResult, where the outcome is only logged.
     */
    private final int DO_NOT_DISTURB_REQUEST = 772;
    private RelativeLayout mode_layouy;
    ModeSwitcherLayout modeSwitcherLayout;
    /**
     * Returns NewHomeActivity.class, not HomeActivity.class.
     */
    public static Class<NewHomeActivity> getHomeActivityClass() {
        return NewHomeActivity.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        // When isAppCrash() returns false, no layout, tabs, menu or fragment are set up here.
        if(isAppCrash()) {
            setContentView(R.layout.activity_base);
            setUpBottomSheets();
            showBanner();
            hideCallShowHelpTab();
            setUpNotificationButton();
            hideMiddleTab();
            showDemoTab();
            onOptionMenuClick(this);
            // A failure reading the token or parsing JSON is logged and does not stop the fragment
            // setup. A failure swapping the fragment is logged and skips the rest, so the title and
            // menu change may be missing.
            try {
                // The stored token is decrypted with JWTUtils, parsed by the shared Gson into
                // UserOtpToken, and given the saved phone number, or "" when none is stored.
                String string = PreferencesUtil.getString(this, "*TM@6S3!Un^ay_Q-7s", null);
                UserOtpToken userOtpToken = AppConstants.INSTANCE.getGson().fromJson(JWTUtils.decrypt(string), UserOtpToken.class);
                String phone = PreferencesUtil.getString(this, "phoneNumberKey", "");
                userOtpToken.setPhone(phone);
            } catch (Exception ex) {
                AppLogger.LOG.error(ex.getLocalizedMessage());
            }
            try {
                android.app.FragmentManager fm = getFragmentManager();
                // commitAllowingStateLoss lets the swap proceed even after state has been saved.
                // The class-name tag is the one that the callbacks below search for.
                fm.beginTransaction().replace(R.id.frame, new DriverHomeFragment(), DriverHomeFragment.class.getName()).commitAllowingStateLoss();

                setTitle(getString(R.string.lorbera_driverapp));
                // Hides the first popup menu item on this screen.
                callPopupMenu.getMenu().getItem(0).setVisible(false);
            } catch (Exception ex) {
                AppLogger.LOG.error(ex.getLocalizedMessage());
            }

        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        checkNotification();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On every restart the mode switcher is looked up again and re-inflated with this activity
        // and the argument 1.
        modeSwitcherLayout = (ModeSwitcherLayout)findViewById(R.id.my_mode_switch);
        modeSwitcherLayout.inflateLayout(this ,1);
    }
    private void setUpNotificationButton() {
        iv_home_notification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent( HomeActivity.this, NotificationActivity.class));


            }
        });
    }
    @Override
    public void onNetworkChange(Intent intent) {
        // Forwards to the home fragment found by its tag, and is ignored if that fragment is not
        // attached.
        Fragment fragment = getFragmentManager().findFragmentByTag(DriverHomeFragment.class.getName());
        if (fragment == null) return;
        ((DriverHomeFragment) fragment).onNetworkChange();
    }

    @Override
    public void getBookingCount(final ArrayList<HomeItem> homeItemList) {
        Fragment fragment = getFragmentManager().findFragmentByTag(DriverHomeFragment.class.getName());
        if (fragment == null) return;
        ((DriverHomeFragment) fragment).getBookingCount(homeItemList);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == DO_NOT_DISTURB_REQUEST) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Before Android M there is no notification policy access check, so the GRANTED branch
            // is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    !notificationManager.isNotificationPolicyAccessGranted()) {
                Log.d("TAG", "CHECK PERMISSION GRANTED : DENIED");
            } else {
                Log.d("TAG", "CHECK PERMISSION GRANTED : GRANTED");
            }
        }

    }

    private void checkNotification() {
        // This activity is passed both as the context and as the OnNotificationSeenCount listener,
        // whose onCountSeenNotif continues the popup flow.
        Utils.checkSeenNotification(this,this);
    }

    @Override
    public void onCountSeenNotif(int value) {

        AppLogger.LOG.info("Total seen notifications : "+value);
        // A positive seen count switches the notification icon on, and zero or less switches it
        // off. The popup fetch then starts, with this activity as its OnFetchPopupNotification
        // listener.
        if(value>0)changeNotificationIcon(true);
        else changeNotificationIcon(false);

        FetchPopupNotification fetchPopupNotification = new FetchPopupNotification(this,this);
        fetchPopupNotification.execute();

    }

    /**
     * Builds and shows a single popup for notification id. Title and description are always set.
     * Message info appears only when non-empty, the main button is disabled when popup_url is
     * empty, and a second URL button appears only when notification_type_2_url is non-empty. Any
     * exception, such as a null among the strings checked with isEmpty, is logged and no dialog is
     * shown.
     */
    private void showCustomeDialog(int id,String title, String desc, String msg_info, String image_url, String popup_url,String notification_type_2_url,String btn_text){
        Log.d("TAG", "showCustomeDialog running"  );
        try{
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.custom_popup_main_home);
            Button buttonClose = dialog.findViewById(R.id.home_custome_dialog_btn_close);
            Button buttonDo =  dialog.findViewById(R.id.home_custome_dialog_btn_view);
            Button btn_url_type_2 = dialog.findViewById(R.id.home_custome_dialog_btn_url_type2);
            TextView txt_title = dialog.findViewById(R.id.home_custome_dialog_txt_title);
            TextView txt_desp = dialog.findViewById(R.id.home_custome_dialog_txt_descp);
            TextView txt_msg_info = dialog.findViewById(R.id.home_custome_dialog_txt_msg_info);
            ImageView img = dialog.findViewById(R.id.home_custome_dialog_image);

            // A null or empty btn_text keeps the layout's default label.
            if(btn_text != null && !btn_text.isEmpty()){
                buttonDo.setText(btn_text);
            }

            txt_title.setText(title);
            txt_desp.setText(desc);

            if(popup_url.isEmpty()){
                buttonDo.setEnabled(false);
                // Tinting the background needs API 21, so on older versions the button is only
                // disabled.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    buttonDo.setBackgroundTintList(ContextCompat.getColorStateList(this, R.color.lorbera_grey));
                }
            }
            if(!msg_info.isEmpty()){
                txt_msg_info.setVisibility(View.VISIBLE);
                txt_msg_info.setText(msg_info);
            }else{
                txt_msg_info.setVisibility(View.GONE);
            }

            if(!notification_type_2_url.isEmpty())
            {
                btn_url_type_2.setVisibility(View.VISIBLE);
                btn_url_type_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both URL buttons mark the notification seen before opening
                        // WebViewScreenActivity. This one sends its URL as DCOVI_URL, while the
                        // main button sends popup_url as POPUP_NOTIFICATION_WEB.
                        SetPopupNotificationAsSeen setPopupNotificationAsSeen = new SetPopupNotificationAsSeen(HomeActivity.this,id);
                        setPopupNotificationAsSeen.execute();
                        Intent intent = new Intent(HomeActivity.this, WebViewScreenActivity.class);
                        intent.putExtra("DCOVI_URL", notification_type_2_url);
                        startActivity(intent);
                        dialog.dismiss();

                    }
                });
            }

            // Close also marks the notification seen. The dialog is cancelable, though, and
            // closing it by back press or outside touch does not run SetPopupNotificationAsSeen.
            buttonClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    SetPopupNotificationAsSeen setPopupNotificationAsSeen = new SetPopupNotificationAsSeen(HomeActivity.this,id);
                    setPopupNotificationAsSeen.execute();

                }
            });
            buttonDo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SetPopupNotificationAsSeen setPopupNotificationAsSeen = new SetPopupNotificationAsSeen(HomeActivity.this,id);
                    setPopupNotificationAsSeen.execute();
                    Intent intent = new Intent(HomeActivity.this, WebViewScreenActivity.class);
                    intent.putExtra("POPUP_NOTIFICATION_WEB", popup_url);
                    startActivity(intent);
                    dialog.dismiss();

                }
            });

            img.setVisibility(View.VISIBLE);
            // The image view is always made visible and given image_url exactly as received.
            Glide.with(this)
                    .load(image_url)
                    .into(img);
            dialog.show();
        }catch (Exception e){
            AppLogger.LOG.error("showCustomeDialog HomeActivity Error : " +e.getMessage());
        }
    }
    @Override
    public void onFetchPopupResult(List<? extends Notifications> notifications) {
        try{
            AppLogger.LOG.info("HomeActivity CHECK POPUP NOTIFI " + notifications.size()+","+
                    notifications.get(0).getNotif_title());

            // Only the first notification in the list is used.
            if(notifications.size()>0){
                int notif_id = notifications.get(0).getId();
                String notif_title = notifications.get(0).getNotif_title();
                String notif_desc = notifications.get(0).getNotif_message();
                String notif_msg_info = notifications.get(0).getNotif_message_info();
                String notif_image_url = notifications.get(0).getImageUrl();
                String notif_popup_url = notifications.get(0).getPopupUrl();
                String notification_type2_url = notifications.get(0).getNotification_type2_url();
                String btnTxt = notifications.get(0).getBtn_txt();


                // Hindi title, message and info replace the defaults only when the notification
                // has a Hindi title, the device runs API 21 or later, and the current locale tag
                // contains "hi", such as hi-IN.
                Locale current = ConfigurationCompat.getLocales(getResources().getConfiguration()).get(0);

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                    if(notifications.get(0).getTitle_hindi() != null ){
                        if ( current.toLanguageTag().contains("hi")) {
                            notif_title = notifications.get(0).getTitle_hindi();
                            notif_desc = notifications.get(0).getMessage_hindi();
                            notif_msg_info = notifications.get(0).getInfo_message_hindi();
                        }
                    }
                }
                showCustomeDialog(notif_id,notif_title, notif_desc, notif_msg_info, notif_image_url, notif_popup_url,notification_type2_url,btnTxt);
            }
        }catch (Exception e){
            AppLogger.LOG.info("onFetchPopupResult " +e.getMessage());
        }
    }



    public void setModeSwitcerVisibility(int state){
            mode_layouy = (RelativeLayout) findViewById(R.id.md_parent);
            // State 1 shows the mode switcher layout, and any other value hides it with GONE.
            if(state==1){
                mode_layouy.setVisibility(View.VISIBLE);
            } else {
                mode_layouy.setVisibility(View.GONE);
            }
    }

    @Override
    public void onModeChange(List<? extends UserMode> userModelList) {
        // A null list is ignored. Otherwise the modes go to the home fragment if it is attached.
        if(userModelList != null) {
            android.app.FragmentManager fragmentManager = getFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(DriverHomeFragment.class.getName());

            if (fragment == null) return;
            ((DriverHomeFragment) fragment).setUserMode(userModelList);
        }
    }
}
