/*
 * Entry screen that routes the app on launch. On each start it checks permissions, sending the
 * user to PermissionGuideActivity if any are missing, and otherwise initialises the application,
 * checks for GPS and starts UpdateChecker. The update result either blocks on a Play Store update
 * or calls loadNext, which picks the next screen from stored login state. The trip screen is
 * chosen when a booking session exists. Otherwise CheckerAsyncTask authenticates the driver and
 * leads to home or setup. mStartHandled ties onRestart to onStart so the checks run once per
 * return, and onPause flags both tasks for cancellation.
 */
package com.lorbera.app.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.util.Log;
import android.widget.TextView;

import com.lorbera.driver.app.R;
import com.lorbera.model.BookingSession;
import com.lorbera.model.UserOtpToken;
import com.lorbera.model.business.AppUpdate;
import com.lorbera.net.SingleHttpResponse;
import com.lorbera.net.api.APIStatusCodes;
import com.lorbera.net.api.APIUtils;
import com.lorbera.sync.SyncService;
import com.lorbera.utils.AppConstants;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.ProgressAsyncTask;
import com.lorbera.utils.Utils;
import com.dorleren.ui.activities.PermissionNewActivity;

public final class SplashActivity extends Activity {

    /**
     * Holds the CheckerAsyncTask started by loadNext; with mUpdateChecker it is flagged through
     * setCancel in onPause.
     */
    private ProgressAsyncTask mProgressAsyncTask;
    private ProgressAsyncTask mUpdateChecker;
    /**
     * Set by onRestart so that the onStart Android calls right after it skips a second permission
     * check and a second initApp.
     */
    private boolean mStartHandled;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((TextView) findViewById(R.id.version)).setText(String.format(getString(R.string.app_version), "2.0.33"));
        // The presence of BILL_SUMMARY is logged before and after removal, so every launch starts
        // without a stored bill summary.
        AppLogger.LOG.debug("" + PreferencesUtil.contains(SplashActivity.this, "BILL_SUMMARY"));
        PreferencesUtil.remove(SplashActivity.this, "BILL_SUMMARY");
        AppLogger.LOG.debug("" + PreferencesUtil.contains(SplashActivity.this, "BILL_SUMMARY"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mStartHandled) {
            // The flag is cleared after one skip, so a later fresh start runs the checks again.
            mStartHandled = false;
            return;
        }
        // This runs on the first start. When coming back from the permission guide, onRestart
        // re-checks permissions before initialising.
        if (PermissionNewActivity.Companion.hasAllRequiredPerms(SplashActivity.this)) {
            ((WrapperApplication) getApplication()).initialize();
            initApp();
        } else {
            // The splash stays underneath; when the user comes back from the guide, onRestart runs
            // the permission check again.
            startActivity(new Intent(SplashActivity.this,PermissionGuideActivity.class));
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mStartHandled = true;
        // Same check as onStart, done here because mStartHandled makes the following onStart
        // return early.
        if (PermissionNewActivity.Companion.hasAllRequiredPerms(SplashActivity.this)) {
            ((WrapperApplication) getApplication()).initialize();
            initApp();
        } else {
            startActivity(new Intent(SplashActivity.this,PermissionGuideActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mProgressAsyncTask != null) {
            mProgressAsyncTask.setCancel(true);
        }
        if (mUpdateChecker != null) {
            mUpdateChecker.setCancel(true);
        }
    }

    private void initApp() {
        // Without a GPS provider the prompt is shown and nothing else starts: no update check, no
        // sync alarm and no navigation.
        if (!Utils.isGpsProviderAvailable(SplashActivity.this)) {
            AppLogger.LOG.debug("NO GPS B");
            Utils.showPrompt(SplashActivity.this, getString(R.string.no_gps), getString(R.string.no_hardware_gps), true);
            return;
        }
        mUpdateChecker = new UpdateChecker();
        // executeOnExecutor runs the check on the thread pool and not on AsyncTask's default
        // serial queue, and the sync alarm is set at once without waiting for it.
        mUpdateChecker.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        SyncService.setAlarm(SplashActivity.this, true);
    }

    /**
     * Opens the download URL with ACTION_VIEW and finishes the splash; if the start throws, for
     * example when nothing can handle the URL, the exception is ignored and the splash stays open.
     */
    private void openPlayStore(final String playstoreUrl) {
        try {
            Intent mIntent = new Intent(Intent.ACTION_VIEW);
            mIntent.setData(Uri.parse(playstoreUrl));
            startActivity(mIntent);
            finish();
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Used to guard every navigation, delayed callback and task result, so that nothing starts
     * once this activity is finishing or destroyed.
     */
    private boolean isResume() {
        return !isDestroyed() && !isFinishing();
    }

    private void tripScreen() {
        if (isResume()) {
            Intent intent = new Intent(SplashActivity.this, TripActivity.Companion.getTripActivityClass());
            // The new screen is started with NEW_TASK, and the splash finishes itself right after.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SplashActivity.this.finish();
        }
    }

    private void loadHomeScreen() {
        if (isResume()) {
            Intent intent = new Intent(SplashActivity.this, HomeActivity.getHomeActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            SplashActivity.this.finish();
        }
    }

    private void loadNext(final Context context) {
        // The user counts as logged in only when phoneNumberKey exists and appInitializedKey is
        // true; if either is missing, the stored state is reset and setup opens.
        if (PreferencesUtil.contains(context, "phoneNumberKey") && PreferencesUtil.getBool(context, "appInitializedKey", false)) {
            BookingSession currentTripSession = GlobalData.getInstance(context).getBookingSession();
            if (currentTripSession != null) {
                // With a booking session present, the trip screen opens after a one-second delay,
                // and isResume is checked again when the delay ends.
                new Handler().postDelayed(() -> {
                    if (isResume()) {
                        Log.d("TAG", "Log-Current driver state (SplashActivity.java): " + currentTripSession.getDriverState());
                        tripScreen();
                    }
                }, 1000L);
            } else {
                if (isResume()) {
                    // With no session, the driver is authenticated over the network before home is
                    // shown.
                    mProgressAsyncTask = new CheckerAsyncTask(true);
                    mProgressAsyncTask.execute();
                }
            }
        } else {
            // The one-second delay is followed by the same isResume guard, and then the login keys
            // are cleared, stepKey is reset to -1 and notifications are cancelled before setup
            // starts.
            new Handler().postDelayed(() -> {
                if (isResume()) {
                    // clear data
                    Log.d("TAG", "cancel notification is called by loadNext() (SplashActivity.java)");
                    PreferencesUtil.remove(context, "*TM@6S3!Un^ay_Q-7s");
                    PreferencesUtil.putLong(context, "stepKey", -1L);
                    PreferencesUtil.remove(context, "appInitializedKey");
                    PreferencesUtil.remove(context, "phoneNumberKey");
                    PreferencesUtil.remove(context, "destinationKey");
                    Utils.cancelNotification(context);
                    Intent intent = new Intent(context, SetupActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    SplashActivity.this.finish();
                }
            }, 1000L);
        }
    }

    /**
     * Returns 1 with errorMessage set when there is no token, when the server rejects the token or
     * when an exception occurs; 100 when there is no network and mobile data could not be enabled;
     * and 101 otherwise.
     */
    private final class CheckerAsyncTask extends ProgressAsyncTask {

        public CheckerAsyncTask(boolean ignore) {
            super(ignore);
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                UserOtpToken mToken = AppConstants.INSTANCE.getToken(getContext());
                if (mToken == null) {
                    errorMessage = getString(R.string.device_not_authenticated);
                    return 1;
                }
                // enableData is tried only when there is no network, because of the &&
                // short-circuit; if it succeeds the check goes on.
                if (!Utils.hasNetwork(getContext()) && !Utils.enableData(getContext())) {
                    return 100;
                }

                SingleHttpResponse resultHTTPResponse = APIUtils.INSTANCE.authDriver(getContext(), mToken);

                // A null response passes both checks and still returns 101, so home opens without
                // VENDOR_ID being updated.
                if (resultHTTPResponse != null && resultHTTPResponse.getStatusCode() != APIStatusCodes.SUCCESS.getCode()) {
                    errorMessage = resultHTTPResponse.getStatusDetails();
                    return 1;
                }
                if (resultHTTPResponse != null) {
                    PreferencesUtil.putString(getApplicationContext(), "VENDOR_ID", resultHTTPResponse.getVendorId());
                }
                return 101;
            } catch (final Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
                return 1;
            }
        }

        @Override
        public Activity getActivity() {
            return SplashActivity.this;
        }

        @Override
        public void onPostExecute(final Integer errorCode) {
            super.onPostExecute(errorCode);
            if (isResume()) {
                // For code 100 on API 22 and up, nothing is shown when isRoamingEnabled returns
                // false; otherwise the prompt offers wireless settings and then finishes the
                // splash.
                if (errorCode == 100) {
                    String message = getString(R.string.no_internet_restart);
                    // The SDK_INT check guards SubscriptionManager.from, which exists only from
                    // API 22.
                    if (Build.VERSION.SDK_INT >= 22 && !WrapperApplication.isRoamingEnabled(getContext(), SubscriptionManager.from(getContext()), null)) {
                        return;
                    }
                    final Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    Utils.showPrompt(getActivity(), getString(R.string.error), message, (dialog, which) -> {
                        try {
                            dialog.dismiss();
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            // activity may not be running
                        }
                    }, getResources().getString(R.string.alert_ok));
                } else if (errorCode == 101) {
                    loadHomeScreen();
                } else {
                    // For any code other than 100 and 101 the dialog shows errorMessage; on OK
                    // only code 1 clears the login keys and opens setup, and every code then
                    // finishes the splash.
                    errorDialog = Utils.showPrompt(getActivity(), getActivity().getString(R.string.error), errorMessage, (dialog, which) -> {
                        try {
                            dialog.dismiss();
                            if (errorCode == 1) {
                                Log.d("TAG", "cancel notification is called by CheckActivitySync.onPostExecut() (SplashActivity.java)");
                                PreferencesUtil.remove(getContext(), "phoneNumberKey");
                                PreferencesUtil.remove(getContext(), "appInitializedKey");
                                PreferencesUtil.remove(getContext(), "*TM@6S3!Un^ay_Q-7s");
                                PreferencesUtil.remove(getContext(), "destinationKey");
                                PreferencesUtil.putLong(getContext(), "stepKey", -1L);
                                Utils.cancelNotification(getContext());
                                Intent intent = new Intent(getContext(), SetupActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            finish();
                        } catch (Exception e) {
                            // to avoid error
                        }
                    }, getContext().getString(R.string.alert_ok));
                    // Only for code 1 is this task registered as a global-layout listener on the
                    // dialog's root view tree, and the observer is kept in mViewTreeObserver.
                    if (errorCode == 1 && errorDialog != null) {
                        mViewTreeObserver = errorDialog.getWindow().getDecorView().getRootView().getViewTreeObserver();
                        mViewTreeObserver.addOnGlobalLayoutListener(this);
                    }
                }
            }
        }

    }

    /**
     * Fetches update details only when no booking session exists and always returns null; the real
     * result is the details field read in onPostExecute.
     */
    private final class UpdateChecker extends ProgressAsyncTask {

        private AppUpdate details;

        public UpdateChecker() {
            super(true);
        }

        @Override
        protected Integer doInBackground(String... params) {
            try {
                UserOtpToken token = AppConstants.INSTANCE.getToken(getContext());
                // During an active booking session details stays null, so onPostExecute goes
                // straight to loadNext without any update prompt.
                if (GlobalData.getInstance(getContext()).getBookingSession() == null) {
                    details = APIUtils.INSTANCE.isUpdateAvailable(getContext(), token);
                }
            } catch (Exception e) {
                AppLogger.LOG.error(e.getLocalizedMessage());
            }
            return null;
        }

        @Override
        public Activity getActivity() {
            return SplashActivity.this;
        }

        @Override
        public void onPostExecute(Integer value) {
            super.onPostExecute(value);
            try {
                // Example: with version 134 from the API and upgradeNeeded 1, a non-cancelable
                // prompt opens the store; with upgradeNeeded 0, an optional prompt appears.
                // Version 133, a lower version, a non-success status or null details all lead to
                // loadNext.
                if (details != null) {
                    if (details.getStatus_code() == APIStatusCodes.SUCCESS.getCode()) {
                        final AppUpdate.VersionInfo latestVersion = details.getSavDriverapp().getLatestVersion();
                        AppLogger.LOG.info("isUpdateAvailable device VERSION_CODE: 133 latest version code from API: " + latestVersion.getVersionNumber() + " upgradeNeeded: " + latestVersion.getUpgradeNeeded());
                        // 133 is the installed version code that the log line above reports as the
                        // device VERSION_CODE.
                        if (133 == latestVersion.getVersionNumber()) {
                            AppLogger.LOG.debug(getString(R.string.version_installed));
                            if (isResume()) {
                                loadNext(getContext());
                            }
                            return;
                        }

                        if (latestVersion.getVersionNumber() > 133) {
                            if (latestVersion.getUpgradeNeeded() == 1) {
                                // The mandatory prompt has only the Update button, which opens the
                                // store, so loadNext is never reached on this path.
                                Utils.showNonCancelablePrompt(getActivity(), getContext().getString(R.string.critical_update), getContext().getString(R.string.mandatory_update), (dialog, which) -> {
                                    openPlayStore(latestVersion.getDownloadUrl());
                                }, "Update");
                                return;
                            } else {
                                Utils.showPrompt(getActivity(), getContext().getString(R.string.update_available), getContext().getString(R.string.update_available_txt), (dialog, which) -> {
                                    if (which == DialogInterface.BUTTON_POSITIVE) {
                                        openPlayStore(latestVersion.getDownloadUrl());
                                    } else {
                                        // loadNext is called here without its own isResume check,
                                        // but each of its branches checks isResume before it
                                        // navigates.
                                        loadNext(getContext());
                                    }
                                }, getContext().getString(R.string.alert_ok), getContext().getString(com.sollenex.thirdpartylibs.R.string.cancel));
                                return;
                            }
                        }
                    }
                }
                if (isResume()) {
                    loadNext(getContext());
                }
            } catch (Exception e) {
                // Any exception while reading the update details is logged and treated as "no
                // update", so launch goes on through loadNext.
                AppLogger.LOG.error(e.getLocalizedMessage());
                if (isResume()) {
                    loadNext(getContext());
                }
            }
        }

    }

}
