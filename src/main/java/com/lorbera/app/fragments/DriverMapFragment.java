/*
 * Shows the driver's position on a map with a route to a destination, and keeps the distance and
 * time readouts for the current booking up to date. onCreateView builds the views and the location
 * client and asks for the map. Once the map is ready, the first position change centres the camera
 * and starts a background route lookup, and a successful lookup replaces everything drawn on the
 * map. While the fragment is resumed, a Handler runnable fires every 10 seconds to redraw the
 * km/time info and, on every 600th run, reload the route. myLocation is written by both the map's
 * position listener and the fused location updates, and is read by the route task on a worker
 * thread.
 */
package com.lorbera.app.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.lorbera.app.activities.TripActivity;
import com.lorbera.db.DriverLocationDAO;
import com.lorbera.db.TransactionDBManager;
import com.lorbera.driver.app.R;
import com.lorbera.gps.model.Leg;
import com.lorbera.gps.model.Route;
import com.lorbera.gps.model.Step;
import com.lorbera.gps.util.DrivingDirections;
import com.lorbera.model.BookingSession;
import com.lorbera.model.DriverLocation;
import com.lorbera.model.MapDestination;
import com.lorbera.model.business.DriverState;
import com.lorbera.utils.AppLogger;
import com.lorbera.utils.GlobalData;
import com.lorbera.utils.ProgressAsyncTask;
import com.lorbera.utils.ThreadUtils;
import com.lorbera.utils.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public final class DriverMapFragment extends Fragment implements OnMapReadyCallback, GoogleMap.OnMyLocationButtonClickListener, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener {

	private static final int GOOGLE_MAP_TYPE = GoogleMap.MAP_TYPE_NORMAL;

	private final static boolean SHOW_LIVE_TRAFFIC = false;

	private GoogleMap map;
	private MapView mapView;
	private View rootView;
	private static final int DEFAULT_ZOOM_LEVEL = 14;
	/**
	 * Zoom the user left the camera at, taken in onCameraIdle so that follow-moves keep it;
	 * drawRouteOnMap raises it to at least DEFAULT_ZOOM_LEVEL.
	 */
	private int currentZoomLevel = DEFAULT_ZOOM_LEVEL;
	private DrivingDirections md;
	private static final Object[] DRIVER_STATE = { DriverState.ONGOING, DriverState.AT_ONGOING, DriverState.END_TRIP };
	/**
	 * Each position change re-centres the camera only while this is true; a tap or the start of
	 * any camera move clears it, and the camera coming to rest sets it again.
	 */
	private boolean moveCamera;
	/**
	 * Makes only the first position change do the one-time zoom to 14 and the route load.
	 */
	private boolean firstTimeNavigated = false;
	private MapDestination destinationAddress;
	private Location myLocation = null;

	// Route info
	private boolean routeLoaded = false;
	/**
	 * Sums over the legs of the first route, reset to zero at the start of each drawRouteOnMap.
	 */
	private long routeDistanceInMs = 0;
	private long routeTimeInSec = 0;

	private LinearLayout info_layout;
	private boolean showInfoScreen;
	private TextView timeInfo;
	private TextView kmInfo;
	private TextView timeTypeText;
	private TextView kmTypeText;
	private AppCompatButton noShowButton;

	// Booking Detail
	private BookingSession mBookingSession;

	private Handler handler;

	// Driver Location
	DriverLocationDAO driverLocationDAO;

	// Refresh parameters
	// Number of millis between refreshes
	private static final int KM_HANDLER_REFRESH_DURATION = 10000;
	// This number * KM_HANDLER_REFRESH_DURATION gives when maps should be
	// refreshed
	private static final int MAP_REFRESH_DURATION = 600;
	/**
	 * Counts ToggleKmInfo runs; the route reloads when it is 0, 600, 1200 and so on, that is, on
	 * the first run and then every 600 × 10 s = 6000 s.
	 */
	private int refreshCount = 0;
	int lastReceivedLocationId = 0;

	// Google api client stuff to location updates
	private GoogleApiClient googleApiClient;
	private PendingResult<com.google.android.gms.common.api.Status> pendingResult;
	private LocationRequest mLocationRequest;
	/**
	 * Fused updates are requested about every 10 s but accepted as often as every 5 s.
	 */
	private static final long INTERVAL = 1000 * 10;
	private static final long FASTEST_INTERVAL = 1000 * 5;

	private ToggleKmInfo toggleKmInfo = new ToggleKmInfo();

	private ArrayList<LatLng> currentLocationPolylinePoints = new ArrayList<LatLng>();
	private Polyline currentLocationPolyline;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout parameters are not resolved against the
		// container.
		rootView = inflater.inflate(R.layout.fragment_map, null);
		try {
			// If this lookup throws, driverLocationDAO stays null.
			driverLocationDAO = TransactionDBManager.getInstance(getActivity()).getDriverLocationDAO();
		} catch (Exception e) {
			e.printStackTrace();
		}
		kmInfo = (TextView) rootView.findViewById(R.id.kmInfo);
		kmTypeText = (TextView) rootView.findViewById(R.id.kmTypeText);
		timeTypeText = (TextView) rootView.findViewById(R.id.timeTypeText);
		timeInfo = (TextView) rootView.findViewById(R.id.timeInfo);
		info_layout = (LinearLayout) rootView.findViewById(R.id.info_layout);
		noShowButton = (AppCompatButton) rootView.findViewById(R.id.noshowButton);
		noShowButton.setVisibility(View.GONE);
		mapView = (MapView) rootView.findViewById(R.id.map);
		// MapView needs its lifecycle forwarded: onCreate here, then onResume, onPause,
		// onLowMemory and onDestroyView below.
		mapView.onCreate(savedInstanceState);
		// onMapReady is called later and sets map, so until then map is null, which is why
		// clearMap checks it.
		mapView.getMapAsync(this);

		// Read once here; ToggleKmInfo keeps using this reference, while drawRouteOnMap reads the
		// session from GlobalData again.
		mBookingSession = GlobalData.getInstance(getActivity()).getBookingSession();
		MapsInitializer.initialize(getActivity());
		// Built here but connected in onResume; onConnected then starts the location updates.
		googleApiClient = new GoogleApiClient.Builder(getActivity()).addApi(LocationServices.API).addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();

		md = new DrivingDirections("YOUR_GOOGLE_MAPS_API_KEY");
		try {
			// Fills the info views at once instead of waiting for the first 10 s tick.
			refreshKmInfo(false, mBookingSession);
		} catch (Exception e) {
			AppLogger.LOG.error((e == null) ? "" : e.getLocalizedMessage());
		}
		// Only the positive button of the prompt ends the trip, and the host activity is cast to
		// TripActivity, so this fragment must live in that activity.
		noShowButton.setOnClickListener((v) -> {
            Utils.showPrompt(getActivity(), "Alert",
                    getString(R.string.no_show_message), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == DialogInterface.BUTTON_POSITIVE) {
                                TripActivity activity = (TripActivity) getActivity();
                                activity.endTripNoShow();
                            }
                        }
                    }, "Yes", "No");
        });

		return rootView;
	}

	/**
	 * Needs both a known position and a destination, otherwise it shows a toast. The maps URL
	 * carries the start and destination as lat,lng pairs and is aimed at the Maps app class
	 * directly, so if that app is missing the ActivityNotFoundException leads to a toast; the
	 * result goes to the activity with request code 300.
	 */
	public void openNavigatorApp() {
		Intent intent = null;
		if (myLocation == null || destinationAddress == null) {
			Utils.showToast(getActivity(), getResources().getString(R.string.unknown_location));
		} else {
			try {
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?saddr=" + myLocation.getLatitude() + "," + myLocation.getLongitude() + "&daddr=" + destinationAddress.lat + "," + destinationAddress.lng));
				intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
				getActivity().startActivityForResult(intent, 300);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
				Utils.showToast(getActivity(), getContext().getString(R.string.google_maps_not_installed_error));
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		mapView.onResume();
		// Connects on every resume, matching the disconnect in stopLocatonUpdates during onPause.
		googleApiClient.connect();

		// A new main-thread Handler is made on each resume, and the first tick comes after 10 s;
		// onPause removes the callback from this same handler.
		handler = new Handler();
		handler.postDelayed(toggleKmInfo, KM_HANDLER_REFRESH_DURATION);
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
		stopLocatonUpdates();
		handler.removeCallbacks(toggleKmInfo);
	}

	private void initMap(GoogleMap googleMap) {
		map = googleMap;
		map.getUiSettings().setMyLocationButtonEnabled(true);
		map.setMyLocationEnabled(true);
		map.setMapType(GOOGLE_MAP_TYPE);
		map.setTrafficEnabled(SHOW_LIVE_TRAFFIC);
		map.setOnMapClickListener(new GoogleMap.OnMapClickListener() {

			@Override
			public void onMapClick(LatLng latLng) {
				moveCamera = false;

			}
		});

		// Camera animations started by this class also fire this listener, so a follow-move clears
		// moveCamera until the camera settles and onCameraIdle sets it again.
		map.setOnCameraMoveStartedListener(new GoogleMap.OnCameraMoveStartedListener() {

			@Override
			public void onCameraMoveStarted(int reason) {
				moveCamera = false;
			}
		});

		map.setOnCameraIdleListener(new GoogleMap.OnCameraIdleListener() {

			@Override
			public void onCameraIdle() {
				try {
					moveCamera = true;
					// The float zoom is truncated, for example 15.7 becomes 15.
					currentZoomLevel = (int) map.getCameraPosition().zoom;
				} catch (Exception e) {
				}
			}

		});

		map.setOnMyLocationButtonClickListener(this);
		map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {

			@Override
			public void onMyLocationChange(Location location) {
				try {
					if (!firstTimeNavigated) {
						// On the first fix the map zooms to 14 and the route loads once; later
						// destination changes go through updateMapDirections.
						map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), 14));

						firstTimeNavigated = true;
						loadRoute();
					}
					// The route task started above polls myLocation once a second, so it picks
					// this value up on its next check if no fused update set it first.
					myLocation = location;

					if (moveCamera == true) {
						map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), currentZoomLevel));
					}
				} catch (Exception e) {

				}
			}
		});

	}

	/**
	 * Reads the new location points of the booking from the database and draws the polyline
	 */
	private void drawLocationPolyline() {
		try {
			List<DriverLocation> results = driverLocationDAO.getAllValidPointsForBooking(mBookingSession.getBooking_Id(), lastReceivedLocationId);
			if (results.size() < 2) {
				// At least two points need to be there for any polyline
				return;
			} else {
				for (int i = 0; i < results.size(); i++) {
					DriverLocation currentLocation = results.get(i);
					LatLng currentPoint = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
					AppLogger.LOG.debug("PolyLine Adding Point:" + currentLocation.getId() + " Coordinates: " + currentLocation.getLatitude() + ", " + currentLocation.getLongitude());
					currentLocationPolylinePoints.add(currentPoint);
					// Store the id of the last point
					if (i == results.size() - 1) {
						lastReceivedLocationId = currentLocation.getId();
					}
				}

				getActivity().runOnUiThread(() -> {
					AppLogger.LOG.debug("Size of points: " + currentLocationPolylinePoints.size());
					if (currentLocationPolyline != null) {
						currentLocationPolyline.setPoints(currentLocationPolylinePoints);
					} else {
						PolylineOptions polylineOptions = new PolylineOptions();
						polylineOptions.width(5);
						polylineOptions.color(Color.GREEN);
						polylineOptions.addAll(currentLocationPolylinePoints);
						currentLocationPolyline = map.addPolyline(polylineOptions);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * With no destination it clears the map and logs; otherwise it starts the route task only when
	 * a booking session exists.
	 */
	private void loadRoute() {
		if (destinationAddress == null) {
			clearMap();
			AppLogger.LOG.info(getResources().getString(R.string.no_destination));
			return;
		}
		if (mBookingSession != null) {
			new LoadRouteTask(this).execute();
		}
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		initMap(googleMap);

	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration here is paired with unregistering in onStop, so events arrive only while
		// the fragment is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		EventBus.getDefault().unregister(this);
		super.onStop();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
		mapView.onLowMemory();
	}

	@Override
	public void onDestroyView() {
		// Forwards destruction to the MapView before the fragment's own view teardown.
		mapView.onDestroy();
		super.onDestroyView();
	}

	/**
	 * Updates destination/directions on map.
	 * 
	 */
	public void updateMapDirections(MapDestination place) {
		AppLogger.LOG.info("NewTripActivity updateMapDirections place.address " + (place == null ? null : place.address + " place.lat " + place.lat + " place.lng " + place.lng));

		// Unlike setDestination, this reloads the route at once.
		destinationAddress = place;
		loadRoute();
	}

	/**
	 * Sets destination.
	 * 
	 */
	public void setDestination(MapDestination place) {
		// Only stores the place; the route follows at the first fix or at the next 600-tick
		// refresh.
		destinationAddress = place;
	}

	/**
	 * Looks up routes off the main thread and returns a Result code; onPostExecute, on the UI
	 * thread, turns that code into either a toast or a drawing.
	 */
	private class LoadRouteTask extends ProgressAsyncTask {

		private List<Route> routes;

		public LoadRouteTask(DriverMapFragment tripFragment) {
			super(true);
		}

		@Override
		public Activity getActivity() {
			return DriverMapFragment.this.getActivity();
		}

		@Override
		public void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		public void onPostExecute(Integer result) {
			super.onPostExecute(result);
			try {
				// Any code other than NO_LOC, NO_ROUTE and SUCCESS, such as ERROR, shows the
				// fetch-error toast; exceptions here are swallowed.
				if (Result.NO_LOC == result)
					Toast.makeText(this.getContext(), this.getContext().getResources().getString(R.string.unable_find_location), Toast.LENGTH_SHORT).show();
				else if (Result.NO_ROUTE == result)
					Toast.makeText(this.getContext(), this.getContext().getResources().getString(R.string.no_route), Toast.LENGTH_SHORT).show();
				else if (Result.SUCCESS == result)
					drawRouteOnMap(routes);
				else
					Toast.makeText(this.getContext(), this.getContext().getResources().getString(R.string.error_fetch_route), Toast.LENGTH_SHORT).show();
			} catch (Exception e) {
			}
		}

		@Override
		protected Integer doInBackground(String... params) {
			try {
				// The progress message is shown only when no position is known yet.
				if (myLocation == null) {
					publishProgress(this.getContext().getResources().getString(R.string.current_location));
				}
				int wait = 0;
				// ++wait < 30 allows at most 29 one-second sleeps, about 29 s, waiting for a first
				// fix. After that the task gives NO_LOC.
				while (++wait < 30 && myLocation == null)
					ThreadUtils.sleepInSec(1);
				if (myLocation == null)
					return Result.NO_LOC;
				// Kept in a field so that onPostExecute can draw it after a SUCCESS result.
				routes = md.getRoute(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), new LatLng(destinationAddress.lat, destinationAddress.lng));
				if (routes != null && !routes.isEmpty()) {
					return Result.SUCCESS;

				} else {
					return Result.NO_ROUTE;
				}

			} catch (Exception e) {
				AppLogger.LOG.error((e == null) ? "" : e.getLocalizedMessage());
				return Result.ERROR;
			}
		}

	}

	/**
	 * map.clear() below removes every marker and polyline before the route and its markers are added
	 * again.
	 */
	private void drawRouteOnMap(List<Route> routes) {
		// Each leg's distance and duration values are added up, and the points from every step of
		// every leg are joined into one polyline. For example, legs of 1200 and 800 give
		// routeDistanceInMs = 2000.
		try {
			// Only the first route is used
			Route route = routes.get(0);
			routeDistanceInMs = 0;
			routeTimeInSec = 0;
			// Clear Map
			map.clear();
			// Start marker
			LatLng startLatLng = new LatLng(myLocation.getLatitude(), myLocation.getLongitude());
			map.addMarker(new MarkerOptions().position(startLatLng).title(getResources().getString(R.string.my_location)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_green)));
			List<LatLng> lastRoutePoints = new ArrayList<LatLng>();
			PolylineOptions mPolylineOptions = new PolylineOptions();

			// Compute distance and duration, collect route points
			for (Leg leg : route.getLegs()) {
				routeDistanceInMs += leg.getDistance().getValue();
				routeTimeInSec += leg.getDuration().getValue();
				for (Step step : leg.getSteps()) {
					lastRoutePoints.addAll(step.getPoints());
				}
			}

			mPolylineOptions.addAll(lastRoutePoints);
			map.addPolyline(mPolylineOptions);
			// Destination marker
			LatLng endLatLng = new LatLng(destinationAddress.lat, destinationAddress.lng);
			map.addMarker(new MarkerOptions().position(endLatLng).title(destinationAddress.address + "").icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_red)));
			// Zoom
			if (currentZoomLevel < DEFAULT_ZOOM_LEVEL)
				currentZoomLevel = DEFAULT_ZOOM_LEVEL;
			// The zoom is kept at least at the default: a user zoom of 12 becomes 14, while 16
			// stays 16.
			map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(myLocation.getLatitude(), myLocation.getLongitude()), currentZoomLevel));
			// Refresh Info screen
			refreshKmInfo(false, GlobalData.getInstance(getActivity()).getBookingSession());
		} catch (Exception e) {
			AppLogger.LOG.error((e == null) ? "" : e.getLocalizedMessage());
		}
	}

	/**
	 * Remaining seconds are dropped. For example, 3725 gives hr = 1, rem = 125, min = 2, so the
	 * result is "01:02"; hours above 99 print more than two digits.
	 */
	public static String splitTime(long seconds) {
		int hr = (int) seconds / 3600;
		int rem = (int) seconds - hr * 3600;
		int min = rem / 60;
		String hrStr = (hr < 10 ? "0" + hr : hr + "");
		String minStr = (min < 10 ? "0" + min : min + "");
		return hrStr + ":" + minStr;
	}

	public void setInfoScreenVisibility(boolean who) {
		showInfoScreen = false;
		if (info_layout != null)
			info_layout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onConnectionFailed(ConnectionResult connectionResult) {

	}

	@Override
	public void onConnected(Bundle bundle) {
		startLocationUpdates();
	}

	protected void startLocationUpdates() {
		mLocationRequest = new LocationRequest();
		mLocationRequest.setInterval(INTERVAL);
		mLocationRequest.setFastestInterval(FASTEST_INTERVAL);
		mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
		// High-accuracy fused updates are delivered to onLocationChanged, which overwrites
		// myLocation.
		pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(googleApiClient, mLocationRequest, this);
	}

	private void stopLocatonUpdates() {
		// Updates are removed and the client is disconnected only when it is connected.
		if (googleApiClient.isConnected()) {
			LocationServices.FusedLocationApi.removeLocationUpdates(googleApiClient, this);
			googleApiClient.disconnect();
		}
	}

	@Override
	public void onLocationChanged(Location location) {
		myLocation = location;
	}

	public void hideNoShowButton() {
		noShowButton.setVisibility(View.GONE);
	}

	public void clearMap() {
		if (map != null) {
			this.map.clear();
		}
	}

	public void onEventMainThread(DriverLocation driverP) {
	}

	public void refreshKmInfo(boolean too, final BookingSession bookingSession) {
		try {
			kmTypeText.setText(getResources().getString(R.string.actual_km));
			// The value is treated as metres, for example 12345 shows "12.3 km".
			kmInfo.setText(String.format("%.1f km", bookingSession.getActualKm()/1000.0));

			timeTypeText.setText(getResources().getString(R.string.actual_time));
			// Milliseconds are turned into seconds for splitTime, for example 5,400,000 gives 5400
			// s, which shows "01:30"; on an exception the views keep their previous text.
			timeInfo.setText(String.format(getResources().getString(R.string.actual_hr), splitTime(bookingSession.getTotalTime() / 1000)));
		} catch (Exception e) {
		}

	}

	@Override
	public boolean onMyLocationButtonClick() {
		// Returning false lets the map's default behaviour of centring on the user's location go
		// ahead.
		return false;
	}

	@Override
	public void onConnectionSuspended(int cause) {

	}

	private class ToggleKmInfo implements Runnable {

		@Override
		public void run() {
			try {
				// Reset map every MAP_REFRESH_DURATION
				if (refreshCount % MAP_REFRESH_DURATION == 0) {
					// First check if myLocation is null
					if (myLocation != null)
						updateMapDirections(destinationAddress);
				}

				refreshKmInfo(false, mBookingSession);
			} catch (Exception e) {
				AppLogger.LOG.error((e == null) ? "" : e.getLocalizedMessage());
			}
			refreshCount++;
			// The runnable reposts itself even after an exception, keeping the 10 s rhythm until
			// onPause removes it.
			handler.postDelayed(ToggleKmInfo.this, KM_HANDLER_REFRESH_DURATION);
		}
	}

	/**
	 * Status codes from LoadRouteTask, compared only by equality.
	 */
	private static class Result {
		private static final int ERROR = 1;
		private static final int NO_ROUTE = 2;
		private static final int SUCCESS = 101;
		private static final int NO_LOC = 564;
	}
}
