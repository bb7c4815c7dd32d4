package com.facebook.share.model

import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import com.ralrazo.astrology.ui.activities.agora.AgoraActivity
import com.ralrazo.astrology.ui.activities.agora.MultiCountDownTimer

/**
 * The call screen's listener on appointmentStatus/<appointmentId> (kind 8, the only kind the app
 * builds). Each side writes its ledger id there when it opens the call ("userId" or "lawyerId"):
 * once both are in, the booked time starts and the call is reported to the server when it ends.
 * When the node is removed while the call runs, the other side has ended it, so this side ends too.
 */
class e(private val target: Any, private val kind: Int) : ValueEventListener {

    override fun onDataChange(snapshot: DataSnapshot) {
        val activity = target as AgoraActivity
        if (snapshot.hasChild("userId") && snapshot.hasChild("lawyerId")) {
            // The null check starts the timer only once, even though this listener fires on every
            // later change while both ids are present.
            if (activity.countDownTimer == null) {
                activity.shouldUpdateServer = true
                activity.countDownTimer = MultiCountDownTimer(activity, activity.durationMillis, 0).start()
            }
        } else if (!snapshot.exists() && activity.countDownTimer != null && !activity.isFinishing) {
            AgoraActivity.endCall(activity)
        }
    }

    /**
     * Cancellation is ignored: no error is reported and no further updates arrive.
     */
    override fun onCancelled(error: DatabaseError) {
    }
}
