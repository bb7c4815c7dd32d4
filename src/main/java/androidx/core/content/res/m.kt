package androidx.core.content.res

import android.view.SurfaceView
import com.ralrazo.astrology.ui.activities.agora.AgoraActivity
import io.agora.rtc2.video.VideoCanvas

/**
 * The app's action that the release build merged under this name (kind 1): on the video call
 * screen it shows the remote video of the user [uid] who joined, in the big container, as the
 * local preview is set up.
 */
class m(private val uid: Int, private val kind: Int, private val activity: AgoraActivity) : Runnable {
    override fun run() {
        // A new SurfaceView is made on each run, so each join adds another view to the container.
        val surfaceView = SurfaceView(activity)
        activity.remoteContainer?.addView(surfaceView)
        // RENDER_MODE_HIDDEN scales the video to fill the view and crops whatever overflows.
        val canvas = VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid)
        // remoteCanvas is set before setupRemoteVideo, so the leave handler in n can match this
        // uid.
        activity.remoteCanvas = canvas
        activity.rtcEngine?.setupRemoteVideo(canvas)
    }
}
