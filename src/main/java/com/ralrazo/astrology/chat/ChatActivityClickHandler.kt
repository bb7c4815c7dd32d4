/*
 * Routes one callback object to one of several chat-screen actions, chosen by the integer mode
 * fixed at construction. The argument to invoke matters only in modes 2 and 3, where it must be a
 * NetworkBase result or null. Mode 2 turns a successful chat-room response into view-model state
 * and sets up the call for call sessions or builds a request for clients. It then writes an order
 * log to Firebase Realtime Database for chat sessions and starts the countdown timer from the
 * wallet's seconds. Mode 3 ends the appointment, and the remaining modes toggle speaker, language
 * or mute state, go back, or navigate according to the stored USER_ROLE preference. All shared
 * state lives on the activity and its view models, while this class holds only the activity
 * reference and the mode.
 */
package com.ralrazo.astrology.chat

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.ralrazo.astrology.audio_video_call.AudioVideoCallFragment
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.ChatRoomDetails
import com.ralrazo.astrology.data.network.response.GenericResponseNew
import com.ralrazo.astrology.data.network.response.LedgerInfoProfile
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.services.CallOrderService
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.ServiceType2 as CallType
import com.google.firebase.database.FirebaseDatabase
import com.ralrazo.astrology.utils.FormattedCountDownTimer
import com.ralrazo.astrology.utils.LanguageOption
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder
import com.ralrazo.astrology.ResourceIds
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import java.io.Serializable
import java.util.WeakHashMap

/**
 * Implements (Any?) -> Unit so an instance can be passed wherever a plain listener is expected.
 * Each instance is bound to one activity and one mode, so every action needs its own instance.
 */
class ChatActivityClickHandler(
    private val activity: ChatActivity,
    private val mode: Int
) : (Any?) -> Unit {

    /**
     * Dispatches on mode. Values 0 to 10 have their own branch, and any other value, including
     * negatives, falls through to the mute toggle at the end.
     */
    override operator fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                // Mode 0 flips videoEnabled and mirrors it on the speaker button's selected state.
                // The same flag then decides the audio output route below.
                activity.callViewModel.videoEnabled = !activity.callViewModel.videoEnabled
                activity.binding.speakerBtn.isSelected =
                    activity.callViewModel.videoEnabled
                activity.audioVideoCallFragment?.let { fragment ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        val audioManager = fragment.audioManager
                        // Scans the output devices and takes the first built-in speaker when
                        // videoEnabled is true, otherwise the first built-in earpiece.
                        // firstNotNullOfOrNull yields null when no device matches, or when the
                        // manager is null.
                        val selectedDevice =
                            audioManager?.getDevices(android.media.AudioManager.GET_DEVICES_OUTPUTS)
                                ?.firstNotNullOfOrNull { device ->
                                    if (fragment.callViewModel.videoEnabled) {
                                        if (device.type.equals(android.media.AudioDeviceInfo.TYPE_BUILTIN_SPEAKER))
                                            device
                                        else null
                                    } else {
                                        if (device.type.equals(android.media.AudioDeviceInfo.TYPE_BUILTIN_EARPIECE))
                                            device
                                        else null
                                    }
                                }
                        // When no matching device exists, the current route is left unchanged.
                        if (selectedDevice != null) {
                            if (fragment.audioManager?.setCommunicationDevice(selectedDevice) == true) {
                                val deviceName = selectedDevice.productName.toString()
                            } else {
                            }
                        }
                    } else fragment.rtcEngine?.setEnableSpeakerphone(fragment.callViewModel.videoEnabled)
                }
            }

            1 -> {
                // Mode 1 only delegates to the activity's back handling, and modes 4 and 5 do the
                // same.
                activity.onBackPressed()
            }

            2 -> {
                // Mode 2 processes only a Success result. Any other NetworkBase, or a null value,
                // goes to AppHelper.handleError.
                when (val resource = value as NetworkBase?) {
                    is Success -> {
                        // A null body or a false status falls through with no state change and no
                        // message shown.
                        val chatRoomDetails = resource.data as ChatRoomDetails?
                        if (chatRoomDetails != null && chatRoomDetails.status) {
                            // Set before anything else in this branch. The professional check
                            // further down reads it to decide whether rootLayout is shown.
                            activity.chatViewModel.isChatRoomActive = true
                            // Only the first element of data, wallet and service is used. An empty
                            // list throws IndexOutOfBoundsException here, before any other field
                            // is copied.
                            val data = chatRoomDetails.data[0]
                            val dataCall = chatRoomDetails.dataCall
                            val wallet = chatRoomDetails.wallet[0]
                            val ledgerInfoProfile = chatRoomDetails.ledgerInfoProfile
                            val chatRoomConfig = chatRoomDetails.chatRoomConfig
                            val serviceList = chatRoomDetails.service

                            // These view-model fields are read again later in this branch (orderId
                            // and appointmentId build the Firebase path, astrologerId goes into
                            // ProfessionalDataToTransfer), and by modes 6, 8 and 9 (orderId,
                            // astrologerId, ledgerInfo).
                            activity.chatViewModel.sessionId = data.chatRoomId.toString()
                            activity.chatViewModel.orderId =
                                data.chatRoomLedger
                            activity.chatViewModel.astrologerId = data.chatRoomLedgerId
                            activity.chatViewModel.mediaUrl = data.mediaUrl
                            // retryCount is copied into the socket view model's pageIndex. Whether
                            // pageIndex is zero then decides both whether the client request below
                            // is built and whether mode 6 navigates.
                            activity.chatViewModel.retryCount = data.AI
                            activity.socketViewModel.value.pageIndex =
                                activity.chatViewModel.retryCount
                            activity.chatViewModel.ledgerInfo = ledgerInfoProfile
                            activity.chatViewModel.astrologerList = serviceList[0]
                            activity.chatViewModel.messages =
                                chatRoomConfig.firstMessage
                            activity.chatViewModel.sentMessages =
                                chatRoomConfig.endMessage

                            // Call sessions configure the call fragment. Every other service type
                            // goes to the else branch, which builds the request only for clients
                            // with a non-zero pageIndex.
                            if (activity.chatViewModel.serviceType.equals(ServiceType.CALL)) {
                                activity.binding.subtitleText.text = "Call"
                                // Copies the four dataCall values into the call view model. These
                                // assignments come before joinChannel is called further down in
                                // this same pass.
                                activity.callViewModel.let {
                                    it.channelName = dataCall.tokenUser
                                    it.token = dataCall.appId
                                    it.channelId = dataCall.channelId
                                    it.userId = dataCall.channelName
                                }
                                // Takes the first child fragment of the nav host and casts it. The
                                // cast throws if there are no fragments or if the first one is not
                                // an AudioVideoCallFragment.
                                activity.audioVideoCallFragment =
                                    activity.navHostFragment?.childFragmentManager?.fragments
                                        ?.firstOrNull() as AudioVideoCallFragment

                                activity.audioVideoCallFragment?.let { callFragment ->
                                    callFragment.callViewModel.callType = CallType.AUDIO_1V1
                                    callFragment.permissionHandler = androidx.appcompat.app.T(
                                        29,
                                        callFragment.requireContext(),
                                        callFragment.requestPermissionLauncher
                                    )

                                    // With RECORD_AUDIO already granted, CallOrderService starts
                                    // at once. From API 26, startForegroundService is needed to
                                    // launch a service that will run in the foreground, so older
                                    // versions use plain startService instead.
                                    if (ContextCompat.checkSelfPermission(
                                            callFragment.requireContext(),
                                            android.Manifest.permission.RECORD_AUDIO
                                        ) == PackageManager.PERMISSION_GRANTED
                                    ) {
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            ContextCompat.startForegroundService(
                                                callFragment.requireContext(),
                                                Intent(
                                                    callFragment.requireContext(),
                                                    CallOrderService::class.java
                                                )
                                            )
                                        } else {
                                            callFragment.requireContext()
                                                .startService(
                                                    Intent(
                                                        callFragment.requireContext(),
                                                        CallOrderService::class.java
                                                    )
                                                )
                                        }
                                    } else {
                                        // Without the permission, a Crashlytics custom key records
                                        // this state for later crash reports. The service is not
                                        // started on this path.
                                        Firebase.crashlytics.setCustomKey(
                                            "call/video order",
                                            "permission was not granted before order"
                                        )
                                        // Ask for the missing permissions before the call service is started
                                        callFragment.permissionHandler.D(
                                            callFragment.permissions,
                                            androidx.datastore.core.k(
                                                5,
                                                callFragment,
                                                androidx.datastore.core.q(callFragment, 5)
                                            )
                                        )
                                    }

                                    // Every branch calls initRtcEngine before touching rtcEngine
                                    // and before joinChannel. The ?.let and ?. calls skip engine
                                    // configuration if the engine is still null afterwards, but
                                    // joinChannel and initAudioManager run either way.
                                    when (callFragment.callViewModel.callType) {
                                        CallType.AUDIO -> {
                                            callFragment.updateCallUi()
                                            callFragment.initRtcEngine()
                                            callFragment.rtcEngine?.let {
                                                it.setChannelProfile(
                                                    io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION
                                                )
                                                it.setAudioScenario(io.agora.rtc2.Constants.AUDIO_SCENARIO_DEFAULT)
                                                // The default route is not the speakerphone. Mode 0
                                                // later switches the route at the user's request.
                                                it.setDefaultAudioRoutetoSpeakerphone(false)
                                                it.enableAudio()
                                            }
                                            callFragment.joinChannel()
                                            callFragment.initAudioManager()
                                        }

                                        CallType.AUDIO_1V1 -> {
                                            callFragment.updateCallUi()
                                            callFragment.initRtcEngine()
                                            callFragment.rtcEngine?.let {
                                                it.setChannelProfile(4)
                                                // Only the 1V1 audio branch sets the client role to
                                                // broadcaster before enabling audio.
                                                it.setClientRole(io.agora.rtc2.Constants.CLIENT_ROLE_BROADCASTER)
                                                it.setAudioScenario(io.agora.rtc2.Constants.AUDIO_SCENARIO_DEFAULT)
                                                it.setDefaultAudioRoutetoSpeakerphone(false)
                                                it.enableAudio()
                                            }
                                            callFragment.joinChannel()
                                            callFragment.initAudioManager()
                                        }

                                        CallType.VIDEO -> {
                                            // The video branches make videoCallRl visible and
                                            // start the local preview before joining. Audio-only
                                            // setup such as enableAudio is not called on these
                                            // paths.
                                            com.payu.gpay.utils.b.hide(callFragment.binding.audioCallRl)
                                            callFragment.binding.videoCallRl
                                                .visibility =
                                                View.VISIBLE
                                            callFragment.initRtcEngine()
                                            callFragment.rtcEngine?.setChannelProfile(
                                                io.agora.rtc2.Constants.CHANNEL_PROFILE_COMMUNICATION
                                            )
                                            callFragment.startLocalPreview()
                                            callFragment.joinChannel()
                                            callFragment.initAudioManager()
                                        }

                                        CallType.VIDEO_1V1 -> {
                                            com.payu.gpay.utils.b.hide(callFragment.binding.audioCallRl)
                                            callFragment.binding.videoCallRl
                                                .visibility =
                                                View.VISIBLE
                                            callFragment.initRtcEngine()
                                            callFragment.rtcEngine?.setChannelProfile(4)
                                            callFragment.startLocalPreview()
                                            callFragment.joinChannel()
                                            callFragment.initAudioManager()
                                        }

                                        else -> {}
                                    }

                                    // The coordinator root and list container are made visible
                                    // only on the call path, after the engine has been set up.
                                    activity.binding.coordinatorRoot.visibility = View.VISIBLE
                                    activity.binding.listContainer.visibility = View.VISIBLE
                                }
                            } else {
                                // Reads the role from shared preferences, falling back to "5" when
                                // the key is unset. The !! throws if preferences was never
                                // initialised.
                                val role =
                                    AppHelper2.preferences!!.getString(
                                        "USER_ROLE",
                                        "5"
                                    ) as String

                                // Only a client whose pageIndex is non-zero gets the request
                                // prepared here. Mode 6 handles the zero case.
                                if (role == UserRole.CLIENT.value && activity.socketViewModel.value.pageIndex != 0) {
                                    val ledgerInfo = activity.chatViewModel.ledgerInfo
                                    with(activity.kundliViewModel.value) {
                                        // birthDate is split on '-' and read as [0] year, [1]
                                        // month, [2] day, so "1990-07-15" gives year 1990, month
                                        // 07 and day 15. birthTime "08:30" gives hour 08 and min
                                        // 30. Input with fewer parts throws
                                        // IndexOutOfBoundsException.
                                        birthDateParts = ledgerInfo.birthDate.split("-")
                                        birthTimeParts = ledgerInfo.birthTime.split(":")
                                        requestJson = com.google.gson.JsonObject()
                                        // The same keys are written to both requestParams and
                                        // requestJson. When adding or renaming a key, change both
                                        // blocks in step.
                                        requestParams["firstName"] = ledgerInfo.firstName
                                        requestParams["lastName"] = ledgerInfo.lastName
                                        requestParams["day"] = birthDateParts[2]
                                        requestParams["month"] = birthDateParts[1]
                                        requestParams["year"] = birthDateParts[0]
                                        requestParams["hour"] = birthTimeParts[0]
                                        requestParams["min"] = birthTimeParts[1]
                                        requestParams["lat"] = ledgerInfo.birthPlaceLat
                                        requestParams["lon"] = ledgerInfo.birthPlaceLon
                                        requestParams["tzone"] = 5.5
                                        requestParams["planetColor"] = "#44A2FC"
                                        requestParams["signColor"] = "#EF7331"
                                        requestParams["lineColor"] = "black"

                                        requestJson.addProperty(
                                            "firstName",
                                            ledgerInfo.firstName
                                        )
                                        requestJson.addProperty("lastName", ledgerInfo.lastName)
                                        requestJson.addProperty("day", birthDateParts[2])
                                        requestJson.addProperty("month", birthDateParts[1])
                                        requestJson.addProperty("year", birthDateParts[0])
                                        requestJson.addProperty("hour", birthTimeParts[0])
                                        requestJson.addProperty("min", birthTimeParts[1])
                                        requestJson.addProperty(
                                            "lat",
                                            ledgerInfo.birthPlaceLat
                                        )
                                        requestJson.addProperty(
                                            "lon",
                                            ledgerInfo.birthPlaceLon
                                        )
                                        // tzone is stored as a numeric JsonPrimitive, while day,
                                        // month, year, hour and min go in as strings taken from
                                        // the split parts.
                                        requestJson.add(
                                            "tzone",
                                            com.google.gson.JsonPrimitive(
                                                5.5
                                            )
                                        )
                                        requestJson.addProperty("planetColor", "#44A2FC")
                                        requestJson.addProperty("signColor", "#EF7331")
                                        requestJson.addProperty("lineColor", "black")
                                    }
                                    // Publishes 3 through the shared IntLiveDataHolder only after
                                    // the kundli view model has been filled. Any observer that
                                    // reads it on this signal therefore sees the fields already
                                    // set.
                                    IntLiveDataHolder.intLiveData.value = 3
                                }
                            }

                            // The log path is chatOrderLogs/orderId/appointmentId. It is built for
                            // every service type, written only for chat sessions below, and also
                            // captured by the timer's lambda.
                            val database = MyApp.databaseDelegate.value as FirebaseDatabase
                            val reference = database.reference.child("chatOrderLogs")
                                .child(activity.chatViewModel.orderId)
                                .child(activity.chatViewModel.appointmentId.toString())

                            // Bundles orderId, astrologerId and the small media URL for other
                            // screens to read from the view model.
                            activity.chatViewModel.professionalData =
                                ProfessionalDataToTransfer(
                                    activity.chatViewModel.orderId,
                                    activity.chatViewModel.astrologerId, data.smallMediaUrl
                                )

                            activity.binding.chatToolbarRl.endChatMcv.visibility = View.VISIBLE
                            activity.binding.chatToolbarRl.chatProfileTitleLl.visibility = View.VISIBLE

                            val role =
                                AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                            // A professional sees rootLayout only while isChatRoomActive is true.
                            // This branch set it to true at its start.
                            if (role == UserRole.PROFESSIONAL.value) {
                                if (activity.chatViewModel.isChatRoomActive) {
                                    activity.binding.rootLayout.visibility = View.VISIBLE
                                } else {
                                    com.payu.gpay.utils.b.hide(activity.binding.rootLayout)
                                }
                            }
                            activity.showUserInfo(
                                data.chatRoomLedger,
                                data.smallMediaUrl
                            )

                            // Zero or negative seconds clamp to 0 ms, and 90 seconds gives 90000
                            // ms. Multiplying by 1000L makes the product a Long, so large second
                            // counts do not wrap at Int range.
                            val timerMillis =
                                (if (wallet.avilableSeconds <= 0) 0 else wallet.avilableSeconds) * 1000L
                            // Replaces activity.callTimer with a new timer that starts immediately
                            // for timerMillis. The Firebase reference built above is passed into
                            // one of its lambdas, and the activity into the other.
                            activity.callTimer = FormattedCountDownTimer(
                                timerMillis,
                                ChatActivityCallback(activity, 0),
                                { androidx.datastore.core.k(6, activity, reference).invoke(it) },
                                { ViewModelSourceLambda(0, activity).invoke() }
                            ).also { it.start() }
                            // Only this successful path clears the loading flag. The failure
                            // branch of this mode does not touch it here.
                            activity.chatViewModel.isLoading.value = false
                            // The live room is set up, so the chat screen opens it (ChatFragmentCallback 6).
                            activity.chatViewModel.chatState.value = false

                            val availableMinutes = wallet.avilableMinutes

                            // Only chat sessions write the order log. setValue replaces whatever
                            // is stored at that path with these three entries, so the log holds
                            // the latest values rather than accumulating them.
                            if (activity.chatViewModel.serviceType == ServiceType.CHAT) {
                                val orderLog = WeakHashMap<String, Any>()
                                orderLog["Available Minute"] = availableMinutes.toString()
                                orderLog["AppointmentId"] =
                                    activity.chatViewModel.appointmentId.toString()
                                orderLog["OrderId"] = activity.chatViewModel.orderId
                                reference.setValue(orderLog)
                            }
                        }
                    }

                    else -> {
                        AppHelper.handleError(activity, true, resource, true)
                    }
                }
            }

            3 -> {
                // Mode 3 also expects a NetworkBase result or null. A Success with a null body
                // does nothing at all.
                when (val networkResult = value as NetworkBase?) {
                    is Success -> {
                        val chatEndData = networkResult.data as GenericResponseNew?
                        if (chatEndData != null) {
                            // Both status outcomes end the appointment. A status that is false or
                            // null also shows the server message as a long toast when one is
                            // present; == true treats null as false.
                            if (chatEndData.status == true) {
                                activity.onAppointmentEnded(activity.chatViewModel.appointmentId)
                            } else {
                                activity.onAppointmentEnded(activity.chatViewModel.appointmentId)
                                chatEndData.message?.let { errorMessage ->
                                    Toast.makeText(
                                        MyApp.instance,
                                        errorMessage,
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }

                    else -> {
                        // A failed or null result ends the appointment first and then reports the
                        // error through AppHelper.handleError.
                        activity.onAppointmentEnded(activity.chatViewModel.appointmentId)

                        AppHelper.handleError(activity, true, networkResult, true)
                    }
                }
            }

            4 -> {
                // Same as mode 1.
                activity.onBackPressed()
            }

            5 -> {
                // Same as mode 1.
                activity.onBackPressed()
            }

            6 -> {
                // Mode 6 navigates a client to the professional's profile only when astrologerId
                // is non-empty and pageIndex is 0, which is the case mode 2 skipped when building
                // the request.
                val role =
                    AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                if (role == UserRole.CLIENT.value &&
                    activity.chatViewModel.astrologerId != "" &&
                    activity.socketViewModel.value.pageIndex == 0
                ) {
                    val navController = activity.navController
                    val model = BaseUiModel(
                        activity.chatViewModel.orderId,
                        false,
                        false
                    )
                    // toInt throws NumberFormatException for a non-numeric astrologerId. The empty
                    // case is already excluded by the condition above.
                    val professionalLedgerId = activity.chatViewModel.astrologerId.toInt()
                    // Navigation arguments: the model is stored as Parcelable or Serializable
                    val bundle = Bundle()
                    // Checks at run time whether BaseUiModel is Parcelable, then Serializable, and
                    // throws if it is neither. Modes 8 and 9 use the same pattern for
                    // LedgerInfoProfile.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", model as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(
                                BaseUiModel::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("header", model as Serializable)
                    }
                    bundle.putInt("professionalLedgerId", professionalLedgerId)
                    // Passes the model under "header" and the parsed ID under
                    // "professionalLedgerId", and the destination must read those exact keys.
                    navController.navigate(ResourceIds.astrologerProfileFragmentChat, bundle, null)
                }
            }

            7 -> {
                val role =
                    AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                // Mode 7 is a professional's back step. It hides the language card, drops the last
                // history entry and pops the nav stack, but only when more than one entry exists,
                // so the history never becomes empty.
                if (role == UserRole.PROFESSIONAL.value && activity.fragmentHistory.size > 1) {
                    com.payu.gpay.utils.b.hide(activity.binding.chatLanguageMcv)
                    // Both branches remove the last element of fragmentHistory. The API check only
                    // chooses ListUtils.removeLastItem over removeAt(size - 1).
                    if (Build.VERSION.SDK_INT >= 35) {
                        ListUtils.removeLastItem(activity.fragmentHistory)
                    } else {
                        activity.fragmentHistory.removeAt(activity.fragmentHistory.size - 1)
                    }
                    activity.navController.popBackStack()
                }
            }

            8 -> {
                val role =
                    AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                // Mode 8 opens charts for a professional. It shows the language card, trims the
                // history by one when it has more than one entry, then navigates with ledgerInfo.
                if (role == UserRole.PROFESSIONAL.value) {
                    activity.binding.chatLanguageMcv.visibility = View.VISIBLE

                    if (activity.fragmentHistory.size > 1) {
                        if (Build.VERSION.SDK_INT >= 35) {
                            ListUtils.removeLastItem(activity.fragmentHistory)
                        } else {
                            activity.fragmentHistory.removeAt(activity.fragmentHistory.size - 1)
                        }
                    }

                    val navController = activity.navController
                    val ledgerInfo = activity.chatViewModel.ledgerInfo
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(LedgerInfoProfile::class.java)) {
                        bundle.putParcelable("ledgerInfo", ledgerInfo as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(LedgerInfoProfile::class.java)) {
                            throw UnsupportedOperationException(
                                LedgerInfoProfile::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("ledgerInfo", ledgerInfo as Serializable)
                    }
                    // With inclusive false, navDestinationId stays on the stack and everything
                    // above it is popped. The new screen therefore lands directly above that
                    // destination instead of on top of an earlier chart or dasha screen.
                    navController.popBackStack(
                        activity.navDestinationId,
                        false
                    )
                    navController.navigate(ResourceIds.chartsFragment, bundle, null)
                }
            }

            9 -> {
                val role =
                    AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                // Mode 9 repeats mode 8 step for step, but the destination is dashaFragment.
                if (role == UserRole.PROFESSIONAL.value) {
                    activity.binding.chatLanguageMcv.visibility = View.VISIBLE

                    if (activity.fragmentHistory.size > 1) {
                        if (Build.VERSION.SDK_INT >= 35) {
                            ListUtils.removeLastItem(activity.fragmentHistory)
                        } else {
                            activity.fragmentHistory.removeAt(activity.fragmentHistory.size - 1)
                        }
                    }

                    val navController = activity.navController
                    val ledgerInfo = activity.chatViewModel.ledgerInfo
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(LedgerInfoProfile::class.java)) {
                        bundle.putParcelable("ledgerInfo", ledgerInfo as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(LedgerInfoProfile::class.java)) {
                            throw UnsupportedOperationException(
                                LedgerInfoProfile::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("ledgerInfo", ledgerInfo as Serializable)
                    }
                    // Pops back to navDestinationId and keeps it, as mode 8 does, before opening
                    // dasha.
                    navController.popBackStack(
                        activity.navDestinationId,
                        false
                    )
                    navController.navigate(ResourceIds.dashaFragment, bundle, null)
                }
            }

            10 -> {
                // Mode 10 toggles between HINDI and ENGLISH. The label shows the language being
                // left: from HINDI, the text becomes HINDI's language while the state becomes
                // ENGLISH, and the reverse from any other state.
                if (activity.chatViewModel.languageState.value == LanguageOption.HINDI) {
                    activity.binding.chatLanguageTv.text = LanguageOption.HINDI.value.language
                    activity.chatViewModel.languageState.value =
                        LanguageOption.ENGLISH
                } else {
                    activity.binding.chatLanguageTv.text = LanguageOption.ENGLISH.value.language
                    activity.chatViewModel.languageState.value =
                        LanguageOption.HINDI
                }
            }

            else -> {
                // Any mode outside 0 to 10 flips connected and mirrors it on the mute button. It
                // then passes the flag to muteLocalAudioStream, so connected being true mutes the
                // local microphone stream, and nothing happens to audio without a call fragment.
                activity.callViewModel.connected = !activity.callViewModel.connected
                activity.binding.muteBtn.isSelected =
                    activity.callViewModel.connected
                activity.audioVideoCallFragment?.let {
                    it.rtcEngine?.muteLocalAudioStream(
                        it.callViewModel.connected
                    )
                }
            }
        }
    }
}
