package com.lorbera.gps;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.business.DriverState;
import com.lorbera.net.api.SyncStatus;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.NotificationCreator;

import de.greenrobot.event.EventBus;

/**
 * Foreground tracker of a running trip. The intent action is the name of the driver state the
 * trip moves to: a pause stops the fixes, a resume takes them up again, the end of a trip stops
 * the service, any other state (re)starts tracking. Each fix is stored in "driverlocation" as an
 * ONGOING row and posted on the EventBus.
 */
public class DriverTrackingService extends Service implements LocationListener {
	private static final long MIN_TIME_MS = 10000;
	private static final float MIN_DISTANCE_M = 10;

	private LocationManager locationManager;
	private DriverLocationDAO driverLocationDAO;
	private boolean tracking = false;
	private Location lastLocation;
	private double travelled = 0;

	public static void startTrackingService(Context context, String driverState) {
		Intent intent = new Intent(context, DriverTrackingService.class);
		intent.setAction(driverState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			context.startForegroundService(intent);
		else
			context.startService(intent);
	}

	/**
	 * Newest valid row of the booking whose checkpoint is none of the given states, so with the
	 * tracking states it is the location of the current driver state; null when there is none.
	 */
	public static DriverLocation currentStateLocation(Context context, String bookingId, Object... checkpoint) {
		try {
			return TransactionDBManager.getInstance(context).getDriverLocationDAO().getDriverStateLocation(bookingId, checkpoint);
		} catch (Exception e) {
			AppLogger.LOG.error("DriverTrackingService.currentStateLocation: " + e.getMessage());
			return null;
		}
	}

	@Override
	public void onCreate() {
		super.onCreate();
		locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		try {
			driverLocationDAO = TransactionDBManager.getInstance(getApplicationContext()).getDriverLocationDAO();
		} catch (Exception e) {
			AppLogger.LOG.error("DriverTrackingService: " + e.getMessage());
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		startForeground(NotificationCreator.notificationId, NotificationCreator.INSTANCE.getNotification(this));
		String action = intent == null ? null : intent.getAction();
		DriverState state = null;
		try {
			if (action != null)
				state = DriverState.valueOf(action);
		} catch (IllegalArgumentException e) {
			AppLogger.LOG.error("DriverTrackingService unknown action " + action);
		}
		AppLogger.LOG.info("DriverTrackingService state " + state);
		if (state == DriverState.PAUSE_TRIP) {
			pauseTracking();
		} else if (state == DriverState.END_TRIP || state == DriverState.ABANDON_TRIP || state == DriverState.TRIP_OVER) {
			stopSelf();
		} else {
			startTracking();
		}
		return START_STICKY;
	}

	private void startTracking() {
		if (tracking)
			return;
		try {
			for (String provider : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER }) {
				if (locationManager.getAllProviders().contains(provider))
					locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this, Looper.getMainLooper());
			}
			tracking = true;
		} catch (SecurityException e) {
			AppLogger.LOG.error("DriverTrackingService: " + e.getMessage());
		}
	}

	private void pauseTracking() {
		locationManager.removeUpdates(this);
		tracking = false;
		lastLocation = null;
	}

	@Override
	public void onLocationChanged(Location location) {
		BookingSession session = GlobalData.getInstance(getApplicationContext()).getBookingSession();
		if (session == null || session.getBooking() == null)
			return;
		double span = lastLocation == null ? 0 : lastLocation.distanceTo(location);
		travelled += span;
		lastLocation = location;
		DriverLocation driverLocation = new DriverLocation();
		driverLocation.setBookingId(session.getBooking().getBooking_id());
		driverLocation.setLatitude(location.getLatitude());
		driverLocation.setLongitude(location.getLongitude());
		driverLocation.setAccuracy(location.getAccuracy());
		driverLocation.setSpeed(location.getSpeed());
		driverLocation.setGpsSource(location.getProvider());
		driverLocation.setClientTime(location.getTime());
		driverLocation.setCheckpoint(DriverState.ONGOING.name());
		driverLocation.setSpanTravelled(span);
		driverLocation.setTravelled(travelled);
		driverLocation.setValid(1);
		driverLocation.setSyncStatus(SyncStatus.FAILED);
		driverLocation.setSyncAttempt(0);
		driverLocation.setDay(session.getDay(null));
		try {
			if (driverLocationDAO != null)
				driverLocationDAO.create(driverLocation);
		} catch (Exception e) {
			AppLogger.LOG.error("DriverTrackingService: " + e.getMessage());
		}
		EventBus.getDefault().post(driverLocation);
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onDestroy() {
		pauseTracking();
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
