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
 * Retrofit delivers callbacks on the main thread only when it finds the phone's VM; under the JVM it
 * calls them on OkHttp's threads. Its platform is chosen once, so it is made to see the phone's VM
 * before the app first builds a Retrofit (and only it: OkHttp keeps the JVM platform). A phone also
 * has an ANDROID_ID, which Robolectric leaves unset.
 * Registered for every test in robolectric.properties.
 */
@Implements(WrapperApplication.class)
public class ShadowWrapperApplication extends ShadowApplication {

    @RealObject
    private WrapperApplication application;

    @Implementation
    protected void onCreate() throws Exception {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, application.getClassLoader());
        System.setProperty("java.vm.name", vm);
        android.provider.Settings.Secure.putString(application.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "5f1c2a9e7b3d4c60");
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
