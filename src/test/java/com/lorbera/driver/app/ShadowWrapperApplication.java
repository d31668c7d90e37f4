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
 * It also plays the device: it has GPS hardware, and it holds the BASE_URL setting the start
 * command gives before the app starts. Registered for every test in robolectric.properties.
 */
@Implements(WrapperApplication.class)
public class ShadowWrapperApplication extends ShadowApplication {

    /** The system property through which the start command gives the BASE_URL setting. */
    static final String BASE_URL_SETTING = "lorbera.base_url";

    @RealObject
    private WrapperApplication application;

    @Implementation
    protected void onCreate() throws Exception {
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
