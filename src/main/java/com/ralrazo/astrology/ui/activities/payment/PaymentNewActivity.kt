/*
 * Opens a payment checkout for the recharge passed in the launching intent and returns the outcome
 * to the caller as an activity result. onCreate reads the RechargeDataTransfer extra once through
 * the lazy property and branches on its gwId. The PayU branch builds hashed parameters and opens
 * PayUCheckoutPro with an anonymous listener, while the Razorpay branch builds a JSON options
 * object and opens Checkout. Results come back either through that listener or through this
 * activity's own PaymentResultWithDataListener methods, and each of them sets RESULT_OK with a
 * "PAYMENT_RESPONSE" extra and finishes. The salt, merchant key and userCredential set up in
 * onCreate are captured by the listener's generateHash, which PayU calls later to sign further
 * requests.
 */
package com.ralrazo.astrology.ui.activities.payment

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.webkit.WebView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.response.PaymentError
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData
import com.ralrazo.astrology.data.network.response.custom.RechargeDataTransfer
import com.ralrazo.astrology.databinding.EmptyLayoutBinding
import com.ralrazo.astrology.ui.activities.payuPaymentPro.PayUHashUtils
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.PaymentGateway
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.payu.base.models.ErrorResponse
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.checkoutpro.PayUCheckoutPro
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.ui.model.listeners.PayUCheckoutProListener
import com.payu.ui.model.listeners.PayUHashGenerationListener
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONObject

/**
 * The activity itself is the Razorpay result listener, so Checkout.open in the RAZORPAY branch
 * reports back to onPaymentSuccess and onPaymentError below.
 */
class PaymentNewActivity : AppCompatActivity(), PaymentResultWithDataListener {

    /**
     * Read from the intent on first access and cached, so every getRechargeData() call returns the
     * same object, or null when the "RECH_DATA_TRANSFER" extra is absent. The API check picks the
     * typed getParcelableExtra overload from Android 13 onward and the untyped one before it.
     */
    private val rechargeDataLazy : RechargeDataTransfer? by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent.getParcelableExtra("RECH_DATA_TRANSFER", RechargeDataTransfer::class.java)
        else
            intent.getParcelableExtra<RechargeDataTransfer>("RECH_DATA_TRANSFER")
    }
    /**
     * Return URLs handed to PayU as surl and furl; this class never reads them back.
     */
    val successUrl: String = "https://cbjs.payu.in/sdk/success"
    val failureUrl: String = "https://cbjs.payu.in/sdk/failure"
    /**
     * Sent as the customer email in every PayU payment in place of the user's own address.
     */
    val supportEmail: String = "payments@merchant.example"
    /**
     * Set in the PayU branch to "mk:phone", so key "K1" and phone "98765" give "K1:98765", and a
     * null phone gives "K1:null" because toString() on null yields "null". It feeds both the
     * payment-related-details hash and setUserCredential, so the two always agree.
     */
    var userCredential = ""
    /**
     * Holds the last hash computed in generateHash; it outlives each call and is read right after
     * being set.
     */
    var hashResult: String? = null

    val adapterProvider by viewModels<PaymentViewModel>()

    /**
     * Timestamp in elapsedRealtime milliseconds for the one-second repeat guard in the PayU
     * branch.
     */
    var lastClickTime: Long = 0
    lateinit var binding:EmptyLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates activity_payment_new as the content view before either checkout is opened.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_new)

        // A null recharge extra makes paymentGateway null, which falls into the empty else branch:
        // no checkout opens and the activity does not finish.
        val paymentGateway = getRechargeData()?.gwId
        when (paymentGateway) {
            PaymentGateway.PAYU -> {
                // A missing mk or s1 becomes the text "null" here instead of failing, and a
                // missing amnt becomes 0.0.
                val merchantKey = getRechargeData()?.mk.toString()
                val salt = getRechargeData()?.s1.toString()
                val amount = getRechargeData()?.amnt ?: 0.0
                // Finishes without opening checkout when under 1000 ms have passed since
                // lastClickTime and the amount is positive; with lastClickTime 5000 and a clock of
                // 5600, 600 < 1000, so it finishes. A zero amount always passes through.
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000 && amount > 0) {
                    finish()
                    return
                }
                lastClickTime = SystemClock.elapsedRealtime()
                val name = AppHelper.getUserFromPref()?.userName
                val phone = AppHelper.getUserFromPref()?.mobile
                userCredential = "$merchantKey:$phone"

                // Create VAS and PaymentRelated details hashes using PayUHashUtils
                val vasHash =
                    PayUHashUtils.computeHash(merchantKey + "|vas_for_mobile_sdk|default|", salt, null)
                // Computed over merchantKey, the command name and userCredential with the salt;
                // the trailing "|" is part of the hashed string, so the layout has to stay exactly
                // as written.
                val paymentRelatedDetailsHash = PayUHashUtils.computeHash(
                    merchantKey + "|payment_related_details_for_mobile_sdk|" + userCredential + "|",
                    salt, null
                )

                // Set up additional parameters (hashes and udf1 to udf5)
                val additionalParams: HashMap<String, Any?> =
                    HashMap<String, Any?>()
                // These two keys pair each hash with the command it signs, while udf1 to udf5
                // carry the organisation, country, mobile, login and ledger ids; any null among
                // them is sent as the string "null".
                additionalParams["vas_for_mobile_sdk"] = vasHash
                additionalParams["payment_related_details_for_mobile_sdk"] = paymentRelatedDetailsHash
                additionalParams["udf1"] = getRechargeData()?.organizationId.toString()
                additionalParams["udf2"] = AppHelper.getUserFromPref()?.countryId.toString()
                additionalParams["udf3"] = getRechargeData()?.notes?.mobile.toString()
                additionalParams["udf4"] = getRechargeData()?.notes?.loginId.toString()
                additionalParams["udf5"] = getRechargeData()?.notes?.ledgerId.toString()
                // Create a payment object with the necessary parameters
                val payUPaymentParams = PayUPaymentParams.Builder().setAmount(amount.toString())
                    .setIsProduction(true) // Set to true for production
                    .setKey(merchantKey)
                    .setProductInfo("Recharge")
                    .setEmail(supportEmail)
                    .setPhone(phone.toString())
                    .setTransactionId(getRechargeData()?.ordrId.toString()) // Unique transaction ID
                    .setFirstName("")
                    .setSurl(successUrl)
                    .setFurl(failureUrl)
                    .setUserCredential(userCredential)
                    .setAdditionalParams(additionalParams)
                    .build()

                // Checkout UI settings: the three UPI apps are listed first in this order, the
                // custom toolbar is off, OTP auto-select and auto-approve are on, and exit
                // confirmation shows on both the payment and checkout screens.
                val payUCheckoutProConfig = PayUCheckoutProConfig()
                //Payment modes Order
                val paymentModesOrder = java.util.ArrayList<PaymentMode>()
                paymentModesOrder.add(PaymentMode(PaymentType.UPI, "Google Pay"))
                paymentModesOrder.add(PaymentMode(PaymentType.UPI, "PhonePe"))
                paymentModesOrder.add(PaymentMode(PaymentType.UPI, "PAYTM"))
                payUCheckoutProConfig.setPaymentModesOrder(paymentModesOrder)

                payUCheckoutProConfig.setShowCbToolbar(false)
                payUCheckoutProConfig.setAutoSelectOtp(true)
                payUCheckoutProConfig.setAutoApprove(true)
                payUCheckoutProConfig.setSurePayCount(1)
                payUCheckoutProConfig.setShowExitConfirmationOnPaymentScreen(true)
                payUCheckoutProConfig.setShowExitConfirmationOnCheckoutScreen(true)

                payUCheckoutProConfig.setMerchantName("Ralrazo")
                payUCheckoutProConfig.setMerchantLogo(R.mipmap.ic_launcher) // Set your merchant logo

                // Set PayU OTP Waiting Time
                payUCheckoutProConfig.setWaitingTime(300)
                payUCheckoutProConfig.setMerchantResponseTimeout(300)
                // Each terminal callback below sets RESULT_OK with "ORDER_ID" and a
                // "PAYMENT_RESPONSE" of PaymentRepsonseData(null, "", "") and then finishes, so
                // the extras are the same whichever one ran.
                val payUCheckoutProListener = object :PayUCheckoutProListener {
                    // The SDK response object is not read; only the order id goes back.
                    override fun onPaymentSuccess(response: Any?) {
                        val returnIntent = Intent()
                        returnIntent.putExtra("ORDER_ID", getRechargeData()?.ordrId.toString())
                        returnIntent.putExtra(
                            "PAYMENT_RESPONSE", PaymentRepsonseData(
                                null, "", ""
                            )
                        )

                        setResult(RESULT_OK, returnIntent)

                        finish()


                    }

                    override fun onPaymentFailure(response: Any?) {

                        val returnIntent = Intent()
                        returnIntent.putExtra("ORDER_ID", getRechargeData()?.ordrId.toString())
                        returnIntent.putExtra(
                            "PAYMENT_RESPONSE", PaymentRepsonseData(
                                null, "", ""
                            )
                        )

                        setResult(RESULT_OK, returnIntent)

                        finish()
                    }

                    // isTxnInitiated is not consulted, so the same result returns whether or not a
                    // transaction started.
                    override fun onPaymentCancel(isTxnInitiated: Boolean) {

                        val returnIntent = Intent()
                        returnIntent.putExtra("ORDER_ID", getRechargeData()?.ordrId.toString())
                        returnIntent.putExtra(
                            "PAYMENT_RESPONSE", PaymentRepsonseData(
                                null, "", ""
                            )
                        )

                        setResult(RESULT_OK, returnIntent)

                        finish()

                    }

                    // Records the error code and message in Crashlytics together with the payment
                    // params; if building that message throws, a shorter message without the
                    // params is recorded instead.
                    override fun onError(response: ErrorResponse) {
                        try {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception(response.errorCode.toString() + " " + response.errorMessage + " " + payUPaymentParams))
                        } catch (ex: Exception) {
                            FirebaseCrashlytics.getInstance()
                                .recordException(Exception(response.errorCode.toString() + " " + response.errorMessage + "--"))
                        }
                        if (response.errorMessage != null && response.errorMessage!!.length > 0) response.errorMessage

                        val returnIntent = Intent()
                        returnIntent.putExtra("ORDER_ID", getRechargeData()?.ordrId.toString())
                        returnIntent.putExtra(
                            "PAYMENT_RESPONSE", PaymentRepsonseData(
                                null, "", ""
                            )
                        )

                        setResult(RESULT_OK, returnIntent)
                        finish()

                    }

                    override fun setWebViewProperties(webView: WebView?, bank: Any?) {
                        // No custom WebView properties are needed
                    }

                    // PayU calls this when it needs a hash signed with the salt held here. Both
                    // hashString and hashName must be present, otherwise the listener is never
                    // called back.
                    override fun generateHash(
                        valueMap: HashMap<String, String?>, hashGenerationListener: PayUHashGenerationListener
                    ) {
                        if (valueMap.containsKey("hashString") && valueMap.containsKey("hashName")) {
                            val hashData = valueMap["hashString"] as String
                            val hashName = valueMap["hashName"] as String

                            val postSalt = valueMap["postSalt"]

                            // lookup_api_hash is signed with the merchant key as well
                            if (hashName.equals("lookup_api_hash", true)) {
                                // Passes merchantKey as the third argument, unlike every other
                                // hash in this file, which passes null.
                                hashResult = PayUHashUtils.computeHash(hashData, salt, merchantKey)
                            } else {
                                // Other hashes use the salt followed by postSalt when PayU
                                // supplies one, so salt "s" and postSalt "p" sign with "sp".
                                hashResult = PayUHashUtils.computeHash(hashData, if (postSalt != null) salt + postSalt else salt, null)
                            }
                            valueMap.toString()
                            // Only a non-empty result is reported, keyed by the requested
                            // hashName; a null or empty hash leaves PayU without a reply.
                            if (TextUtils.isEmpty(hashResult).not()) {
                                val hashMap: HashMap<String, String?> = HashMap()
                                hashMap[hashName] = hashResult!!
                                hashGenerationListener.onHashGenerated(hashMap)
                            }
                        }
                    }

                }
                // Launch the Webview Activity for payment
                PayUCheckoutPro.open(
                    this, payUPaymentParams, payUCheckoutProConfig, payUCheckoutProListener
                )

            }

            PaymentGateway.RAZORPAY -> {
                // Preloads Checkout with the application instance before the checkout object is
                // configured.
                Checkout.preload(MyApp.instance)
                val orderId = getRechargeData()?.ordrId.toString()
                // cId is used as the key id and ordrId as order_id, so the Razorpay session is
                // bound to that order.
                val keyId = getRechargeData()?.cId.toString()
                val checkout = Checkout()
                checkout.setKeyID(keyId)
                checkout.setImage(R.mipmap.ic_launcher)
                try {
                    val options = JSONObject()
                    options.put("name", "" + getString(R.string.app_name))
                    options.put("description", "Trusted Business Partner")
                    options.put(
                        "image",
                        "https://s3.amazonaws.com/rzp-mobile/images/rzp.png"
                    )
                    options.put("theme.color", "#F88D61")
                    options.put("order_id", orderId)

                    // Retries are turned off inside the checkout, and max_count is still set to 1.
                    val retryOptions = JSONObject()
                    retryOptions.put("enabled", false)
                    retryOptions.put("max_count", 1)
                    options.put("retry", retryOptions)

                    val prefillOptions = JSONObject()
                    val userFromPref = AppHelper.getUserFromPref()
                    // org.json's put with a null value removes the key, so a missing mobile leaves
                    // contact out of prefill.
                    prefillOptions.put("contact", userFromPref?.mobile)
                    options.put("prefill", prefillOptions)

                    // Only an explicit true adds the method block; null or false leaves it out,
                    // and the block marks UPI as enabled.
                    if (getRechargeData()?.pUpi == true) {
                        //Preferred payment method
                        val methodOptions = JSONObject()
                        methodOptions.put("upi", true)
                        options.put("method", methodOptions)
                    }
                    // Results arrive later through this activity's onPaymentSuccess or
                    // onPaymentError.
                    checkout.open(this, options)
                } catch (e: Exception) {
                    // Any exception while building the options or opening checkout is only shown
                    // in a toast and printed; the activity stays open with no result set.
                    Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG)
                        .show()
                    e.printStackTrace()
                }
            }
			else -> {}
        }

    }

    /**
     * Accessor over the cached extra; the PayU callbacks and the Razorpay error handler read the
     * order id through it.
     */
    fun getRechargeData(): RechargeDataTransfer? = rechargeDataLazy

    /**
     * Carries orderId, paymentId and signature from PaymentData, and a null p1 makes all three
     * null. No "ORDER_ID" extra is added on this path, unlike the other result paths.
     */
    override fun onPaymentSuccess(s: String?, p1: PaymentData?) {
        Log.d("PaymentActivity",s+"---"+p1?.data.toString())
		val returnIntent = Intent()
        val paymentId = p1?.paymentId
        val orderId = p1?.orderId
        val signature = p1?.signature
        returnIntent.putExtra("PAYMENT_RESPONSE", PaymentRepsonseData(orderId,paymentId,signature))
		setResult(RESULT_OK, returnIntent)
		finish()
    }

    /**
     * Gson parses p1 as JSON into PaymentError, and only its error part is passed back, alongside
     * the order id from the recharge data; p0 and p2 are not read.
     */
    override fun onPaymentError(p0: Int, p1: String?, p2: PaymentData?) {
        val returnIntent = Intent()
        val errorMsg = p1
        val errorResponse = Gson().fromJson<PaymentError>(
                errorMsg, object : TypeToken<PaymentError>() {}.type
            )

        returnIntent.putExtra("PAYMENT_RESPONSE", PaymentRepsonseData(error = errorResponse.error))
        returnIntent.putExtra("ORDER_ID",
            getRechargeData()?.ordrId.toString()
        )
        setResult(RESULT_OK, returnIntent)
        finish()

    }
}
