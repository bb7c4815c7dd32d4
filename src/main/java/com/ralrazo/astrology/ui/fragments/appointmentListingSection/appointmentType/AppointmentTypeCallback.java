/*
 * Callback used by the appointment type fragment for two events: pull-to-refresh and the result of
 * a launched activity. On refresh, mode picks the path. Mode 0 shows the progress dialog and runs
 * LedgerFetchCoroutine on the fragment's AppointmentTypeViewModel, and any other mode shows the
 * dialog and calls the fragment's loadLedger. On an OK result carrying orderStatus 1, it
 * relaunches the appointment fetch and shows a thank-you dialog. Each fetch needs the stored
 * user's ledger id and the fragment's assignStatus; if either is missing, no fetch is started.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralrazo.astrology.StringRes;
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel;
import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.activities.home.HomeViewModel;
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.AppointmentListingViewModel;
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.FetchAppointmentCoroutine;
import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.UserRole;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AppointmentTypeCallback implements SwipeRefreshLayout.OnRefreshListener, ActivityResultCallback {
  public final int mode;
  public final AppointmentTypeFragment fragment;

  public AppointmentTypeCallback(AppointmentTypeFragment fragment, int mode) {
    this.mode = mode;
    this.fragment = fragment;
  }

  @Override // ActivityResultCallback
  public void onActivityResult(Object obj) {
    ActivityResult activityResult = (ActivityResult) obj;
    // -1 is Activity.RESULT_OK; cancelled or other results are ignored.
    if (activityResult.getResultCode() == -1) {
      Intent intent = activityResult.getData();
      if (intent != null) {
        // A missing extra reads as 0, and only status 1 triggers the refetch and the dialog; any
        // other value does nothing.
        int orderStatus = intent.getIntExtra("orderStatus", 0);
        if (orderStatus != 0) {
          // Within this block the thank-you dialog is shown after the fetch attempt, whether or
          // not a fetch was launched; the fragment's context must be a BaseActivity or the cast
          // fails.
          if (orderStatus == 1) {
            AppointmentTypeFragment appointmentTypeFragment = this.fragment;
            UserRoleModel value = (UserRoleModel) ((HomeViewModel) appointmentTypeFragment.getHomeViewModelLazy().getValue()).userLiveData.getValue();
            // A null user model or any role other than CLIENT takes the else branch. The role
            // decides which argument slot gets the ledger id: for a CLIENT with ledger "L7" and
            // assignStatus 2 the call is FetchAppointmentCoroutine("0", "L7", 2, vm), otherwise it
            // is ("L7", "0", 2, vm).
            if ((value != null ? value.getUserRoleType() : null) == UserRole.CLIENT) {
              VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
              if (userFromPref != null) {
                String ledgerId = userFromPref.getLedgerId();
                if (ledgerId != null) {
                  // assignStatus is read from the fragment at result time, so the refetch uses the
                  // fragment's current value.
                  Number number = appointmentTypeFragment.assignStatus;
                  if (number != null) {
                    int intValue = number.intValue();
                    // The appointment fetch runs in the listing ViewModel's scope, which is
                    // separate from the ledger ViewModel used on refresh.
                    AppointmentListingViewModel appointmentViewModel = appointmentTypeFragment.getAppointmentViewModel();
                    appointmentViewModel.getClass();
                    BuildersKt.launch(
                        ViewModelKt.getViewModelScope(appointmentViewModel),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FetchAppointmentCoroutine(
                            "0", ledgerId, intValue, appointmentViewModel).fetch(continuation));
                  }
                }
              }
            } else {
              VerifyOtpModelData userFromPref2 = AppHelper.getUserFromPref();
              if (userFromPref2 != null) {
                String ledgerId2 = userFromPref2.getLedgerId();
                if (ledgerId2 != null) {
                  Number number2 = appointmentTypeFragment.assignStatus;
                  if (number2 != null) {
                    int intValue2 = number2.intValue();
                    AppointmentListingViewModel appointmentViewModel2 = appointmentTypeFragment.getAppointmentViewModel();
                    appointmentViewModel2.getClass();
                    BuildersKt.launch(
                        ViewModelKt.getViewModelScope(appointmentViewModel2),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> new FetchAppointmentCoroutine(
                            ledgerId2, "0", intValue2, appointmentViewModel2).fetch(continuation));
                  }
                }
              }
            }
            ((BaseActivity) appointmentTypeFragment.getContext()).showCommonDialog(
                "Thanks for choosing " + appointmentTypeFragment.getString(StringRes.app_name) + ".",
                "",
                false,
                false,
                null,
                null);
          }
        }
      }
    }
  }

  @Override // SwipeRefreshLayout.OnRefreshListener
  public void onRefresh() {
    AppointmentTypeFragment appointmentTypeFragment = this.fragment;
    // Both paths check the same preconditions first; when the user, ledger id or assignStatus is
    // missing, the method returns without showing the progress dialog.
    switch (this.mode) {
      case 0:
        VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
        if (userFromPref != null) {
          String ledgerId = userFromPref.getLedgerId();
          if (ledgerId != null) {
            Number number = appointmentTypeFragment.assignStatus;
            if (number != null) {
              int intValue = number.intValue();
              ((HomeActivityNew) appointmentTypeFragment.getActivity()).showProgressDialog();
              AppointmentTypeViewModel appointmentTypeViewModel =
                  (AppointmentTypeViewModel) appointmentTypeFragment.getLedgerViewModelLazy().getValue();
              appointmentTypeViewModel.getClass();
              // The coroutine runs in the AppointmentTypeViewModel's scope, so it is cancelled if
              // that ViewModel is cleared before the fetch ends.
              BuildersKt.launch(
                  ViewModelKt.getViewModelScope(appointmentTypeViewModel),
                  EmptyCoroutineContext.INSTANCE,
                  CoroutineStart.DEFAULT,
                  new LedgerFetchCoroutine(ledgerId, intValue, appointmentTypeViewModel, null));
              return;
            }
            return;
          }
          return;
        }
        return;
      // Any mode other than 0 delegates to the fragment's loadLedger, with the status first and
      // the ledger id second.
      default:
        VerifyOtpModelData userFromPref2 = AppHelper.getUserFromPref();
        if (userFromPref2 != null) {
          String ledgerId2 = userFromPref2.getLedgerId();
          if (ledgerId2 != null) {
            Number number2 = appointmentTypeFragment.assignStatus;
            if (number2 != null) {
              int intValue2 = number2.intValue();
              ((HomeActivityNew) appointmentTypeFragment.getActivity()).showProgressDialog();
              appointmentTypeFragment.loadLedger(intValue2, ledgerId2);
            }
          }
        }
        return;
    }
  }
}
