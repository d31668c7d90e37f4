/*
 * Speaks alert messages aloud through TextToSpeech from a foreground service. onStartCommand
 * stores each alert in messagesQueue, keyed by mode, and calls executeTTSService, which starts at
 * most one MessageReaderThread. That thread speaks one message at a time, and only while the
 * engine is ready and idle. It waits WAIT_TIME seconds between passes and exits once the queue is
 * empty. speakOut drops an alert when modeEnabled finds its condition already resolved or no
 * booking session exists, and it stays silent during a phone call. On creation the service also
 * raises the ring volume to its maximum unless interruption filtering is active.
 */
package com.lorbera.sync;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.speech.tts.TextToSpeech;

import com.lorbera.driver.app.R;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.NotificationCreator;
import com.lorbera.utils.ThreadUtils;
import com.lorbera.utils.Utils;

import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

public final class VoiceAlertsService extends Service {
    public static final String ALERT_MODE = "ALERT_MODE";
    public static final String INTERVAL = "INTERVAL";
    public static final String VOICE_ALERTS_ACTION = "com.lorbera.alerts_VOICE_ALERT";
    public static final String VOICE_MESSAGE = "voiceMessage";
    /**
     * Seconds the reader sleeps after each spoken message and after each pass where the engine is
     * not ready.
     */
    private static final int WAIT_TIME = 15;
    public static final int BATTERY = 1;
    public static final int NO_VALID_GPS = 2;
    public static final int NO_DATA = 3;
    public static final int NO_GPS = 4;
    public static final int NO_DATA_ROAMING = 5;
    /**
     * Keyed by alert mode, so a newer alert of the same mode replaces the pending one and at most
     * one message per mode waits. The main thread adds while the reader thread iterates and removes,
     * so the map is a concurrent one; its iteration does not follow arrival order.
     */
    private final ConcurrentHashMap<Integer, MessageObject> messagesQueue = new ConcurrentHashMap<Integer, MessageObject>();
    private Intent batteryIntent;
    private TextToSpeech tts;
    /**
     * Written only by the engine's init callback; the reader takes a message only while this is
     * true.
     */
    private boolean isInitialized;
    /**
     * True after the latest engine reported an init failure; the reader clears it when it replaces
     * that engine.
     */
    private volatile boolean isInitFailed;
    private volatile boolean isExecutorRunning = false;

    @Override
    public void onCreate() {
        super.onCreate();

        // Notification id 10 keeps the service in the foreground for as long as it runs.
        startForeground(10, NotificationCreator.INSTANCE.getNotification(getApplicationContext()));

        initTTS();
        // Sticky battery broadcast read at creation; the charging check in modeEnabled reads it
        // again, so it sees the charger as it is when the alert is spoken.
        batteryIntent = getApplicationContext().registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Maximum of the ring stream, which is applied below to set the ring volume to full.
        final int amStreamMusicMaxVol = am.getStreamMaxVolume(AudioManager.STREAM_RING);


        NotificationManager n = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        try {
            // On API 23 and later, the volume is raised only when the interruption filter lets
            // every notification through. Any exception from the volume change is logged and does
            // not stop creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                final int filter = n.getCurrentInterruptionFilter();
                if (filter == NotificationManager.INTERRUPTION_FILTER_ALL)
                    am.setStreamVolume(AudioManager.STREAM_RING, amStreamMusicMaxVol, 0);
            } else
                am.setStreamVolume(AudioManager.STREAM_RING, amStreamMusicMaxVol, 0);
        } catch (Exception ex) {
            AppLogger.LOG.error("VoiceAlertsService Exception 01 :" + ex.getMessage());
        }
    }

    private void initTTS() {
        tts = new TextToSpeech(getApplicationContext(), status -> {
            // Initialization is asynchronous, and isInitialized stays false until this callback.
            // The reader thread replaces an engine only once its start has failed.
            isInitialized = (status == TextToSpeech.SUCCESS);
            isInitFailed = !isInitialized;
            if (status == TextToSpeech.SUCCESS) {
                // Engine settings are applied only after a successful init: US English at 0.9
                // speed.
                tts.setLanguage(Locale.US);
                tts.setSpeechRate(0.9f);
            }
        });
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Intents with another action, and the null intent sent when a sticky service is
        // restarted, queue nothing and start no reader.
        if ((intent != null) && VOICE_ALERTS_ACTION.equals(intent.getAction())) {
            int alertMode = intent.getIntExtra(ALERT_MODE, -1);
            // NO_VALID_GPS alerts are never queued, but they still fall through to
            // executeTTSService, so any messages already queued get drained.
            if (alertMode != NO_VALID_GPS) {
                String message = intent.getStringExtra(VOICE_MESSAGE);
                long timeInterval = intent.getLongExtra(INTERVAL, 0);
                MessageObject messageObject = new MessageObject(message, alertMode, timeInterval);
                // put replaces a pending message of the same mode. If two NO_DATA alerts arrive
                // before the reader reaches them, only the second is spoken.
                messagesQueue.put(alertMode, messageObject);
                AppLogger.LOG.info("Alert Mode: " + alertMode);
                AppLogger.LOG.info("Added message to Queue. Queue Size " + messagesQueue.size());
            }
            executeTTSService();
        }
        // START_STICKY asks the system to recreate the service after it is killed, and that
        // restart delivers a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Local clients that bind get this running instance through LocalService.getService.
        return new LocalService();
    }

    private synchronized void executeTTSService() {
        // Only one reader thread should run. The flag is set here, before the thread starts, and
        // the reader clears it under the same lock when it finds the queue empty, so a message
        // added meanwhile either is seen by the reader or starts a new one.
        if (isExecutorRunning)
            AppLogger.LOG.info("Doing nothing as the message thread is already running");
        else {
            AppLogger.LOG.info("Running new Message Thread. Previous one exited!");
            isExecutorRunning = true;
            new MessageReaderThread().start();
        }
    }

    private void speakOut(MessageObject messageObject) {
        // modeEnabled runs first, so its notification side effects happen even when the missing
        // booking session then suppresses speech.
        if (modeEnabled(messageObject) || GlobalData.getInstance(getApplicationContext()).getBookingSession() == null)
            return;
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean screenOn = powerManager.isScreenOn();
        // A full wake lock is taken only while the screen is already on, with a 30 ms timeout, so
        // it releases itself.
        if (screenOn) {
            final PowerManager.WakeLock wLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK
                    | PowerManager.ACQUIRE_CAUSES_WAKEUP
                    | PowerManager.ON_AFTER_RELEASE, "AppName:tag");
            wLock.acquire(30);
        }
        AppLogger.LOG.debug(" message" + (messageObject.getMessage() == null));
        // QUEUE_FLUSH drops any speech still in the engine. The reader calls this only after
        // isSpeaking returned false.
        if (messageObject.getMessage() != null && !isCallActive()) {
            // API 21 and later use the four-argument speak with no params and no utterance id;
            // older levels use the three-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                tts.speak(messageObject.getMessage(), TextToSpeech.QUEUE_FLUSH, null, null);
                AppLogger.LOG.debug("Read out message");
            } else {
                tts.speak(messageObject.getMessage(), TextToSpeech.QUEUE_FLUSH, null);
            }
        }
    }


    /**
     * Returns true when the condition an alert warns about is already gone, which makes speakOut
     * drop that alert. For example, NO_GPS with GPS off gives false from isGpsEnabled, posts a
     * notification and returns false, so the alert is spoken. A mode without a case here returns
     * false and is always eligible to be spoken.
     */
    private boolean modeEnabled(MessageObject messageObject) {
        boolean isGPSOrInternetEnabled = false;
        switch (messageObject.getMode()) {
            case VoiceAlertsService.NO_DATA_ROAMING:
                isGPSOrInternetEnabled = Utils.hasNetwork(getApplicationContext());
                if (!isGPSOrInternetEnabled)
                    Utils.alertNotification(getApplicationContext(), getString(R.string.no_data_roaming), VoiceAlertsService.NO_DATA_ROAMING);
                break;

            case VoiceAlertsService.BATTERY:
                // The sticky battery intent is read again here, so the check reflects the charger
                // state at the moment the alert is processed.
                batteryIntent = getApplicationContext().registerReceiver(null,
                        new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                int status = batteryIntent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
                // Only BATTERY_STATUS_CHARGING suppresses the battery alert; a status such as full
                // or discharging lets it be spoken.
                isGPSOrInternetEnabled = (status == BatteryManager.BATTERY_STATUS_CHARGING);
                break;

            case VoiceAlertsService.NO_DATA:
                isGPSOrInternetEnabled = Utils.hasNetwork(getApplicationContext());
                if (!isGPSOrInternetEnabled)
                    Utils.alertNotification(getApplicationContext(), getString(R.string.no_data), VoiceAlertsService.NO_DATA);
                break;

            case VoiceAlertsService.NO_GPS:
                AppLogger.LOG.debug("NO GPS C");
                isGPSOrInternetEnabled = Utils.isGpsEnabled(getApplicationContext());
                if (!isGPSOrInternetEnabled)
                    Utils.alertNotification(getApplicationContext(), getString(R.string.no_gps), VoiceAlertsService.NO_GPS);
                break;
        }
        return isGPSOrInternetEnabled;
    }

    /**
     * Only MODE_IN_CALL counts as a call here; any other audio mode returns false.
     */
    public boolean isCallActive() {
        AudioManager manager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        return manager.getMode() == AudioManager.MODE_IN_CALL;
    }

    /**
     * Immutable alert record that holds the text (which may be null), the alert mode and the
     * interval taken from the intent.
     */
    public static class MessageObject {
        private final String message;
        private final int mode;
        private final long time_Interval;

        public MessageObject(String message, int mode, long time_Interval) {
            this.message = message;
            this.mode = mode;
            this.time_Interval = time_Interval;
        }

        public String getMessage() {
            return message;
        }

        public int getMode() {
            return mode;
        }

        public long getTimeInterval() {
            return time_Interval;
        }
    }

    private class LocalService extends Binder {
        public VoiceAlertsService getService() {
            return VoiceAlertsService.this;
        }
    }

    /**
     * Drains messagesQueue, speaking one message per pass, and exits when the queue is empty.
     */
    private class MessageReaderThread extends Thread {
        @Override
        public void run() {
            try {
                while (true) {
                    Iterator<Integer> ite;
                    synchronized (VoiceAlertsService.this) {
                        // Checking for an empty queue and clearing the flag under the service lock
                        // pairs with executeTTSService, so a thread is never left believing
                        // another reader is running.
                        ite = messagesQueue.keySet().iterator();
                        if (!ite.hasNext()) {
                            isExecutorRunning = false;
                            return;
                        }
                    }
                    isExecutorRunning = true;
                    // When the engine is not ready or is still speaking, nothing is taken from the
                    // queue, and the loop retries after WAIT_TIME.
                    if (isInitialized && !tts.isSpeaking()) {
                        int mode = ite.next();
                        // get returns the current value for this key, so a newer alert that
                        // replaced the entry is the one spoken.
                        MessageObject messageObject = messagesQueue.get(mode);
                        AppLogger.LOG.info("Reading out : " + messageObject);
                        speakOut(messageObject);
                        // The entry is removed only after speakOut returns, including when
                        // speakOut decided to stay silent.
                        messagesQueue.remove(mode);
                        // Consecutive alerts are spaced out. Three queued modes are spoken at
                        // about 0, 15 and 30 seconds, and the thread exits on its pass at about 45
                        // seconds.
                        ThreadUtils.sleepInSec(WAIT_TIME);
                        continue;
                    }
                    /*Call Init TTS only when the last engine failed to start, not while it is
                     * still starting, and shut the failed one down first. The queued messages are
                     * kept for a later retry.*/
                    if (isInitFailed) {
                        isInitFailed = false;
                        tts.shutdown();
                        initTTS();
                    }
                    ThreadUtils.sleepInSec(WAIT_TIME);
                }
            } catch (Exception e) {
                AppLogger.LOG.error(e.getMessage());
            }
            // Cleared when the loop fails, so the next onStartCommand can start a fresh thread.
            isExecutorRunning = false;
        }
    }
}
