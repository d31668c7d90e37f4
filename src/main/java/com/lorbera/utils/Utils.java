/*
 * Static helpers for connectivity and GPS checks, batch ids, dialogs, booking and alert
 * notifications, service start intents and time-window checks. Booking notifications flow from
 * scheduleNotification, which compares the start time with now and then either calls
 * generateNotification and layoutRemoteWidget for id 1 or calls cancelNotification. Alert
 * notifications from alertNotification use the caller's id and are cleared by
 * cancelDataNotification and cancelAlertNotification. State is shared through preference keys such
 * as notify_booking, NEXTDAY_PICKUP and max_batch_id_ plus a booking, and through builders cached
 * on the application object. Paired save and check methods store a time of day and later compare
 * it with now.
 */
package com.lorbera.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.lorbera.app.activities.SplashActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.app.interfaces.OnDeleteNotification;
import com.lorbera.app.interfaces.OnNotificationSeenCount;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.FcmUnsendPointsFetch;
import com.lorbera.db.FcmUnsendPointsStore;
import com.lorbera.db.NotifySaver;
import com.lorbera.db.SeenNotificationCount;
import com.lorbera.db.room.fcm_unsend_location.NukeUnsendLocDb;
import com.lorbera.db.room.notification_saver.DeleteSingleNotification;
import com.lorbera.driver.app.R;
import com.lorbera.gps.DriverTrackingService;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.EmptyLocationItem;
import com.lorbera.model.SendForceEndReport;
import com.lorbera.model.business.Booking;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.sync.ActivityService;
import com.lorbera.sync.ReportService;
import com.lorbera.sync.VoiceAlertsService;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang.StringUtils;

import static com.lorbera.utils.AppLogger.LOG;

public class Utils {

    /**
     * Reports whether the active network is connected or connecting. A positive answer also
     * cancels notification ids 3 and 5 through cancelDataNotification, so callers that only poll
     * connectivity clear the data alerts as well. With no active network the result is false and
     * notifications are left alone.
     */
    public static boolean hasNetwork(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        // getActiveNetworkInfo returns null when there is no default network, hence the null check
        // before isConnectedOrConnecting.
        NetworkInfo info = connManager.getActiveNetworkInfo();
        if (info != null && info.isConnectedOrConnecting()){
            cancelDataNotification(context);
            return true;
        }else {
            return false;
        }

    }

    /**
     * Check if GPS is enabled.
     *
     * @param context the context for obtaining Location Service.
     * @return true, if GPS is enabled.
     */
    public static boolean isGpsEnabled(Context context) {
        // Reads the user's setting for the GPS provider; it says nothing about whether a position
        // fix is available.
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Check if GPS provider is available.
     *
     * @param context the context.
     * @return true, if GPS provider is available.
     */
    public static boolean isGpsProviderAvailable(Context context) {
        // The hardware feature is checked first so LocationManager is never asked about a provider
        // the device cannot have; getProvider then confirms the provider is registered.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)) {
            return false;
        }
        LocationManager locationManager = (LocationManager) context
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager.getProvider(LocationManager.GPS_PROVIDER) != null;
    }

    /**
     * Builds the next batch id, in the form bookingDetails.batch.packet, and saves it under
     * "max_batch_id_" plus bookingDetails before returning it. The incoming id is used only when
     * bids holds exactly one entry; otherwise bid becomes "0.0.0". An event, or any id not
     * starting with "0.", keeps its batch number and increments the packet, so "X.3.7" gives
     * bookingDetails + ".3.8". Otherwise a new batch starts: a saved "B.4.9" gives "B.5.1", and
     * with nothing saved the result is "B.1.1".
     */
    public static String getMaxBatchId(Context context, List<String> bids,
                                       String bookingDetails, boolean isEvent) {
        String bid = null;
        if (bids != null && bids.size() == 1)
            bid = bids.get(0);
        else
            bid = "0.0.0";


        String batch = null;
        // Batch ids have the form bookingId.batch.packet
        if (isEvent || !bid.startsWith("0.")) {
            // The parse needs at least two dots in bid, because the batch number is the text
            // between the first and the last dot. The first segment of bid is ignored and
            // bookingDetails is used in its place. With isEvent true and bid "0.0.0" the result is
            // bookingDetails + ".0.1".
            int firstDot = bid.indexOf('.');
            int lastDot = bid.lastIndexOf(".");
            long startBatchNum = Long.parseLong(bid.substring(firstDot + 1,
                    lastDot));
            long secondBatchNumber = Long.parseLong(bid.substring(lastDot + 1));
            secondBatchNumber++;
            batch = bookingDetails + "." + startBatchNum + "."
                    + secondBatchNumber;
        } else {
            // Only the batch number of the saved id is read. Its packet number is discarded
            // because every new batch restarts packets at 1.
            if (PreferencesUtil.contains(context, "max_batch_id_" + bookingDetails)) {
                String savedBatchId = PreferencesUtil.getString(context, "max_batch_id_" + bookingDetails,
                        "0.0.0");
                long firstDot = savedBatchId.indexOf('.');
                long lastDot = savedBatchId.lastIndexOf(".");
                long startBatchNum = Long.parseLong(savedBatchId.substring(
                        (int) firstDot + 1, (int) lastDot));
                startBatchNum++;

                batch = bookingDetails + "." + startBatchNum + "." + 1;

            } else {
                batch = bookingDetails + "." + 1 + "." + 1;
            }
        }
        // The id is saved on every path, so the next non-event call without a single incoming id
        // continues from this batch number.
        PreferencesUtil.putString(context, "max_batch_id_" + bookingDetails,
                batch);
        return batch;

    }

    public static void showToast(final Context context, final String msg) {
        // Toasts must be shown from a thread with a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Shows a non-cancelable message dialog with a custom title view. When finishActivity is true,
     * both the OK button and the title's close icon set RESULT_OK and finish the activity, so
     * either way out ends the screen; when false, the OK button only dismisses and the close icon
     * dismisses as well. Exceptions while building or showing are logged and swallowed.
     */
    public static void showPrompt(final Activity context, String title, String message, final boolean finishActivity) {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            // Back presses and outside taps cannot close it; the only exits are the button and the
            // close icon wired below.
            builder.setCancelable(false);
            LayoutInflater inflater = context.getLayoutInflater();
            View dialog_title = inflater.inflate(R.layout.dialog_title, null, false);
            TextView dialogTitleText = dialog_title.findViewById(R.id.dialog_title);
            dialogTitleText.setText(title);
            builder.setCustomTitle(dialog_title)

                    .setMessage(message)
                    .setPositiveButton(
                            context.getResources().getString(R.string.alert_ok),
                            (dialog, which) -> {

                                if (finishActivity) {
                                    context.setResult(Activity.RESULT_OK);
                                    context.finish();
                                }

                            });
            // The dialog is created before the close listener is attached because the lambda
            // dismisses this exact instance.
            final Dialog alert_dialog = builder.create();
            dialog_title.findViewById(R.id.dialog_close).setOnClickListener(v -> {
                alert_dialog.dismiss();
                if (finishActivity) {
                    context.setResult(Activity.RESULT_OK);
                    context.finish();
                }
            });
            alert_dialog.show();
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    /**
     * Ensures the config directory exists and writes configData to _config.ini only when the file
     * is new or overwrite is true, then reloads the file into the application's AppConfig in both
     * cases. A call with overwrite false on an existing file therefore ignores configData and
     * re-reads what is on disk. A failure is logged, and updateAppConfig is skipped if it happens
     * before that call.
     */
    public static void initConfig(Context context, String configData, boolean overwrite) {

        try {
            // Both paths are under the app's private files directory; mkdirs also creates any
            // missing parent folders.
            File file = new File(context.getFilesDir() + "/savaaridriver/config/");
            if (!file.exists())
                file.mkdirs();
            File configFile = new File(context.getFilesDir() + "/savaaridriver/config/_config.ini");
            // createNewFile returns true only when the file did not exist and was created by this
            // call, and that result decides whether the first-time write happens.
            boolean created = configFile.createNewFile();

            if (created || overwrite) {
                FileUtils.writeStringToFile(configFile, configData);
            }

            // read config.
            updateAppConfig(context, configFile);

        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    /**
     * Parses the file as JSON into AppConfig with the shared Gson instance and stores it on the
     * application object, where later callers read it. A read or parse failure is logged and the
     * stored config is not replaced.
     */
    private static void updateAppConfig(Context context, File configFile) {

        try {
            String configData = FileUtils.readFileToString(configFile);
            AppConfig config = AppConstants.INSTANCE.getGson().fromJson(configData,
                    AppConfig.class);
            //update singleton.
            WrapperApplication wrapperApplication = (WrapperApplication) context.getApplicationContext();
            // The cast above needs the application context to be WrapperApplication; any other
            // type throws ClassCastException, which the catch logs.
            wrapperApplication.setAppConfig(config);


        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }


    /**
     * Non-cancelable dialog whose buttons share one listener, so the listener tells them apart by
     * its which argument. buttonText[0] is required: with no labels the array access throws, the
     * catch logs it and null is returned. Buttons follow the label count exactly: two labels add a
     * negative button, three labels add a neutral button from the third label, and any other count
     * adds neither. The shown dialog is returned so the caller can dismiss it.
     */
    public static Dialog showNonCancelablePrompt(final Activity context, String title, String message,
                                               final DialogInterface.OnClickListener listener, String... buttonText) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = context.getLayoutInflater();
            View dialog_title = inflater.inflate(R.layout.dialog_title, null, false);
            TextView dialogTitleText = dialog_title.findViewById(R.id.dialog_title);
            dialogTitleText.setText(title);
            builder.setCustomTitle(dialog_title)
                    .setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(buttonText[0], listener);

            if (buttonText.length == 2)
                builder.setNegativeButton(buttonText[1], listener);
            if (buttonText.length == 3)
                builder.setNeutralButton(buttonText[2], listener);

            final Dialog alert_dialog = builder.create();
            // The close icon is made invisible, so it still takes up space, and it keeps a
            // listener that forwards to the shared listener with which set to 0.
            dialog_title.findViewById(R.id.dialog_close).setVisibility(View.INVISIBLE);
            dialog_title.findViewById(R.id.dialog_close).setOnClickListener(v -> {

                if (listener != null)
                    listener.onClick(alert_dialog, 0);
            });
            alert_dialog.show();
            return alert_dialog;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return null;
        }
    }

    /**
     * Single-button variant: only buttonText[0] becomes the positive button and any further labels
     * are ignored. The close icon is removed from the layout with GONE, so the button is the only
     * way out of this non-cancelable dialog. The dialog is returned, or null after a logged
     * failure.
     */
    public static Dialog showPrompt(final Activity context, String title, String message,
                                    final DialogInterface.OnClickListener listener, String... buttonText) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = context.getLayoutInflater();
            View dialog_title = inflater.inflate(R.layout.dialog_title, null, false);
            TextView dialogTitleText = dialog_title.findViewById(R.id.dialog_title);
            dialogTitleText.setText(title);
            builder.setCustomTitle(dialog_title)
                    .setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(buttonText[0], listener);
            dialog_title.findViewById(R.id.dialog_close).setVisibility(View.GONE);
            final Dialog alert_dialog = builder.create();

            alert_dialog.show();
            return alert_dialog;
        } catch (Exception e) {
            LOG.error(e.getMessage());
            return null;
        }

    }

    /**
     * Yes/no dialog with one listener for both buttons. Unlike the other prompts it keeps the
     * builder's default cancelability, so back or an outside tap can close it without calling the
     * listener. The close icon likewise only dismisses.
     */
    public static void showPrompt(final Activity context, String title, String message,
                                  DialogInterface.OnClickListener listener, String yes, String no) {
        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context);
            LayoutInflater inflater = context.getLayoutInflater();
            View dialog_title = inflater.inflate(R.layout.dialog_title, null, false);
            TextView dialogTitleText = dialog_title.findViewById(R.id.dialog_title);
            dialogTitleText.setText(title);
            builder.setCustomTitle(dialog_title)
                    .setMessage(message)
                    .setPositiveButton(yes, listener)
                    .setNegativeButton(no, listener);
            final Dialog alert_dialog = builder.create();
            dialog_title.findViewById(R.id.dialog_close).setOnClickListener(v -> alert_dialog.dismiss());
            alert_dialog.show();
        } catch (Exception e) {
            LOG.error(e.getMessage());
        }
    }

    /**
     * Prepare the text, convert any HTML text to plain text.
     *
     * @param html the HTML text.
     * @return the spanned object.
     */
    public static Spanned getTextFromHtml(String html) {
        Spanned formatted;
        // FROM_HTML_MODE_LEGACY on N and later keeps the block spacing that the single-argument
        // call gives on older releases.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            formatted = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            formatted = Html.fromHtml(html);
        }
        return formatted;
    }


    public static void callNumber(Activity context, final String number) {
        // The number is appended after "tel:" exactly as given, without encoding.
        String uri = "tel:" + number;
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user, so no call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse(uri));
        context.startActivity(intent);
    }

    /**
     * Gets the account mail.
     *
     * @param context the context
     * @return the account mail
     */
    public static String getAccountMail(Context context) {
        // Returns the name of the first account of the requested type. The result is an empty
        // string when there is no such account or when the lookup throws, for example without the
        // account permission, so callers test for empty rather than null.
        String mail = "";
        try {
            Account[] accounts = ((AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE))
                    .getAccountsByType("com.google");
            AppLogger.LOG.debug("Number of Accounts: " + accounts.length);
            if (accounts.length > 0) {
                mail = accounts[0].name;
            }
        } catch (Exception ignored) {
        }

        return mail;
    }

    /**
     * Parses dateStr as dd-MMM-yyyy with English month names. When time is non-null, hour, minute,
     * second and millisecond from an HH:mm:ss parse are copied onto that day, so time "14:30:00"
     * yields that day at 14:30:00.000 in the default time zone, and a null time leaves midnight.
     * Null or empty dateStr throws IllegalArgumentException; an unparseable date or time prints
     * the stack trace and returns null.
     */
    public static Date getDateFromString(String dateStr, String time) throws IllegalArgumentException {


        if (dateStr == null || dateStr.isEmpty())
            throw new IllegalArgumentException("date cannot be null.");

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
        SimpleDateFormat stf = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);
        try {
            Date date = sdf.parse(dateStr);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            if (time != null) {
                Date stime = stf.parse(time);
                Calendar scal = Calendar.getInstance();
                scal.setTime(stime);
                cal.set(Calendar.HOUR_OF_DAY, scal.get(Calendar.HOUR_OF_DAY));
                cal.set(Calendar.MINUTE, scal.get(Calendar.MINUTE));
                cal.set(Calendar.SECOND, scal.get(Calendar.SECOND));
                // The time format has no millisecond field, so this always sets 0.
                cal.set(Calendar.MILLISECOND, scal.get(Calendar.MILLISECOND));
            }

            return cal.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Enable device mobile data.
     * @param context the context.
     * @return true, if network is available afterwards.
     */
    public static boolean enableData(Context context) {
        // Reads the non-public mService field of ConnectivityManager and invokes its
        // setMobileDataEnabled(true) by reflection. Any reflective failure is caught and logged,
        // so the method still goes on to wait and check connectivity.
        try {
            Class<?> cmClass;
            Field iConnectivityManagerField;
            Object iConnectivityManagerObject;
            Class<?> iConnectivityManagerClass;
            Method setMobileDataEnabledMethod;

            try {
                ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                cmClass = Class.forName(cm.getClass().getName());
                iConnectivityManagerField = cmClass.getDeclaredField("mService");
                // setAccessible is needed because neither the field nor the method is public.
                iConnectivityManagerField.setAccessible(true);
                iConnectivityManagerObject = iConnectivityManagerField.get(cm);
                iConnectivityManagerClass = Class.forName(iConnectivityManagerObject.getClass().getName());
                setMobileDataEnabledMethod = iConnectivityManagerClass.getDeclaredMethod("setMobileDataEnabled",
                        Boolean.TYPE);
                setMobileDataEnabledMethod.setAccessible(true);
                setMobileDataEnabledMethod.invoke(iConnectivityManagerObject, true);
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        } catch (Throwable th) {

        }

        // Wait few seconds
        ThreadUtils.sleepInSec(5);
        // hasNetwork also clears notification ids 3 and 5 when a connection is present.
        return Utils.hasNetwork(context);
    }

    /**
     * Process a message to speak or play notification sound.
     *
     * @param context
     * @param message   the message to speak.
     * @param alertMode the alert mode.
     */
    public static void processMessage(Context context, String message, int alertMode) {

        // Both processMessage overloads send the same action and ALERT_MODE key to
        // VoiceAlertsService. They differ only in the extra: voiceMessage here, INTERVAL in the
        // repeating form. The service must read the extras under exactly these keys.
        LOG.info("VoiceAlert Service called for msg :" + message + " MODE " + alertMode);

        Intent intent = new Intent(context, VoiceAlertsService.class);
        intent.setAction("com.lorbera.alerts_VOICE_ALERT");
        intent.putExtra("voiceMessage", message);
        intent.putExtra("ALERT_MODE", alertMode);
        context.startService(intent);
    }

    /**
     * Process a alert to be spoken or played as notification at interval.
     *
     * @param context
     * @param interval  the frequency at which alert will be spoken.
     * @param alertMode the alert mode.
     */
    public static void processMessage(Context context, long interval, int alertMode) {
        // Repeating form: carries INTERVAL in place of voiceMessage, with the same action and
        // ALERT_MODE extra as the message form.
        Intent intent = new Intent(context, VoiceAlertsService.class);
        intent.setAction("com.lorbera.alerts_VOICE_ALERT");
        intent.putExtra("INTERVAL", interval);
        intent.putExtra("ALERT_MODE", alertMode);
        context.startService(intent);
    }

    /**
     * Draws bmp2 centred on a copy of bmp1 and returns the new bitmap, which has bmp1's size and
     * config. For a 1080x1920 base and a 200x100 overlay, x is 440 and y is 910. An overlay larger
     * than the base gets negative offsets and is clipped at the edges.
     */
    private static Bitmap overlay(Bitmap bmp1, Bitmap bmp2) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        int x = (canvas.getWidth() - bmp2.getWidth()) / 2;
        int y = (canvas.getHeight() - bmp2.getHeight()) / 2;
        canvas.drawBitmap(bmp1, new Matrix(), null);
        canvas.drawBitmap(bmp2, x, y, null);
        return bmOverlay;
    }

    /**
     * Take screen shot of the current screen
     */
    public static void takeScreenShot(Context context, View base, View overlay) {
        // Captures two views from their drawing caches, centres the overlay view's image on the
        // base view's image and writes a full-quality JPEG, named with the current time, into the
        // report folder under the app's files directory. Any failure is caught and logged. Nothing
        // is returned either way, so callers cannot tell whether a file was written.
        Bitmap bmp1, bmp2;
        Bitmap bmOverlay;
        try {
            File file = new File(context.getFilesDir() +
                    "/savaaridriver/report/snapshot_" + System.currentTimeMillis() + ".jpg");
            file.createNewFile();

            // The cache is enabled only for the capture and turned off right after, so the view
            // does not keep holding a cached bitmap.
            base.setDrawingCacheEnabled(true);
            bmp1 = Bitmap.createBitmap(base.getDrawingCache());
            base.setDrawingCacheEnabled(false);

            overlay.setDrawingCacheEnabled(true);
            bmp2 = Bitmap.createBitmap(overlay.getDrawingCache());
            overlay.setDrawingCacheEnabled(false);
            bmOverlay = overlay(bmp1, bmp2);

            // try-with-resources closes the stream even when compress throws.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bmOverlay.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            }
        } catch (Throwable e) {
            LOG.error(e.getMessage());
        }

    }

    public static void notifyDriverTrackService(Context context, final String action) {
        LOG.info("Utils.notifyDriverTrackService is triggers (Utils.java)");
        // Sends the given action to DriverTrackingService through startService.
        final Intent intent = new Intent(context, DriverTrackingService.class);
        intent.setAction(action);
        context.startService(intent);
    }

    public static void startActivityTrackService(Context context) {

        // startService is skipped when ActivityService is already listed as running, so repeated
        // calls do not send it extra start commands.
        boolean isRunning = isServiceRunning(context, ActivityService.class);
        LOG.debug("Service running");
        LOG.debug("" + isRunning);
        if (!isRunning) {
            context.startService(new Intent(context, ActivityService.class));
        }
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Services are matched by class name. On current platform releases getRunningServices
        // lists only the calling app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes one row for each queued empty event by reusing the single driverLocation2 object.
     * Each pass overwrites its checkpoint, client time and day from the item and resets the sync
     * fields to a failed, never-attempted state. Position fields are left as passed, so every row
     * carries the same location. Items whose insert reports exactly one row are removed from the
     * caller's list; items whose insert fails stay, so afterwards the list holds only the unsaved
     * events.
     */
    public static void updateDriverEmptyEvents(List<EmptyLocationItem> driverEmptyEventList, DriverLocationDAO driverLocationDAO,DriverLocation driverLocation2) {
            LOG.info("current driver location updateDriverEmptyEvents() (Utils.java): "
                     +driverLocation2.getLatitude()+","+driverLocation2.getLongitude());


        Iterator<com.lorbera.model.EmptyLocationItem>  emptyiterator = driverEmptyEventList.iterator();
        while (emptyiterator.hasNext()) {
            EmptyLocationItem element = emptyiterator.next();

            driverLocation2.setValid(1);
            try {
                driverLocation2.setSyncAttempt(0);
                driverLocation2.setLastSyncTime(0.0F);
                // FAILED with zero attempts and a zero sync time marks the row as still to be
                // synced.
                driverLocation2.setSyncStatus(SyncStatus.FAILED);
                driverLocation2.setCheckpoint(element.getDriverState().name());
                driverLocation2.setClientTime(element.getClientTime());
                driverLocation2.setDay(element.getDay());
                int savedRow = driverLocationDAO.create(driverLocation2);
                if (savedRow == 1) {
                    // Removal goes through the iterator, because removing from the list during
                    // iteration would throw ConcurrentModificationException.
                    emptyiterator.remove();
                }
            } catch (Exception e) {

                Log.d("TAG", "updateDriverEmptyEvents error (Utils.java) : " + e.getMessage());
            }
        }

    }

    /** Generate or cancel the booking notification.
     * @param context
     * @param booking
     * @param cancel
     */
    public static void scheduleNotification(Context context, Booking booking, boolean cancel) {
        // Decides from the booking start whether the booking notification is shown or cleared.
        // difference is start minus now in milliseconds, so a start 60 minutes ahead gives
        // 3600000, which is inside the window. The tripStart flag also forces the notification
        // whenever a session exists in any state other than START_TRIP. Otherwise the notification
        // is cancelled only if a booking is saved under notify_booking and either cancel is true
        // or the saved booking has the same id.
        LOG.info("Scheduling Notification");
        long currentTime = System.currentTimeMillis();
        GlobalData globalDate = GlobalData.getInstance(context);
        BookingSession bookingSession = globalDate.getBookingSession();
        Date startTime = Utils.getDateFromString(booking.getTrip_start_date(), booking
                .getStart_time());
        long difference = startTime.getTime() - currentTime;
        // True for any session state except START_TRIP, so such sessions get the notification even
        // outside the time window.
        boolean tripStart = (bookingSession != null && !bookingSession
                .getDriverState().equals(DriverState.START_TRIP));
        // Alert from 75 minutes before until 2 hours after the start time.
        if ((4500000L > difference && -7200000L < difference)
                || tripStart) {
            long remainingTime = difference;
            // For START_DAY_TRIP the shown time is measured to the NEXTDAY_PICKUP preference
            // instead of the trip start. With that preference unset the default 0 makes
            // remainingTime large and negative.
            if (bookingSession != null && bookingSession.getDriverState()
                    .equals(DriverState.START_DAY_TRIP)) {
                long nextDay = PreferencesUtil.getLong(context, "NEXTDAY_PICKUP", 0);
                remainingTime = nextDay - currentTime;
            }
            generateNotification(context, booking, bookingSession, remainingTime);
        } else {
            // Order matters here: the saved booking is read only after contains confirms the key,
            // and the id comparison is skipped when cancel is already true.
            if (PreferencesUtil.contains(context, "notify_booking")
                    && (cancel || booking.getBooking_id().equals(
                    PreferencesUtil.get(context, "notify_booking", Booking.class)
                            .getBooking_id()))) {
                Log.d("TAG", "cancel notification is called by Utils.scheduleNotification() (Utils.java)");
                Utils.cancelNotification(context);
            }
        }
    }

    /**
     * Cancel Notification
     *
     * @param context
     */
    public static void cancelNotification(Context context) {
        // Clears the saved notify_booking, cancels every notification this app has posted, alerts
        // included, and drops the builder cached on the application object.
        LOG.info("notification - cancelNotification() called");
        PreferencesUtil.remove(context, "notify_booking");
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        WrapperApplication wrapperApplication = (WrapperApplication) context.getApplicationContext();
        wrapperApplication.clearBuilder();
    }

    /**
     * Cancel Notification
     *
     * @param context
     * @param id
     */
    public static void cancelNotification(Context context, int id) {
        LOG.info("notification - cancelNotification() with ID called");
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the given id; other notifications and the saved booking stay.
        notificationManager.cancel(id);
    }

    public static void cancelDataNotification(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Ids 3 and 5 are the odd, network-related ids that alertNotification uses; hasNetwork
        // calls this once a connection exists.
        notificationManager.cancel(3);
        notificationManager.cancel(5);
    }

    public static void cancelAlertNotification(Context context) {
        LOG.info("notification - cancelAlertNotification() called");
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 4 is added to the ids that cancelDataNotification clears, so this also removes the
        // even-id alert that points to location settings. The booking notification, id 1, is left
        // in place.
        notificationManager.cancel(4);
        notificationManager.cancel(3);
        notificationManager.cancel(5);
    }

    /**
     * Play Audio
     *
     * @param context
     */
    private static void playAudio(final Context context) {
        // Plays the raw "alarm" sound on a background thread, at most once per 2.5 seconds across
        // the app. The last play time is kept on the application object and is updated before
        // playback starts, and each player releases itself when it completes.
        try {
            new Thread(() -> {
                long currentTime = System.currentTimeMillis();
                WrapperApplication wrapperApplication = ((WrapperApplication) context.getApplicationContext());
                // With a last play at time t, a call at t + 2000 is skipped and a call at t + 3000
                // plays.
                if (currentTime - 2500 > wrapperApplication.getMediaPlayerTime()) {
                    // Update last played
                    wrapperApplication.setMediaPlayerTime(currentTime);
                    MediaPlayer mp = MediaPlayer.create(context, context.getResources()
                            .getIdentifier("alarm", "raw", context.getPackageName()));
                    mp.setOnCompletionListener(MediaPlayer::release);
                    mp.start();
                }
            }).start();
        } catch (Exception e) {

            LOG.info("Utils.java playAudio() Exception : " + e.getMessage());
        }
    }

    public static void end_day_report(Context context, BookingSession bookingSession) {
        // Starts ReportService with a report type of "end day " followed by the session's day,
        // after clearing alert ids 3, 4 and 5. Without a session the type is just "end day " and
        // no booking id or state extras are added. The previous driver state is passed by name
        // under the key "DriverState", the simple class name.
        String report = "end day ";
        if (bookingSession != null)
            report += bookingSession.getDay(null);
        Utils.cancelAlertNotification(context);
       Intent reportIntent = new Intent(context, ReportService.class);
        reportIntent.putExtra("report_type",report);
        if (bookingSession != null) {
            reportIntent.putExtra("booking_id",bookingSession.getBooking_Id());
            reportIntent.putExtra(DriverState.class.getSimpleName(), bookingSession.getPreviousState().name());
        }
        context.startService(reportIntent);
    }

    /**
     * Show Alert Notification
     *
     * @param context
     * @param message
     * @param id
     */
    public static void alertNotification(final Context context, String message, int id) {
        // Posts an ongoing connectivity or GPS alert under the given id, but only while a booking
        // session exists; without one, alert ids 3, 4 and 5 are cancelled instead. Odd ids open
        // wireless settings, show red, and use enable_data for id 3 and enable_roaming for other
        // odd ids. Even ids open location settings, show yellow and use enable_gps. Id 2 hides the
        // enable row, so that alert offers no settings button.
        LOG.info("Alert Notification " + message);

        BookingSession bookingSession = GlobalData.getInstance(context).getBookingSession();
        if (bookingSession != null) {
            LOG.debug("Booking session not null");
            RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_data);
            Intent changePrefIntent = null;
            changePrefIntent = (id % 2 != 0) ? new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS) :
                    new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK is needed to start an activity from outside an activity, and the clear
            // flags make settings open in a fresh task.
            changePrefIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(changePrefIntent);
            int visibility = (id == 2) ? View.INVISIBLE : View.VISIBLE;
            remoteView.setViewVisibility(R.id.enable_layout, visibility);

            PendingIntent alertIntent;
            if (Build.VERSION.SDK_INT >= 23) {
                // The request code id keeps each alert's PendingIntent separate. On API 23 and
                // later FLAG_IMMUTABLE is added, because newer releases require mutability to be
                // stated.
                alertIntent = stackBuilder.getPendingIntent(id,
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            } else {
                alertIntent = stackBuilder.getPendingIntent(id,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }
            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            WrapperApplication wrapperApplication = (WrapperApplication) context.getApplicationContext();
            // A builder cached on the application object is reused when present; otherwise a new
            // one is built and posted under id in the branch below.
            NotificationCompat.Builder mbuilder = wrapperApplication.getAlertBuilder();

            if (mbuilder == null) {
                mbuilder = new NotificationCompat.Builder(context, NotificationCreator.INSTANCE.getCHANNEL_ID())
                        .setSmallIcon(R.drawable.ic_notifications_icon)
                        .setLargeIcon(BitmapFactory.decodeResource(
                                context.getResources(), R.drawable.ic_launcher_logo));

                mbuilder.setAutoCancel(false);
                // Light colour, like the text colours below, follows id parity: red for odd ids,
                // yellow for even ones.
                mbuilder.setLights(((id % 2 != 0) ? Color.RED : Color.YELLOW), 3000, 3000);
                mbuilder.setOngoing(true);
                mbuilder.setDefaults(Notification.DEFAULT_LIGHTS);
                mbuilder.setPriority(Notification.PRIORITY_MAX);
                remoteView.setOnClickPendingIntent(R.id.enable_layout, alertIntent);
                remoteView.setTextViewText(R.id.nodata, message);

                remoteView.setTextViewText(R.id.enable_text, context.getText(((id % 2 != 0) ? ((id == 3) ? R.string.enable_data : R.string.enable_roaming) : R.string.enable_gps)));
                remoteView.setTextColor(R.id.nodata, (id % 2 != 0) ? Color.RED : Color.YELLOW);
                remoteView.setTextColor(com.airbnb.lottie.R.id.alertTitle, (id % 2 != 0) ? Color.RED : Color.YELLOW);

                mbuilder.setGroup(NotificationCreator.INSTANCE.getGROUP_KEY_LORBERA());
                mbuilder.setCustomBigContentView(remoteView);
                mbuilder.setContent(remoteView);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LOG.info("OS Build vesion is > than ANDROID.O");
                    // Notifications on O and later need a channel. The channel helper is called
                    // before the channel id is set on the builder.
                    NotificationCreator.INSTANCE.getNotificationSilentChannel(context);
                    mbuilder.setChannelId(NotificationCreator.INSTANCE.getCHANNEL_ID());
                }
                notificationManager.notify(id, mbuilder.build());

            } else {
                remoteView.setOnClickPendingIntent(R.id.enable_layout, alertIntent);
                remoteView.setTextViewText(R.id.nodata, message);
                remoteView.setTextViewText(R.id.enable_text, context.getText(((id % 2 != 0) ? ((id == 3) ? R.string.enable_data : R.string.enable_roaming) : R.string.enable_gps)));
                remoteView.setTextColor(R.id.nodata, (id % 2 != 0) ? Color.RED : Color.YELLOW);
                remoteView.setTextColor(com.airbnb.lottie.R.id.alertTitle, (id % 2 != 0) ? Color.RED : Color.YELLOW);
                mbuilder.setGroup(NotificationCreator.INSTANCE.getGROUP_KEY_LORBERA());
                // The group summary flag is read and then reset to false, so only the first
                // notification after it is set becomes the summary.
                mbuilder.setGroupSummary(NotificationCreator.INSTANCE.isGroupSummarySet());
                NotificationCreator.INSTANCE.setGroupSummarySet(false);
                mbuilder.setCustomBigContentView(remoteView);
                mbuilder.setContent(remoteView);
            }

        } else {
            Utils.cancelAlertNotification(context);
        }
    }

    private static void generateNotification(final Context context, final Booking booking,
                                             final BookingSession bookingSession, final long difference) {
        LOG.info("Generating Notification");
        // The booking is saved as JSON under notify_booking, which scheduleNotification reads
        // later to decide whether to cancel. Without a cached builder, an ongoing, alert-once
        // notification that opens SplashActivity is built and posted as id 1. With a cached
        // builder, the freshly filled layout is set on that builder.
        PreferencesUtil.putString(context, "notify_booking", AppConstants.INSTANCE.getGson()
                .toJson(booking));

        WrapperApplication wrapperApplication = (WrapperApplication) context.getApplicationContext();
        NotificationCompat.Builder builder = wrapperApplication.getBuilder();

       RemoteViews remoteView = new RemoteViews(context.getPackageName(), R.layout.notification_booking_info);
        if (builder == null) {
            LOG.info( "Notificaation builder is null");
            Intent changePrefIntent = new Intent(context, SplashActivity.class);
            // The flags clear any existing task, so tapping the booking notification starts again
            // at SplashActivity.
            changePrefIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(changePrefIntent);
            PendingIntent bookingInfoIntent;
            // From API 23 the flag is FLAG_IMMUTABLE alone, so an existing PendingIntent with
            // request code 0 is returned unchanged. Below 23, FLAG_UPDATE_CURRENT refreshes its
            // extras.
            if(Build.VERSION.SDK_INT >=23){
                bookingInfoIntent =  stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_IMMUTABLE);
            }else{
                bookingInfoIntent = stackBuilder.getPendingIntent(0,
                        PendingIntent.FLAG_UPDATE_CURRENT);
            }

            NotificationManager notificationManager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            builder = new NotificationCompat.Builder(context, NotificationCreator.INSTANCE.getCHANNEL_ID())
                    .setSmallIcon(R.drawable.ic_notifications_icon)
                    .setLargeIcon(BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.ic_launcher_logo));

            builder.setAutoCancel(false);
            builder.setOngoing(true);
            // Alert-once keeps repeated notify calls for id 1 from sounding again each time the
            // content changes.
            builder.setOnlyAlertOnce(true);
            builder.setDefaults(Notification.DEFAULT_LIGHTS);
            builder.setPriority(Notification.PRIORITY_MAX);
            builder.setContentIntent(bookingInfoIntent);

            builder.setGroup(NotificationCreator.INSTANCE.getGROUP_KEY_LORBERA());
            // Same read-then-reset summary flag as in alertNotification.
            builder.setGroupSummary(NotificationCreator.INSTANCE.isGroupSummarySet());
            NotificationCreator.INSTANCE.setGroupSummarySet(false);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LOG.info("OS Build vesion is > than ANDROID.O");
                NotificationCreator.INSTANCE.getNotificationSilentChannel(context);
                builder.setChannelId(NotificationCreator.INSTANCE.getCHANNEL_ID());
            }

            layoutRemoteWidget(context, remoteView, booking, bookingSession, difference);

            builder.setCustomBigContentView(remoteView);
            builder.setContent(remoteView);
            // Id 1 is the booking notification; cancelNotification(context) clears it along with
            // every other notification.
            notificationManager.notify(1, builder.build());
        } else {
            LOG.info("Notification builder is not null");
            layoutRemoteWidget(context, remoteView, booking, bookingSession, difference);

            builder.setCustomBigContentView(remoteView);
            builder.setContent(remoteView);

        }
    }

    public static void createAndShowSummary(Context context){
    }

    private static void layoutRemoteWidget(Context context, RemoteViews remoteView, final Booking booking
            , final BookingSession bookingSession, final long difference) {

        // Fills the booking layout and picks one colour for all of it. Sound and urgency colours
        // apply in three cases: there is no session or it is START_TRIP; the session is
        // START_DAY_TRIP and the start is between 75 minutes ahead and 2 hours past; or the driver
        // is boarded or ending a trip and lateNightTrip allows it. In every other case the text
        // stays green. Every label, colon and value uses that colour and the size from
        // getTextSize.
        int bookingInfoColor = Color.GREEN;

        // lateNightTrip runs only when the state test before it passes, and it writes the
        // NEXTDAY_PICKUP preference, so reordering this condition would change when that
        // preference is written.
        if ((bookingSession == null || bookingSession.getDriverState().equals(DriverState.START_TRIP))
                || (bookingSession.getDriverState().equals(DriverState.START_DAY_TRIP) &&
                4500000L > difference && -7200000L < difference)
                || ((bookingSession.getDriverState() == DriverState.CUSTOMER_BOARDED || bookingSession.getDriverState() == DriverState.END_TRIP
                || bookingSession.getDriverState() == DriverState.END_DAY_TRIP) && Utils.lateNightTrip(context))) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            int ringermode = audioManager.getRingerMode();
            // Sound plays only in normal ringer mode and while no call is active.
            if (ringermode != AudioManager.RINGER_MODE_SILENT &&
                    ringermode != AudioManager.RINGER_MODE_VIBRATE &&
                    audioManager.getMode() != AudioManager.MODE_IN_CALL
            ) {
                Utils.playAudio(context);
            }
            // Red within 30 minutes, yellow within 45 minutes
            if (difference <= 1800000L) {
                // Reached when difference is at most 1800000, which includes any negative value
                // once the start has passed. With 40 minutes left, 2400000 falls through to the
                // yellow branch instead.
                bookingInfoColor = Color.RED;
            } else if (difference <= 2700000L) {
                bookingInfoColor = Color.YELLOW;
            }
        }

        float labelTextSize = Utils.getTextSize(context);

        // Reads as "id(day / total days)"; without a session the day shows as 1.
        remoteView.setTextViewText(R.id.booking_id, ""
                + booking.getBooking_id()
                + "("
                + ((bookingSession == null) ? "1" : bookingSession.getDay(null)) + " / "
                + booking.getNum_days() + " days)");
        remoteView.setTextViewText(R.id.booking_tripType, booking.getTrip_type());
        remoteView.setTextViewText(R.id.booking_customerName, booking.getCustomer_name());
        remoteView.setTextViewText(R.id.booking_customerMobile, booking.getCustomer_phone());

        remoteView.setTextViewText(R.id.booking_startTime,
                booking.getTrip_start_date() + " " + booking.getStart_time());
        remoteView.setTextViewText(R.id.booking_carType, booking.getCar_type());
        remoteView.setTextViewText(R.id.booking_pickupAddress, booking.getPick_loc());

        remoteView.setTextViewText(R.id.booking_amount, booking.getTotal_amt());

        remoteView.setTextViewText(R.id.booking_paymentType, booking.getPayment_method());

        // The itinerary is HTML and is shown as styled text.
        remoteView.setTextViewText(R.id.booking_route, Utils.getTextFromHtml(booking.getItinerary()));

        //Booking
        remoteView.setTextColor(R.id.booking, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_id, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.booking, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_id, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.tripType, bookingInfoColor);
        remoteView.setTextColor(R.id.tripType_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_tripType, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.tripType, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.tripType_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_tripType, TypedValue.COMPLEX_UNIT_SP, labelTextSize);


        remoteView.setTextColor(R.id.customerName, bookingInfoColor);
        remoteView.setTextColor(R.id.customerName_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_customerName, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.customerName, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.customerName_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_customerName, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.customerMobile, bookingInfoColor);
        remoteView.setTextColor(R.id.customerMobile_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_customerMobile, bookingInfoColor);

        remoteView.setTextViewTextSize(R.id.customerMobile, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.customerMobile_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_customerMobile, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.startTime, bookingInfoColor);
        remoteView.setTextColor(R.id.startTime_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_startTime, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.startTime, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.startTime_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_startTime, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.carType, bookingInfoColor);
        remoteView.setTextColor(R.id.carType_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_carType, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.carType, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.carType_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_carType, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.pickupAddress, bookingInfoColor);
        remoteView.setTextColor(R.id.pickupAddress_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_pickupAddress, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.pickupAddress, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.pickupAddress_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_pickupAddress, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.amount, bookingInfoColor);
        remoteView.setTextColor(R.id.amount_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_amount, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.amount, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.amount_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_amount, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.paymentType, bookingInfoColor);
        remoteView.setTextColor(R.id.paymentType_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_paymentType, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.paymentType, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.paymentType_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_paymentType, TypedValue.COMPLEX_UNIT_SP, labelTextSize);

        remoteView.setTextColor(R.id.route, bookingInfoColor);
        remoteView.setTextColor(R.id.route_colon, bookingInfoColor);
        remoteView.setTextColor(R.id.booking_route, bookingInfoColor);
        remoteView.setTextViewTextSize(R.id.route, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.route_colon, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
        remoteView.setTextViewTextSize(R.id.booking_route, TypedValue.COMPLEX_UNIT_SP, labelTextSize);
    }

    /**
     * Returns true at most once per 30 minutes, and only when the time is strictly between 20:00
     * and 21:30. currentHour holds minutes since midnight, so 20:15 gives 1215. NEXTDAY_PICKUP
     * holds the earliest time for the next alert, and each true result moves it to 30 minutes past
     * now. scheduleNotification reads the same key as the next-day pickup time for START_DAY_TRIP.
     */
    private static final boolean lateNightTrip(Context context) {
        Calendar calendar = Calendar.getInstance();
        long currentTime = calendar.getTime().getTime();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE);
        if (1200 < currentHour && 1290 > currentHour) {
            // Check for lastAlertTime, if sometime ago
            if (PreferencesUtil.contains(context, "NEXTDAY_PICKUP")) {
                long lastAlert = PreferencesUtil.getLong(context, "NEXTDAY_PICKUP", 0);
                // A stored time still in the future means an alert fired within the last 30
                // minutes, so the method falls through to false.
                if (lastAlert < currentTime) {
                    // Change in 30 mins
                    PreferencesUtil.putLong(context, "NEXTDAY_PICKUP", currentTime + (30L * 60L * 1000L));
                    return true;
                }
            } else {
                PreferencesUtil.putLong(context, "NEXTDAY_PICKUP", currentTime + (30L * 60L * 1000L));
                return true;
            }
        }
        return false;
    }

    /**
     * Compute text size for current resolution.
     *
     * @param context the context for resource.
     * @return the text size in sp.
     */
    private static float getTextSize(Context context) {
        // Size is chosen by the physical screen width in inches.
        Resources resources = context.getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Width in inches is pixels divided by horizontal pixels per inch: a 1080-pixel-wide
        // screen at 420 dpi gives about 2.57, which maps to 13.25 sp. Any width below 2.25 falls
        // through to 12 sp.
        double physicalWidth = displayMetrics.widthPixels / displayMetrics.xdpi;
        if (physicalWidth >= 2.25 && physicalWidth < 2.35)
            return 12.25F;
        else if (physicalWidth >= 2.35 && physicalWidth < 2.45)
            return 12.5F;
        else if (physicalWidth >= 2.45 && physicalWidth < 2.66)
            return 13.25F;
        else if (physicalWidth >= 2.66 && physicalWidth < 2.85)
            return 14F;
        else if (physicalWidth >= 2.85)
            return 16F;
        else {
            return 12F;
        }
    }

    public static boolean isFieldEmpty(String strData){
        // True for null, an empty string or the text "0", so a zero value is treated like a
        // missing one.
        if (strData==null ||strData.isEmpty() || strData.equalsIgnoreCase("") || strData.equalsIgnoreCase("0")){
            return true;
        }
        else
            return false;
    }

 public static void storeUnsendData(Context context,String strCliTime, String strlat,
                                    String strlon,String strBkoId,String strMob){
     // Hands the point values, all as strings, to FcmUnsendPointsStore; the created object is not
     // kept.
     new FcmUnsendPointsStore(context,strCliTime, strlat, strlon, strBkoId, strMob);
        }

  public static void fetchUnsendData(Context context){
        // The context is passed as the argument to execute.
        new FcmUnsendPointsFetch().execute(context);
  }

  public static void clearAllUnsendLocation(Context context){
        new NukeUnsendLocDb().execute(context);
  }

    /**
     * Store notification locally
     * @param context app context
     * @param strTitle title of notification
     * @param strDescription description of notification
     * @param messageInfo message info of notification
     * @param messageID message id
     * @param bookingID booking id
     * @param reportingTime date and time
     */
    public static void  onStoreNotification(Context context, String strTitle, String strDescription,
                                            String messageInfo, String languageCode, String messageID,
                                            String bookingID, String reportingTime,int notificationType,String imageUrl,
                                            String popup_url,String webUrl,String btnText,String strTitleHindi,
                                            String strDescHindi,String messageInfoHindi){
        // NotifySaver receives every field in the order of this method's parameters, the Hindi
        // variants included, and saveData is then called on it.
        new NotifySaver(context,strTitle,strDescription,messageInfo,languageCode,messageID,bookingID,
                reportingTime,notificationType,imageUrl,popup_url,webUrl,btnText,strTitleHindi,strDescHindi,messageInfoHindi)
                .saveData();
    }

    /**
     * True when the end reading is at least 25 percent above the start. With start 1000 and end
     * 1250, 250 * 100 / 1000 gives 25.0, so the result is true; end 1240 gives 24.0 and false. A
     * start of 0 returns false before the division, and an end below the start also returns false.
     */
    public static boolean showPercentDialog(int endKm, int startKm){
        AppLogger.LOG.info("Entered km percentage entries "+endKm+", "+startKm);
        if (startKm==0){
            return false;
        }
        if (endKm < startKm)
            return false;
        int kmDif = endKm - startKm;
        AppLogger.LOG.info("Km difference is : "+kmDif);
        // kmDif is cast to float before the multiplication by 100, so large readings cannot
        // overflow int here.
        float perA = ((float)kmDif*100)/(float)startKm;
        AppLogger.LOG.info("Km difference % in float is : "+perA);
        if (perA >= 25)
            return true;
        return false;
    }

    public static void onDriverForceEnd(Context context){
        new SendForceEndReport(context).execute();
    }

    /**
     * Delete a single notification
     * @param context App Context
     * @param id Id of the notification entry
     * @param onDeleteNotification callback
     */
    public static void onDeleteSingleNotification(Context context, int id,
                                                  OnDeleteNotification onDeleteNotification){
        new DeleteSingleNotification(context, id, onDeleteNotification);
    }

    /**
     * Get seen and unseen notification count
     * @param context current context
     * @param onNotificationSeenCount callback receiving the count
     */
    public static void checkSeenNotification(Context context,
                                             OnNotificationSeenCount onNotificationSeenCount){
        new SeenNotificationCount(context, onNotificationSeenCount);
    }

    // Parameters use the format dd/M/yyyy HH:mm:ss.
    public static boolean isLocationValid(String start_date_time, String end_date_time){
        // Returns true when end is no more than 30 minutes after start. The difference is split
        // into days, hours and minutes, and it counts as valid only when days and hours are both
        // zero and minutes are at most 30: 25 minutes is valid, 31 minutes or 1 hour 5 minutes is
        // not. If end precedes start, every part is zero or negative, so the result is true; an
        // unparseable input also leaves true.
        boolean result = true;
        // The pattern is parsed in the default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/M/yyyy HH:mm:ss");
        try {
            //Setting dates
            Date dateStart = sdf.parse(start_date_time);
            Date dateEnd = sdf.parse(end_date_time);

            //Comparing dates
            long difference = dateEnd.getTime() - dateStart.getTime();

            AppLogger.LOG.info("client_DateTime : "+dateStart);
            AppLogger.LOG.info("current_DateTime : "+dateEnd);
            //Convert remaining milliseconds to days
            long daysBetween = (difference / (1000 * 60 * 60 * 24));
            long dff =  difference % (1000 * 60 * 60 * 24);

            //Convert remaining milliseconds to hours
            long hoursBetween = (dff / (1000 * 60 * 60));
            dff = dff % (1000 * 60 * 60);

            //Convert remaining milliseconds to minutes
            long minutesBetween = (dff / (1000 * 60));

            //Convert remaining milliseconds to seconds
            dff = dff % (1000 * 60);
            long secBetween = (dff / (1000));

            AppLogger.LOG.info("Is location valid date-time comparision : Days-"+daysBetween+" Hours-"+hoursBetween+" Mins-"+minutesBetween+" Secs-"+secBetween);

            /*
                Check if location time is more than an hour or/and more than a day.
             */
            if (daysBetween<1 && hoursBetween<1){
                result = minutesBetween>30? false:true;
            }else {
                result = false;
            }
        } catch (ParseException e) {
            AppLogger.LOG.info("isLocationValid Error : "+e.getMessage());
        }

        return result;
    }

    public static void saveTripStartTime(Context context){
        // Stores only the time of day, as HH:mm:ss, in the TRIP_START_TIME preferences, so a later
        // check cannot tell how many days have passed. isStarts3Mins reads it back; apply writes
        // in the background, but the new value can be read at once.
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",  Locale.getDefault());
        String strTime = sdf.format(dt);
        SharedPreferences sharedPreferences = context.getSharedPreferences("TRIP_START_TIME", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("tStart_time", strTime);
        editor.apply();
    }

    public static boolean isStarts3Mins(Context context){
        // Compares the saved trip start with now through checkStartTimeDifference. When no time
        // was saved, the parse fails and the result is true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("TRIP_START_TIME", Context.MODE_PRIVATE);
        String strStartTime = sharedPreferences.getString("tStart_time", "");

        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",  Locale.getDefault());
        String strTime = sdf.format(dt);

        return checkStartTimeDifference(strStartTime,strTime);
    }

    public  static boolean checkStartTimeDifference(String start_str,String end_str){
        // Both strings are parsed as times on the same base day. A start later than the end is
        // treated as crossing midnight: 23:58:00 to 00:03:00 is 2 minutes to midnight plus 3
        // after, 5 minutes in all. The result is true when the minutes part exceeds 3, so 5
        // minutes gives true and 3 minutes 59 seconds gives false. Parse errors leave true.
        boolean result = true;
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            //Setting dates
            Date dateStart = sdf.parse(start_str);
            Date dateEnd = sdf.parse(end_str);

            //Comparing dates
            long difference = dateEnd.getTime() - dateStart.getTime();
            if (difference < 0) {
                // The times lie on either side of midnight
                Date dateMax = sdf.parse("24:00:00");
                Date dateMin = sdf.parse("00:00:00");
                difference=(dateMax.getTime() -dateStart.getTime() )+(dateEnd.getTime()-dateMin.getTime());
            }

            //Convert remaining milliseconds to days
            int daysBetween = (int)(difference / (1000 * 60 * 60 * 24));
            // daysBetween is 0 for any two times of day, because the wrapped difference stays
            // under 24 hours.
            long dff =  difference - (1000 * 60 * 60 * 24 * daysBetween);

            //Convert remaining milliseconds to hours
            int hoursBetween = (int)(dff / (1000 * 60 * 60));
            dff = dff - (1000 * 60 * 60 * hoursBetween);

            //Convert remaining milliseconds to minutes
            int minutesBetween = (int)(dff / (1000 * 60));

            //Convert remaining milliseconds to seconds
            dff = dff - (1000 * 60 * minutesBetween);
            int secBetween = (int)(dff / (1000));

            AppLogger.LOG.info("Start time difference values - Hours: "+hoursBetween+", Mins: "+minutesBetween+", Secs: "+secBetween);

            /*
                Only the minutes part of the difference is compared.
             */
            if (daysBetween<0 || hoursBetween<0){
                result = false;
            }else {
                result = minutesBetween>3? true:false;
            }
        } catch (Exception e) {
            AppLogger.LOG.info("fetchTripStartTime is3minPass Error : "+e.getMessage());
        }

        return result;
    }
    public static void saveCustomerBoardingTime(Context context){
        // Stores the boarding time of day under customer_boarding_time; getCustomerBoardingTime
        // reads it back.
        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",  Locale.getDefault());
        String strTime = sdf.format(dt);
        SharedPreferences sharedPreferences = context.getSharedPreferences("customer_boarding_time", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("boarding_time", strTime);
        editor.apply();
    }

    public static boolean getCustomerBoardingTime(Context context){
        // Returns the check from customerBoardingToEndTripTimeDif for the saved boarding time
        // against now. When no time was saved, the result is true.
        SharedPreferences sharedPreferences = context.getSharedPreferences("customer_boarding_time", Context.MODE_PRIVATE);
        String strStartTime = sharedPreferences.getString("boarding_time", "");

        Date dt = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss",  Locale.getDefault());
        String strTime = sdf.format(dt);

        return customerBoardingToEndTripTimeDif(strStartTime,strTime);
    }

    public  static boolean customerBoardingToEndTripTimeDif(String start_str,String end_str){
        // Returns true when the times cannot be parsed
        boolean result = true;

        // Same computation as checkStartTimeDifference but with a threshold of 5: 23:58:00 to
        // 00:04:00 is 6 minutes and gives true, while exactly 5 minutes gives false.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            //Setting dates
            Date dateStart = sdf.parse(start_str);
            Date dateEnd = sdf.parse(end_str);

            //Comparing dates
            long difference = dateEnd.getTime() - dateStart.getTime();
            if (difference < 0) {
                // The times lie on either side of midnight
                Date dateMax = sdf.parse("24:00:00");
                Date dateMin = sdf.parse("00:00:00");
                difference=(dateMax.getTime() -dateStart.getTime() )+(dateEnd.getTime()-dateMin.getTime());
            }

            //Convert remaining milliseconds to days
            int daysBetween = (int)(difference / (1000 * 60 * 60 * 24));
            long dff =  difference - (1000 * 60 * 60 * 24 * daysBetween);

            //Convert remaining milliseconds to hours
            int hoursBetween = (int)(dff / (1000 * 60 * 60));
            dff = dff - (1000 * 60 * 60 * hoursBetween);

            //Convert remaining milliseconds to minutes
            int minutesBetween = (int)(dff / (1000 * 60));

            //Convert remaining milliseconds to seconds
            dff = dff - (1000 * 60 * minutesBetween);
            int secBetween = (int)(dff / (1000));

            AppLogger.LOG.info("Start time difference values - Hours: "+hoursBetween+", Mins: "+minutesBetween+", Secs: "+secBetween);

            /*
                Only the minutes part of the difference is compared.
             */
            if (daysBetween<0 || hoursBetween<0){
                result = false;
            }else {
                result = minutesBetween>5? true:false;
            }
        } catch (Exception e) {
            AppLogger.LOG.info("fetch end trip and CB time dif. is5minPass Error : "+e.getMessage());
        }

        return result;
    }

    /**
     * Hide Keyboard if supplied view is currently visible.
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = activity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(activity);
        }
        // Flag 0 hides the keyboard whether it was opened implicitly or explicitly.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static Bitmap getBitmapFromString(String bitmapStr){
        // Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
        // returns null when the bytes are not a supported image.
        byte[] decodeString = Base64.decode(bitmapStr, Base64.DEFAULT);
       return  BitmapFactory.decodeByteArray(decodeString, 0, decodeString.length);
    }

    public static int getDateNumFormate(String date) {

            // Turns a dd-MMM-yyyy style string into an int whose digits read year, then month,
            // then day, so later dates give larger numbers. Day "05", month "Jan" and a four-digit
            // year give the year's digits followed by 01 and 05. The month test asks whether the
            // lowercase abbreviation contains the token, ignoring case. An unmatched month returns
            // 0, and fewer than three dash-separated parts throw.
            String[] strArry = date.split("-");
            if (StringUtils.containsIgnoreCase("jan", strArry[1])) {
                String strDate = strArry[2] + "01" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("feb", strArry[1])) {
                String strDate = strArry[2] + "02" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("mar", strArry[1])) {
                String strDate = strArry[2] + "03" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("apr", strArry[1])) {
                String strDate = strArry[2] + "04" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("may", strArry[1])) {
                String strDate = strArry[2] + "05" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("jun", strArry[1])) {
                String strDate = strArry[2] + "06" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("jul", strArry[1])) {
                String strDate = strArry[2] + "07" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("aug", strArry[1])) {
                String strDate = strArry[2] + "08" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("sep", strArry[1])) {
                String strDate = strArry[2] + "09" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            }else if (StringUtils.containsIgnoreCase("sept", strArry[1])) {
                String strDate = strArry[2] + "09" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("oct", strArry[1])) {
                String strDate = strArry[2] + "10" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("nov", strArry[1])) {
                String strDate = strArry[2] + "11" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            } else if (StringUtils.containsIgnoreCase("dec", strArry[1])) {
                String strDate = strArry[2] + "12" + strArry[0];
                int num = Integer.valueOf(strDate);
                return num;
            }
        return 0;
    }
}
