// Stand-in for the Places SDK's AutocompleteActivity: the user types a place, android.location.Geocoder finds it, and the Place is returned.
package com.google.android.libraries.places.widget;

import android.app.Activity;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import java.io.IOException;
import java.util.List;

public class AutocompleteActivity extends Activity {
    public static final int RESULT_ERROR = 2;

    private EditText query;
    private TextView message;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        query = new EditText(this);
        query.setHint("Search a place");
        query.setSingleLine(true);
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        query.setOnEditorActionListener((v, actionId, event) -> {
            search();
            return true;
        });
        Button button = new Button(this);
        button.setText("Search");
        button.setOnClickListener(v -> search());
        message = new TextView(this);
        root.addView(query);
        root.addView(button);
        root.addView(message);
        setContentView(root);
    }

    private void search() {
        String text = query.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        List<Address> addresses;
        try {
            addresses = new Geocoder(this).getFromLocationName(text, 5);
        } catch (IOException e) {
            setResult(RESULT_ERROR, new Intent().putExtra(Autocomplete.EXTRA_STATUS,
                    new Status(CommonStatusCodes.NETWORK_ERROR, e.getMessage())));
            finish();
            return;
        }
        Address address = pick(addresses);
        if (address == null) {
            message.setText("No place found for \"" + text + "\"");
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            line.append(i > 0 ? ", " : "").append(address.getAddressLine(i));
        }
        String placeAddress = line.length() > 0 ? line.toString() : text;
        Intent result = new Intent()
                .putExtra(Autocomplete.EXTRA_PLACE_ID, "geo:" + address.getLatitude() + "," + address.getLongitude())
                .putExtra(Autocomplete.EXTRA_PLACE_NAME, address.getFeatureName() != null ? address.getFeatureName() : text)
                .putExtra(Autocomplete.EXTRA_PLACE_ADDRESS, placeAddress)
                .putExtra(Autocomplete.EXTRA_PLACE_LAT_LNG, new double[]{address.getLatitude(), address.getLongitude()});
        setResult(RESULT_OK, result);
        finish();
    }

    /** Only places in the requested country count; of those, one inside the bias rectangle is preferred. */
    private Address pick(List<Address> addresses) {
        String country = getIntent().getStringExtra(Autocomplete.EXTRA_COUNTRY);
        double[] bias = getIntent().getDoubleArrayExtra(Autocomplete.EXTRA_BIAS);
        Address first = null;
        for (Address address : addresses) {
            if (!address.hasLatitude() || !address.hasLongitude()
                    || (country != null && address.getCountryCode() != null && !country.equalsIgnoreCase(address.getCountryCode()))) {
                continue;
            }
            if (bias == null || inside(bias, address.getLatitude(), address.getLongitude())) {
                return address;
            }
            if (first == null) {
                first = address;
            }
        }
        return first;
    }

    private static boolean inside(double[] bias, double lat, double lng) {
        return lat >= Math.min(bias[0], bias[2]) && lat <= Math.max(bias[0], bias[2])
                && lng >= Math.min(bias[1], bias[3]) && lng <= Math.max(bias[1], bias[3]);
    }
}
