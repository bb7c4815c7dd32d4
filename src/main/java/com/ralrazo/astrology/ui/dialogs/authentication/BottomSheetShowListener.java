/*
 * Runs when a Material BottomSheetDialog is shown. It finds the dialog's sheet container and makes
 * sure it carries a RoundedBottomSheetBehavior, then requests a new layout. Both branches do the
 * same work. They differ only in the cast that supplies a Context when a new behavior must be
 * created: SendOtpBottomSheet for variant 0 and VerifyOtpBottomSheet for any other value.
 */
package com.ralrazo.astrology.ui.dialogs.authentication;

import android.content.DialogInterface;
import android.view.View;

import tushar.library.helpers.views.bottomsheet.RoundedBottomSheetBehavior;

// Installs a rounded behavior on the bottom sheet of the OTP dialogs; the variant picks the sheet type.
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
  /**
   * sheet is used only as the source of a Context when a new behavior is needed, so a wrongly
   * typed sheet fails only in that case.
   */
  public final int variant;
  public final com.google.android.material.bottomsheet.BottomSheetDialog dialog;
  public final com.google.android.material.bottomsheet.BottomSheetDialogFragment
      sheet;

  public BottomSheetShowListener(com.google.android.material.bottomsheet.BottomSheetDialog dialog, com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet, int variant) {
    this.variant = variant;
    this.dialog = dialog;
    this.sheet = sheet;
  }

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    switch (variant) {
      case 0: {
        com.google.android.material.bottomsheet.BottomSheetDialog d = dialog;

        // If the dialog has no design_bottom_sheet container yet, the show event leaves everything
        // unchanged.
        View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
          // The cast relies on BottomSheetDialog placing the sheet inside a CoordinatorLayout.
          androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams layoutParams = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

          // An existing rounded behavior is reused. Because of the conditional, the sheet is cast
          // and asked for a Context only when no rounded behavior is present.
          RoundedBottomSheetBehavior behavior = layoutParams.getBehavior() instanceof RoundedBottomSheetBehavior ?
              (RoundedBottomSheetBehavior) layoutParams.getBehavior() :
              new RoundedBottomSheetBehavior<View>(((SendOtpBottomSheet) sheet).requireContext(), null);

          // A new behavior is installed only when none exists. If a different kind of behavior is
          // already attached, the one created above is discarded and the existing one stays.
          if (layoutParams.getBehavior() == null) {
            layoutParams.setBehavior(behavior);
            // The modified params are set again so the coordinator picks up the new behavior.
            bottomSheet.setLayoutParams(layoutParams);
          }

          // Applied on every show, including when the behavior was reused: the behavior rounds the
          // sheet on its next layout pass.
          bottomSheet.requestLayout();
        }
        break;
      }
      // Any variant other than 0 takes this branch, which mirrors case 0 but gets its Context from
      // VerifyOtpBottomSheet.
      default: {
        com.google.android.material.bottomsheet.BottomSheetDialog d = dialog;

        View bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
          androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams layoutParams = (androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();

          RoundedBottomSheetBehavior behavior = layoutParams.getBehavior() instanceof RoundedBottomSheetBehavior ?
              (RoundedBottomSheetBehavior) layoutParams.getBehavior() :
              new RoundedBottomSheetBehavior<View>(((VerifyOtpBottomSheet) sheet).requireContext(), null);

          // The same rule applies here as in case 0: a behavior that is already attached, of any
          // kind, is kept.
          if (layoutParams.getBehavior() == null) {
            layoutParams.setBehavior(behavior);
            bottomSheet.setLayoutParams(layoutParams);
          }

          bottomSheet.requestLayout();
        }
      }
    }
  }
}
