package com.dorleren;

import android.app.Application;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dorleren.ui.activities.NewTripActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.lorbera.app.fragments.DriverMapFragment;
import com.lorbera.driver.app.Backend;
import com.lorbera.driver.app.R;
import com.lorbera.model.MapDestination;
import com.lorbera.utils.PreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubserver.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = TripMapTest.PhoneGeocoder.class)
public class TripMapTest {

    private Application app;
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = Backend.start(app);
        Driver.logIn(app);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void destinationSearchIsStoredAndTheMapGetsTheRoutesPolyline() throws Exception {
        NewTripActivity trip = Driver.startTrip(app);
        trip.binding.destinationAddress.performClick();
        Intent search = shadowOf(trip).getNextStartedActivityForResult().intent;
        AutocompleteActivity places = Robolectric.buildActivity(AutocompleteActivity.class, search).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) places.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("Lonavala");
        form.getChildAt(1).performClick();
        shadowOf(trip).receiveResult(search, shadowOf(places).getResultCode(), shadowOf(places).getResultIntent());

        MapDestination stored = PreferencesUtil.get(app, "destinationKey", MapDestination.class);
        assertEquals("Lonavala", stored.name);
        assertEquals(18.7546, stored.lat, 1e-6);

        Driver.waitFor(() -> trip.getFragment() instanceof DriverMapFragment && trip.getFragment().getView() != null);
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) trip.getFragment().getView().findViewById(R.id.map)).getMapAsync(m -> map[0] = m);
        Driver.waitFor(() -> map[0] != null);
        // the trip has only just started
        assertEquals("00:00 hr", ((TextView) trip.getFragment().getView().findViewById(R.id.timeInfo)).getText().toString());
        Driver.fix(app, 18.5362, 73.8940);
        Driver.waitFor(() -> !map[0].getPolylines().isEmpty());
        List<LatLng> route = map[0].getPolylines().get(0).getPoints();
        assertEquals(18.7546, route.get(route.size() - 1).latitude, 1e-4);
    }

    /** The host's part: the phone's geocoding service, which knows the place the driver searches. */
    @Implements(Geocoder.class)
    public static class PhoneGeocoder {
        @Implementation
        protected List<Address> getFromLocationName(String name, int maxResults) {
            if (!"Lonavala".equalsIgnoreCase(name)) return Collections.emptyList();
            Address address = new Address(Locale.US);
            address.setFeatureName("Lonavala");
            address.setAddressLine(0, "Lonavala, Maharashtra");
            address.setCountryCode("IN");
            address.setLatitude(18.7546);
            address.setLongitude(73.4062);
            return Collections.singletonList(address);
        }
    }
}
