/*
 * Handles each emitted result of an appointment token request for the appointment type fragment.
 * branch picks between two variants that differ in the Firebase key written (userId for 0,
 * lawyerId otherwise), in the success listener argument, and in null handling. On a successful
 * response with status true, it records the current ledger id under
 * appointmentStatus/<appointmentId> in the Firebase Realtime Database. It then starts
 * AgoraActivity through the fragment's activity result launcher, passing the call token and
 * appointment details. A false status shows the server message in a toast, and a non-success
 * result goes to AppHelper.handleError.
 */
package com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType;

import android.content.Intent;
import android.widget.Toast;

import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.Success;
import com.ralrazo.astrology.data.network.response.AppointmentListModelData;
import com.ralrazo.astrology.data.network.response.AppointmentTokenModel;
import com.ralrazo.astrology.data.network.response.VerifyOtpModelData;
import com.ralrazo.astrology.ui.activities.agora.AgoraActivity;
import com.ralrazo.astrology.ui.activities.agora.AgoraFailureHandler;
import com.ralrazo.astrology.ui.activities.agora.UnitSuccessListener;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.utils.AppHelper;
import com.ralrazo.astrology.utils.MyApp;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppointmentTypeEmitter implements FlowCollector {
  public final int branch;
  public final AppointmentTypeFragment fragment;
  public final AppointmentListModelData appointment;

  public AppointmentTypeEmitter(AppointmentTypeFragment fragment, AppointmentListModelData appointment, int branch) {
    this.branch = branch;
    this.fragment = fragment;
    this.appointment = appointment;
  }

  @Override
  public final Object emit(Object obj, Continuation continuation) {
    AppointmentListModelData appointment = this.appointment;
    AppointmentTypeFragment fragment = this.fragment;
    // Branch 0 has no null check. A null emission hides the progress dialog and, since instanceof
    // is false for null, reaches handleError. The other branch skips a null emission entirely and
    // leaves the progress dialog shown.
    switch (this.branch) {
      case 0:
        NetworkBase networkBase = (NetworkBase) obj;
        ((HomeActivityNew) fragment.getActivity()).hideProgressDialog();
        if (networkBase instanceof Success) {
          Success success = (Success) networkBase;
          // A Success with null data only hides the progress dialog; neither the toast nor the
          // call screen follows.
          if (success.data != null) {
            if (((AppointmentTokenModel) success.data).getStatus()) {
              AppHelper appHelper = MyApp.helper;
              DatabaseReference databaseReference = ((FirebaseDatabase) MyApp.databaseDelegate.getValue()).getReference().child("appointmentStatus");
              // If there is no stored user or ledger id, the map stays empty and the update below
              // still runs with no keys.
              WeakHashMap<String, Object> updates = new WeakHashMap<>();
              VerifyOtpModelData userFromPref = AppHelper.getUserFromPref();
              if (userFromPref != null) {
                String ledgerId = userFromPref.getLedgerId();
                if (ledgerId != null) {
                  updates.put("userId", ledgerId);
                }
              }
              // updateChildren changes only the keys in the map, so other fields under this
              // appointment node are kept. The write is not awaited, and AgoraActivity starts
              // without waiting for its listeners.
              databaseReference.child(String.valueOf(appointment.getAppointmentId())).updateChildren(updates).addOnSuccessListener(new UnitSuccessListener(1)).addOnFailureListener(new AgoraFailureHandler(0));
              // Extras are put under the exact keys shown, including tokenn and durration; a
              // reader of this intent must use the same strings.
              Intent intent = new Intent(fragment.getActivity(), (Class<?>) AgoraActivity.class);
              intent.putExtra("appId", ((AppointmentTokenModel) success.data).getData().getAppId());
              intent.putExtra("channelId", ((AppointmentTokenModel) success.data).getData().getChannelId());
              intent.putExtra("channelName", ((AppointmentTokenModel) success.data).getData().getChannelName());
              intent.putExtra("tokenn", ((AppointmentTokenModel) success.data).getData().getTokenUser());
              intent.putExtra("appointmentId", appointment.getAppointmentId());
              intent.putExtra("orderId", appointment.getOrderId());
              intent.putExtra("durration", appointment.getDurration());
              intent.putExtra("assignStatus", appointment.getAssignStatus());
              // Launched for a result, so the outcome returns through the fragment's launcher
              // callback rather than here.
              fragment.getActivityResultLauncher().launch(intent);
            } else {
              // Duration value 1 is Toast.LENGTH_LONG.
              Toast.makeText(fragment.getContext(), ((AppointmentTokenModel) success.data).getMessage(), 1).show();
            }
          }
        } else {
          // The host activity must be a HomeActivityNew, as in the progress dialog calls, or the
          // cast fails.
          HomeActivityNew homeActivityNew = (HomeActivityNew) fragment.getActivity();
          AppHelper.handleError(homeActivityNew, true, (NetworkBase) obj, false);
        }
        return Unit.INSTANCE;
      default:
        NetworkBase networkBase2 = (NetworkBase) obj;
        if (networkBase2 != null) {
          ((HomeActivityNew) fragment.getActivity()).hideProgressDialog();
          if (networkBase2 instanceof Success) {
            Success success2 = (Success) networkBase2;
            if (success2.data != null) {
              if (((AppointmentTokenModel) success2.data).getStatus()) {
                AppHelper appHelper2 = MyApp.helper;
                DatabaseReference databaseReference2 = ((FirebaseDatabase) MyApp.databaseDelegate.getValue()).getReference().child("appointmentStatus");
                WeakHashMap<String, Object> updates2 = new WeakHashMap<>();
                VerifyOtpModelData userFromPref2 = AppHelper.getUserFromPref();
                if (userFromPref2 != null) {
                  String ledgerId2 = userFromPref2.getLedgerId();
                  if (ledgerId2 != null) {
                    // This branch records the ledger id as lawyerId, where branch 0 writes the
                    // same value as userId.
                    updates2.put("lawyerId", ledgerId2);
                  }
                }
                // UnitSuccessListener gets 2 here and 1 in branch 0; the failure handler is the
                // same in both.
                databaseReference2.child(String.valueOf(appointment.getAppointmentId())).updateChildren(updates2).addOnSuccessListener(new UnitSuccessListener(2)).addOnFailureListener(new AgoraFailureHandler(0));
                Intent intent2 = new Intent(fragment.getActivity(), (Class<?>) AgoraActivity.class);
                intent2.putExtra("appId", ((AppointmentTokenModel) success2.data).getData().getAppId());
                intent2.putExtra("channelId", ((AppointmentTokenModel) success2.data).getData().getChannelId());
                intent2.putExtra("channelName", ((AppointmentTokenModel) success2.data).getData().getChannelName());
                intent2.putExtra("tokenn", ((AppointmentTokenModel) success2.data).getData().getTokenUser());
                intent2.putExtra("appointmentId", appointment.getAppointmentId());
                intent2.putExtra("orderId", appointment.getOrderId());
                intent2.putExtra("durration", appointment.getDurration());
                intent2.putExtra("assignStatus", appointment.getAssignStatus());
                fragment.getActivityResultLauncher().launch(intent2);
              } else {
                Toast.makeText(fragment.getContext(), ((AppointmentTokenModel) success2.data).getMessage(), 1).show();
              }
            }
          } else {
            HomeActivityNew homeActivityNew2 = (HomeActivityNew) fragment.getActivity();
            AppHelper.handleError(homeActivityNew2, true, (NetworkBase) obj, false);
          }
        }
        // emit finishes without suspending, so the collector is ready for the next value as soon
        // as this returns.
        return Unit.INSTANCE;
    }
  }
}
