package com.lorbera.driver.app;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.lorbera.app.activities.MainActivity;
import com.lorbera.driver.app.databinding.ExpandLayoutAppguideContactBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /** Every layout inflates with the app theme in a main-screen host, and its binding finds every view it records. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        Activity host = controller.create().get();
        LayoutInflater inflater = host.getLayoutInflater();

        String pkg = "com/lorbera/driver/app/databinding";
        String[] files = new File(getClass().getClassLoader().getResource(pkg).toURI()).list();
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            if (!file.endsWith("Binding.class")) continue;
            Class<?> binding = Class.forName(pkg.replace('/', '.') + "." + file.replace(".class", ""));
            try {
                Object b;
                try {
                    b = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(host), false);
                } catch (NoSuchMethodException merge) {
                    b = binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(host));
                }
                // Data bindings find their views by tag and pass over a missing one: every view field must be set.
                for (Class<?> c = b.getClass(); c.getName().startsWith("com.lorbera"); c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        if (!Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())
                                && (View.class.isAssignableFrom(f.getType()) || ViewBinding.class.isAssignableFrom(f.getType()))) {
                            f.setAccessible(true);
                            if (f.get(b) == null) failures.add(c.getSimpleName() + "." + f.getName() + " is null");
                        }
                    }
                }
                bound++;
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(String.join("\n", failures), failures.isEmpty());
        assertEquals(88, bound);

        // AppGuideActivity's flags take Contact as the one section that starts expanded.
        assertTrue(ExpandLayoutAppguideContactBinding.inflate(inflater).getRoot().isExpanded());
    }

    /** Every activity the manifest holds resolves from the intent that starts it, to a class that exists. */
    @Test
    public void everyManifestActivityResolvesFromItsIntent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        ActivityInfo[] activities = pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            ResolveInfo resolved = pm.resolveActivity(new Intent().setClassName(app, info.name), 0);
            assertEquals(info.name, resolved.activityInfo.name);
            assertTrue(info.name, Activity.class.isAssignableFrom(Class.forName(info.name)));
        }
        // DialogActivity opens the bill by action name alone.
        assertEquals("com.dorleren.ui.activities.NewBillingActivity",
                pm.resolveActivity(new Intent("com.dorleren.ui.activities.NewBillingActivity"), 0).activityInfo.name);
    }
}
