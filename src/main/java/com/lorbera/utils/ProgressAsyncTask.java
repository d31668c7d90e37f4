/*
 * Base class for background tasks that return an Integer status and, unless silent, show a
 * non-cancellable progress dialog and hold a partial wake lock while the work runs. onPreExecute
 * shows the dialog and takes the lock, onProgressUpdate swaps the dialog text, and onPostExecute
 * or onCancelled release the lock. The cancel flag set through setCancel makes isResume false,
 * which skips dialog work in the callbacks and in reportError. Subclasses call reportError to show
 * an error prompt; once that prompt is laid out, onGlobalLayout takes a screenshot and starts
 * ReportService with booking details.
 */
package com.lorbera.utils;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.view.ViewTreeObserver;

import com.lorbera.driver.app.R;
import com.lorbera.model.BookingSession;
import com.lorbera.model.business.DriverState;
import com.lorbera.sync.ReportService;

public abstract class ProgressAsyncTask extends
		AsyncTask<String, String, Integer> implements ViewTreeObserver.OnGlobalLayoutListener {

	public static final int FAILED = 1;
	public static final int SUCCESS = 101;
	public static final int NO_RESULT = 2;
	public static final int NO_NETWORK = 3;
	public static final int NO_INTERNET = 5;
	public static final int NO_DATA_ROAMING = 6;
	public static final int INVALID_MOBILE_NUMBER = 77;
	public static final int START_TRIP_COUNTDOWN = 21;
	public static final int END_TRIP_IN_5_MIN = 24;
	public static final int PICKUP_LOCATION_TOO_FAR = 23;

	/**
	 * Set only through setCancel. When true, isResume returns false and the dialog steps in
	 * onPreExecute, onProgressUpdate, onPostExecute and reportError are skipped. It is separate
	 * from AsyncTask's own cancelled state.
	 */
	private boolean cancel = false;
	private ProgressDialog dialog;
	/**
	 * Text shown in the error prompt by reportError; subclasses can replace it before calling
	 * reportError.
	 */
	protected String errorMessage = getActivity().getString(R.string.no_response);

	/**
	 * Supplies the activity used for dialogs, string lookups and the application context; both
	 * constructors call it.
	 */
	public abstract Activity getActivity();

	private final Context mContext;

	/**
	 * In milliseconds. The wake lock taken in onPreExecute is held until the task finishes or is
	 * cancelled.
	 */
	private static final long WAKE_LOCK_TIMEOUT = 30l;

	/**
	 * Non-null only from a non-silent, non-cancelled onPreExecute until releaseWakeLock runs.
	 */
	private PowerManager.WakeLock mWakeLock;

	/**
	 * When true, neither the progress dialog nor the wake lock is created.
	 */
	protected boolean isSilent = false;

	public ProgressAsyncTask(boolean isSilent) {
		super();
		this.isSilent = isSilent;
		this.mContext = getActivity().getApplicationContext();
	}

	public ProgressAsyncTask() {
		super();
		this.mContext = getActivity().getApplicationContext();
	}

	public Context getContext() {
		return mContext;
	}

	@Override
	public void onPreExecute() {
		super.onPreExecute();

		// The dialog and the wake lock are both created only on this branch, so silent or
		// already-cancelled tasks hold neither.
		if(!isSilent && isResume()) {

			String title = "";
			String message = getActivity().getString(R.string.processing);

			dialog = ProgressDialog.show(getActivity(), title, message);
			// Back presses cannot close it; it closes only in onPostExecute or setCancel.
			dialog.setCancelable(false);
			dialog.show();


			// Acquire a wakelock
			PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
			// PARTIAL_WAKE_LOCK keeps the CPU running while the screen may turn off. It is
			// acquired with no timeout, so it is held until releaseWakeLock runs.
			mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "ProgressAsyncTask");
			mWakeLock.acquire();

		}

	}
	/**
	 * Observer of the error dialog's root view; set by reportError and unregistered in
	 * onGlobalLayout.
	 */
	protected ViewTreeObserver mViewTreeObserver;
	@Override
	public void onGlobalLayout() {
		try{
			if(errorDialog != null) {
				// Runs after the error prompt has been laid out, so the screenshot shows the
				// dialog over the activity.
				Utils.takeScreenShot(getActivity(), getActivity().getWindow().getDecorView(), errorDialog.getWindow().getDecorView() );
				// Removing the listener makes the screenshot and the report happen once rather
				// than on every later layout pass.
				if (mViewTreeObserver.isAlive()) {
					mViewTreeObserver.removeOnGlobalLayoutListener(this);
				}

				Intent intentReport = new Intent(getActivity(), ReportService.class);
				intentReport.putExtra("report_type", "error");
				// The booking id and the previous DriverState name are attached only when a
				// booking session exists.
				BookingSession bookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
				if(bookingSession != null) {
					intentReport.putExtra("booking_id", bookingSession.getBooking_Id());
					intentReport.putExtra(DriverState.class.getSimpleName(), bookingSession.getPreviousState().name());
				}
				getContext().startService(intentReport);
			}
		}catch(Exception ex){}
	}

	protected void reportError() {
		if (isResume()) {
			// The prompt's single button only dismisses it. The report is sent from onGlobalLayout
			// after the dialog is laid out, not by the button.
			Dialog dialog = Utils.showPrompt(getActivity(), getContext().getString(R.string.error), errorMessage,
					(dialog1, which) -> {
						dialog1.dismiss();
					}, new String[]{getContext().getString(R.string.send_to_lorbera)});

			errorDialog = dialog;
			if (dialog != null) {
				// Listening on the dialog's own view tree makes onGlobalLayout fire once that
				// dialog has been laid out.
				mViewTreeObserver = dialog.getWindow().getDecorView().getRootView().getViewTreeObserver();
				mViewTreeObserver.addOnGlobalLayoutListener(this);
			}
		}else{
			// With no prompt shown, the report is started directly and has no screenshot.
			Intent intentReport = new Intent(getContext(), ReportService.class);
			intentReport.putExtra("report_type", "error");
			BookingSession bookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
			if(bookingSession != null) {
				intentReport.putExtra("booking_id", bookingSession.getBooking_Id());
				intentReport.putExtra(DriverState.class.getSimpleName(), bookingSession.getPreviousState().name());
			}
			getContext().startService(intentReport);
		}
	}
	protected Dialog errorDialog;


	@Override
	public void onProgressUpdate(String... values) {
		try{
			if(!isSilent) {
				if (isResume()) {
					// Only the first published string is shown. Any exception here is caught and
					// ignored.
					dialog.setMessage(values[0]);
				}
			}
		}catch(Exception ex){}
	}

	@Override
	public void onPostExecute(Integer result) {
		// This runs first and outside the try, so the lock is released even if dismissing the
		// dialog throws.
		releaseWakeLock();
		try{
			if(!isSilent) {
				if (isResume()) {
					if (dialogIsShowing()) {
						dialog.dismiss();
					}
				}
			}
		}catch(Exception ex){}
	}

	public void setCancel(boolean in) {
		try{
			// Setting true also dismisses a showing dialog at once; the background work itself is
			// not stopped here.
			cancel = in;
			if (dialogIsShowing()) {
				dialog.dismiss();
			}
		}catch(Exception ex){}
	}

	public boolean dialogIsShowing() {
		return dialog != null && dialog.isShowing();
	}

	@Override
	protected void onCancelled(Integer result) {
		// AsyncTask calls this instead of onPostExecute after cancellation, so the lock is
		// released on that path too.
		releaseWakeLock();
		super.onCancelled(result);
	}

	private void releaseWakeLock() {
		if (mWakeLock != null && mWakeLock.isHeld()) {
			mWakeLock.release();
		}
		// Clearing the field makes a second call do nothing.
		mWakeLock = null;
	}

	protected boolean isResume() {
		return !cancel;
	}

}
