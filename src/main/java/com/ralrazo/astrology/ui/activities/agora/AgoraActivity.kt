/*
 * A video-call screen built on an Agora RtcEngine. onCreate reads the call parameters from the
 * launching intent, creates the engine, sets up local video, joins the channel, listens to
 * Firebase appointmentStatus/<appointmentId> and observes viewModel.resultData. Ending the call,
 * by the hang-up button or the timer, goes through endCall. endCall clears both canvases and
 * leaves the channel, then either reports the call through the view model and waits for
 * statusData, or finishes at once with orderStatus 0. Public fields such as shouldUpdateServer,
 * statusNote, countDownTimer and confirmPending are shared with the handler classes that receive
 * this activity.
 */
package com.ralrazo.astrology.ui.activities.agora

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralrazo.astrology.R
import com.ralrazo.astrology.audio_video_call.AgoraEventHandler
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.databinding.AbstractRelativeBinding
import com.ralrazo.astrology.utils.AppHelper
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration
import java.util.concurrent.TimeUnit

class AgoraActivity : AppCompatActivity() {
    /**
     * The engine is set in onCreate; onDestroy leaves the channel and destroys it.
     */
    var rtcEngine: RtcEngine? = null
    private var isMuted: Boolean = false
    private var localContainer: FrameLayout? = null
    /**
     * remoteContainer and remoteCanvas are public for code holding this activity; in this class
     * remoteCanvas is only read and cleared.
     */
    var remoteContainer: RelativeLayout? = null
    private var localCanvas: VideoCanvas? = null
    var remoteCanvas: VideoCanvas? = null
    private var muteButton: ImageView? = null
    /**
     * The view model is resolved on first access. AgoraViewModelStoreLambda with 0 serves as the
     * store producer and with 1 as the extras producer, and AgoraDefaultFactoryLambda serves as
     * the factory.
     */
    private val viewModel: AgoraViewModel by ViewModelLazy(AgoraViewModel::class, AgoraViewModelStoreLambda(this, 0) as () -> ViewModelStore, AgoraDefaultFactoryLambda(this), AgoraViewModelStoreLambda(this, 1) as () -> CreationExtras)
    var binding: AbstractRelativeBinding? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * endCall sends this note with fetchAgoraStrings only when shouldUpdateServer is true.
     */
    var statusNote: String = ""
    /**
     * This flag chooses endCall's path: true reports to the server and waits for statusData, false
     * finishes immediately with orderStatus 0.
     */
    var shouldUpdateServer = false

    /**
     * The handler is handed to RtcEngine.create, so engine callbacks reach this activity through
     * AgoraEventHandler with argument 1.
     */
    private val rtcEventHandler: AgoraEventHandler = AgoraEventHandler(this, 1)

    private var appId: String? = ""
    private var channelName: String? = ""
    private var token: String? = ""
    var appointmentId: Int = 0
    private var orderId: Int = 0
    private var assignStatus: Int = 0
    /**
     * The value is derived from the "durration" extra in minutes; in this class countDownTimer is
     * only cancelled.
     */
    var durationMillis: Long = 0L
    /**
     * AgoraResponseHandler in mode 1 reads and clears this flag: a successful result while it is
     * true only resets it.
     */
    var confirmPending: Boolean = false

    private var statusReference: DatabaseReference? = null
    /**
     * The listener is attached in onCreate and detached in onDestroy; the removal before it is
     * created keeps at most one listener attached.
     */
    private var statusListener: com.facebook.share.model.e? = null


    /**
     * The method swaps a canvas between the small local container and the big remote one, setting
     * the SurfaceView media-overlay flag so the view in the small container draws on top. A canvas
     * found in neither container is detached and not re-added.
     */
    fun moveCanvas(canvas: VideoCanvas) {
        val actualContainer = detachCanvas(canvas)
        if (actualContainer === localContainer) {
            // Move from small to big
            if (canvas.view is SurfaceView) {
                (canvas.view as SurfaceView).setZOrderMediaOverlay(false)
            }
            remoteContainer?.addView(canvas.view)
        } else if (actualContainer === remoteContainer) {
            // Move from big to small
            if (canvas.view is SurfaceView) {
                (canvas.view as SurfaceView).setZOrderMediaOverlay(true)
            }
            localContainer?.addView(canvas.view)
        }
    }

    companion object {

        /**
         * The method removes the canvas view from its parent and returns that parent, so callers
         * can tell which container held it; a null canvas returns null. The view must have a
         * ViewGroup parent, or the cast throws.
         */
        fun detachCanvas(canvas: VideoCanvas?): ViewGroup? {
            if (canvas != null) {
                val actualContainer = canvas.view.parent as ViewGroup
                actualContainer.removeView(canvas.view)
                return actualContainer
            } else {
                return null
            }
        }


        /** The call time is over: the call ends as when it is ended by hand. */
        fun onTimerFinished(activityRef: AgoraActivity) {
            endCall(activityRef)
        }

        /**
         * The hang-up button and the timer both end the call through this method. It clears both
         * canvases before leaving the channel, then takes one of two paths depending on
         * shouldUpdateServer.
         */
        fun endCall(activityRef: AgoraActivity) {
            detachCanvas(activityRef.localCanvas)
            activityRef.localCanvas = null
            detachCanvas(activityRef.remoteCanvas)
            activityRef.remoteCanvas = null
            activityRef.rtcEngine?.leaveChannel()

            val viewModelRef = activityRef.viewModel
            if (activityRef.shouldUpdateServer) {
                viewModelRef.fetchAgoraStrings(
                    activityRef.appointmentId.toString(),
                    activityRef.orderId.toString(), activityRef.statusNote
                )
            } else {
                val resultIntent = Intent()
                resultIntent.putExtra("orderStatus", 0)
                activityRef.setResult(Activity.RESULT_OK, resultIntent)
                activityRef.finish()
            }

            // The observer is added on every endCall, after either path. On success,
            // AgoraResponseHandler in mode 0 cancels the timer, deletes the appointmentStatus node
            // and finishes with orderStatus 1.
            viewModelRef.statusData.observe(activityRef, LambdaObserverAdapter(2, AgoraResponseHandler(activityRef, 0)))
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_agora
            )

        // The extra keys "tokenn" and "durration" are used exactly as written, so callers must put
        // them under these spellings.
        appId = intent?.getStringExtra("appId")
        val channelId = intent?.getStringExtra("channelId")
        channelName = intent?.getStringExtra("channelName")
        token = intent?.getStringExtra("tokenn")

        // Missing numeric extras default to 0; an absent appointmentId would make the Firebase
        // path appointmentStatus/0.
        appointmentId = intent.getIntExtra("appointmentId", 0)
        orderId = intent.getIntExtra("orderId", 0)
        assignStatus = intent.getIntExtra("assignStatus", 0)
        val durationInMinutes = intent.getIntExtra("durration", 0)
        // For example, a durration of 30 gives 1,800,000 ms.
        durationMillis = TimeUnit.MINUTES.toMillis(durationInMinutes.toLong())


        // --- Display Views Setup ---
        localContainer = findViewById(R.id.local_video_view_container)
        remoteContainer = findViewById(R.id.remote_video_view_container)
        val callButton = findViewById<ImageView>(R.id.btn_call)
        muteButton = findViewById(R.id.btn_mute)
        val switchCameraButton = findViewById<ImageView>(R.id.btn_switch_camera)


        // A failure to create the engine is fatal: its stack trace is folded into a
        // RuntimeException, so the screen never runs without an engine.
        try {
            rtcEngine = RtcEngine.create(baseContext, appId, rtcEventHandler)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
            throw RuntimeException(
                ("\n                NEED TO check rtc sdk init fatal error\n                "
                        + Log.getStackTraceString(e) + "\n                ").trimIndent()
            )
        }

        rtcEngine?.enableVideo()

        // The encoder is set to 640x360 at 15 fps with a bitrate argument of 0, in fixed portrait
        // orientation.
        rtcEngine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )

        // Create a SurfaceView for local video rendering
        val localSurfaceView = SurfaceView(this)
        // The media-overlay z-order lets the local SurfaceView draw above the remote view it
        // overlaps; moveCanvas flips this setting when the views swap.
        localSurfaceView.setZOrderMediaOverlay(true)
        localContainer?.addView(localSurfaceView)

        // Set the local video view.
        localCanvas = VideoCanvas(localSurfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0)
        rtcEngine?.setupLocalVideo(localCanvas)

        // Join the channel.
        rtcEngine?.joinChannel(
            token,            // authToken
            channelName,  // channel name
            "Extra Optional Data",                   // Extra optional info
            0                                 // Your user ID (0 means auto-assign)
        )

        // Start listening to RTDB for appointment status updates.
        statusListener?.let { listener -> statusReference?.removeEventListener(listener) }
        // The listener is created with this activity and 8, but it is attached only when a user is
        // stored.
        statusListener = com.facebook.share.model.e(
            this, 8
        )


        // Without a stored user, statusReference stays null, so the removal in onDestroy is
        // skipped as well.
        if (AppHelper.getUserFromPref() != null) {
            statusReference =
                FirebaseDatabase.getInstance().getReference("appointmentStatus").child(
                    appointmentId.toString())
            statusReference?.addValueEventListener(statusListener!!)
        }

        // resultData goes to AgoraResponseHandler in mode 1; statusData is observed only once
        // endCall runs.
        viewModel.resultData.observe(this, LambdaObserverAdapter(2, AgoraResponseHandler(this, 1)))
    }


    override fun onBackPressed() {
        // Back presses are ignored on this screen.
    }

    override fun onDestroy() {
        // The timer and the Firebase listener are released first; the engine is left and the
        // static RtcEngine.destroy is called after super.onDestroy.
        countDownTimer?.cancel()
        statusListener?.let { listener -> statusReference?.removeEventListener(listener) }
        super.onDestroy()
        rtcEngine?.leaveChannel()
        RtcEngine.destroy()
    }

    fun onCallClicked(view: View) {
        // the hang-up button (activity_agora btn_call)
        endCall(this)
    }

    fun onLocalAudioMuteClicked(view: View?) {
        // The mute state lives only in isMuted: btn_mute is shown while muted and btn_unmute
        // otherwise.
        isMuted = !isMuted
        rtcEngine?.muteLocalAudioStream(isMuted)
        val resId = if (isMuted) R.drawable.btn_mute else R.drawable.btn_unmute
        muteButton?.setImageResource(resId)
    }

    fun onSwitchCameraClicked(view: View?) {
        rtcEngine?.switchCamera()
    }


    fun onLocalContainerClick(view: View?) {
        // Each non-null canvas moves to the other container, so when both are present the views
        // trade places; with only the local canvas, it moves to the big container.
        localCanvas?.let { moveCanvas(it) }
        remoteCanvas?.let { moveCanvas(it) }
    }


}
