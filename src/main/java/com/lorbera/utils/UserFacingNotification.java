/*
 * Shows a pushed message as a system notification and, for some types, reads it aloud.
 * displayCustomNotificationForOrders first stores the message through Utils.onStoreNotification.
 * It switches to the Hindi title and text when the device locale tag contains hi, then posts a
 * notification with a custom tone that opens SplashActivity. For types 0 and 2 it also calls
 * ttsService. The channel and the text-to-speech engine are kept in static fields, so they are
 * shared across calls for the life of the process.
 */
package com.lorbera.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.speech.tts.TextToSpeech;

import androidx.core.app.NotificationCompat;
import androidx.core.os.ConfigurationCompat;

import com.lorbera.app.activities.SplashActivity;
import com.lorbera.driver.app.R;

import java.util.Locale;

public class UserFacingNotification {

    /**
     * Replaced on each ttsService call, after the previous engine is shut down.
     */
    private static TextToSpeech textToSpeechSystem;
    /**
     * Created once per process and reused afterwards, so its name and description stay those of
     * the first notification shown.
     */
    private static NotificationChannel mChannel;

    /**
     * All arguments go to Utils.onStoreNotification. The shown text uses title, description,
     * message_info, title_hindi and message_hindi; the spoken text uses message_voice or
     * voice_hindi.
     */
    public static void displayCustomNotificationForOrders(Context context, String title, String description,
                                                          String message_info, String languageCode, String messageID,
                                                          String bookingID, String reporting_time, int notification_type,
                                                          String image_url, String popup_url, String notificationType2Url,
                                                          String btn_txt, String start_date, String start_date_time,
                                                          String pickup_loc, String ops_contact_number, String trip_type,
                                                          String message_voice, String title_hindi, String message_hindi,
                                                          String mesaage_info_hindi, String voice_hindi) {

        Utils.onStoreNotification(context, title, description,
                message_info, languageCode, messageID, bookingID,
                reporting_time, notification_type, image_url, popup_url, notificationType2Url, btn_txt,
                title_hindi, message_hindi, mesaage_info_hindi);

        // The default body is description and message_info on two lines. The Hindi branch replaces
        // it with message_hindi alone, so message_info is dropped.
        String text1 = description + "\n" + message_info;
        String titile = title;
        Configuration configuration = context.getResources().getConfiguration();
        Locale lang = ConfigurationCompat.getLocales(configuration).get(0);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            // Matches any language tag containing the substring hi, for example hi-IN.
            if (lang.toLanguageTag().contains("hi")) {
                text1 = message_hindi;
                titile = title_hindi;
            }
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Points to the notif_tone raw resource in this package; both branches use it as the
        // sound.
        Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notif_tone);

        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent intentone = new Intent(context, SplashActivity.class);
            intentone.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // From Android O on, every notification needs a channel.
            if (mChannel == null) {
                // The user-visible name of the channel.
                CharSequence name = titile;
                // The user-visible description of the channel.
                String description1 = text1;
                int importance = NotificationManager.IMPORTANCE_HIGH;
                // The system fixes channel sound and vibration once the channel exists. This id
                // must match the one passed to the builder below.
                mChannel = new NotificationChannel("lorbera_alert_channel", name, importance);
                // Configure the notification channel.
                mChannel.setDescription(description1);
                mChannel.enableVibration(true);
                mChannel.setSound(soundUri, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build());
                notificationManager.createNotificationChannel(mChannel);
            }
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "lorbera_alert_channel");
            // setFlags replaces the CLEAR_TOP flag added above with CLEAR_TOP plus SINGLE_TOP, so
            // an existing SplashActivity at the top of the task is reused.
            intentone.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            PendingIntent pendingIntent;
            // With request code 0 and FLAG_ONE_SHOT the intent can fire only once. Newer Android
            // versions require a mutability flag such as FLAG_IMMUTABLE.
            pendingIntent = PendingIntent.getActivity(context, 0, intentone, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentTitle(titile)
                    .setSmallIcon(R.drawable.ic_notifications_img) // required
                    .setContentText(text1)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setAutoCancel(true)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(text1))
                    .setContentIntent(pendingIntent)
                    .setSound(soundUri);

            Notification notification = builder.build();

            // With the fixed id 20, each new notification replaces the previous one instead of
            // stacking.
            notificationManager.notify(20, notification);
        } else {

            // On versions before O there is no channel, so sound and style are set on the
            // notification itself.
            Intent notificationIntent = new Intent(context, SplashActivity.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    notificationIntent,
                    PendingIntent.FLAG_ONE_SHOT);
            Uri alarmSound = RingtoneManager.getDefaultUri(
                    RingtoneManager.TYPE_NOTIFICATION);

            // The second setStyle call replaces the first and adds the title to the expanded view.
            NotificationCompat.Builder mBuilder =
                    new NotificationCompat.Builder(
                            context)
                            .setContentTitle(titile)
                            .setContentText(text1)
                            .setAutoCancel(true)
                            .setSound(soundUri)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(text1))
                            .setSmallIcon(R.drawable.ic_notifications_img)
                            .setContentIntent(contentIntent)
                            .setStyle(
                                    new NotificationCompat.BigTextStyle()
                                            .setBigContentTitle(titile)
                                            .bigText(text1));

            NotificationManager mNotificationManager =
                    (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same id 20 as the Android O branch, so this notification also replaces the
            // previous one.
            mNotificationManager.notify(20, mBuilder.build());
        }

        // Only types 0 and 2 are spoken; other types just show the notification.
        if( notification_type == 0 || notification_type==2){
            ttsService(context, messageID, bookingID, reporting_time, start_date, start_date_time,
                    pickup_loc, ops_contact_number, trip_type, message_voice, voice_hindi);
        }

    }

    private static void ttsService(Context context, String messageID, String bookingID, String reporting_time,
                                   String start_date, String start_date_time, String pickup_loc,
                                   String ops_contact_number, String trip_type, String message_voice, String voice_hindi) {
        Configuration configuration = context.getResources().getConfiguration();
        Locale lang = ConfigurationCompat.getLocales(configuration).get(0);

        // Shutting down the previous engine stops any speech still playing before the new message.
        if (textToSpeechSystem != null) {
            textToSpeechSystem.shutdown();
        }
        // Speech starts in the init callback, once the engine is ready; nothing is said if
        // initialisation fails.
        textToSpeechSystem = new TextToSpeech(context, status -> {
            if (status == TextToSpeech.SUCCESS) {
                if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (lang.toLanguageTag().contains("hi")) {
                        textToSpeechSystem.setLanguage(Locale.forLanguageTag("hi"));
                        // Hindi speech uses QUEUE_FLUSH and other speech uses QUEUE_ADD. Both run
                        // on a newly created engine.
                        textToSpeechSystem.speak(voice_hindi, TextToSpeech.QUEUE_FLUSH, null);
                    } else {
                        textToSpeechSystem.speak(message_voice, TextToSpeech.QUEUE_ADD, null);
                    }
                }else{
                        textToSpeechSystem.speak(message_voice, TextToSpeech.QUEUE_ADD, null);
                }
            }
        });
    }


}
