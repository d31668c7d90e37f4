package com.lorbera.driver.app;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import com.lorbera.app.activities.WrapperApplication;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * The host's part: a phone starts the manifest's content providers (FirebaseInitProvider) before
 * Application.onCreate, Robolectric only after it (robolectric issue 8461). This starts them first.
 * Registered for every test in robolectric.properties.
 */
@Implements(WrapperApplication.class)
public class ShadowWrapperApplication extends ShadowApplication {

    @RealObject
    private WrapperApplication application;

    @Implementation
    protected void onCreate() throws Exception {
        ProviderInfo[] providers = application.getPackageManager()
                .getPackageInfo(application.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo info : providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(android.content.ContentProvider.class)).create(info);
        }
        reflector(Original.class, application).onCreate();
    }

    @ForType(WrapperApplication.class)
    interface Original {
        @Direct
        void onCreate();
    }
}
