package com.lorbera.driver.app;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.net.api.APIUrl;
import com.lorbera.utils.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part: a phone starts the manifest's content providers (FirebaseInitProvider) before
 * Application.onCreate, Robolectric only after it (robolectric issue 8461). This starts them first.
 * It also plays the device: each test is a fresh app process, the phone has an ANDROID_ID and GPS
 * hardware, and it holds the BASE_URL setting the start command gives before the app starts. Registered for every test in robolectric.properties.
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
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class)).create(info);
        }
        if (System.getProperty(BASE_URL_SETTING) != null) {
            PreferencesUtil.putString(application, APIUrl.BASE_URL.name(), System.getProperty(BASE_URL_SETTING));
        }
        reflector(Original.class, application).onCreate();
    }

    @ForType(WrapperApplication.class)
    interface Original {
        @Direct
        void onCreate();
    }
}
