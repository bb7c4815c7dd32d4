/*
 * Navigation arguments holding one boolean, fromClick, with equality, hash and string form based
 * only on it; fromBundle rebuilds an instance from a Bundle.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.JvmStatic;

public final class RecommendedAstrologersBottomSheetArgs implements NavArgs {
    public final boolean fromClick;

    @Override
    public final String toString() {
        return "RecommendedAstrologersBottomSheetArgs(fromClick=" + this.fromClick + ')';
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only fromClick.
        return Boolean.hashCode(this.fromClick);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecommendedAstrologersBottomSheetArgs)) {
            return false;
        }
        return this.fromClick == ((RecommendedAstrologersBottomSheetArgs) obj).fromClick;
    }

    public RecommendedAstrologersBottomSheetArgs(boolean fromClick) {
        this.fromClick = fromClick;
    }

    @JvmStatic
    public static final RecommendedAstrologersBottomSheetArgs fromBundle(Bundle bundle) {
        bundle.setClassLoader(RecommendedAstrologersBottomSheetArgs.class.getClassLoader());
        // A missing key defaults to true: an empty bundle gives fromClick=true, while a bundle
        // holding fromClick=false gives false.
        boolean fromClick = bundle.containsKey("fromClick")
                ? bundle.getBoolean("fromClick")
                : true;
        return new RecommendedAstrologersBottomSheetArgs(fromClick);
    }
}
