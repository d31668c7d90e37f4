package com.lorbera.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.provider.Settings;

import com.lorbera.app.activities.MainActivity;
import com.lorbera.app.activities.SplashActivity;
import com.lorbera.app.activities.WrapperApplication;
import com.lorbera.db.GpsEventDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.model.BookingSession;
import com.lorbera.model.business.DriverState;
import com.lorbera.model.business.GpsEvent;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.PreferencesUtil;
import com.lorbera.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GPSStatusReceiver extends BroadcastReceiver {
	private Context mContext;

	/**
	 * Bound to the looper of the thread that creates the receiver, so the check runs on that
	 * thread.
	 */
	private final Handler handler = new Handler();
	private final Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				boolean isGPSEnabled = Utils.isGpsEnabled(mContext);
				BookingSession bookingSession = GlobalData.getInstance(mContext).getBookingSession();

				// Without a default value this throws SettingNotFoundException. The catch below
				// then skips the prompt.
				int location_mode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);

				log_LocationEvent(mContext,bookingSession,isGPSEnabled,location_mode);

				// Any mode other than high accuracy prompts the user. The visible activity handles
				// it; otherwise SplashActivity is launched, unless there is no session or the
				// state is START_DAY_TRIP.
				if(location_mode != Settings.Secure.LOCATION_MODE_HIGH_ACCURACY) {
					if (((WrapperApplication)mContext.getApplicationContext()).isActivityVisible()){
						((MainActivity) ((WrapperApplication)mContext.getApplicationContext()).getVisibleActivity()).startUpdatesButtonHandler();
					} else if(bookingSession != null && !(bookingSession.getDriverState() == DriverState.START_DAY_TRIP)) {
						Intent intent = new Intent(mContext, SplashActivity.class);
						// NEW_TASK is required to start an activity from a non-activity context.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						mContext.startActivity(intent);
					}
				}
			} catch (Exception e) {
				AppLogger.LOG.error(e.getLocalizedMessage());
			}
		}
	};

	@Override
	public void onReceive(final Context context, Intent intent) {
		AppLogger.LOG.info("onReceive GPSStatus Changed");
		mContext = context;
		// Debounce: each broadcast cancels the pending check and posts it again. A burst of
		// changes within 500 ms gives one check, using the latest context.
		handler.removeCallbacks(mRunnable);
		handler.postDelayed(mRunnable, 500);
	}

	private static void log_LocationEvent(final Context context, final BookingSession bookingSession, final boolean isGPSEnabled, final int location_mode){
		new Thread(() -> {
			String phoneNumber = PreferencesUtil.getString(context, "phoneNumberKey", "");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
			Date now = new Date();
			String nowDT =  sdf.format(now);
			try{
				GpsEventDAO gpsEventDAO = TransactionDBManager.getInstance(context).getGpsEventDAO();
				GpsEvent gpsEvent = gpsEventDAO.getFirstRow();
				if(gpsEvent != null) {
					// Stored times use the same pattern as nowDT, so they parse back with sdf. A
					// parse failure skips the insert, but the finally block still runs.
					Date firstRowDT = sdf.parse(gpsEvent.getTime());
					// clear the log once its oldest entry is more than 30 days old
					if((now.getTime() - firstRowDT.getTime()) > 2592000000L){
						gpsEventDAO.clearTable();
					}
				}

				gpsEvent = new GpsEvent(String.valueOf(isGPSEnabled),getLocationMode(location_mode),nowDT,phoneNumber);
				gpsEventDAO.create(gpsEvent);
			}catch (Exception e){
				AppLogger.LOG.error(e.getMessage());
			}finally {
				// Runs even if logging failed. Notification 4 is shown when GPS is off during a
				// session not at START_DAY_TRIP, and cancelled once GPS is on.
				if (!isGPSEnabled) {
					if(bookingSession != null && !bookingSession.getDriverState().equals(DriverState.START_DAY_TRIP)) {
						Utils.processMessage(context, "Please enable gps for location details.", 4);
					}
				}else{
					Utils.cancelNotification(context,4);
				}
			}
		}).start();
	}

	/**
	 * Maps a LOCATION_MODE value to its label. Unknown values give "NA".
	 */
	public static String getLocationMode(int location_mode) {
		String locationMode;
		switch(location_mode){
			case Settings.Secure.LOCATION_MODE_OFF : locationMode = "OFF";
				break;
			case Settings.Secure.LOCATION_MODE_SENSORS_ONLY : locationMode = "SENSORS_ONLY";
				break;
			case Settings.Secure.LOCATION_MODE_BATTERY_SAVING : locationMode = "BATTERY_SAVING";
				break;
			case Settings.Secure.LOCATION_MODE_HIGH_ACCURACY : locationMode = "HIGH_ACCURACY";
				break;
			default : locationMode = "NA"; break;
		}
		return locationMode;
	}
}
