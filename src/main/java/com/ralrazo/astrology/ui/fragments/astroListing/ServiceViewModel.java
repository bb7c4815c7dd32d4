/*
 * Carries the two navigation arguments of the listing screen, a category id and a ServiceType.
 * fromBundle reads them from a Bundle, and equals and hashCode compare them by value.
 */
package com.ralrazo.astrology.ui.fragments.astroListing;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.ralrazo.astrology.utils.ServiceType;

import java.io.Serializable;

import kotlin.jvm.JvmStatic;

public final class ServiceViewModel implements NavArgs {
    public final int selectedCategoryId;

    public final ServiceType serviceType;


    public ServiceViewModel(int selectedCategoryId, ServiceType serviceType) {
        this.selectedCategoryId = selectedCategoryId;
        this.serviceType = serviceType;
    }

    @JvmStatic
    public static final ServiceViewModel fromBundle(Bundle bundle) {
        ServiceType serviceType;
        bundle.setClassLoader(ServiceViewModel.class.getClassLoader());
        // An absent selectedCategoryId becomes -1 and an absent serviceType becomes CHAT, so an
        // empty bundle yields (-1, CHAT).
        int categoryId = bundle.containsKey("selectedCategoryId") ? bundle.getInt("selectedCategoryId") : -1;
        if (!bundle.containsKey("serviceType")) {
            serviceType = ServiceType.CHAT;
        } else {
            // The type check runs only when the key is present, and throws
            // UnsupportedOperationException if ServiceType is neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(ServiceType.class) && !Serializable.class.isAssignableFrom(ServiceType.class)) {
                throw new UnsupportedOperationException(ServiceType.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            serviceType = (ServiceType) bundle.get("serviceType");
            // A key present with a null value is rejected, unlike a missing key, which falls back
            // to CHAT.
            if (serviceType == null) {
                throw new IllegalArgumentException("Argument \"serviceType\" is marked as non-null but was passed a null value.");
            }
        }
        return new ServiceViewModel(categoryId, serviceType);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ServiceViewModel)) {
            return false;
        }
        ServiceViewModel serviceViewModel = (ServiceViewModel) obj;
        if (this.selectedCategoryId != serviceViewModel.selectedCategoryId) {
            return false;
        }
        return this.serviceType == serviceViewModel.serviceType;
    }

    @Override
    public final int hashCode() {
        // Combines both fields: for category id 2 the result is serviceType's hash plus 62.
        return this.serviceType.hashCode() + (Integer.hashCode(this.selectedCategoryId) * 31);
    }

    @Override
    public final String toString() {
        return "AstroListingFragmentArgs(selectedCategoryId=" + this.selectedCategoryId + ", serviceType=" + this.serviceType + ")";
    }
}
