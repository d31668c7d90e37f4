package com.lorbera.gps.util;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.lorbera.gps.model.Bound;
import com.lorbera.gps.model.Distance;
import com.lorbera.gps.model.Duration;
import com.lorbera.gps.model.Leg;
import com.lorbera.gps.model.Route;
import com.lorbera.gps.model.Step;
import com.lorbera.net.api.APIUrl;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Driving routes from the directions web service. The host is the app's BASE_URL setting.
 */
public final class DrivingDirections {
	private static final String DIRECTIONS_PATH = "maps/api/directions/json";
	private final String apiKey;

	public DrivingDirections(String apiKey) {
		this.apiKey = apiKey;
	}

	/**
	 * Blocking network call; routes in the order the service gives them, empty when it finds none.
	 */
	public List<Route> getRoute(LatLng from, LatLng to) throws Exception {
		String base = APIUrl.BASE_URL.getFullPath();
		String url = base + (base.endsWith("/") ? "" : "/") + DIRECTIONS_PATH + "?origin=" + from.latitude + ","
				+ from.longitude + "&destination=" + to.latitude + "," + to.longitude + "&mode=driving&key=" + apiKey;
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = connection.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1)
				out.write(buffer, 0, n);
			return parseRoutes(new JSONObject(out.toString("UTF-8")));
		} finally {
			connection.disconnect();
		}
	}

	private static List<Route> parseRoutes(JSONObject json) throws Exception {
		List<Route> routes = new ArrayList<Route>();
		JSONArray jRoutes = json.optJSONArray("routes");
		if (jRoutes == null)
			return routes;
		for (int r = 0; r < jRoutes.length(); r++) {
			JSONObject jRoute = jRoutes.getJSONObject(r);
			Route route = new Route();
			JSONObject jBounds = jRoute.optJSONObject("bounds");
			if (jBounds != null) {
				Bound bound = new Bound();
				bound.setNorthEast(latLng(jBounds.optJSONObject("northeast")));
				bound.setSouthWest(latLng(jBounds.optJSONObject("southwest")));
				route.setBounds(bound);
			}
			JSONArray jLegs = jRoute.getJSONArray("legs");
			for (int l = 0; l < jLegs.length(); l++) {
				JSONObject jLeg = jLegs.getJSONObject(l);
				Leg leg = new Leg();
				leg.setDistance(distance(jLeg.optJSONObject("distance")));
				leg.setDuration(duration(jLeg.optJSONObject("duration")));
				leg.setStartAddress(jLeg.optString("start_address"));
				leg.setEndAddress(jLeg.optString("end_address"));
				leg.setStartLocation(latLng(jLeg.optJSONObject("start_location")));
				leg.setEndLocation(latLng(jLeg.optJSONObject("end_location")));
				JSONArray jSteps = jLeg.getJSONArray("steps");
				for (int s = 0; s < jSteps.length(); s++) {
					JSONObject jStep = jSteps.getJSONObject(s);
					Step step = new Step();
					step.setDistance(distance(jStep.optJSONObject("distance")));
					step.setDuration(duration(jStep.optJSONObject("duration")));
					step.setStartLocation(latLng(jStep.optJSONObject("start_location")));
					step.setEndLocation(latLng(jStep.optJSONObject("end_location")));
					step.setHtmlInstructions(jStep.optString("html_instructions"));
					step.setTravelMode(jStep.optString("travel_mode"));
					step.setPoints(PolyUtil.decode(jStep.getJSONObject("polyline").getString("points")));
					leg.addStep(step);
				}
				route.addLeg(leg);
			}
			routes.add(route);
		}
		return routes;
	}

	private static LatLng latLng(JSONObject json) {
		return json == null ? null : new LatLng(json.optDouble("lat"), json.optDouble("lng"));
	}

	private static Distance distance(JSONObject json) {
		Distance distance = new Distance();
		if (json != null) {
			distance.setText(json.optString("text"));
			distance.setValue(json.optLong("value"));
		}
		return distance;
	}

	private static Duration duration(JSONObject json) {
		Duration duration = new Duration();
		if (json != null) {
			duration.setText(json.optString("text"));
			duration.setValue(json.optLong("value"));
		}
		return duration;
	}

}
