/*
 * Wakes and unlocks the device to show a full-screen incoming order prompt, then reports the
 * user's choice to the server. The launching intent's notificationType decides whether an
 * OrderRequestDialog appears or the screen simply closes. Accepting, rejecting and the two-minute
 * timeout each set orderStatus and then call viewModel.fetchOrderDetails. The observer on
 * viewModel.result reads that shared orderStatus when a reply arrives. An accepted order opens
 * ChatActivity, or returns to HomeActivityNew when the stored role is "4". Every other outcome
 * just finishes, so orderStatus must be assigned before each fetch starts.
 */
package com.ralrazo.astrology.ui.activities.orderRequest

import android.app.Activity
import android.app.KeyguardManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.ralrazo.astrology.chat.ChatActivity
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.OrderRequestModel
import com.ralrazo.astrology.databinding.ActivityOrderRequestBinding
import com.ralrazo.astrology.services.OrderService
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.dialogs.OrderRequestDialog
import com.ralrazo.astrology.ui.dialogs.ProgressDialogFragment
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.FormattedCountDownTimer
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.NotificationType

/*orderId from which session chat will be made if accepted*/
class OrderRequestActivity : AppCompatActivity() {
    private val viewModel by viewModels<OrderRequestViewModel>()
    /**
     * Kept so the timer, the result observer and the rejection branch all dismiss the same
     * instance; showOrderRequestDialog replaces it on each call.
     */
    private var orderRequestDialog: OrderRequestDialog? = null
    /**
     * Created only after the user picks an option while a ledgerId is stored; the result observer
     * dismisses it on any Success reply with data.
     */
    private var waitingDialog: ProgressDialogFragment? = null
    /**
     * Two-minute countdown built in showOrderRequestDialog; any server reply with data and
     * onDestroy cancel it.
     */
    private var orderTimer: FormattedCountDownTimer? = null
    private var orderStatus = "3" // 1 - accept, 2 - reject 3 Missed
    /**
     * Read from the intent in onCreate; because of toString, a missing extra becomes the text
     * "null" rather than keeping "0".
     */
    private var groupType = "0"

    /**
     * Unlike groupType, a missing callServiceType extra keeps this default of "2" through the
     * elvis fallback.
     */
    private var callServiceType = "2"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 27 and later use the activity methods to show over the lock screen and turn the
        // screen on; older versions use window flags.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            OrderRequestUtils.enableTurnScreenOn(this)
        } else {
            window.addFlags(
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
            )
        }
        // On API 26 and later the keyguard is asked to dismiss itself; the callback is null, so
        // the outcome is not observed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val keyguardManager = getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            keyguardManager.requestDismissKeyguard(this, null)
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
            )
        }

        val binding = ActivityOrderRequestBinding.inflate(layoutInflater)
        setContentView(binding.root)
        MyApp.fcmToken = intent?.getStringExtra("orderId").toString()
        groupType = intent?.getStringExtra("groupType").toString()
        callServiceType = intent?.getStringExtra("callServiceType") ?: callServiceType

        // Clears this app's posted notifications; a failure is only printed, so the prompt still
        // opens.
        try {
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .cancelAll()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Handles the intent that started the activity; later intents arrive through onNewIntent.
        handleNotificationType(intent)
        viewModel.result.observe(this) { result ->
            when (result) {
                is Success -> {
                    // A Success carrying null data is ignored: nothing is dismissed and the screen
                    // stays open.
                    if (result.data != null) {
                        if ((result.data as OrderRequestModel).status) {
                            // A positive reply stops the countdown and closes both dialogs before
                            // routing on orderStatus.
                            orderTimer?.cancel()
                            orderRequestDialog?.dismissAllowingStateLoss()
                            waitingDialog?.dismissAllowingStateLoss()
                            if (orderStatus == "1") {
                                // AppHelper2.preferences must already be initialised or the !!
                                // throws; an absent role reads as "5".
                                val role = AppHelper2.preferences!!.getString("USER_ROLE", "5") as String
                                // Role "4" raises logoutStatus and returns home; CLEAR_TOP with
                                // SINGLE_TOP reuses an existing HomeActivityNew in the task
                                // instead of stacking another.
                                if (role == "4") {
                                    MyApp.logoutStatus.value = true

                                    val intent = Intent(this, HomeActivityNew::class.java)
                                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                    if (intent.getBooleanExtra("fromDashboard", false)) {
                                        setResult(Activity.RESULT_OK, intent)
                                    } else {
                                        startActivity(intent)
                                    }
                                    finish()
                                } else {
                                    // Combines the appointment id from the reply with the order
                                    // details from the launching intent, so the chat belongs to
                                    // this order.
                                    val i = Intent(this@OrderRequestActivity, ChatActivity::class.java)


                                    i.putExtra(
                                        "appointmentId",
                                        result.data.data.appointmentId
                                    )

                                    i.putExtra(
                                        "orderId",
                                        intent?.getStringExtra("orderId").toString()
                                    )
                                    i.putExtra(
                                        "groupType",
                                        groupType
                                    )
                                    i.putExtra(
                                        "callServiceType",
                                        callServiceType
                                    )

                                    startActivity(i)
                                    finish()
                                }
                            } else if (orderStatus == "2") {
                                finish()
                                return@observe
                            } else {
                                finish()
                            }
                        } else {
                            // status false means the server refused the action: everything closes
                            // and the server's message is shown as a toast.
                            orderTimer?.cancel()
                            orderRequestDialog?.dismissAllowingStateLoss()
                            waitingDialog?.dismissAllowingStateLoss()
                            finish()
                            Toast.makeText(
                                this@OrderRequestActivity,
                                result.data.message,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }

                else -> {
                    // Any non-Success result goes to handleError and the screen closes, so the
                    // choice cannot be retried here.
                    AppHelper.handleError(this, true, result, false)
                    finish()
                }
            }
        }
    }

    /**
     * Stops the countdown so its callback does not run after the activity is gone.
     */
    override fun onDestroy() {
        orderTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Only intents flagged orderNotification are handled; setIntent is never called, so the dialog
     * and fetches keep reading name, image and orderId from the first intent.
     */
    override fun onNewIntent(newIntent: Intent) {
        newIntent.getBooleanExtra("orderNotification", false).toString()
        if (newIntent.getBooleanExtra("orderNotification", false)) handleNotificationType(newIntent)
        super.onNewIntent(newIntent)
    }

    private fun handleNotificationType(intent: Intent) {
        // The extra must hold the exact name of a NotificationType constant, since valueOf throws
        // for any other string, including "null" from a missing extra.
        when (NotificationType.valueOf((intent.getStringExtra("notificationType").toString()))) {
            NotificationType.CHAT_ORDER_INITIATED -> {
                showOrderRequestDialog()
            }

            // An astrologer acceptance also calls setLoggedIn(false) before showing the same
            // dialog.
            NotificationType.CHAT_ORDER_ACCEPTED_BY_ASTROLOGER -> {
                AppHelper.setLoggedIn(false)
                showOrderRequestDialog()
            }

            // Rejection and end both close the prompt without contacting the server.
            NotificationType.CHAT_ORDER_REJECTED_BY_ASTROLOGER -> {
                orderRequestDialog?.dismissAllowingStateLoss()
                AppHelper.setLoggedIn(false)
                finish()
            }

            NotificationType.CHAT_ORDER_ENDED -> {
                AppHelper.setLoggedIn(false)
                finish()
            }

            else -> {}
        }
    }

    /**
     * Builds and shows the dialog, silences an active order alert, and restarts the countdown; a
     * second call replaces both the dialog reference and the timer.
     */
    private fun showOrderRequestDialog() {

        val name = intent?.getStringExtra("name").toString()
        val imageUrl = intent?.getStringExtra("image").toString()
        // The callback's first argument is the user's choice: true accepts with status "1", false
        // rejects with "2".
        orderRequestDialog = OrderRequestDialog(groupType, { result, _ ->
            val data = AppHelper.getUserFromPref()

            // Without a stored ledgerId the choice is ignored: no waiting dialog and no request,
            // so the prompt stays until the timer ends.
            if (data?.ledgerId != null) {
                waitingDialog = ProgressDialogFragment()
                waitingDialog?.show(supportFragmentManager, "")
                if (result) {
                    orderStatus = "1"
                    viewModel.fetchOrderDetails(
                        intent?.getStringExtra("orderId").toString(),
                        orderStatus,
                        ""
                    )
                } else {
                    AppHelper.setLoggedIn(false)
                    orderStatus = "2"
                    viewModel.fetchOrderDetails(
                        intent?.getStringExtra("orderId").toString(),
                        orderStatus,
                        ""
                    )
                }
            }
        }).apply {
            // name and imageUrl travel as fragment arguments, so the dialog can read them again
            // after being recreated.
            val bundle = Bundle()
            bundle.putString("name", name)
            bundle.putString("imageUrl", imageUrl)
            arguments = bundle
        }
        orderRequestDialog?.show(supportFragmentManager, "")

        val notificationManager =
            getSystemService((Context.NOTIFICATION_SERVICE)) as NotificationManager
        val notifications = notificationManager.getActiveNotifications()
        // Only a notification with id 302 triggers the cleanup: vibration is cancelled, the media
        // player released and OrderService stopped once, then the loop exits.
        for (notification in notifications) {
            if (notification.id != 302) continue
            AppHelper2.vibrator?.cancel()
            AppHelper2.mediaPlayer?.release()
            stopService(Intent(this, OrderService::class.java))
            break
        }

        // Cancelling first keeps a repeated call from leaving two timers running.
        orderTimer?.cancel()
        // 2 * 60 * 1000 = 120000 ms; of the three callbacks passed, only the last has a body.
        orderTimer = FormattedCountDownTimer(
            2 * 60 * 1000,
            { i, s -> },
            {}, {
                // depends if the dialog is added to view and then remove
                if (orderRequestDialog?.isAdded == true) {
                    // If the dialog is still added when time runs out and the activity is not
                    // closing, the order is reported as missed with "3" and the screen finishes.
                    if (!this.isFinishing && !this.isDestroyed) {
                        orderStatus = "3"
                        viewModel.fetchOrderDetails(
                            intent?.getStringExtra("orderId").toString(),
                            orderStatus,
                            ""
                        )
                        orderRequestDialog?.dismissAllowingStateLoss()
                        finish()
                    }
                }
            }).apply { start() }
    }

}
