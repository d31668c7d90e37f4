// Stand-in for the Places SDK's PlacesClient (no member of it is called; place search goes through Autocomplete).
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
