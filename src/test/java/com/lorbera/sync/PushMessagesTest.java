package com.lorbera.sync;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import com.dorleren.services.AlertDriverForStatusChangeService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.room.notification_saver.NotificationDbClient;
import com.lorbera.db.room.notification_saver.Notifications;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** FCM delivers to FirebaseService.onMessageReceived (the host's part). */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    private final WrapperApplication app = (WrapperApplication) RuntimeEnvironment.getApplication();

    @Test
    public void aDataPushWithTask6StartsTheAlertServiceWhichShowsAndSpeaksIt() {
        FirebaseService fcm = Robolectric.buildService(FirebaseService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com").addData("json",
                "{\"intent\":0,\"context\":1,\"actions\":{\"task_key\":6,\"title\":\"Booking changed\","
                        + "\"message\":\"Pickup moved to 10:30\",\"message_voice\":\"Your pickup is now at half past ten\"}}").build());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlertDriverForStatusChangeService.class.getName(), started.getComponent().getClassName());
        AlertDriverForStatusChangeService alert = Robolectric.buildService(AlertDriverForStatusChangeService.class, started)
                .create().startCommand(0, 1).get();
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Your pickup is now at half past ten", tts.getLastSpokenText());
        assertEquals("Booking changed", shadowOf(shadowOf(alert).getLastForegroundNotification()).getContentTitle());
    }

    @Test
    public void aLocationPushBeforeThePhoneHasAnyFixIsLeftAlone() {
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com")
                .addData("json", "{\"intent\":1,\"context\":1,\"actions\":{\"task_key\":2}}").build());
        // with no fix there is nothing to send, and the service carries on
    }

    @Test
    public void aNotificationPushIsShownAndStored() throws Exception {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Fuel allowance");
        message.putString("gcm.n.body", "Claims close on Friday");
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage(message));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Fuel allowance", shadowOf(shadowOf(manager).getNotification(0)).getContentTitle());
        // from Android 8 the system shows a notification only on a channel the app created
        assertNotNull(manager.getNotificationChannel(shadowOf(manager).getNotification(0).getChannelId()));
        Driver.await(() -> stored().stream().anyMatch(n -> "Fuel allowance".equals(n.getNotif_title())));
    }

    @Test
    public void anAlertWithoutItsOptionalHindiTextsIsShownAndStored() throws Exception {
        Robolectric.buildService(FirebaseService.class).create().get().onMessageReceived(new RemoteMessage.Builder("driver@fcm.googleapis.com").addData("json",
                "{\"intent\":0,\"context\":1,\"actions\":{\"task_key\":0,\"title\":\"Toll rates\",\"message\":\"New toll rates\","
                        + "\"info_message\":\"From Monday\",\"languageCode\":\"en\",\"messageID\":\"m7\",\"notification_type\":0,"
                        + "\"image_url\":\"\",\"popup_url\":\"\",\"notif_type2_url\":\"\"}}").build());

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Toll rates", shadowOf(shadowOf(manager).getNotification(20)).getContentTitle());
        Driver.await(() -> stored().stream().anyMatch(n -> "Toll rates".equals(n.getNotif_title())));
    }

    private List<Notifications> stored() throws Exception {
        // Room refuses queries on the main thread
        return Executors.newSingleThreadExecutor().submit(() ->
                NotificationDbClient.getInstance(app).getNotificationDatabase().notificationDAO().getAllNotifications()).get();
    }
}
