package androidx.activity

import android.graphics.Rect
import android.view.View
import com.ralrazo.astrology.ui.activities.agora.AgoraActivity
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment

/**
 * The app's posted actions that the release build merged under this name, told apart by their
 * target: on the video call screen it removes the remote view of the user [value] who left; on the
 * sign-in screen (kind 10, posted once the keyboard opens) it scrolls the form to its end so the
 * inputs stay above the keyboard; on the panchang screen (kind 9, posted after the report card is
 * filled) it brings the report card into view.
 */
class n(private val target: Any, private val value: Int) : Runnable {
    override fun run() {
        // A target of any other type does nothing.
        when (target) {
            is AgoraActivity -> {
                val canvas = target.remoteCanvas
                // Only the view of the user who left is removed; another user's view stays.
                if (canvas != null && canvas.uid == value) {
                    AgoraActivity.detachCanvas(canvas)
                    // The field is cleared only after the detach. A later leave for the same uid
                    // then finds no canvas and does nothing.
                    target.remoteCanvas = null
                }
            }
            is SendOtpNewFragment -> target.binding.signInScroll.fullScroll(View.FOCUS_DOWN)
            is PanchangFragment -> {
                val card = target.binding.panchangReportCv
                // The rectangle is in the card's own coordinates and covers the whole card from
                // its top-left corner, so the whole card is asked to be shown.
                card.requestRectangleOnScreen(Rect(0, 0, card.width, card.height))
            }
        }
    }
}
