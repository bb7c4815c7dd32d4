/*
 * Runs a call on the Agora RTC engine inside a fragment. Everything starts from the permission
 * result: once every requested permission is granted, it creates the engine, adds a remote view,
 * starts the local preview, fills in the call UI and joins the channel, in that order. The
 * engine's event handler then binds or removes the remote view as peers join and leave. The engine
 * and the two canvases are shared fields that these steps fill in, and onDestroy releases the
 * engine.
 */
package com.ralrazo.astrology.audio_video_call

import android.Manifest
import android.content.Context
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ChatViewModel
import com.ralrazo.astrology.databinding.FragmentAudioVideoCallBinding
import io.agora.rtc2.IRtcEngineEventHandler
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import io.agora.rtc2.video.VideoCanvas
import io.agora.rtc2.video.VideoEncoderConfiguration

class AudioVideoCallFragment : Fragment() {
    private var localCanvas: VideoCanvas? = null
    @JvmField
    var remoteCanvas: VideoCanvas? = null
    /**
     * initRtcEngine sets this field. Every later use goes through ?., so until it is set, engine
     * calls are skipped while views are still added.
     */
    var rtcEngine: RtcEngine? = null
    var audioManager: AudioManager? = null

    /** Asks for the call permissions for ChatActivityClickHandler, through requestPermissionLauncher. */
    lateinit var permissionHandler: androidx.appcompat.app.T
    val callViewModel by activityViewModels<CallViewModel>()
    private val chatViewModel by activityViewModels<ChatViewModel>()
    val binding by lazy { FragmentAudioVideoCallBinding.inflate(layoutInflater) }

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog. Save the return value, an instance of
    // ActivityResultLauncher, as an instance variable.
    val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted ->
            if (isGranted.isNotEmpty() && isGranted.all { it.value }) {
                // The call starts only when the result map is non-empty and every entry is true,
                // so an empty map or any refusal leaves it unstarted. The engine is created first
                // because each later step reaches it through rtcEngine.
                initRtcEngine()
                // A placeholder remote view with uid 0 is created up front; a later onUserJoined
                // binds the joining user's uid to it.
                addRemoteView(0)
                startLocalPreview()
                updateCallUi()
                joinChannel()
            }
        }
    private val eventListener = object : IRtcEngineEventHandler() {
        override fun onUserJoined(uid: Int, elapsed: Int) {
            addRemoteView(uid)
        }

        // The remote view is removed whichever uid went offline, and clearing remoteCanvas lets
        // the next onUserJoined create a fresh view.
        override fun onUserOffline(uid: Int, reason: Int) {
            remoteCanvas?.let { canvas ->
                binding.remoteVideoViewContainer.removeView(canvas.view)
                remoteCanvas = null
            }
        }
    }
    fun addRemoteView(uid: Int) {
        var container = binding.remoteVideoViewContainer
        if (container.indexOfChild(localCanvas?.view) > -1) {
            container = binding.remoteVideoViewContainer
        }

        // There are three cases. With no canvas, a view is created and bound to uid. A canvas
        // still holding the placeholder uid 0 is rebound to the new uid. Otherwise nothing
        // happens: after the placeholder, onUserJoined(1234) rebinds it, and a later
        // onUserJoined(5678) changes nothing.
        if (remoteCanvas == null) {
            val remoteView = SurfaceView(requireContext()).apply {
                setZOrderMediaOverlay(container == binding.localVideoViewContainer)
            }
            container.addView(remoteView)
            remoteCanvas = VideoCanvas(remoteView, 1, uid)
            rtcEngine?.setupRemoteVideo(remoteCanvas)
        } else if (remoteCanvas?.uid == 0) {
            remoteCanvas?.uid = uid
            rtcEngine?.setupRemoteVideo(remoteCanvas)
        }
    }
    fun initAudioManager() {
        audioManager = requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioManager?.mode = AudioManager.MODE_IN_COMMUNICATION
    }
    fun startLocalPreview() {
        // The encoder is set to 640x360, 15 fps and fixed portrait, and video is enabled, before
        // the local view is bound.
        rtcEngine?.setVideoEncoderConfiguration(
            VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT
            )
        )
        rtcEngine?.enableVideo()
        val localView = SurfaceView(requireContext()).apply {
            setZOrderMediaOverlay(true)
        }
        binding.localVideoViewContainer.addView(localView)
        localCanvas = VideoCanvas(localView, 1, 0)
        rtcEngine?.setupLocalVideo(localCanvas)
    }
    fun updateCallUi() {
        com.payu.gpay.utils.b.hide(binding.videoCallRl)
        binding.audioCallRl.visibility = View.VISIBLE
        binding.nameTv.text = chatViewModel.orderId
        com.google.android.play.core.appupdate.b.l(binding.profileImageCiv, chatViewModel.userName, R.mipmap.ic_launcher)
        binding.callStatusTv.text = "In Progress..."
        binding.callStatusTv.setTextColor(ContextCompat.getColor(binding.callStatusTv.context, R.color.Online))
    }
    /**
     * Both branches give RECORD_AUDIO, so on every SDK level the array holds that one permission.
     */
    val permissions = arrayOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Manifest.permission.RECORD_AUDIO
        } else {
            Manifest.permission.RECORD_AUDIO
        }
    )

    fun initRtcEngine() {
        try {
           val  mRtcEngineConfig = RtcEngineConfig()
            mRtcEngineConfig.mLogConfig.filePath = ""
            mRtcEngineConfig.mLogConfig.fileSizeInKB = 0
            mRtcEngineConfig.mContext = requireActivity().baseContext
            mRtcEngineConfig.mAppId = callViewModel.token
            mRtcEngineConfig.mEventHandler = eventListener
           // Any failure while building the config or creating the engine is rethrown as a
           // RuntimeException carrying the stack trace, so the app stops instead of continuing
           // with a null engine.
           rtcEngine = RtcEngine.create(mRtcEngineConfig)
        } catch (e: Exception) {
            Log.getStackTraceString(e)
            throw RuntimeException(
                """
                NEED TO check rtc sdk init fatal error
                ${Log.getStackTraceString(e)}
                """.trimIndent()
            )
        }
    }

    /**
     * binding is lazy, so the first access inflates the layout and every later access, including
     * from engine callbacks, reuses the same views.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onDestroy() {
        super.onDestroy()
        // The channel is left only while callViewModel.micMuted is false, and RtcEngine.destroy()
        // runs in every case to release the engine.
        if (!callViewModel.micMuted) {
            rtcEngine?.leaveChannel()
        }
        RtcEngine.destroy()
    }

    fun joinChannel() {

        val channelName = callViewModel.channelName

        // Extra information for the local user; other users in the channel cannot get it.
        val mOptionalInfo = "Extra Optional Data"
        // 0 lets the SDK assign the user id.
        val mOptionalUid = 0
        // This is called last from the permission callback, after the engine exists and both video
        // views are bound; the channel name and user id come from callViewModel.
        rtcEngine?.joinChannel(
            channelName,
            callViewModel.userId,
            mOptionalInfo,
            mOptionalUid
        )
    }
}
