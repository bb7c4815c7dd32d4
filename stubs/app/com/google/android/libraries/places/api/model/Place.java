/*
 * Stand-in for com.google.android.libraries.places.api.model.Place (Google Places SDK, not served
 * by the registry this build uses): a picked place, with the fields the app asks for and reads.
 */
package com.google.android.libraries.places.api.model;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place {
    public enum Field {
        /**
         * Four fields only, unlike the SDK's many.
         */
        ID, NAME, ADDRESS, LAT_LNG
    }

    public abstract String getId();

    public abstract String getName();

    public abstract String getAddress();

    public abstract LatLng getLocation();
}
