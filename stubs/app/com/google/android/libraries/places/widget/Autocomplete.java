/*
 * Stand-in for com.google.android.libraries.places.widget.Autocomplete (Google Places SDK, not
 * served; its search needs Google's servers). A plain stand-in: IntentBuilder makes the intent for
 * the place picker (action ACTION_AUTOCOMPLETE, no activity of the app answers it), and
 * getPlaceFromIntent reads the picked place back from a result intent that carries the extras
 * EXTRA_ID, EXTRA_NAME, EXTRA_ADDRESS, EXTRA_LATITUDE and EXTRA_LONGITUDE.
 */
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

public final class Autocomplete {
    public static final String ACTION_AUTOCOMPLETE = "com.google.android.libraries.places.widget.AUTOCOMPLETE";
    public static final String EXTRA_MODE = "places/mode";
    public static final String EXTRA_FIELDS = "places/fields";
    public static final String EXTRA_INITIAL_QUERY = "places/initial_query";
    public static final String EXTRA_ID = "places/id";
    public static final String EXTRA_NAME = "places/name";
    public static final String EXTRA_ADDRESS = "places/address";
    public static final String EXTRA_LATITUDE = "places/latitude";
    public static final String EXTRA_LONGITUDE = "places/longitude";

    private Autocomplete() {
    }

    /**
     * The SDK takes the picked Place out of the result as one parcelled object; this stub builds a
     * Place from five separate extras, and gives a null location unless both coordinates are
     * there.
     */
    public static Place getPlaceFromIntent(Intent intent) {
        final String id = intent.getStringExtra(EXTRA_ID);
        final String name = intent.getStringExtra(EXTRA_NAME);
        final String address = intent.getStringExtra(EXTRA_ADDRESS);
        final LatLng location = intent.hasExtra(EXTRA_LATITUDE) && intent.hasExtra(EXTRA_LONGITUDE)
                ? new LatLng(intent.getDoubleExtra(EXTRA_LATITUDE, 0), intent.getDoubleExtra(EXTRA_LONGITUDE, 0))
                : null;
        return new Place() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public String getAddress() {
                return address;
            }

            @Override
            public LatLng getLocation() {
                return location;
            }
        };
    }

    public static class IntentBuilder {
        private final AutocompleteActivityMode mode;
        private final List<Place.Field> fields;
        private String initialQuery;

        public IntentBuilder(AutocompleteActivityMode mode, List<Place.Field> fields) {
            this.mode = mode;
            this.fields = fields;
        }

        public IntentBuilder setInitialQuery(String query) {
            this.initialQuery = query;
            return this;
        }

        /**
         * The SDK's build throws when Places has not been initialized first; this stub makes the
         * intent with no such check.
         */
        public Intent build(Context context) {
            ArrayList<String> names = new ArrayList<>();
            for (Place.Field field : fields) {
                names.add(field.name());
            }
            return new Intent(ACTION_AUTOCOMPLETE)
                    .setPackage(context.getPackageName())
                    .putExtra(EXTRA_MODE, mode.name())
                    .putStringArrayListExtra(EXTRA_FIELDS, names)
                    .putExtra(EXTRA_INITIAL_QUERY, initialQuery);
        }
    }
}
