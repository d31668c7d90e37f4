package com.dorleren;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.dorleren.ui.activities.NewHomeActivity;
import com.lorbera.app.activities.HomeActivity;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.driver.app.databinding.NewFragmentHomeDriverBinding;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        ShadowLog.stream = System.out;
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        Driver.logIn(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void homeShowsTheCountsTheServerHolds() throws Exception {
        Intent intent = new Intent(app, HomeActivity.getHomeActivityClass()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NewHomeActivity home = Robolectric.buildActivity(NewHomeActivity.class, intent).setup().get();
        TextView name = home.findViewById(R.id.homefrag_txt_driver_name);
        Driver.waitFor(() -> name.getText().toString().contains("Ravi Kumar"));
        NewFragmentHomeDriverBinding binding = DataBindingUtil.getBinding(
                home.getSupportFragmentManager().findFragmentById(R.id.frame).requireView());
        assertEquals("2", binding.newTripNotification.getText().toString());
        assertEquals("1", binding.startTripNotification.getText().toString());
    }
}
