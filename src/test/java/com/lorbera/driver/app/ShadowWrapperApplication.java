package com.lorbera.driver.app;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.TypedValue;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.net.api.APIUrl;
import com.lorbera.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.BufferedInputStream;
import java.io.InputStream;
import java.util.Arrays;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part: a phone starts the manifest's content providers (FirebaseInitProvider) before
 * Application.onCreate, Robolectric only after it (robolectric issue 8461). This starts them first.
 * It also plays the device: each test is a fresh app process, the phone has an ANDROID_ID and GPS
 * hardware, the connectivity sticky broadcast and a player for the raw sounds, it refuses to start an
 * activity that nothing declares, and it holds the BASE_URL setting the start command gives before the app starts.
 * Retrofit delivers callbacks on the main thread only when it finds the phone's VM; under the JVM it
 * calls them on OkHttp's threads. Its platform is chosen once, so it is made to see the phone's VM
 * before the app first builds a Retrofit (and only it: OkHttp keeps the JVM platform).
 * Registered for every test in robolectric.properties.
 */
@Implements(WrapperApplication.class)
public class ShadowWrapperApplication extends ShadowApplication {

    /** The system property through which the start command gives the BASE_URL setting. */
    static final String BASE_URL_SETTING = "lorbera.base_url";

    @RealObject
    private WrapperApplication application;

    private static final String[] FRESH_PROCESS = {"com.lorbera.db.TransactionDBManager#instance",
            "com.lorbera.utils.GlobalData#ourInstance", "com.dorleren.utils.NewGlobalData#ourInstance",
            "com.lorbera.db.room.booking.NewBookingDatabase#db", "com.lorbera.db.room.driver_location.NewDriverLocationDatabase#db",
            "com.lorbera.db.room.driver_new_location_update.LocationUpdateRoomDatabase#db",
            "com.lorbera.db.room.fcm_unsend_location.FcmLocDbClient#mInstance",
            "com.lorbera.db.room.notification_saver.NotificationDbClient#mInstance",
            "com.lorbera.db.room.user_mode_data.UserModeDbClient#mInstance"};

    /** The phone's own apps that answer the app's implicit intents: {package/activity, action, data scheme}. */
    private static final String[][] PHONE_ACTIVITIES = {
            {"com.android.dialer/.DialtactsActivity", Intent.ACTION_DIAL, null}, {"com.android.dialer/.DialtactsActivity", Intent.ACTION_DIAL, "tel"},
            {"com.android.settings/.Settings", Settings.ACTION_WIRELESS_SETTINGS, null}, {"com.android.settings/.Settings", Settings.ACTION_DATE_SETTINGS, null},
            {"com.android.settings/.Settings", Settings.ACTION_LOCATION_SOURCE_SETTINGS, null},
            {"com.android.settings/.Settings", Settings.ACTION_DATA_ROAMING_SETTINGS, null},
            {"com.android.settings/.Settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package"},
            {"com.android.settings/.Settings", Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, "package"},
            {"com.android.vending/.AssetBrowserActivity", Intent.ACTION_VIEW, "market"},
            {"com.android.browser/.BrowserActivity", Intent.ACTION_VIEW, "http"}, {"com.android.browser/.BrowserActivity", Intent.ACTION_VIEW, "https"},
            {"com.google.android.youtube/.UrlActivity", Intent.ACTION_VIEW, "vnd.youtube"},
            {"com.google.android.apps.maps/com.google.android.maps.MapsActivity", Intent.ACTION_VIEW, "http"}};

    @Implementation
    protected void onCreate() throws Exception {
        // Each test is a fresh start of the app: a new process has no singletons of an earlier one,
        // and a phone has an ANDROID_ID and GPS.
        for (String singleton : FRESH_PROCESS) {
            java.lang.reflect.Field field = Class.forName(singleton.split("#")[0]).getDeclaredField(singleton.split("#")[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
        android.provider.Settings.Secure.putString(application.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_LOCATION_GPS, true);
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, application.getClassLoader());
        System.setProperty("java.vm.name", vm);
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class)).create(info);
        }
        // A phone checks that each activity started is declared (by the app or by the phone's own apps),
        // and has the connectivity sticky broadcast and a player for the app's raw sounds.
        checkActivities(true);
        String[][] phone = Arrays.copyOf(PHONE_ACTIVITIES, PHONE_ACTIVITIES.length + 1);
        phone[PHONE_ACTIVITIES.length] = new String[] {application.getPackageManager().getPermissionControllerPackageName()
                + "/.GrantPermissionsActivity", PackageManager.ACTION_REQUEST_PERMISSIONS, null};
        for (String[] activity : phone) {
            IntentFilter filter = new IntentFilter(activity[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (activity[2] != null) filter.addDataScheme(activity[2]);
            ComponentName name = ComponentName.unflattenFromString(activity[0]);
            shadowOf(application.getPackageManager()).addActivityIfNotPresent(name);
            shadowOf(application.getPackageManager()).addIntentFilterForActivity(name, filter);
        }
        NetworkInfo network = lte();
        application.sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network).putExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, network.getType()));
        for (java.lang.reflect.Field raw : R.raw.class.getFields()) {
            TypedValue file = new TypedValue();
            application.getResources().getValue(raw.getInt(null), file, true);
            if (!file.string.toString().endsWith(".wav")) continue;
            try (InputStream in = new BufferedInputStream(application.getResources().openRawResource(raw.getInt(null)))) {
                AudioInputStream audio = AudioSystem.getAudioInputStream(in);
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + application.getPackageName() + "/" + raw.getInt(null)),
                        new ShadowMediaPlayer.MediaInfo((int) (audio.getFrameLength() * 1000 / audio.getFormat().getFrameRate()), 0));
            }
        }
        if (System.getProperty(BASE_URL_SETTING) != null) {
            PreferencesUtil.putString(application, APIUrl.BASE_URL.name(), System.getProperty(BASE_URL_SETTING));
        }
        reflector(Original.class, application).onCreate();
    }

    /**
     * The phone's network, LTE and connected, as its broadcasts carry it: Robolectric's shadow answers
     * the getters, the framework's own fields the text that the receivers store.
     */
    public static NetworkInfo lte() {
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE,
                TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(network, "mTypeName", "MOBILE");
        ReflectionHelpers.setField(network, "mSubtypeName", "LTE");
        ReflectionHelpers.setField(network, "mState", NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(network, "mDetailedState", NetworkInfo.DetailedState.CONNECTED);
        network.setIsAvailable(true);
        return network;
    }

    @ForType(WrapperApplication.class)
    interface Original {
        @Direct
        void onCreate();
    }
}
