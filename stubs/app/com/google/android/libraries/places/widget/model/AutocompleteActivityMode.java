/*
 * Stand-in for com.google.android.libraries.places.widget.model.AutocompleteActivityMode (Google
 * Places SDK, not served).
 */
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN, OVERLAY
}
