/*
 * Runs one chat or call consultation. onCreate copies the order and appointment from the launching
 * intent into ChatViewModel and picks the first screen from the service type. It then either
 * fetches the session from the server or loads chat room data passed in the intent. Socket events
 * reach onMessage and reconnects reach onNetworkChanged, and both lead back to loadChatHistory or
 * a refetch. endCall is reachable from the toolbar, the end button, the back-press dialog and a
 * cancel dialog. In AGORA_CALL mode a proximity sensor and wake lock turn the screen off near the
 * ear, with the sensor listener added in onResume and removed in onPause or when the appointment
 * ends.
 */
package com.ralrazo.astrology.chat

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.MenuItem

import androidx.lifecycle.ViewModelLazy
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment

import com.ralrazo.astrology.R
import androidx.navigation.NavOptions
import com.ralrazo.astrology.audio_video_call.AudioVideoCallFragment
import com.ralrazo.astrology.audio_video_call.CallViewModel
import com.ralrazo.astrology.data.network.NetworkListener
import com.ralrazo.astrology.data.network.NetworkMonitor
import com.ralrazo.astrology.data.network.response.ChatHistoryModelData
import com.ralrazo.astrology.databinding.ActivityChatBinding
import com.ralrazo.astrology.services.CallOrderService
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.kundli.KundliViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.CallGroupType
import com.ralrazo.astrology.utils.ChatEvent
import com.ralrazo.astrology.utils.CoroutineObject
import com.ralrazo.astrology.utils.FormattedCountDownTimer
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ServiceType
import com.ralrazo.astrology.utils.CallTypeResolver
import com.ralrazo.astrology.utils.ServiceTypeLookup
import com.ralrazo.astrology.utils.setClickListener
import com.ralrazo.astrology.utils.setDebouncedClickListener

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatActivity : BaseActivity(), NetworkListener, SensorEventListener {
    companion object {
        const val defaultValue = 0

        /** Ends the running consultation (ViewModelSourceLambda 0 and 1, the timer's end). */
        @JvmStatic
        fun endChatSession(activity: ChatActivity) {
            activity.endCall()
        }
    }

    /**
     * Built lazily on first access through ViewModelLazy. The store and creation extras come from
     * ViewModelSourceLambda instances told apart by their first argument, and the factory comes
     * from the getter passed with them.
     */
    val chatViewModel: ChatViewModel by ViewModelLazy(ChatViewModel::class, ViewModelSourceLambda(2, this) as () -> androidx.lifecycle.ViewModelStore, ViewModelFactoryGetter(this), ViewModelSourceLambda(3, this) as () -> androidx.lifecycle.viewmodel.CreationExtras)
    lateinit var binding: ActivityChatBinding
    /**
     * Start destination picked in onCreate. It stays 0 unless the service is CHAT, or CALL in
     * AGORA_CALL mode; otherwise the graph keeps the start destination from its own XML.
     */
    var navDestinationId = 0
    var audioVideoCallFragment: AudioVideoCallFragment? = null
    /**
     * Destination ids in visit order, filled by the destination listener in onCreate, which skips
     * dialog ids and immediate repeats. onBackPressed reads size > 1 as "there is an earlier
     * screen to pop to". JoinedChatRoom and the language button clear it.
     */
    val fragmentHistory = ArrayList<Int>()
    /**
     * Destinations kept out of fragmentHistory, so opening or closing a dialog never counts as a
     * screen step for back handling.
     */
    val dialogFragmentIds = setOf(
        R.id.orderBasicDetailBottomSheetChat,
        R.id.orderInitiateDetailFragment,
        R.id.lowBalanceDialogFragmentChat,
        R.id.commonDialogFragmentChat,
        R.id.reviewBottomSheet,
        R.id.audioVideoCallFragment,
        R.id.imageDialogFragment,
        R.id.preDefinedMessagesDialogFragment,
        R.id.paymentPlansFragmentChat,
        R.id.scratchCardDialogFragment
    )
    val callViewModel: CallViewModel by ViewModelLazy(CallViewModel::class, ViewModelSourceLambda(4, this) as () -> androidx.lifecycle.ViewModelStore, ViewModelFactoryGetter2(this), ViewModelSourceLambda(5, this) as () -> androidx.lifecycle.viewmodel.CreationExtras)
    /**
     * Held as the Lazy itself rather than a delegate, so onDestroy reaches the socket through
     * value. That access creates or fetches the view model even if nothing used it earlier.
     */
    val socketViewModel: Lazy<ChatViewModel2> = ViewModelLazy(ChatViewModel2::class, ViewModelSourceLambda(6, this) as () -> androidx.lifecycle.ViewModelStore, ViewModelFactoryGetter3(this), ViewModelSourceLambda(7, this) as () -> androidx.lifecycle.viewmodel.CreationExtras)
    private val commonViewModel: AstrologerListViewModel by ViewModelLazy(AstrologerListViewModel::class, ViewModelSourceLambda(8, this) as () -> androidx.lifecycle.ViewModelStore, ViewModelFactoryGetter4(this), ViewModelSourceLambda(9, this) as () -> androidx.lifecycle.viewmodel.CreationExtras)
    val kundliViewModel: Lazy<KundliViewModel> = ViewModelLazy(KundliViewModel::class, ViewModelSourceLambda(10, this) as () -> androidx.lifecycle.ViewModelStore, ViewModelFactoryGetter5(this), ViewModelSourceLambda(11, this) as () -> androidx.lifecycle.viewmodel.CreationExtras)
    /**
     * This class only reads it, passing it to endConsultation in endCall.
     */
    var elapsedTime = "00:00:00"
    var callTimer: FormattedCountDownTimer? = null
    /**
     * Set once by onAppointmentEnded, so a repeated AppointmentEnded event cannot release the
     * lock, stop the service or reload history a second time.
     */
    private var callEnded = false
    private lateinit var sensorManager: SensorManager
    private var proximitySensor: Sensor? = null
    private var wakeLock: PowerManager.WakeLock? = null
    var navHostFragment: NavHostFragment? = null

    override fun onNetworkChanged(connected: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            if (connected) {
                // On reconnect, fetches the session again with the ids onCreate stored. A
                // disconnect does nothing.
                chatViewModel.activityFetch(chatViewModel.orderId, chatViewModel.appointmentId.toString())
            }
        }
    }

    override fun onMessage(event: ChatEvent) {

        CoroutineObject.main {
            when (event) {
                is ChatEvent.AppointmentEnded -> {
                    onAppointmentEnded(event.appointmentId)
                }
                ChatEvent.JoinedChatRoom -> {
                    fragmentHistory.clear()
                    // Only a stored callStatus of "0" redraws the history, with isCallingHere
                    // false. Any other status, or no stored data, leaves the screen as it is.
                    if (chatViewModel.chatHistoryData?.callStatus == "0") {
                        loadChatHistory(chatViewModel.chatHistoryData, false)
                    }
                }
                else -> {}
            }
        }

    }

    // Stops the timer and asks the server to end the running consultation
    fun endCall() {
        callTimer?.cancel()
        chatViewModel.endRequested = true
        // The ids are read from the intent again, not from chatViewModel. The last message text
        // goes along with elapsedTime, or an empty string when there is no last message.
        commonViewModel.endConsultation(
            intent?.getIntExtra("appointmentId", 0).toString(),
            intent?.getStringExtra("orderId").toString(),
            elapsedTime,
            chatViewModel.lastMessage?.messageText ?: ""
        )
    }

    override fun onBackPressed() {

        // Checked in order: first pop a screen inside this activity, then guard a running
        // stopwatch with a confirm dialog that ends the call, then close the whole task if this is
        // its root, else use the default. Example: with history [chatFragment, X], back pops X and
        // leaves one entry, so the next back falls through to the later branches.
        when {
            fragmentHistory.size > 1 -> {

                com.payu.gpay.utils.b.hide(binding.chatLanguageMcv)
                fragmentHistory.removeLast()
                navController.popBackStack()

            }
            chatViewModel.startStopwatch -> {
                showCommonDialog(
                    "Are you sure?\nYou want to exit.", "", true, true, onConfirmClick = {
                        endCall()
                    }
                )
            }
            isTaskRoot -> {
                finishAndRemoveTask()
            }
            else -> {
                super.onBackPressed()
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChatBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.apply {
            setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(this@ChatActivity, R.color.white)))
        }

        setSupportActionBar(binding.chatToolbar)
        NetworkMonitor.currentActivity = this
        MyApp.currentActivity = this

        // A missing orderId becomes an empty string, which later selects the intent-data path. A
        // missing appointmentId becomes 0.
        chatViewModel.orderId = intent?.getStringExtra("orderId").orEmpty()
        chatViewModel.appointmentId = intent?.getIntExtra("appointmentId", 0) ?: 0
        chatViewModel.groupType = intent?.getStringExtra("groupType").toString()
        chatViewModel.serviceType = ServiceTypeLookup.findByGroupTypeString(chatViewModel.groupType)
        // Defaults to "2" when absent. CallTypeResolver turns the number into the CallGroupType
        // checked below.
        val callServiceType: String = intent?.getStringExtra("callServiceType") ?: "2"
        chatViewModel.serviceMode = CallTypeResolver.fromCallGroupType(callServiceType.toInt())
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment
        // navController is assigned here, before any click handler or listener below can use it.
        navController = navHostFragment!!.navController
        val navGraph = navController.navInflater.inflate(R.navigation.chat_nav_graph)
        // CHAT starts at chatFragment. CALL in AGORA_CALL mode starts at the call screen and sets
        // up the sensor and wake lock. In every other case proximitySensor stays null, so all
        // sensor code is skipped.
        when (chatViewModel.serviceType) {
            ServiceType.CHAT -> {
                navDestinationId = R.id.chatFragment
                navGraph.setStartDestination(navDestinationId)
            }
            ServiceType.CALL -> {
                when (chatViewModel.serviceMode) {
                    CallGroupType.AGORA_CALL -> {
                        navDestinationId = R.id.audioVideoCallFragment
                        navGraph.setStartDestination(navDestinationId)
                        // sensorManager is initialised only here. Every later use sits behind a
                        // non-null proximitySensor, which is set on the next line, so it is never
                        // read uninitialised.
                        sensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
                        proximitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY)
                        wakeLock = (getSystemService(Context.POWER_SERVICE) as PowerManager)
                            .newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "StarApp:StarAppTag")
                    }
                    else -> {}
                }
            }
            else -> {
            }
        }
        // The graph is set only after its start destination is chosen, so the first screen shown
        // is the chosen one.
        navController.setGraph(navGraph, null)
        // With an order id the session comes from the server. Without one, the chat room data
        // travels in the intent, read through the typed getParcelableExtra from Android 13
        // (TIRAMISU) and through the deprecated overload below that.
        if (chatViewModel.orderId != "") {
            chatViewModel.activityFetch(chatViewModel.orderId, chatViewModel.appointmentId.toString())
        } else {
            chatViewModel.chatHistoryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra("chatRoomData", ChatHistoryModelData::class.java)
            } else {
                @Suppress("DEPRECATION") intent.getParcelableExtra("chatRoomData")
            }
            loadChatHistory(chatViewModel.chatHistoryData, false)

        }
        // Besides recording history, opening commonDialogFragmentChat with from =
        // "cancelConsultation" ends the call straight away.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            if (destination.id !in dialogFragmentIds && fragmentHistory.lastOrNull() != destination.id) {
                fragmentHistory.add(destination.id)
            }
            when (destination.id) {
                R.id.commonDialogFragmentChat -> {
                    when (arguments?.getString("from") ?: "") {
                        "cancelConsultation" -> {
                            endCall()
                        }
                    }
                }
                else -> {}
            }
        }
        binding.apply {
            chatToolbarRl.endChatMcv.setClickListener {
                endCall()
            }
            chatToolbarRl.chatBackIv.setClickListener {
                onBackPressed()
            }
            chatToolbarRl.chatProfileTitleLl.setClickListener(ChatActivityClickHandler(this@ChatActivity, 6))
            chatCv.setClickListener(ChatActivityClickHandler(this@ChatActivity, 7))
            kundliCv.setClickListener(ChatActivityClickHandler(this@ChatActivity, 8))
            dashaCv.setClickListener(ChatActivityClickHandler(this@ChatActivity, 9))
            // Clears history and opens the predefined messages dialog with type 2. The back stack
            // is first popped to chatFragment, which is kept because inclusive is false.
            chatLanguageMcv.setClickListener {
                fragmentHistory.clear()
                navController.navigate(
                    R.id.preDefinedMessagesDialogFragment, bundleOf(
                        "type" to 2
                    ), NavOptions.Builder().setPopUpTo(
                        R.id.chatFragment, false
                    ).build()
                )
            }
            muteBtn.setDebouncedClickListener(500, ChatActivityClickHandler(this@ChatActivity, 11))
            speakerBtn.setDebouncedClickListener(500, ChatActivityClickHandler(this@ChatActivity, 0))
            endBtn.setClickListener {
                endCall()
            }
        }
        // The chat room details set up the session (ChatActivityClickHandler 2); the answer to
        // ending the consultation closes it on this screen (3).
        chatViewModel.balanceState.observe(this@ChatActivity, LambdaObserverAdapter(2, ChatActivityClickHandler(this@ChatActivity, 2)))
        commonViewModel.error.observe(this@ChatActivity, LambdaObserverAdapter(3, ChatActivityClickHandler(this@ChatActivity, 3)))
    }

    private fun loadChatHistory(data: ChatHistoryModelData?, isCallingHere: Boolean) {
        // Reset on every load, so from here on back press no longer asks for confirmation.
        chatViewModel.startStopwatch = false
        chatViewModel.isCallingHere = isCallingHere
        // Skipped once the activity is finishing or destroyed, so a late socket event cannot touch
        // a dead screen.
        if (!this@ChatActivity.isFinishing && !this@ChatActivity.isDestroyed) {
            CoroutineScope(Dispatchers.Main).launch {
                // A null argument keeps the data already stored. onAppointmentEnded relies on this
                // by passing null to reuse the current session.
                if (data != null) {
                    chatViewModel.chatHistoryData = data
                }
                // The toolbar name and picture are refreshed only when the call did not come from
                // the appointment ending.
                if (!isCallingHere) {
                    showUserInfo(
                        chatViewModel.chatHistoryData?.chatRoomLedger.orEmpty(),
                        chatViewModel.chatHistoryData?.smallMediaUrl.orEmpty()
                    )
                }
                // Ends the session on screen, or restores it from the history and opens the chat.
                ChatHistoryLoadLambda(this@ChatActivity, isCallingHere, chatViewModel.chatHistoryData).run()
            }
        }
    }

    fun onAppointmentEnded(appointmentId: Int) {
        // Ignores events for other appointments and any event after the end was handled or while
        // the activity is finishing.
        if (!callEnded && !isFinishing) {
            if (appointmentId == chatViewModel.appointmentId) {
                if (wakeLock != null && wakeLock!!.isHeld) {
                    wakeLock?.release()
                }
                proximitySensor?.let {
                    sensorManager.unregisterListener(this)
                }
                // Nulling the sensor keeps onResume and onPause from adding or removing the
                // listener again after the call ends.
                proximitySensor = null
                callEnded = true
                stopService(Intent(this, CallOrderService::class.java))
                // isCallingHere true tells the history loader that the session ended on this
                // screen.
                loadChatHistory(null, true)
            }
        }
    }

    fun showUserInfo(name: String, url: String) {
        // Also copies the saved user's ledgerId into channelId. When there is no saved user, or
        // its ledgerId is null, channelId keeps its old value.
        AppHelper.getUserFromPref()?.let { data ->
            data.ledgerId?.let {
                chatViewModel.channelId = it
            }
        }
        com.google.android.play.core.appupdate.b.l(binding.chatToolbarRl.homeProfile, url, R.mipmap.ic_launcher)
        binding.chatToolbarRl.homeTitle.text = name
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
    override fun onDestroy() {
        // The socket is disconnected and the call service stopped before super.onDestroy, whether
        // or not the call ended normally.
        socketViewModel.value.socket.disconnect()
        stopService(Intent(this, CallOrderService::class.java))
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The toolbar home button goes through onBackPressed, so it follows the same order of
            // checks.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
    override fun onPause() {
        super.onPause()
        proximitySensor?.let {
            // Proximity sensor exists
            sensorManager.unregisterListener(this)
        }
        // Cleared while paused and set back in onResume, where monitoring is started again.
        NetworkMonitor.currentActivity = null
    }
    override fun onResume() {
        super.onResume()
        proximitySensor?.let {
            // Proximity sensor exists
            sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_NORMAL)
        }
        NetworkMonitor.currentActivity = this
        NetworkMonitor.startMonitoring()
    }
    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        // Check for a proximity sensor event
        if (event.sensor != null) {
            if (event.sensor.getType() == Sensor.TYPE_PROXIMITY) {
                // Near means a reading below the sensor's maximum range. Example: with a 5.0 cm
                // maximum, a reading of 0.0 acquires the lock and a reading of 5.0 releases it.
                // With no sensor the maximum falls back to 0, so no reading counts as near.
                val maximumRange = proximitySensor?.maximumRange ?: 0f
                if (event.values[0] < maximumRange) {
                    // The object is close, turn the screen off
                    if (wakeLock != null && !wakeLock!!.isHeld) {
                        // The timed acquire releases the lock on its own after 600000 ms (ten
                        // minutes) if no far reading arrives first.
                        wakeLock?.acquire(600000L)
                    }
                } else {
                    // The object is far, turn the screen on
                    if (wakeLock != null && wakeLock!!.isHeld) {
                        wakeLock?.release()
                    }
                }
            }
        }
    }
}
