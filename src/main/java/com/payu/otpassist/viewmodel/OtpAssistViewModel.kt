/*
 * Runs an OTP-assisted card payment and publishes every visible state through the LiveData fields
 * of one view model. startPaymentAPI sends the payment request, and onPayUAsyncTaskResponse routes
 * each reply by its request type. The "initiate_payment_response" reply chooses a path: an
 * SDK-less deep link, secure-webview polling, native OTP entry, or a web fallback through an
 * issuer URL or an ACS template. For native entry, callSubmitOtpAPI sends the OTP, and its reply
 * goes through handleSubmitOtpForAssistedFlow. State shared with code outside this class lives in
 * b.a and b.b; cancelTimers nulls both, so any callback or setting read after it is skipped.
 */
package com.payu.otpassist.viewmodel

import android.Manifest
import android.animation.TimeAnimator
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.Vibrator
import android.text.TextUtils
import android.util.Base64
import android.webkit.CookieManager
import android.webkit.URLUtil

import androidx.activity.s
import androidx.appcompat.view.f
import androidx.core.content.ContextCompat
import androidx.fragment.app.N
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.manager.q
import com.facebook.internal.security.b
import com.payu.gpay.intent.SearchQueryListener
import com.payu.india.Model.UserDetails
import com.payu.india.Model.UserInfoJson
import com.payu.otpassist.R
import com.payu.otpassist.apis.PollingTask
import com.payu.otpassist.apis.TxnStatusPoller
import com.payu.otpassist.models.PayUAcsRequest
import com.payu.otpassist.models.ResponsePayload
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.PayUNetworkHandler
import com.payu.otpassist.utils.Constants
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory
import com.payu.payuanalytics.analytics.model.AnalyticsType
import com.payu.payuanalytics.analytics.model.PayUAnalytics
import com.payu.payuanalytics.analytics.model.PayUDeviceAnalytics
import com.payu.ui.ArgsViewModelLazy

import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer

import okhttp3.Headers

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The view model is also the network callback for every request it sends and a TimeAnimator
 * listener for the progress value. referenceId, submitUrl, merchantKey and txnId are filled in
 * from responses and the payment request, then reused by later calls.
 */
class OtpAssistViewModel(application: Application, analytics: PayUAnalytics) :
    AndroidViewModel(application), PayUAsyncTaskResponse, TimeAnimator.TimeListener {

    /**
     * Set from the initiate response or, in the web fallbacks, from the same field. It is used
     * both in the OTP submit body and in the paytxn URL path.
     */
    var referenceId: String? = null
    /**
     * Set only on the native OTP path. While it is empty, callSubmitOtpAPI sends nothing.
     */
    var submitUrl: String? = null
    var merchantKey: String? = null
    var txnId: String? = null
    var waitingTimer: CountDownTimer? = null
    var submitTimer: CountDownTimer? = null
    var otpTimer: CountDownTimer? = null
    var resendTimer: CountDownTimer? = null
    /**
     * Progress counter that onTimeUpdate raises from 0 to maxProgress in steps of 25.
     */
    var animatedTime: Int = 0
    var initiating: Boolean = false
    var submitting: Boolean = false
    /**
     * Counts initiate retries after a gateway timeout. At 0 one retry is made; at 1 the timeout is
     * reported instead.
     */
    var attempts: Int = 0
    var issuerVerificationResponse: f? = null
    var gpayIntent: SearchQueryListener? = null
    var merchantType: ArgsViewModelLazy? = null
    var isFromOnResume = false
    var fragmentRef: N? = null
    val analytics: PayUAnalytics = analytics
    val errorLoading: MutableLiveData<String> = MutableLiveData()
    val postUrl: MutableLiveData<String?> = MutableLiveData()
    val postData: MutableLiveData<String> = MutableLiveData()
    val tooltip: MutableLiveData<String> = MutableLiveData()
    val responseBody: MutableLiveData<String> = MutableLiveData()
    val stopped: MutableLiveData<Boolean> = MutableLiveData()
    val txnError: MutableLiveData<String?> = MutableLiveData()
    val result: MutableLiveData<String> = MutableLiveData()
    val cardBank: MutableLiveData<String> = MutableLiveData()
    val otpAssistEnabled: MutableLiveData<Boolean> = MutableLiveData()
    val error: MutableLiveData<String> = MutableLiveData()
    val autoReadingOtpText: MutableLiveData<String> = MutableLiveData()
    val acs: MutableLiveData<String?> = MutableLiveData()
    val waiting: MutableLiveData<String> = MutableLiveData()
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val transactionInitiated: MutableLiveData<f> = MutableLiveData()
    val otpWaiting: MutableLiveData<f> = MutableLiveData()
    val autoSubmitInitiated: MutableLiveData<Boolean> = MutableLiveData()
    val secondaryText: MutableLiveData<String> = MutableLiveData()
    val submitOtpText: MutableLiveData<String> = MutableLiveData()
    val progress: MutableLiveData<Int> = MutableLiveData()
    val timeout: MutableLiveData<Boolean> = MutableLiveData()
    val resendOtpText: MutableLiveData<String> = MutableLiveData()
    val ebv: MutableLiveData<String> = MutableLiveData()
    val external: MutableLiveData<f?> = MutableLiveData()
    val otpLoading: MutableLiveData<Boolean> = MutableLiveData()
    val validOtp: MutableLiveData<Boolean> = MutableLiveData()
    val enableResend: MutableLiveData<Boolean> = MutableLiveData()
    val closeOtpAssist: MutableLiveData<Boolean> = MutableLiveData()
    val timerProgress: MutableLiveData<Int> = MutableLiveData()
    val pollingStarted: MutableLiveData<Boolean> = MutableLiveData()
    val closeLoader: MutableLiveData<Boolean> = MutableLiveData()
    val showResend: MutableLiveData<Boolean> = MutableLiveData()
    val gpayDetails: MutableLiveData<f?> = MutableLiveData()
    val deepLink: MutableLiveData<ResponsePayload?> = MutableLiveData()
    val applicationContext: Application = application
    /**
     * Overwritten by the count in each "resend_otp" response.
     */
    var resendCount: Int = 1
    val progressStep: Int = 25
    /**
     * Upper bound for animatedTime. At 25 per tick, it is reached after 400 animator ticks.
     */
    val maxProgress: Int = 10000
    /**
     * Passed as the duration when otpTimer is built for the native OTP path.
     */
    val otpTimeOut: Int = 180000
    /**
     * Holds the raw payment request as the caller passed it, before any prefixes are added. A
     * timeout retry resends it, and the ACS-template fallback passes it as issuer post data.
     */
    var oAResponse: String = ""
    val networkHandler = PayUNetworkHandler()
    /**
     * Set by each callSubmitOtpAPI call and read when the submit reply arrives, to choose which
     * submit event is logged.
     */
    var isSkipScreen: Boolean = true
    /**
     * Once set, this is appended to every logged event, for example "success" becomes
     * "success_secure_webview_flow".
     */
    var flowType: String = ""
    var acsUrl: String = ""
    var phoneNumber: String = ""
    var maxResend: Int = -1
    val chromePackage: String = "com.android.chrome"
    val pollingCallback: FragmentCallback = FragmentCallback(this)

    /**
     * Called on each animator frame. It publishes the current value first and then advances it, so
     * progress trails animatedTime by one frame. Once the value reaches maxProgress, timeout is
     * set on every frame after that.
     */
    override fun onTimeUpdate(animation: TimeAnimator?, totalTime: Long, deltaTime: Long) {
        progress.value = animatedTime
        if (animatedTime >= maxProgress) {
            this@OtpAssistViewModel.timeout.value = true
        } else {
            // The step is clamped so the counter lands exactly on maxProgress. For example, 9990 +
            // 25 would pass 10000, so the value becomes 10000, and the next frame reports the
            // timeout.
            val time = 25
            animatedTime = if (maxProgress > animatedTime + time) animatedTime + time
            else maxProgress
        }
    }

    fun parseAcsTemplate(response: f?) {
        loading.value = true
        // The ACS template is Base64 text taken from the response. A missing value becomes an
        // empty string, which decodes to nothing and leads to the error below.
        val body = (response?.d as f?)?.b as String? ?: ""
        val split: List<String> = try {
            String(
                Base64.decode(body, Base64.DEFAULT), Charsets.UTF_8
            ).split("action=\"")
        } catch (ignored: IllegalArgumentException) {
            emptyList()
        }
        // Takes the text between the first action=" and the next quote. For a form tag with
        // action="P" the result is P. With no action attribute, split has size 1 and acsUrl is
        // empty.
        acsUrl = if (split.size > 1) split[1].split("\"")[0] else ""
        // Only a URL that passes URLUtil's check starts polling. Bad Base64 gives an empty list
        // and falls through to the error.
        if (URLUtil.isValidUrl(acsUrl)) {
            TxnStatusPoller.startTxnStatusCheck()
            pollingStarted.value = true
            val timer = Timer()
            TxnStatusPoller.timer = timer
            // The first PollingTask runs 10000 ms after scheduling and then every 10000 ms. The
            // Timer is stored on TxnStatusPoller so it can be reached from there.
            timer.scheduleAtFixedRate(PollingTask(), 10000, 10000)
            return
        }
        // Reached for a missing, undecodable or invalid action URL. The error is raised only if
        // b.a is set.
        b.a?.onError("1004", "Acs Template url is null or empty, please verify.")
    }

    fun postToMainThread(url: String?) {
        // Handler posting lets this be called from any thread while the work built from url runs
        // on the main looper.
        Handler(Looper.getMainLooper()).post(s(26, this, url))
    }

    /**
     * Builds one analytics record and hands it to analytics. If any JSON step throws, the literal
     * "{}" is logged instead, so every call logs something.
     */
    fun logEvent(flow: String?, event: String?) {
        var event = event
        if (!TextUtils.isEmpty(flowType)) {
            event = event + "_" + flowType
        }
        val jsonObject = JSONObject()
        var timeStamp = ""
        // The event text is URL-encoded before it is stored, so spaces and separators such as "|"
        // arrive percent-encoded.
        val payload = try {
            jsonObject.put("txnid", txnId)
            jsonObject.put("merchant_key", merchantKey)
            jsonObject.put(
                Constants.EVENT_KEY, flow
            )
            jsonObject.put(
                Constants.VALUE, URLEncoder.encode(
                    event, "UTF-8"
                )
            )
            jsonObject.put("package_name", applicationContext.packageName)

            // The timestamp uses the device's default time zone and locale. If formatting fails,
            // the field is stored as an empty string.
            try {
                val calendar = Date(System.currentTimeMillis())
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                timeStamp = simpleDateFormat.format(calendar)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            jsonObject.put(Constants.TIMESTAMP, timeStamp)
            var versionName: String? = ""
            // If the package lookup fails, versionName stays an empty string rather than aborting
            // the record.
            try {
                val pInfo =
                    applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
                versionName = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            jsonObject.put(Constants.VERSION_CODE, versionName)
            jsonObject.toString()
        } catch (exception: Exception) {
            exception.printStackTrace()
            "{}"
        }
        analytics.log(payload)
    }

    fun logRequest(url: String?, request: String?, requestType: String?) {
        // The body can carry card data or an OTP, so only whether it was present is logged
        val event =
            "Request URL: $url Request Body: ${if (request.isNullOrEmpty()) request else "****"} Request Method: $requestType"
        logEvent("api", event)
    }

    /**
     * Sends the OTP only when a Wi-Fi, cellular or Ethernet transport is active. Offline, it only
     * publishes the no-network message through error.
     */
    fun callSubmitOtpAPI(otp: String, isSkipScreen: Boolean) {
        this.isSkipScreen = isSkipScreen
        val applicationContext = applicationContext
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        val capabilities: NetworkCapabilities? =
            if (activeNetwork != null) cm.getNetworkCapabilities(activeNetwork) else null
        // Connectivity is judged by the transport type alone, not by whether the network has
        // validated internet access. The same check appears in initPayTxnAPI and startPaymentAPI.
        val isConnected = capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (isConnected) {
            // With no submitUrl (no native OTP path yet), nothing is sent and no error is raised.
            if (!TextUtils.isEmpty(submitUrl)) {
                submitting = true
                // submitting and submitTimer stay active until the "submit_otp" reply clears them,
                // or until cancelTimers runs.
                submitTimer = ProfileObserver(this, 3).start()
                tooltip.value = applicationContext.getString(R.string.payu_confirming_your_payment)
                // The body is form-encoded, for example referenceId=R1&otp=123456. Neither value
                // is URL-encoded here.
                val requestJson = "referenceId=$referenceId&otp=$otp"
                val networkData = PayUNetworkData()
                networkData.setRequest(requestJson)
                networkData.setUrl(submitUrl)
                networkData.setType("submit_otp")
                logRequest(networkData.getUrl(), networkData.getRequest(),
                    networkData.getRequestType()
                )
                networkHandler.executeApi(networkData, this)
            }
        } else {
            error.value = applicationContext.getString(R.string.payu_otp_no_network)
        }
    }

    /**
     * Sends a paytxn call for the current referenceId and then always ends the session through
     * cancelTimers. After that call, b.a and b.b are null.
     */
    fun initPayTxnAPI(closeSessionFlag: Boolean) {
        val applicationContext = applicationContext
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        val capabilities: NetworkCapabilities? =
            if (activeNetwork != null) cm.getNetworkCapabilities(activeNetwork) else null
        val isConnected = capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (isConnected) {
            // The paytxn request is skipped when referenceId is empty or b.b has no paymentUrl.
            // The session is still closed below in either case.
            if (!TextUtils.isEmpty(referenceId)) {
                b.b?.paymentUrl?.let {
                    val payUNetworkHandler = PayUNetworkHandler()
                    val cookiesList: String
                    val payUNetworkData = PayUNetworkData()
                    // The URL is paymentUrl followed directly by the reference id and "/paytxn".
                    // No separator is inserted, so paymentUrl must already end where the id
                    // belongs.
                    payUNetworkData.setUrl(b.b?.paymentUrl.toString() + referenceId.toString() + "/paytxn")
                    payUNetworkData.setType("paytxn")
                    // Copies the WebView cookies for paymentUrl into one header string. For "a=1;
                    // b=2" the loop builds "a=1; b=2;", with the space kept in front of b from the
                    // split.
                    val cookieManagerStr = StringBuilder()
                    try {
                        val cookieManager = CookieManager.getInstance()
                        val cookieStr = cookieManager.getCookie(b.b?.paymentUrl)
                        if (cookieStr != null) {
                            // A cookie with no "=" throws on cookieSplit[1]. The catch below keeps
                            // whatever was built up to that point.
                            val cookieArray = cookieStr.split(";".toRegex()).toTypedArray()
                            for (cookie in cookieArray) {
                                val cookieSplit = cookie.split("=".toRegex()).toTypedArray()
                                cookieManagerStr.append(cookieSplit[0]).append("=")
                                    .append(cookieSplit[1]).append(";")
                            }
                        }
                        // cookiesList only tests for emptiness. The trailing ";" is removed from
                        // the builder itself, so "a=1; b=2;" is sent as "a=1; b=2".
                        cookiesList = cookieManagerStr.toString()
                        if (cookiesList.isNotEmpty()) {
                            cookieManagerStr.replace(
                                cookieManagerStr.lastIndexOf(";"),
                                cookieManagerStr.length,
                                ""
                            )
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    payUNetworkData.setCookiesList(cookieManagerStr.toString())
                    logRequest(payUNetworkData.getUrl(), payUNetworkData.getRequest(),
                        payUNetworkData.getRequestType()
                    )
                    // This uses a separate handler instance, not networkHandler, so the
                    // cancelTimers call below does not cancel this request. Its "paytxn" reply
                    // matches no branch in onPayUAsyncTaskResponse and is only logged.
                    payUNetworkHandler.executeApi(payUNetworkData, this)
                }
            }

            // reportError must run before cancelTimers. cancelTimers nulls b.a, and the onError
            // call would then be skipped.
            if (closeSessionFlag) {
                reportError(
                    "1004",
                    "User cancelled it, please verify with your server.",
                    "cancelTransactionPayTxn"
                )
            }
            cancelTimers()
        } else {
            reportError(
                "1001",
                "No Internet",
                "cancelTransactionPayTxn"
            )
            cancelTimers()
        }
    }

    /**
     * Tears the session down: it cancels and drops all four timers, cancels networkHandler's
     * request, and nulls b.a and b.b. Every later callback or setting read through them becomes a
     * no-op, including in-flight replies.
     */
    fun cancelTimers() {
        otpTimer?.cancel()
        waitingTimer?.cancel()
        resendTimer?.cancel()
        submitTimer?.cancel()
        waitingTimer = null
        otpTimer = null
        resendTimer = null
        submitTimer = null
        stopped.value = true
        // Only requests sent through the shared networkHandler are cancelled here, not those from
        // a handler created locally.
        networkHandler.cancel()
        b.a = null
        b.b = null
    }

    /**
     * Logs the failure as "code|failureAt", for example "1001|startPayment", before forwarding
     * code and message to b.a when it is set.
     */
    fun reportError(code: String?, msg: String?, failureAt: String?) {
        logEvent("otp_assist_event", "$code|$failureAt")
        b.a?.onError(code, msg)
    }

    /**
     * Picks the web fallback from the initiate response. A non-empty issuer URL takes priority
     * over an ACS template. If both are empty, nothing happens.
     */
    fun handleIssuerFlow() {
        val content = issuerVerificationResponse?.d as f?
        val url = content?.d as String?
        if (!url.isNullOrEmpty()) {
            // The post body is built from three response fields as MD=m&PaReq=p&TermUrl=t. The
            // values are concatenated without URL-encoding, and a missing field appears as "null".
            loading.value = true
            val paymentResponseUrl = "MD=" + ((issuerVerificationResponse?.d as f?)?.a as UserInfoJson?)?.email + "&PaReq=" +
                    ((issuerVerificationResponse?.d as f?)?.a as UserInfoJson?)?.phoneNo + "&TermUrl=" + ((issuerVerificationResponse?.d as f?)?.a as UserInfoJson?)?.userToken
            flowType = Constants.WEB_FLOW_THROUGH_ISSUER_URL
            logEvent("otp_assist_event",
                Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ISSUER_URL
            )
            val request = PayUAcsRequest()
            request.setIssuerUrl((issuerVerificationResponse?.d as f?)?.d as String?)
            request.setIssuerPostData(paymentResponseUrl)
            // b.a decides whether the fallback is shown here. A null answer means b.a is unset,
            // and it ends the session the same way as false.
            val shouldHandleFallback = b.a?.shouldHandleFallback(request)
            if (shouldHandleFallback != null) {
                logEvent("otp_assist_event", Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandleFallback)
                // Publishing postData before postUrl lets an observer of postUrl read a body that
                // is already set.
                if (shouldHandleFallback) {
                    postData.value = paymentResponseUrl
                    postUrl.value = (issuerVerificationResponse?.d as f?)?.d as String?
                    if ((issuerVerificationResponse?.c as UserDetails?)?.email != null && (issuerVerificationResponse?.c as UserDetails?)?.email?.isNotEmpty() == true)
                        // referenceId is replaced only by a non-empty value, so an earlier id
                        // survives a response without one.
                        referenceId =
                            (issuerVerificationResponse?.c as UserDetails?)?.email
                } else {
                    cancelTimers()
                }
            } else {
                cancelTimers()
            }

        } else {
            // Reached only when the issuer URL is empty. The template is Base64 text that is
            // decoded before it is offered.
            val acsTemplate = (issuerVerificationResponse?.d as f?)?.b as String?
            if (!acsTemplate.isNullOrEmpty()) {
                flowType = Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE
                logEvent("otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.WEB_FLOW_THROUGH_ACS_TEMPLATE)
                loading.value = true
                // Invalid Base64 yields null, which is still passed to b.a and published through
                // acs if accepted.
                val urlData = try {
                    String(
                        Base64.decode(acsTemplate, Base64.DEFAULT), Charsets.UTF_8
                    )
                } catch (ignored: IllegalArgumentException) {
                    null
                }
                val request = PayUAcsRequest()
                request.setAcsTemplate(urlData)
                // In this path the issuer post data is the original payment request, not fields
                // from the response.
                request.setIssuerPostData(oAResponse)
                val shouldHandleFallback = b.a?.shouldHandleFallback(request)
                if (shouldHandleFallback != null) {
                    logEvent("otp_assist_event", Constants.OTP_ASSIST_SHOULD_HANDLE_FALLBACK + "_" + shouldHandleFallback)
                    if (shouldHandleFallback) {
                        acs.value = urlData
                        if ((issuerVerificationResponse?.c as UserDetails?)?.email != null && (issuerVerificationResponse?.c as UserDetails?)?.email?.isNotEmpty() == true)
                            referenceId =
                                (issuerVerificationResponse?.c as UserDetails?)?.email
                    } else {
                        cancelTimers()
                    }
                } else {
                    cancelTimers()
                }

            }
        }
    }

    /**
     * Handles a "submit_otp" reply. A failed state with retries left keeps the OTP screen open for
     * another attempt; a failure with none left, or a success, ends the session through callbacks
     * on b.a.
     */
    fun handleSubmitOtpForAssistedFlow(submitOtpResponse: String) {
        val submitResponse = try {
            // A parse error is reported as 1000 and returns before the state is read.
            com.facebook.share.internal.c.p(submitOtpResponse)
        } catch (exception: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
            return
        }
        val otpAssistData = submitResponse.data
        try {
            val state = otpAssistData?.status?.state
            // A reply with no state changes nothing: the loading state and the submit button text
            // set earlier stay as they were.
            if (state.isNullOrEmpty()) {
                return
            }
            // Only the failed check is case-insensitive, so "FAILED" matches here, while success
            // must be the exact lowercase "success".
            val ignore = state.lowercase()
            if (ignore == "failed") {
                validOtp.value = false
                enableResend.value = true
                otpLoading.value = false
                setText(applicationContext.getString(R.string.payu_submit_otp))
                val retries = otpAssistData?.status?.retriesLeft
                // A failure with retries left only shows the server message, if there is one. A
                // null or zero retry count is treated as no retries and ends the payment as a
                // failure.
                if (retries != null && retries > 0) {
                    if (!otpAssistData?.message.isNullOrEmpty())
                        txnError.value =
                            otpAssistData?.message
                }
                else {
                    logEvent("trxn_status_otp_assist_sdk", "failure")
                    b.a?.onPaymentFailure(null, submitOtpResponse)
                    cancelTimers()
                }
                return
            } else if (otpAssistData?.status?.state == "success") {
                logEvent("trxn_status_otp_assist_sdk", "success")
                b.a?.onPaymentSuccess(null, submitOtpResponse)
                vibrateOnTxnSuccess()
                cancelTimers()
            }
        } catch (ignored: JSONException) {
            reportError("1000", "Something went wong.", "handleSubmitOtpResponse")
        }
    }

    /**
     * Sends the payment request to b.b's paymentUrl after adding flow fields and an sdk_platform
     * entry. The reply is handled as "initiate_payment_response".
     */
    fun startPaymentAPI(paymentRequest: String) {
        val applicationContext = applicationContext
        val cm = applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: Network? = cm.activeNetwork
        val capabilities: NetworkCapabilities? =
            if (activeNetwork != null) cm.getNetworkCapabilities(activeNetwork) else null
        val isConnected = capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        if (isConnected) {
            // The 1001 "No Internet" report at the end is reached both when offline and when b.b
            // has no paymentUrl.
            if (b.b?.paymentUrl != null) {
                initiating = true
                oAResponse = paymentRequest
                // The form fields are parsed here to read key and txnid for analytics and logging.
                // The request itself is rebuilt later from a second parse.
                val jsonObjectBase64 = com.facebook.share.internal.c.d(paymentRequest)
                // Device analytics are sent only when both key and txnid are present. Without them
                // the payment still proceeds, but logged events carry null ids.
                if (jsonObjectBase64.containsKey("key") && jsonObjectBase64.containsKey(
                        "txnid"
                    )
                ) {
                    merchantKey =
                        jsonObjectBase64["key"].toString()
                    txnId =
                        jsonObjectBase64["txnid"].toString()
                    val merchantKey =
                        jsonObjectBase64["key"].toString()
                    val transactionId =
                        jsonObjectBase64["txnid"].toString()
                    val context = WeakReference<Context>(applicationContext)

                    val analyticsRequest = JSONObject()

                    try {
                        analyticsRequest.put("txnid", transactionId)
                        analyticsRequest.put("merchant_key", merchantKey)
                        analyticsRequest.put(
                            "os_version",
                            "" + Build.VERSION.SDK_INT
                        )
                        analyticsRequest.put(
                            "device_manufacturer",
                            Build.MANUFACTURER
                        )
                        analyticsRequest.put("device_model", Build.MODEL)
                        analyticsRequest.put(
                            "otp_assist_sdk_version",
                            "1.5.3"
                        )
                        analyticsRequest.put(
                            "package_name",
                            context.get()!!.packageName
                        )
                        (AnalyticsFactory(context.get()!!.applicationContext)
                            .getAnalyticsClass(AnalyticsType.PAYU_DEVICE_ANALYTICS) as PayUDeviceAnalytics)
                            .log(analyticsRequest.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The string "&txn_s2s_flow=4&" is put in front of the request. It is expected to
                // parse back to the same form fields with this field added.
                var modifiedPaymentRequest =
                    "&txn_s2s_flow=4&" + paymentRequest
                // The secure-webview marker is put in front of the s2s prefix, so the request
                // starts with the additional_param field and then "&txn_s2s_flow=4&".
                if (b.b?.shouldShowSecureWebView == true) {
                    flowType = "secure_webview_flow"
                    modifiedPaymentRequest =
                        "&additional_param={\"seamless_sdk\":\"0\"}" + modifiedPaymentRequest
                }
                tooltip.value =
                    applicationContext.getString(R.string.payu_processing_your_payment)
                val request = PayUNetworkData()
                // The request is parsed again after the prefixes are added, so the added fields
                // sit in the same map that is serialized below.
                val jsonObjectBase6 = com.facebook.share.internal.c.d(modifiedPaymentRequest)

                var existingPlatform: String? = ""

                if (jsonObjectBase6.containsKey("sdk_platform")) {
                    existingPlatform = jsonObjectBase6["sdk_platform"] as String?
                }

                // Appends this SDK's entry to the sdk_platform array; on a malformed array the request goes unchanged
                val updatedPaymentRequest = try {
                    // With no sdk_platform field, the result is
                    // [{"platform":"android","name":"otp_assist","version":"1.5.3"}]. An existing
                    // array keeps its entries and gains this one at the end.
                    val jsonArray = if (!TextUtils.isEmpty(existingPlatform)) {
                        JSONArray(existingPlatform)
                    } else JSONArray()
                    val newObject = JSONObject()
                    newObject.put("platform", "android")
                    newObject.put("name", "otp_assist")
                    newObject.put("version", "1.5.3")
                    jsonArray.put(newObject)
                    // The array is stored as a JSON string inside the form field, not as nested
                    // form fields.
                    jsonObjectBase6["sdk_platform"] = jsonArray.toString()
                    com.facebook.share.internal.c.a(jsonObjectBase6)
                } catch (ignored: JSONException) {
                    com.facebook.share.internal.c.a(jsonObjectBase6)
                }
                request.setRequest(updatedPaymentRequest)
                request.setType("initiate_payment_response")
                request.setUrl(b.b?.paymentUrl.toString())
                logRequest(request.getUrl(), request.getRequest(),
                    request.getRequestType()
                )
                // The request goes through the shared networkHandler, so a later cancelTimers can
                // cancel it.
                networkHandler.executeApi(request, this)
                // TxnStatusPoller gets a reference to this view model only after a request has
                // actually been sent.
                TxnStatusPoller.viewModel = this
                return
            }
        }

        reportError("1001", "No Internet", "startPayment")

    }

    /**
     * The waiting timer is started only when b.b supplies a waitingTime. Otherwise no timer is
     * created.
     */
    fun startWaitingTimer() {

        if (b.b?.waitingTime != null) {
            waitingTimer = ProfileObserver(
                this,
                b.b?.waitingTime as Long,
                0
            )
                .start()
        }
    }

    fun setText(str: String) {
        autoReadingOtpText.value = str
    }

    /**
     * Vibrates only when b.b asks for it and the VIBRATE permission is granted. Otherwise it
     * returns quietly.
     */
    fun vibrateOnTxnSuccess() {
        if (b.b?.shouldVibrateAfterPaymentSuccess == true) {
            val applicationContext = applicationContext
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.VIBRATE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            val v =
                applicationContext.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On API 26 and above, the effect returned by that helper is used.
                v?.vibrate(
                    com.google.android.gms.common.wrappers.a.o()
                )
            } else {
                // Below API 26, the older overload vibrates for a fixed 500 ms.
                @Suppress("DEPRECATION")
                v?.vibrate(500)
            }
        }
    }

    /**
     * Called for every request this class sends. requestType is the type string set on
     * PayUNetworkData, and responseCode 0 is treated as a network timeout.
     */
    override fun onPayUAsyncTaskResponse(
        requestType: String?, response: String, headers: Headers?, responseCode: Int
    ) {
        // Every response body is logged, whatever its type, before dispatch.
        logEvent("api", response + "Response: ")
        // The branches match the types set by startPaymentAPI, callSubmitOtpAPI and the resend
        // request. Any other type, such as "paytxn", is only logged.
        when (requestType) {
            "initiate_payment_response" -> {
                initiating = false
                // A zero code ends the session without parsing the body or retrying.
                if (responseCode == 0) {
                    reportError(
                        "1002",
                        "Network timeout, please verify with your server.",
                        "checkInitiateResponse"
                    )

                    cancelTimers()
                    return
                }
                // A body that is not a JSON object, including an empty one, counts as a timeout,
                // so it takes the retry path below.
                val hasTimeout: Boolean = try {
                    JSONObject(response).has("Gateway timeout, please verify with your server.")
                } catch (exception: JSONException) {
                    true
                }

                if (hasTimeout) {
                    if (attempts == 0) {
                        // The first timeout retries once with the raw request saved in oAResponse,
                        // so the prefixes are added again fresh. A second timeout reports 1003 and
                        // ends the session.
                        attempts++
                        if (oAResponse.isNotEmpty()) {
                            startPaymentAPI(oAResponse)
                        }
                    } else {
                        reportError(
                            "1003",
                            "Gateway timeout, please verify with your server.",
                            "checkInitiateResponse"
                        )

                        cancelTimers()
                    }
                    return
                }

                // b.a hears the raw initiate response before any path is chosen.
                try {
                    b.a?.onPaymentInitiate(response)
                    issuerVerificationResponse = com.facebook.share.internal.c.e(response)
                    // In the SDK-less flow, any status other than empty or the literal text "null"
                    // starts status polling and hands the payload to deepLink. No other path runs.
                    if (b.b?.isSdkLessFlow == true && !((issuerVerificationResponse?.a as ResponsePayload?)?.status).isNullOrEmpty() && (issuerVerificationResponse?.a as ResponsePayload?)?.status != "null") {
                        TxnStatusPoller.startTxnStatusCheck()
                        deepLink.value = issuerVerificationResponse?.a as ResponsePayload?
                        return
                    }
                    // The secure webview path always parses the ACS template, which starts polling
                    // or raises 1004. It then takes referenceId from the response even when that
                    // value is null.
                    if (b.b?.shouldShowSecureWebView == true) {
                        parseAcsTemplate(issuerVerificationResponse)
                        referenceId =
                            (issuerVerificationResponse?.c as UserDetails?)?.email
                    } else if (issuerVerificationResponse?.c != null && issuerVerificationResponse?.b != null) {
                        // A "success" token, in any letter case, completes the payment right away
                        // without an OTP step.
                        if ((issuerVerificationResponse?.c as UserDetails?)?.userToken.equals(
                                "success",
                                ignoreCase = true
                            )
                        ) {
                            b.a?.onPaymentSuccess(null, response)
                            vibrateOnTxnSuccess()
                            cancelTimers()
                        } else if ((issuerVerificationResponse?.c as UserDetails?)?.phoneNo == "Enrolled" ||
                            (issuerVerificationResponse?.c as UserDetails?)?.phoneNo == "pending"
                        ) {
                            // The secondary text is set only when both parts are present, joined
                            // by one space.
                            if ((issuerVerificationResponse?.b as q?)?.c as String? != null) {
                                if ((issuerVerificationResponse?.b as q?)?.d as String? != null)
                                    secondaryText.value =
                                        ((issuerVerificationResponse?.b as q?)?.c as String?) + " " + ((issuerVerificationResponse?.b as q?)?.d as String?)
                            }

                            // The web fallback is used only when that flag is false and there is
                            // no submit URL. A submit URL always leads to native OTP entry.
                            if ((issuerVerificationResponse?.b as q?)?.b == false && ((issuerVerificationResponse?.d as f?)?.c as String?).isNullOrEmpty()) {
                                handleIssuerFlow()
                            } else {
                                // In native entry, the submit URL and reference id read here are
                                // later needed by callSubmitOtpAPI, and the OTP timer runs with
                                // otpTimeOut.
                                flowType = Constants.NATIVE_FLOW
                                logEvent("otp_assist_event", Constants.PAYMENT_OPTION + "_" + Constants.NATIVE_FLOW)
                                responseBody.value = response
                                otpAssistEnabled.value = false
                                resendTimer = ProfileObserver(this, 1).start()
                                autoReadingOtpText.value = applicationContext.getString(R.string.payu_auto_reading_otp)
                                submitUrl = (issuerVerificationResponse?.d as f?)?.c as String?
                                referenceId = (issuerVerificationResponse?.c as UserDetails?)?.email

                                otpTimer = ProfileObserver(this, otpTimeOut.toLong(), 2)
                                    .start()
                            }
                        } else {
                            // Any other status is passed to b.a as a payment failure, and the
                            // session ends.
                            b.a?.onPaymentFailure(null, response)
                            cancelTimers()
                        }
                    } else {
                        // A response missing either part, or one that fails to parse, is shown as
                        // a loading error and the session ends.
                        errorLoading.value =
                            "Something went wrong , please verify with your server."
                        cancelTimers()
                    }
                } catch (exception: JSONException) {
                    errorLoading.value =
                        "Something went wrong , please verify with your server."
                    cancelTimers()
                }

            }

            "submit_otp" -> {
                // Cleared at once and again after the branches, so submitting is false on every
                // exit from this branch.
                submitting = false
                // The submit reply uses the same zero-code and non-JSON timeout rules as the
                // initiate reply, but it is never retried.
                if (responseCode == 0) {
                    reportError(
                        "1002",
                        "Network timeout, please verify with your server.",
                        "checkSubmitOtpResponse"
                    )

                    cancelTimers()
                } else {
                    val hasTimeout: Boolean = try {
                        val mainObj = JSONObject(response)
                        mainObj.has("Gateway timeout, please verify with your server.")
                    } catch (e: JSONException) {
                        true
                    }

                    if (hasTimeout) {
                        reportError(
                            "1003",
                            "Gateway timeout, please verify with your server.",
                            "checkSubmitOtpResponse"
                        )

                        cancelTimers()
                    } else {
                        try {
                            // isSkipScreen true logs the submit as manual and false logs it as
                            // auto, based on the flag given to the last callSubmitOtpAPI call.
                            if (isSkipScreen)
                                logEvent("otp_assist_event", Constants.OTP_SUBMIT_MANUALLY)
                            else
                                logEvent("otp_assist_event", Constants.OTP_SUBMIT_AUTO)

                            handleSubmitOtpForAssistedFlow(response)
                        } catch (exception: JSONException) {
                            reportError(
                                "1000",
                                "Something went wong.",
                                "checkSubmitOtpResponse"
                            )
                        }
                    }
                }
                // The submit timer is cancelled after every submit reply, whatever the outcome.
                submitting = false
                submitTimer?.cancel()
            }

            "resend_otp" -> {
                logEvent("otp_assist_event", Constants.OTP_RESEND)
                try {
                    val resendResponse =
                        com.facebook.share.internal.c.o(response).data
                    // Only a non-null count changes state. A reply without one is logged and
                    // otherwise ignored.
                    val count = resendResponse?.resendInfo?.count
                    if (count != null) {
                        resendCount = count
                        otpAssistEnabled.value = false
                        // A negative count only disables the OTP-assist state. A count of zero or
                        // more also restarts the resend timer and shows the sent message through
                        // error.
                        if (resendCount >= 0) {
                            otpAssistEnabled.value = false
                            resendTimer = ProfileObserver(this, 1).start()
                            error.value =
                                "Otp sent successfully!"
                        }
                    }
                } catch (e: JSONException) {
                    reportError(
                        "1000",
                        "Something went wong.",
                        "handleResendOtpResponse"
                    )
                }
            }
        }
    }


}
