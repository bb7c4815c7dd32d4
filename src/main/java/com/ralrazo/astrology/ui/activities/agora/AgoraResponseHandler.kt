/*
 * A callback for the Agora view model's LiveData results, with mode selecting the case. In mode 0
 * it handles the end-of-call report: status true cancels the timer, deletes
 * appointmentStatus/<appointmentId> and finishes with orderStatus 1, while any other status shows
 * the server message. In any other mode it handles resultData: status true while confirmPending is
 * set only clears the flag. In both modes, non-Success values go to AppHelper.handleError.
 */
package com.ralrazo.astrology.ui.activities.agora

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.google.firebase.database.FirebaseDatabase

class AgoraResponseHandler(private val activity: AgoraActivity, private val mode: Int) : Function1<Any?, Unit> {
    override fun invoke(response: Any?) {
        when (mode) {
            0 -> {
                if (response is Success) {
                    // A Success with null data does nothing, so the activity stays open.
                    if (response.data != null) {
                        if ((response.data as GenericResponseNew?)?.status == true) {
                            activity.countDownTimer?.cancel()

                            // The removal is started but not awaited; the activity finishes at
                            // once, and failures reach AgoraFailureHandler(0), which ignores them.
                            val dbRef = (MyApp.databaseDelegate.value as FirebaseDatabase).reference.child("appointmentStatus").child(activity.appointmentId.toString())
                            dbRef.removeValue()
                                .addOnSuccessListener(UnitSuccessListener(0))
                                .addOnFailureListener(AgoraFailureHandler(0))

                            val resultIntent = Intent()
                            resultIntent.putExtra("orderStatus", 1)
                            activity.setResult(Activity.RESULT_OK, resultIntent)
                            activity.finish()
                        } else {
                            Toast.makeText(activity, (response.data as GenericResponseNew?)!!.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    // Any value other than Success is cast to NetworkBase, so the LiveData must
                    // emit only NetworkBase values.
                    AppHelper.handleError(activity, true, response as NetworkBase, false)
                }
            }
            else -> {
                if (response is Success) {
                    if (response.data != null) {
                        // For example, status true with confirmPending false still shows the
                        // message, as does status false.
                        if ((response.data as GenericResponseNew?)?.status == true && activity.confirmPending) {
                            activity.confirmPending = false
                        } else {
                            Toast.makeText(activity, (response.data as GenericResponseNew?)!!.message, Toast.LENGTH_LONG).show()
                        }
                    }
                } else {
                    AppHelper.handleError(activity, true, response as NetworkBase, false)
                }
            }
        }
    }
}
