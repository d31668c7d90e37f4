package com.lorbera.gps;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;

import com.lorbera.utils.AppLogger;

import java.util.List;
import java.util.Locale;

/**
 * Turns an address text into coordinates through the platform Geocoder.
 */
public class GeocodingLocation {

	/**
	 * Bundle with the doubles "LATITUDE" and "LONGITUDE" of the first match, or null when the
	 * address gives no match or the lookup fails.
	 */
	public static Bundle getAddressFromLocation(String locationAddress, Context context) {
		Geocoder geocoder = new Geocoder(context, Locale.getDefault());
		try {
			List<Address> addressList = geocoder.getFromLocationName(locationAddress, 1);
			if (addressList != null && !addressList.isEmpty()) {
				Address address = addressList.get(0);
				Bundle bundle = new Bundle();
				bundle.putDouble("LATITUDE", address.getLatitude());
				bundle.putDouble("LONGITUDE", address.getLongitude());
				return bundle;
			}
		} catch (Exception e) {
			AppLogger.LOG.error("GeocodingLocation: " + e.getMessage());
		}
		return null;
	}
}
