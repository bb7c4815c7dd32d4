package com.ralrazo.astrology.ui.dialogs.authentication;

import android.content.DialogInterface;
import android.view.View;

import tushar.library.helpers.views.bottomsheet.RoundedBottomSheetBehavior;

// Installs a rounded behavior on the bottom sheet of the OTP dialogs; the variant picks the sheet type.
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
  public final int variant;
  /**
   * The dialog whose sheet view is adjusted; sheet only supplies a Context for a new behavior.
   */
  public final com.google.android.material.bottomsheet.h dialog;
  public final com.google.android.material.bottomsheet.i
      sheet;

  public BottomSheetShowListener(com.google.android.material.bottomsheet.h dialog, com.google.android.material.bottomsheet.i sheet, int variant) {
    this.variant = variant;
    this.dialog = dialog;
    this.sheet = sheet;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // Variant 0 expects a SendOtpBottomSheet, any other value a VerifyOtpBottomSheet; a mismatch
    // throws ClassCastException only when a new behavior is needed.
    switch (variant) {
      case 0: {
        com.google.android.material.bottomsheet.h d = dialog;

        View bottomSheet = d.findViewById(com.google.android.material.f.design_bottom_sheet);
        // No sheet view means nothing to style, so the listener does nothing.
        if (bottomSheet != null) {
          androidx.coordinatorlayout.widget.e layoutParams = (androidx.coordinatorlayout.widget.e) bottomSheet.getLayoutParams();

          // An existing rounded behavior is reused so repeated shows do not stack new instances.
          RoundedBottomSheetBehavior behavior = layoutParams.a instanceof RoundedBottomSheetBehavior ?
              (RoundedBottomSheetBehavior) layoutParams.a :
              new RoundedBottomSheetBehavior<View>(((SendOtpBottomSheet) sheet).requireContext(), null);

          // A new behavior is installed only when none is set; a different existing behavior is
          // kept, and the new one is used only for S.
          if (layoutParams.a == null) {
            layoutParams.b(behavior);
            bottomSheet.setLayoutParams(layoutParams);
          }

          // Applied on every show, including when the behavior was reused.
          RoundedBottomSheetBehavior.S(behavior, bottomSheet);
        }
        break;
      }
      default: {
        com.google.android.material.bottomsheet.h d = dialog;

        View bottomSheet = d.findViewById(com.google.android.material.f.design_bottom_sheet);
        if (bottomSheet != null) {
          androidx.coordinatorlayout.widget.e layoutParams = (androidx.coordinatorlayout.widget.e) bottomSheet.getLayoutParams();

          RoundedBottomSheetBehavior behavior = layoutParams.a instanceof RoundedBottomSheetBehavior ?
              (RoundedBottomSheetBehavior) layoutParams.a :
              new RoundedBottomSheetBehavior<View>(((VerifyOtpBottomSheet) sheet).requireContext(), null);

          if (layoutParams.a == null) {
            layoutParams.b(behavior);
            bottomSheet.setLayoutParams(layoutParams);
          }

          RoundedBottomSheetBehavior.S(behavior, bottomSheet);
        }
      }
    }
  }
}
