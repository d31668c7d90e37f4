/*
 * Sets up the process when the app starts: it registers lifecycle tracking, the crash handler and
 * the connectivity and shutdown receivers, restores a saved server base URL, and, once the
 * required permissions are held, builds the app configuration, stores SIM details and starts
 * watching SIM subscription changes. It also schedules a daily alarm and saves the messaging token
 * in preferences. Other code shares state through this object: run and shutdown flags,
 * notification builders, and whether MainActivity is in front, which the SIM and network handlers
 * use to decide whether to prompt the user.
 */
package com.lorbera.app.activities;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaDrm;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.ViewConfiguration;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.lorbera.app.interfaces.NetworkChangeCallback;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.driver.app.R;
import com.lorbera.model.BookingSession;
import com.lorbera.model.SimInfo;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.APIUrl;
import com.lorbera.receiver.AlarmBroadcastReceiver;
import com.lorbera.receiver.NetworkStateReceiver;
import com.lorbera.receiver.ShutDownReceiver;
import com.lorbera.sync.SIMChangeService;
import com.lorbera.utils.AppConfig;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.MemoryInfoProvider;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.UnCaughtException;
import com.lorbera.utils.Utils;
import com.dorleren.ui.activities.PermissionNewActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

/**
 * Application class: registers activity lifecycle callbacks, network and shutdown receivers
 * and the uncaught exception handler, and initializes the app configuration.
 */

public class WrapperApplication extends MultiDexApplication implements NetworkChangeCallback<Intent>, Application.ActivityLifecycleCallbacks  {
    /**
     * These flags are only stored and read here; other code sets them through the setters, except
     * activityVisible, which the lifecycle callbacks maintain.
     */
    private boolean syncRunning, batchRunning, activityVisible, shutDown, syncEventRunning;
    private byte syncCount;
    private AppConfig mAppConfig;
    private Activity visibleActivity;
    private long mediaPlayerTime;
    private NotificationCompat.Builder mAlertBuilder;
    private NotificationCompat.Builder mBuilder;
    /**
     * Request code of the daily alarm's PendingIntent; reusing the same code and intent makes each
     * new schedule replace the earlier alarm instead of adding another.
     */
    static final int RQS_1 = 4;


    @Override
    public void onCreate() {
        super.onCreate();
        // Configuration runs first, so the crash handler and receivers are registered before the
        // alarm and token work starts.
        initConfig();
        startAlarmBroadcastReceiver(getApplicationContext());
        initFirebase();
    }

    private void initFirebase() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener((Task<String> task) -> {
                    // On failure the error is only logged and any token saved earlier is left in
                    // place.
                    if (!task.isSuccessful()) {
                        AppLogger.LOG.debug("APP", "getInstanceId failed", task.getException());
                        return;
                    }
                    // The token is stored under "FCM_TOKEN" for other code to read; nothing is
                    // saved when the result is null.
                    if (task.getResult() != null){
                        String key = task.getResult();
                        AppLogger.LOG.debug("Firebase Key", key);
                        PreferencesUtil.putString(getApplicationContext(), "FCM_TOKEN", key);
                    }
                });
    }

    public static String getUniqueID() {
        AppLogger.LOG.info("getUniqueID WrapperApplication.java called");
        String ret = null;
        // Fixed UUID naming the DRM scheme MediaDrm must support; if the device lacks it, the
        // constructor throws and the method returns null.
        final UUID uuid = new UUID(-1301668207276963122L, -6645017420763422227L);
        MediaDrm wvDrm = null;
        try {
            wvDrm = new MediaDrm(uuid);
            // The unique-id bytes are turned into their Arrays.toString text, so the id reads like
            // "[12, -7, 40, ...]" rather than hex.
            ret = Arrays.toString(wvDrm.getPropertyByteArray(
                    MediaDrm.PROPERTY_DEVICE_UNIQUE_ID));
        } catch (Exception e) {
            AppLogger.LOG.error("getUniqueID catch-block : "+e.getLocalizedMessage());
            ret = null;
        } finally {
            if (wvDrm != null) {
                // Released in finally so the DRM session is freed whether the read succeeded or
                // failed.
                wvDrm.release();
            }
        }

        return ret;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        // Only MainActivity counts as visible; other activities never change the flag or the
        // stored reference.
        if (activity instanceof MainActivity) {
            visibleActivity = activity;
            setActivityVisible(true);
        }
    }

    @Override
    public void onActivityPaused(final Activity activity) {
        if (activity instanceof MainActivity) {
            // Pausing clears the flag but keeps the reference, so getVisibleActivity can return a
            // paused activity; the SIM and network handlers here check isActivityVisible before
            // using it.
            setActivityVisible(false);
        }
    }

     /**
     * Schedules the daily activity tracking alarm at 10:00 pm.
     * @param context context used to build the broadcast and reach the alarm service
     */
    public static void startAlarmBroadcastReceiver(Context context){
        // Today at 22:00 with seconds and milliseconds cleared. If 22:00 has already passed, the
        // first trigger is tomorrow at 22:00, then every 24 hours.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent intent = new Intent(context, AlarmBroadcastReceiver.class);
        intent.putExtra(AlarmBroadcastReceiver.Companion.getKEY_MODE(), AlarmBroadcastReceiver.Companion.getMODE_ACTIVITY_TRACKING());
        PendingIntent pendingIntent = null;
        // FLAG_IMMUTABLE exists from API 23, so older versions pass no flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingIntent = PendingIntent.getBroadcast(context, WrapperApplication.RQS_1, intent, PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(context, WrapperApplication.RQS_1, intent, 0);
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The alarm wakes the device and repeats every day at the computed time.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private static void subcriptionInfo(final Context context) {
        SubscriptionManager subscriptionManager = SubscriptionManager.from(context);
        subscriptionManager.addOnSubscriptionsChangedListener(new SubscriptionManager.OnSubscriptionsChangedListener() {
            @Override
            public void onSubscriptionsChanged() {
                // Each subscription change reloads the saved SimInfo and reruns the SIM check with
                // a fresh manager.
                final SimInfo simInfo = PreferencesUtil.get(context, "SIM_CHANGE", SimInfo.class);
                getSimStatusInfo(context, SubscriptionManager.from(context), simInfo);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static void getSimStatusInfo(Context context, SubscriptionManager subscriptionManager, final SimInfo simInfo) {
        BookingSession session = GlobalData.getInstance(context).getBookingSession();
        boolean isVisible = ((WrapperApplication)context.getApplicationContext()).isActivityVisible();
        // With no booking session the user is prompted to change SIM only while MainActivity is in
        // front, the roaming check returns true and the current SIM is not registered; when the
        // activity is not visible the roaming check is skipped entirely.
        if (session == null) {
            if (isVisible && isRoamingEnabled(context, subscriptionManager, simInfo) && !simInfo.isRegisteredSim()) {
                ((MainActivity)(((WrapperApplication)context.getApplicationContext()).getVisibleActivity())).promptSimChange();
            }
        } else {
            // During a booking the result is ignored; the call still records the current SIMs and
            // may open the roaming dialog.
            isRoamingEnabled(context, subscriptionManager, simInfo);
        }
    }

    private void initConfig() {
        registerApp();
        // A base URL saved earlier replaces the default path; the default only serves as the
        // fallback for the read.
        if (PreferencesUtil.contains(this, APIUrl.BASE_URL.name())){
            APIUrl.BASE_URL.setPath(PreferencesUtil.getString(this, APIUrl.BASE_URL.name(), APIUrl.BASE_URL.getFullPath()));
        }
        initialize();
        makeActionOverflowMenuShown();
    }

    private void registerApp() {
        registerActivityLifecycleCallbacks(this);
        // Every thread without its own handler now reports uncaught exceptions through
        // UnCaughtException.
        Thread.setDefaultUncaughtExceptionHandler(new UnCaughtException(this));
        registerReceiver(new NetworkStateReceiver(this), new IntentFilter(new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")));
        registerReceiver(new ShutDownReceiver(this), new IntentFilter("android.intent.action.ACTION_SHUTDOWN"));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    public static boolean isRoamingEnabled(Context context, SubscriptionManager subscriptionManager, SimInfo simInfo) {
        try {
            // Returns true unless some subscription has mobile data on, a carrier other than "No
            // Service", roaming disabled, and the device has no network; in that case a dialog
            // pointing to the data roaming settings is started and false is returned.
            List<SubscriptionInfo> subsInfoList = subscriptionManager.getActiveSubscriptionInfoList();
            TelephonyManager tm = (TelephonyManager) context.getSystemService(TELEPHONY_SERVICE);
            // getDataEnabled(int) is found by reflection; if the lookup or any later call throws,
            // the exception is printed and the method returns true.
            Method method = tm.getClass().getMethod("getDataEnabled", int.class);
            if (subsInfoList != null) {
                for (SubscriptionInfo subscriptionInfo : subsInfoList) {
                    if (subscriptionInfo != null) {
                        if (simInfo != null) {
                            // Slot index 0 calls putCurrentSim1 and slot 1 calls putCurrentSim2,
                            // passing the subscription id; the updated SimInfo is saved back under
                            // "SIM_CHANGE" after each subscription.
                            Method simMethod = simInfo.getClass().getMethod("putCurrentSim" +(subscriptionInfo.getSimSlotIndex() + 1), long.class);
                            simMethod.invoke(simInfo, subscriptionInfo.getSubscriptionId());
                            PreferencesUtil.put(context, "SIM_CHANGE", simInfo);
                        }
                        boolean isDataEnabled = (boolean) method.invoke(tm, subscriptionInfo.getSubscriptionId());
                        if (isDataEnabled) {
                            if (!subscriptionInfo.getCarrierName().toString().equalsIgnoreCase("No Service")) {
                                if (subscriptionInfo.getDataRoaming() == SubscriptionManager.DATA_ROAMING_DISABLE) {
                                    if (!Utils.hasNetwork(context)) {
                                        Intent dialogIntent = new Intent(context, DialogActivity.class);
                                        dialogIntent.putExtra("screen", Settings.ACTION_DATA_ROAMING_SETTINGS);
                                        Utils.processMessage(context, null, 5);
                                        dialogIntent.putExtra("result", R.string.enable_data_roaming);
                                        // NEW_TASK is needed because the context here may be the
                                        // application rather than an activity.
                                        dialogIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(dialogIntent);
                                        // Returning here ends the loop, so subscriptions after the
                                        // first matching one are neither checked nor recorded.
                                        return false;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    public final void initialize() {
        /*set default configuration*/
        try {
            // Without all required permissions nothing below runs and the splash screen is started
            // instead.
            if (PermissionNewActivity.Companion.hasAllRequiredPerms(this)) {
                AppLogger.init(this);
                // The JSON ends with an empty install_time key that the replace fills with a
                // quoted value, turning the tail into "install_time":"<time>"}; this first pass
                // uses the time from MemoryInfoProvider and passes false.
                String appConfig = "{\"minbatterylevel\":30,\"sync_interval\":300000,\"batch_interval\":60000,\"batch_enable\":\"true\",\"config_version\":3,\"mail_username\":\"mailer@app.example\",\"ftp_host\":\"203.0.113.10\",\"ftp_username\":\"ftpuser\",\"ftp_password\":\"<FTP_PASSWORD>\",\"ftp_folder\":\"/home/ftpuser/public_html/DriverApp_error_report/\",\"recipient_id\":\"crashreports@app.example\",\"install_time\":}"
                        .replace("\"install_time\":",
                        "\"install_time\":\"" + MemoryInfoProvider.getUpdatedTime(this) + "\"");
                Utils.initConfig(this, appConfig, false);
                // If the resulting config reports a version other than 3, the same JSON is rebuilt
                // with the install time already held in the config and applied again with true.
                if (getAppConfig().getConfig_version() != 3) {
                    appConfig = "{\"minbatterylevel\":30,\"sync_interval\":300000,\"batch_interval\":60000,\"batch_enable\":\"true\",\"config_version\":3,\"mail_username\":\"mailer@app.example\",\"ftp_host\":\"203.0.113.10\",\"ftp_username\":\"ftpuser\",\"ftp_password\":\"<FTP_PASSWORD>\",\"ftp_folder\":\"/home/ftpuser/public_html/DriverApp_error_report/\",\"recipient_id\":\"crashreports@app.example\",\"install_time\":}"
                            .replace("\"install_time\":",
                            "\"install_time\":\"" + getAppConfig().getInstallTime() + "\"");
                    Utils.initConfig(this, appConfig, true);
                }
                // SIM details are persisted only when no "SIM_CHANGE" entry exists, so later
                // starts keep the saved one.
                if (!PreferencesUtil.contains(WrapperApplication.this, "SIM_CHANGE")) {
                    SIMChangeService.persistSimDetails(this);
                }
                TransactionDBManager.getInstance(this);
                GlobalData.getInstance(this);
                // Watching subscriptions needs API 22, matching the @RequiresApi on the helper.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    subcriptionInfo(this);
                }
            } else {
                startActivity(new Intent(this, SplashActivity.class));
            }
        } catch (Exception ex) {
            // Any failure during setup is logged, and whatever steps ran before it stay in effect.
            AppLogger.LOG.error(ex.getLocalizedMessage());
        }
    }

    /*Method to show action-overflow menu in menu bar, when devices has hardware menu-button !*/
    private void makeActionOverflowMenuShown() {
        try {
            // The private sHasPermanentMenuKey field is set to false through reflection; if the
            // field is absent or inaccessible, the exception is only logged.
            ViewConfiguration config = ViewConfiguration.get(this);
            Field menuMethod = ViewConfiguration.class
                    .getDeclaredField("sHasPermanentMenuKey");
            if (menuMethod != null) {
                menuMethod.setAccessible(true);
                menuMethod.setBoolean(config, false);
            }
        } catch (Exception ex) {
            AppLogger.LOG.error(ex.getLocalizedMessage());
        }
    }

    public final AppConfig getAppConfig() {
        return mAppConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        mAppConfig = appConfig;
    }

    public final boolean isActivityVisible() {
        return activityVisible;
    }

    public final byte getSyncCount() {
        return syncCount;
    }

    public final void setSyncCount(byte syncCount) {
        this.syncCount = syncCount;
    }

    public final long getMediaPlayerTime() {
        return mediaPlayerTime;
    }

    public final void setMediaPlayerTime(long mediaPlayerTime) {
        this.mediaPlayerTime = mediaPlayerTime;
    }

    public final NotificationCompat.Builder getBuilder() {
        return mBuilder;
    }

    public void setmBuilder(NotificationCompat.Builder mBuilder) {
        this.mBuilder = mBuilder;
    }

    public final NotificationCompat.Builder getAlertBuilder() {
        return mAlertBuilder;
    }

    /**
     * Both getters return null afterwards until new builders are set.
     */
    public final void clearBuilder(){
        Log.d("TAG","notification - clearBuilder() called");
        mAlertBuilder = null;
        mBuilder = null;
    }

    private void setActivityVisible(boolean b) {
        activityVisible = b;
    }

    public boolean isSyncRunning() {
        return syncRunning;
    }

    public void setSyncRunning(boolean syncRunning) {
        this.syncRunning = syncRunning;
    }

    public boolean isSyncEventRunning() {
		return syncEventRunning;
	}

	public void setSyncEventRunning(boolean syncEventRunning) {
		this.syncEventRunning = syncEventRunning;
	}

	public boolean isBatchRunning() {
        return batchRunning;
    }

    public void setBatchRunning(boolean batchRunning) {
        this.batchRunning = batchRunning;
    }

    public final Activity getVisibleActivity() {
        return visibleActivity;
    }

    public boolean isShutDown() {
        return shutDown;
    }

    public void setShutDown(boolean shutDown) {
        this.shutDown = shutDown;
    }

    @Override
    public void onNetworkChange(Intent intent) {
        // The event is first handed to MainActivity when it is in front and implements the
        // callback.
        if (isActivityVisible() && (getVisibleActivity() instanceof NetworkChangeCallback)) {
            ((NetworkChangeCallback)getVisibleActivity()).onNetworkChange(intent);
        }
        // When connectivity is lost during a booking not in the START_DAY_TRIP state, the roaming
        // check runs first; if it opened the roaming dialog nothing more happens, otherwise
        // message code 3 is processed.
        if (!Utils.hasNetwork(this)) {
            BookingSession session = GlobalData.getInstance(this).getBookingSession();
            if (session != null && !session.getDriverState().equals(DriverState.START_DAY_TRIP)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && !isRoamingEnabled(WrapperApplication.this, SubscriptionManager.from(this), PreferencesUtil.get(this, "SIM_CHANGE", SimInfo.class))) {
                    return;
                }
                Utils.processMessage(this, null, 3);
            }
        }
    }

    @Override
    public final void onActivityCreated(final Activity activity, final Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(final Activity activity) {
    }

    @Override
    public void onActivityStopped(final Activity activity) {
    }
}
