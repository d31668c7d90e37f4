package com.lorbera.sync;

import android.content.Intent;
import android.os.BatteryManager;
import android.speech.tts.TextToSpeech;

import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.driver.app.Backend;
import com.lorbera.model.business.DriverState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VoiceAlertsTest {

    private final WrapperApplication app = (WrapperApplication) RuntimeEnvironment.getApplication();

    /** The service's speech for the battery alert that SyncService sends on a trip at 20 percent, the charger as given when it is spoken. */
    private ShadowTextToSpeech batteryAlertSpoken(BackendServer server, int chargerStatusThen) throws Exception {
        Driver.setUp(app);
        Driver.logIn(app, server);
        Driver.startTrip(app, "100101", DriverState.START_TRIP);
        // the system's sticky battery state
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));

        Robolectric.buildService(SyncService.class).create().startCommand(0, 1);
        Intent alert = shadowOf(app).getNextStartedService();
        while (alert.getIntExtra(VoiceAlertsService.ALERT_MODE, -1) != VoiceAlertsService.BATTERY) {
            alert = shadowOf(app).getNextStartedService();
        }

        VoiceAlertsService service = Robolectric.buildService(VoiceAlertsService.class, alert).create().get();
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 20).putExtra(BatteryManager.EXTRA_STATUS, chargerStatusThen));
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        service.onStartCommand(alert, 0, 1);
        return tts;
    }

    @Test
    public void aLowBatteryDuringATripIsQueuedAndSpoken() throws Exception {
        BackendServer server = Backend.start(app);
        try {
            ShadowTextToSpeech tts = batteryAlertSpoken(server, BatteryManager.BATTERY_STATUS_DISCHARGING);
            Driver.await(() -> tts.getLastSpokenText() != null);
            assertEquals("Please connect the charger. Only 20 percent remaining", tts.getLastSpokenText());
        } finally {
            server.stop();
        }
    }

    @Test
    public void aLowBatteryAlertIsNotSpokenOnceTheChargerIsPluggedIn() throws Exception {
        BackendServer server = Backend.start(app);
        try {
            ShadowTextToSpeech tts = batteryAlertSpoken(server, BatteryManager.BATTERY_STATUS_CHARGING);
            Thread.sleep(2000);   // the reader thread speaks at once when it speaks at all
            assertNull(tts.getLastSpokenText());
        } finally {
            server.stop();
        }
    }
}
