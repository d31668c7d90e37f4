package com.lorbera.driver.app;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.lorbera.app.activities.SplashActivity;
import com.lorbera.app.activities.WrapperApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AppStartsTest {

    @Test
    public void launcherStartsTheSplashScreenOfTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WrapperApplication);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).create().get();
        assertTrue(((TextView) splash.findViewById(R.id.version)).getText().toString().contains("2.0.33"));
    }
}
