/*
 * Carries the two boolean flags given to OrderBasicDetailBottomSheet through navigation. It reads
 * them from a Bundle, with a fallback for each missing key, and compares by value, so instances
 * with the same flags are equal.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

// Navigation arguments of OrderBasicDetailBottomSheet
public final class OrderBasicDetailBottomSheetArgs implements NavArgs {
    public final boolean showProfile;
    public final boolean isAddProfileelected;

    public OrderBasicDetailBottomSheetArgs(boolean showProfile, boolean isAddProfileelected) {
        this.showProfile = showProfile;
        this.isAddProfileelected = isAddProfileelected;
    }

    @JvmStatic
    public static final OrderBasicDetailBottomSheetArgs fromBundle(Bundle bundle) {
        // Sets the class loader the Bundle uses for unparcelling before any value is read.
        bundle.setClassLoader(OrderBasicDetailBottomSheetArgs.class.getClassLoader());
        // A missing key gives true rather than getBoolean's own default of false. A present key is
        // read as stored.
        boolean showProfile = bundle.containsKey("showProfile") ? bundle.getBoolean("showProfile") : true;
        // A missing key gives false, the same result getBoolean would return by itself.
        boolean isAddProfileelected = bundle.containsKey("isAddProfileelected") ? bundle.getBoolean("isAddProfileelected") : false;
        return new OrderBasicDetailBottomSheetArgs(showProfile, isAddProfileelected);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderBasicDetailBottomSheetArgs)) {
            return false;
        }
        OrderBasicDetailBottomSheetArgs other = (OrderBasicDetailBottomSheetArgs) o;
        if (this.showProfile != other.showProfile) {
            return false;
        }
        return isAddProfileelected == other.isAddProfileelected;
    }

    @Override
    public final int hashCode() {
        // Computes 31 * hash(showProfile) + hash(isAddProfileelected). Boolean.hashCode gives 1231
        // for true and 1237 for false, so (true, false) gives 1231 * 31 + 1237 = 39398. equals
        // compares both fields, so equal args always hash alike.
        int i = Boolean.hashCode(showProfile) * 31;
        return Boolean.hashCode(isAddProfileelected) + i;
    }

    @Override
    public final String toString() {
        return "OrderBasicDetailBottomSheetArgs(showProfile=" + showProfile + ", isAddProfileelected=" + isAddProfileelected + ")";
    }
}
