/*
 * Carries the kundli type navigation argument, read from a Bundle under the key "kundliCheckType".
 * fromBundle falls back to KundliType.KUNDLI when the key is absent and throws when the key holds
 * null. Equality, hash code and text all derive from that one value.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.kundliDetailsFill;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ralrazo.astrology.utils.KundliType;

import java.io.Serializable;


public final class KundliFragmentArgs implements NavArgs {
    public final KundliType kundliCheckType;

    public KundliFragmentArgs(KundliType kundliType) {
        this.kundliCheckType = kundliType;
    }

    public static final KundliFragmentArgs fromBundle(Bundle bundle) {
        KundliType serializable;
        bundle.setClassLoader(KundliFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("kundliCheckType")) {
            // Both accepted branches read the value the same way. The check only rejects a
            // KundliType that is neither Parcelable nor Serializable; an enum passes as
            // Serializable.
            if (!Parcelable.class.isAssignableFrom(KundliType.class)) {
                if (Serializable.class.isAssignableFrom(KundliType.class)) {
                    serializable = (KundliType) bundle.get("kundliCheckType");
                } else {
                    throw new UnsupportedOperationException(KundliType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                serializable = (KundliType) bundle.get("kundliCheckType");
            }
            if (serializable != null) {
                return new KundliFragmentArgs(serializable);
            }
            throw new IllegalArgumentException("Argument \"kundliCheckType\" is marked as non-null but was passed a null value.");
        }
        // A missing key yields the default, whereas a key present with null throws above.
        serializable = KundliType.KUNDLI;
        return new KundliFragmentArgs(serializable);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KundliFragmentArgs)) {
            return false;
        }
        // Compared by reference, so two args are equal only when they hold the same KundliType
        // instance.
        return this.kundliCheckType == ((KundliFragmentArgs) obj).kundliCheckType;
    }

    @Override
    public final int hashCode() {
        return this.kundliCheckType.hashCode();
    }

    @Override
    public final String toString() {
        return "KundliFragmentArgs(kundliCheckType=" + this.kundliCheckType + ')';
    }
}
