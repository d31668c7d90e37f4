/*
 * Builds a map destination with address, name and coordinates from one of three sources. These are
 * a Places API place, a booking's pickup point, or latitude and longitude extras in a Bundle plus
 * a given drop address. The factory methods set the public fields directly; a bare instance holds
 * nulls and zeros.
 */
package com.lorbera.model;

import android.os.Bundle;

import com.google.android.libraries.places.api.model.Place;
import com.lorbera.model.business.Booking;

import org.apache.commons.lang.StringUtils;

public final class MapDestination {

    public String address;
    public String name;
    public double lat;
    public double lng;


    public static MapDestination init(final Place place) {
        MapDestination mapDestination = new MapDestination();
        // Adding to an empty string turns a null address or name into the text null rather than a
        // null field.
        mapDestination.address = "" + place.getAddress();
        mapDestination.name = "" + place.getName();
        mapDestination.lat = place.getLatLng().latitude;
        mapDestination.lng = place.getLatLng().longitude;
        return mapDestination;
    }

    public static MapDestination getDestFromBooking(Booking selectedBooking) {
        // Exact pickup coordinates are used when present, otherwise the booking's general pickup
        // fields. Only null triggers the fallback, so an empty exact value is kept and then
        // rejected as blank below.
        String pickupLat = selectedBooking.getExactPickup_lat() == null ? selectedBooking.getPickup_lat() : selectedBooking.getExactPickup_lat();
        String pickupLon = selectedBooking.getExactPickup_long() == null ? selectedBooking.getPickup_lon() : selectedBooking.getExactPickup_long();
        // Blank covers null, empty and whitespace-only values, so a booking without coordinates
        // gives null. A non-numeric value still throws from parseDouble.
        if (StringUtils.isBlank(pickupLat) || StringUtils.isBlank(pickupLon)) {
            return null;
        }
        MapDestination mapDestination = new MapDestination();
        mapDestination.address = selectedBooking.getPick_city();
        mapDestination.name = selectedBooking.getLocality();
        mapDestination.lat = Double.parseDouble(pickupLat);
        mapDestination.lng = Double.parseDouble(pickupLon);
        return mapDestination;


    }

    public static MapDestination getDropDestFromBooking(Bundle intentExtras, String drop_Addr) {
        if (intentExtras != null) {
            // getDouble returns 0.0 for a missing key, so extras without coordinates give a
            // destination at 0,0 rather than null.
            Double pickup_lat = intentExtras.getDouble("LATITUDE");
            Double pickup_lang = intentExtras.getDouble("LONGITUDE");
            // Turning the double into a string and parsing it back yields the same value.
            String pickupLat = String.valueOf(pickup_lat);
            String pickupLon = String.valueOf(pickup_lang);

            MapDestination mapDestination = new MapDestination();
            mapDestination.address = drop_Addr;
            mapDestination.name = drop_Addr;
            mapDestination.lat = Double.parseDouble(pickupLat);
            mapDestination.lng = Double.parseDouble(pickupLon);
            return mapDestination;

        } else
            return null;
    }


}
