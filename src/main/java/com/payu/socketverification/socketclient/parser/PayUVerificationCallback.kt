/*
 * Implements several listener interfaces in one class: mLastTimerType picks the behaviour, and the
 * untyped target and callback fields hold whatever objects that behaviour casts them to. As the
 * io.socket parser callback, a(...) builds a POST request on the transport held in target.
 * decodePacket parses a text packet into an io.socket.parser.d and passes it on at once, except
 * for types 5 and 6. For those it sets up a nested instance whose target is the packet and whose
 * callback collects byte arrays, and addBinaryAttachment completes the packet from those arrays.
 * The remaining overrides serve the PayU UI: BNPL and UPI eligibility, global vault OTP
 * verification, and EMI image details, each casting target and callback to the types its branch
 * expects.
 */
package com.payu.socketverification.socketclient.parser

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.v
import com.payu.base.listeners.OnFetchImageListener
import com.payu.base.listeners.OnGVQuickPayListener
import com.payu.base.listeners.VerifyServiceListener
import com.payu.base.models.ApiResponse
import com.payu.base.models.BnplOption
import com.payu.base.models.EMIOption
import com.payu.base.models.ErrorResponse
import com.payu.base.models.ImageDetails
import com.payu.base.models.PaymentMode
import com.payu.base.models.UPIOption
import com.payu.india.Payu.CallbackDispatcher
import com.payu.ui.SdkUiInitializer
import com.payu.ui.StringIds
import com.payu.ui.ViewIds
import com.payu.ui.model.listeners.BottomSheetVerificationListener
import com.payu.ui.model.listeners.VerificationResultListener
import com.payu.ui.model.models.VerificationResult
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.model.utils.Utils
import com.payu.ui.model.utils.ViewUtils
import com.payu.ui.view.fragments.PaymentOptionsFragment
import com.payu.ui.viewmodel.BottomSheetViewModel
import com.payu.ui.viewmodel.Event
import com.payu.ui.viewmodel.EmiViewModel
import com.payu.ui.viewmodel.GlobalVaultViewModel
import io.socket.client.j
import io.socket.engineio.client.transports.f
import java.util.logging.Level
import org.json.JSONException
import org.json.JSONTokener

/**
 * mLastTimerType is fixed at construction. The single-argument constructor gives 10, packet
 * reconstructors get 8, BNPL eligibility callbacks get 2, and 1 selects the UPI branch in onClick.
 */
class PayUVerificationCallback (@JvmField val mLastTimerType: Int) :
    BottomSheetVerificationListener,
    VerifyServiceListener,
    OnFetchImageListener,
    OnGVQuickPayListener,
    io.socket.engineio.parser.c<Any?>
{

    constructor(
        mLastTimerType: Int,
        target: Any?,
        callback: Any?
    ) : this(mLastTimerType) {
        this.target = target
        this.callback = callback
    }

    /**
     * This form sets mLastTimerType to 10 and stores the calling thread in callback.
     */
    constructor(
        target: Any?
    ) : this(10) {
        this.target = target
        this.callback = Thread.currentThread()
    }

    /**
     * target and callback change meaning with the use. In decodePacket, callback is cast to v, and
     * target may hold a reconstructor instance. In the UI listeners they hold a fragment, view
     * model, payment option, listener or string.
     */
    @JvmField
    var target: Any? = null
    @JvmField
    var callback: Any? = null

    /**
     * Sends the encoded payload as a POST request
     */
    override fun a(o: Any?) {
        // o must be a String, or this cast throws ClassCastException.
        val request = o as String
        // target must be an instance of both transports.b and f.
        val transport = this.target as io.socket.engineio.client.transports.b as f
        val options = io.socket.engineio.client.transports.d()
        options.b = "POST"
        options.c = request
        val xhrRequest = transport.l(options)
        // Handlers for "success" and "error" are attached through f, each built with the argument
        // 2, before h() is invoked.
        xhrRequest.f("success", io.socket.engineio.client.e(this.callback as io.socket.client.e?, 2))
        xhrRequest.f("error", io.socket.engineio.client.transports.c(transport, 2))
        xhrRequest.h()
    }

    /**
     * Attempts to decode message arriving from the socket
     */
    fun decodePacket(packet: String) {
        val length = packet.length
        var i = 0
        // The first character is the type digit. Non-digits give -1 and letters give 10 or more,
        // so both fail the 0..6 check. An empty packet throws StringIndexOutOfBoundsException
        // here.
        val type = Character.getNumericValue(packet[0])
        val decoded = io.socket.parser.d(type)
        if (type < 0 || type > 6) {
            throw io.socket.parser.b("unknown packet type " + decoded.a)
        }
        // binary packets carry an attachment count terminated by '-'
        if (5 == type || 6 == type) {
            if (!packet.contains("-") || length <= 1) {
                throw io.socket.parser.b("illegal attachments")
            }
            // Characters from index 1 up to the first '-' are parsed into e, and i is left on the
            // '-'. For example, "51-[...]" gives e = 1.
            val builder = StringBuilder()
            while (true) {
                i++
                if (packet[i] == '-') break
                builder.append(packet[i])
            }
            decoded.e = Integer.parseInt(builder.toString())
        }
        // namespace
        if (length > i + 1 && '/' == packet[i + 1]) {
            // Characters are read up to but not including ',', or to the end of the packet. For
            // "2/chat,[1]", c becomes "/chat" and i stops on the comma at 6.
            val builder = StringBuilder()
            while (true) {
                i++
                val c = packet[i]
                if (',' == c) break
                builder.append(c)
                if (i + 1 == length) break
            }
            decoded.c = builder.toString()
        } else {
            decoded.c = "/"
        }
        // acknowledgement id
        if (length > i + 1 && Character.getNumericValue(packet[i + 1]) > -1) {
            val builder = StringBuilder()
            while (true) {
                i++
                val c = packet[i]
                if (Character.getNumericValue(c) < 0) {
                    i--
                    break
                }
                builder.append(c)
                if (i + 1 == length) break
            }
            // Letters have non-negative numeric values too, so they get collected here and make
            // parseInt throw, which is reported as invalid payload.
            try {
                decoded.b = Integer.parseInt(builder.toString())
            } catch (e: NumberFormatException) {
                throw io.socket.parser.b("invalid payload")
            }
        }
        // payload
        if (length > i + 1) {
            try {
                // Everything after i is read as one JSON value, and nextValue stops after that
                // first value. In the example above, d becomes a JSONArray holding "x".
                decoded.d = JSONTokener(packet.substring(i + 1)).nextValue()
            } catch (e: JSONException) {
                io.socket.parser.c.a.log(Level.WARNING, "An error occured while retrieving data from JSONTokener", e)
                throw io.socket.parser.b("invalid payload")
            }
        }
        val logger = io.socket.parser.c.a
        // The guard avoids building the message, including decoded's toString, unless FINE logging
        // is enabled.
        if (logger.isLoggable(Level.FINE)) {
            logger.fine("decoded " + packet + " as " + decoded)
        }
        val packetType = decoded.a
        // Non-binary packets are passed straight to d("packet", ...) on the j held in callback's
        // b_2. Nothing happens if callback is null.
        if (5 != packetType && 6 != packetType) {
            val emitterHolder = this.callback as v?
            if (emitterHolder != null) {
                (emitterHolder.b_2 as j).d("packet", decoded)
            }
        } else {
            // collect the binary attachments before emitting
            val reconstructor = PayUVerificationCallback(8)
            reconstructor.target = decoded
            reconstructor.callback = ArrayList<ByteArray>()
            this.target = reconstructor
            // If the count parsed is 0, no attachments will follow, so the packet is passed on
            // right away.
            if ((reconstructor.target as io.socket.parser.d).e == 0) {
                val emitterHolder = this.callback as v?
                if (emitterHolder != null) {
                    (emitterHolder.b_2 as j).d("packet", decoded)
                }
            }
        }
    }

    /**
     * Adds attachment to message
     */
    @Suppress("UNCHECKED_CAST")
    fun addBinaryAttachment(attachment: ByteArray) {
        // Calling this with no reconstructor pending throws rather than dropping the bytes.
        val reconstructor = this.target as PayUVerificationCallback?
            ?: throw RuntimeException("got binary data when not reconstructing a packet")
        val buffers = reconstructor.callback as ArrayList<ByteArray>
        buffers.add(attachment)
        val packet = reconstructor.target as io.socket.parser.d
        // Earlier calls only add to the buffers. When the number of buffers reaches e (for e = 2,
        // on the second call), a_2.b combines d with the buffers and e becomes -1. Both targets
        // are then cleared and the finished packet is passed on.
        if (buffers.size == packet.e) {
            packet.d = io.socket.parser.a_2.b(packet.d, buffers.toTypedArray())
            packet.e = -1
            reconstructor.target = null
            reconstructor.callback = ArrayList<ByteArray>()
            this.target = null
            val emitterHolder = this.callback as v?
            if (emitterHolder != null) {
                (emitterHolder.b_2 as j).d("packet", packet)
            }
        }
    }

    override fun eligibilityDetails(response: ApiResponse) {
        when (mLastTimerType) {
            // Type-2 instances come from onClick's BNPL branch, where target is the fragment and
            // callback is the result listener.
            2 -> {
                val bnplOption = response.paymentOptionList?.get(0) as BnplOption
                // isEligible may be null; null and false both count as not eligible, and the
                // localized text replaces errorMessage.
                if (true != bnplOption.isEligible) {
                    response.errorMessage = (this.target as PaymentOptionsFragment).requireContext()
                        .getString(StringIds.payu_mobile_not_eligible_error)
                }
                (this.callback as VerificationResultListener).onResult(
                    VerificationResult(
                        true == bnplOption.isEligible,
                        response.errorMessage,
                        response.successMessage
                    )
                )
            }
            else -> {
                // Other types expect a PaymentMode in target and a BottomSheetViewModel in
                // callback. The option counts as eligible exactly when getEligibilityDetails
                // returns null, and the event fires only when optionDetail exists.
                val paymentMode = this.target as PaymentMode
                val eligibilityDetails: Int? = Utils.getEligibilityDetails(response, paymentMode.type)
                val bottomSheetViewModel = this.callback as BottomSheetViewModel
                val optionDetail = paymentMode.optionDetail
                if (optionDetail != null) {
                    (optionDetail[0] as BnplOption).isEligible = eligibilityDetails == null
                    bottomSheetViewModel.bnplEligibilityUpdated.value = Event(true)
                }
            }
        }
    }

    override fun onClick(view: View?, listener: VerificationResultListener) {
        when (mLastTimerType) {
            // For type 1, target is the fragment and callback is the UPIOption. The entered text
            // becomes the VPA and the category is cleared before verification.
            1 -> {
                ViewUtils.hideSoftKeyboardFromToken(
                    (target as PaymentOptionsFragment).requireActivity(), view
                )
                val etPhoneAndUPI = view?.findViewById<EditText?>(ViewIds.etPhoneAndUPI)
                // If the field is missing, the text is null and toString() turns it into the
                // string "null".
                val upiInputString = etPhoneAndUPI?.text.toString()
                (callback as UPIOption).vpa = upiInputString
                (callback as UPIOption).category = null
                val apiLayer = SdkUiInitializer.getApiLayer()
                // If getApiLayer returns null, no verification starts and the listener is not
                // called from here.
                apiLayer?.verifyEligibilityAPI((callback as UPIOption), CallbackDispatcher(listener, 23))
            }
            else -> {
                // For other types, callback is the BnplOption, and the result arrives on a new
                // type-2 instance that eligibilityDetails handles with this fragment and listener.
                val paymentOptionsFragment = this.target as PaymentOptionsFragment
                ViewUtils.hideSoftKeyboard(paymentOptionsFragment.requireActivity())
                val phoneAndUPI = view?.findViewById<EditText?>(ViewIds.etPhoneAndUPI)
                val mobileNumber = phoneAndUPI?.text.toString()
                (this.callback as BnplOption).phoneNumber = mobileNumber
                val apiLayer = SdkUiInitializer.getApiLayer()
                apiLayer?.verifyEligibilityAPI((this.callback as BnplOption), PayUVerificationCallback(2, paymentOptionsFragment, listener))
            }
        }
    }


    override fun onError(response: ErrorResponse) {
        // Both this method and onSuccess need target to be a GlobalVaultViewModel.
        val viewModel = this.target as GlobalVaultViewModel
        if (response.errorMessage != null) {
            viewModel.otpTimer?.cancel()
            val ctx: Context = viewModel.context
            val heading = "OTP Authentication Final Status"
            val content = "Failed"
            AnalyticsUtils.logOtpSubmission(ctx, heading, content)
            AnalyticsUtils.logOtpSubmissionForKibana(ctx, heading, content)
            // For codes 106 and 107: when attemptCount is 0, exhaustion is posted, submit is
            // disabled and verifyTimer is cancelled. Any other count posts the attempts text with
            // that count, for example "2".
            when (response.errorCode) {
                107, 106 -> if (viewModel.attemptCount == 0) {
                    Log.d(viewModel.tag, "VERIFY_OTP_ATTEMPT_EXCEED")
                    viewModel.attemptCount = 3
                    val attemptsExceeded = viewModel.attemptsExceeded
                    attemptsExceeded.postValue(true)
                    val submitEnabled = viewModel.submitEnabled
                    submitEnabled.postValue(false)
                    viewModel.verifyTimer?.cancel()
                } else {
                    Log.d(viewModel.tag, "VERIFY_OTP_INCORRECT")
                    val errorMessageData = viewModel.errorMessageData
                    val format = (ctx.resources
                        .getString(StringIds.payu_otp_attempts, viewModel.attemptCount.toString()))
                    errorMessageData.postValue(format)
                }

                else -> {
                    Log.d(viewModel.tag, "VERIFY_OTP_FAILURE")
                    viewModel.errorMessageData.postValue(
                        ctx.resources.
                        getString(StringIds.payu_couldnt_fetch_details)
                    )
                }
            }
        } else {
            // Without an errorMessage, otpTimer keeps running and no analytics are logged; only
            // the generic message is posted.
            Log.d(viewModel.tag, "VERIFY_OTP_FAILURE")
            viewModel.errorMessageData.postValue(
                viewModel.context.resources.getString(StringIds.payu_couldnt_fetch_details)
            )
        }
    }

    override fun onImageGenerated(details: ImageDetails) {
        // target must be the EmiViewModel, and callback the EMIOption whose bankName is shown with
        // the image.
        val emiViewModel = (this.target as EmiViewModel)
        emiViewModel.imageDetails.value = details
        val emiOption = (callback as EMIOption)
        emiViewModel.bankName.value = emiOption.bankName
    }

    override fun onSuccess(obj: Any) {
        // obj must be the token String, and callback, a nullable String here, is passed with it to
        // storeGlobalVaultUserToken before gvVerified is set.
        val viewModel = target as GlobalVaultViewModel
        Log.d(viewModel.tag, "GV_VERIFY_OTP_SUCCESS")
        viewModel.verifyTimer?.cancel()
        val token = obj as String
        Utils.storeGlobalVaultUserToken(viewModel.context, token, (callback as String?))
        viewModel.gvVerified.value = true
    }


}
