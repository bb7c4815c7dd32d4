/*
 * Collects static helpers for a payment checkout client. One turns a nested map of payment and
 * checkout settings into an API layer object, and others encode query strings, pass rules from a
 * JSON object onward, and decode a string whose chars carry UTF-8 byte values. It also opens
 * shared preferences after making sure a keystore RSA key pair exists, and handles colour
 * blending, decimal rounding and compat lookups. The UTF-8 decoder keeps its cursor and code point
 * buffer in companion fields that decodeUtf8 fills and readContinuationByte advances, and keyPair
 * stays cached between getSecurePreferences calls.
 */
package com.payu.socketverification.socketclient.client

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.os.BundleCompat
import androidx.transition.F
import com.payu.base.models.CustomNote
import com.payu.base.models.OrderDetails
import com.payu.base.models.PayUBillingCycle
import com.payu.base.models.PayUPaymentParams
import com.payu.base.models.PayUSIParams
import com.payu.base.models.PaymentMode
import com.payu.base.models.PaymentType
import com.payu.base.models.PayuBillingLimit
import com.payu.base.models.PayuBillingRule
import com.payu.base.models.SKU
import com.payu.base.models.SkuDetails
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.checkoutpro.models.PayUCheckoutProConfig
import com.payu.socketverification.socketclient.utf8.Utf8Exception
import com.payu.ui.model.listeners.PayUCheckoutProListener
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.math.RoundingMode
import java.net.URLEncoder
import java.nio.ByteBuffer
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import javax.security.auth.x500.X500Principal
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.Java16RecordComponentsLoader
import org.json.JSONObject

/**
 * Subclasses supply the two callbacks; every helper sits in the companion object, is exposed to
 * Java as a static, and needs no instance.
 */
abstract class PayUUtils {

    abstract fun onModeStarted(value: androidx.appcompat.view.f)

    abstract fun onError(throwable: Throwable)

    companion object {
        // Filled by getSecurePreferences from the keystore or by generateKeyPair; it stays null
        // when generation fails, so the next getSecurePreferences call tries again.
        @JvmField
        var keyPair: KeyPair? = null

        @JvmField
        var recordComponentsCache: Java16RecordComponentsLoader.Cache? = null

        // Synchronized on the companion, and it writes only when the fixed tag is loggable at
        // VERBOSE, which the platform does not allow by default unless the tag's level is raised.
        @Synchronized
        @JvmStatic
        fun logDebug(s: String) {
            if (Log.isLoggable("PAYU", Log.VERBOSE)) {
                Log.v("PAYU", s)
            }
        }

        // Returns null whenever the map has no "payUPaymentParams" entry, even if
        // "payUCheckoutProConfig" is present. Missing keys read with toString become the text
        // "null" instead of failing. Boolean and list entries are unwrapped with !!, so a key that
        // is present but null throws NullPointerException, and a value of the wrong type throws
        // ClassCastException.
        @JvmStatic
        fun createCheckoutLayer(
            activity: Activity,
            map: HashMap<String, Any?>,
            listener: PayUCheckoutProListener?,
        ): PayUbizApiLayer? {

            val payUPaymentParams: PayUPaymentParams?
            var payUPaymentParams2: PayUCheckoutProConfig? = null

            if (map.containsKey("payUPaymentParams")) {
                // A present key mapped to null makes the !! on the next line throw; a value that
                // is not a map fails the cast.
                val hashMap = map["payUPaymentParams"] as HashMap<String?, Any?>?
                val paymentParamsBuilder = PayUPaymentParams.Builder()
                paymentParamsBuilder.setAmount(hashMap!!["amount"].toString())
                paymentParamsBuilder.setTransactionId(hashMap["transactionId"].toString())
                paymentParamsBuilder.setKey(hashMap["key"].toString())
                paymentParamsBuilder.setProductInfo(hashMap["productInfo"].toString())
                paymentParamsBuilder.setSurl(hashMap["android_surl"].toString())
                paymentParamsBuilder.setFurl(hashMap["android_furl"].toString())
                try {
                    // Only the integer 0 marks production and any other integer marks
                    // non-production. A missing or non-numeric value throws NumberFormatException,
                    // which is swallowed, so setIsProduction is then never called.
                    val num = hashMap["environment"].toString().toInt()
                    paymentParamsBuilder.setIsProduction(num == 0)
                } catch (unused: NumberFormatException) {
                }
                // The caller's map is changed in place: "payment" moves to "payment_source" and
                // "sourceId" moves under a new key. Absent source keys still create both new keys
                // with null values, e.g. {payment: "x"} becomes {payment_source: "x", <new key>:
                // null}.
                val hashMap2 = hashMap["additionalParam"] as? HashMap<String, Any?>
                if (hashMap2 != null) {
                    hashMap2["payment_source"] = hashMap2.remove("payment")
                    val obj = hashMap2["sourceId"]
                    hashMap2.remove("sourceId")
                    hashMap2["SodexoSourceId"] = obj
                    paymentParamsBuilder.setAdditionalParams(hashMap2)
                }
                // Except for isFreeTrial, each subscription field is set only when its value has
                // the exact runtime type expected, so a billingInterval arriving as a Long or
                // Double is skipped silently.
                if (hashMap.containsKey("payUSIParams")) {
                    val hashMap3 = hashMap["payUSIParams"] as HashMap<String?, Any?>?
                    val payUSIParamsBuilder = PayUSIParams.Builder()
                    if (hashMap3!!.containsKey("isFreeTrial")) {
                        // Present but null throws here, and a non-Boolean value fails the cast.
                        payUSIParamsBuilder.setIsFreeTrial((hashMap3["isFreeTrial"] as Boolean?)!!)
                    }
                    (hashMap3["billingAmount"] as? String)?.let {
                        payUSIParamsBuilder.setBillingAmount(it)
                    }
                    (hashMap3["billingInterval"] as? Int)?.let {
                        payUSIParamsBuilder.setBillingInterval(it)
                    }
                    (hashMap3["paymentStartDate"] as? String)?.let {
                        payUSIParamsBuilder.setPaymentStartDate(it)
                    }
                    (hashMap3["paymentEndDate"] as? String)?.let {
                        payUSIParamsBuilder.setPaymentEndDate(it)
                    }
                    val billingCycle = hashMap3["billingCycle"] as? String
                    if (billingCycle != null) {
                        // Matched case-insensitively with a locale-independent lowercase, so
                        // "Monthly" and "MONTHLY" both give MONTHLY; an unknown name leaves the
                        // cycle unset.
                        when (billingCycle.lowercase(Locale.ROOT)) {
                            "adhoc" -> payUSIParamsBuilder.setBillingCycle(PayUBillingCycle.ADHOC)
                            "daily" -> payUSIParamsBuilder.setBillingCycle(PayUBillingCycle.DAILY)
                            "monthly" -> payUSIParamsBuilder.setBillingCycle(PayUBillingCycle.MONTHLY)
                            "once" -> payUSIParamsBuilder.setBillingCycle(PayUBillingCycle.ONCE)
                            "weekly" -> payUSIParamsBuilder.setBillingCycle(PayUBillingCycle.WEEKLY)
                            "yearly" -> payUSIParamsBuilder.setBillingCycle(PayUBillingCycle.YEARLY)
                        }
                    }
                    (hashMap3["remarks"] as? String)?.let {
                        payUSIParamsBuilder.setRemarks(it)
                    }
                    (hashMap3["billingCurrency"] as? String)?.let {
                        payUSIParamsBuilder.setBillingCurrency(it)
                    }
                    (hashMap3["billingLimit"] as? String)?.let {
                        // Unlike billingCycle, valueOf needs the exact constant name and throws
                        // IllegalArgumentException for any other text.
                        payUSIParamsBuilder.setBillingLimit(PayuBillingLimit.valueOf(it))
                    }
                    (hashMap3["billingRule"] as? String)?.let {
                        payUSIParamsBuilder.setBillingRule(PayuBillingRule.valueOf(it))
                    }
                    paymentParamsBuilder.setPayUSIParams(payUSIParamsBuilder.build())
                }
                // These three are always set, so an absent key passes the text "null".
                paymentParamsBuilder.setEmail(hashMap["email"].toString())
                paymentParamsBuilder.setPhone(hashMap["phone"].toString())
                paymentParamsBuilder.setFirstName(hashMap["firstName"].toString())
                (hashMap["userCredential"] as? String)?.let {
                    paymentParamsBuilder.setUserCredential(it)
                }
                if (hashMap.containsKey("splitPaymentDetails")) {
                    paymentParamsBuilder.setSplitPaymentDetails(hashMap["splitPaymentDetails"].toString())
                }
                if (hashMap.containsKey("userToken")) {
                    paymentParamsBuilder.setUserToken(hashMap["userToken"].toString())
                }
                if (hashMap.containsKey("skuDetails")) {
                    val hashMap4 = hashMap["skuDetails"] as HashMap<String?, Any?>?
                    if (hashMap4!!.containsKey("skus")) {
                        val list = hashMap4["skus"] as MutableList<HashMap<String?, Any?>?>
                        val arrayList = ArrayList<SKU>()
                        // Each SKU map must carry quantity as Int and skuAmount, skuId and skuName
                        // as Strings; if one is missing, !! throws. offerKeys is optional and
                        // becomes null when it is not an ArrayList.
                        for (map2 in kotlin.collections.j.T0(list) as List<HashMap<String?, Any?>>) {
                            val num2 = (map2["quantity"] as Int?)!!
                            val num3 = num2.toInt()
                            val str = (map2["skuAmount"] as String?)!!
                            val str2 = (map2["skuId"] as String?)!!
                            val str3 = (map2["skuName"] as String?)!!
                            arrayList.add(
                                SKU(
                                    num3,
                                    str,
                                    str2,
                                    str3,
                                    map2["offerKeys"] as? ArrayList<String>,
                                )
                            )
                        }
                        paymentParamsBuilder.setSkuDetails(SkuDetails(arrayList))
                    }
                }
                payUPaymentParams = paymentParamsBuilder.build()
                PayUbizApiLayer(activity, payUPaymentParams, listener)
            } else {
                payUPaymentParams = null
            }

            // Each option is applied only when its key exists, so absent keys keep whatever
            // PayUCheckoutProConfig starts with.
            if (map.containsKey("payUCheckoutProConfig")) {
                val hashMap5 = map["payUCheckoutProConfig"] as HashMap<String?, Any?>?
                val payUCheckoutProConfig = PayUCheckoutProConfig()
                if (hashMap5!!.containsKey("merchantSMSPermission")) {
                    val bool = hashMap5["merchantSMSPermission"] as Boolean?
                    payUCheckoutProConfig.setMerchantSmsPermission(bool!!)
                }
                if (hashMap5.containsKey("autoApprove")) {
                    val bool2 = hashMap5["autoApprove"] as Boolean?
                    payUCheckoutProConfig.setAutoApprove(bool2!!)
                }
                if (hashMap5.containsKey("merchantResponseTimeout")) {
                    // Only Int values are applied; a Long or Double timeout is ignored without
                    // error.
                    val t = hashMap5["merchantResponseTimeout"]
                    if (t is Int) {
                        payUCheckoutProConfig.setMerchantResponseTimeout((t as Int?)!!)
                    }
                }
                if (hashMap5.containsKey("waitingTime")) {
                    val t2 = hashMap5["waitingTime"]
                    if (t2 is Int) {
                        payUCheckoutProConfig.setWaitingTime((t2 as Int?)!!)
                    }
                }
                if (hashMap5.containsKey("merchantName")) {
                    payUCheckoutProConfig.setMerchantName(hashMap5["merchantName"].toString())
                }
                if (hashMap5.containsKey("autoSelectOtp")) {
                    val bool3 = hashMap5["autoSelectOtp"] as Boolean?
                    payUCheckoutProConfig.setAutoSelectOtp(bool3!!)
                }
                if (hashMap5.containsKey("showCbToolbar")) {
                    val bool4 = hashMap5["showCbToolbar"] as Boolean?
                    payUCheckoutProConfig.setShowCbToolbar(bool4!!)
                }
                if (hashMap5.containsKey("showExitConfirmationOnCheckoutScreen")) {
                    val bool5 = hashMap5["showExitConfirmationOnCheckoutScreen"] as Boolean?
                    payUCheckoutProConfig.setShowExitConfirmationOnCheckoutScreen(bool5!!)
                }
                if (hashMap5.containsKey("showExitConfirmationOnPaymentScreen")) {
                    val bool6 = hashMap5["showExitConfirmationOnPaymentScreen"] as Boolean?
                    payUCheckoutProConfig.setShowExitConfirmationOnPaymentScreen(bool6!!)
                }
                if (hashMap5.containsKey("showMerchantLogo")) {
                    val bool7 = hashMap5["showMerchantLogo"] as Boolean?
                    payUCheckoutProConfig.setShowMerchantLogo(bool7!!)
                }
                if (hashMap5.containsKey("enableSavedCard")) {
                    val bool8 = hashMap5["enableSavedCard"] as Boolean?
                    payUCheckoutProConfig.setEnableSavedCard(bool8!!)
                }
                if (hashMap5.containsKey("enableSslDialog")) {
                    val bool9 = hashMap5["enableSslDialog"] as Boolean?
                    payUCheckoutProConfig.setEnableSslDialog(bool9!!)
                }
                if (hashMap5.containsKey("primaryColor")) {
                    payUCheckoutProConfig.setPrimaryColor(hashMap5["primaryColor"].toString())
                }
                if (hashMap5.containsKey("baseTextColor")) {
                    payUCheckoutProConfig.setBaseTextColor(hashMap5["baseTextColor"].toString())
                }
                if (hashMap5.containsKey("enableREOptions")) {
                    val bool10 = hashMap5["enableREOptions"] as Boolean?
                    payUCheckoutProConfig.setEnableREOptions(bool10!!)
                }
                // Every key of every map element becomes its own OrderDetails, so {"Item":
                // "Shoes", "Qty": 2} yields ("Item", "Shoes") and ("Qty", "2"). Elements that are
                // not maps are skipped, and keys within one map follow HashMap order, not input
                // order.
                if (hashMap5.containsKey("cartDetails")) {
                    val list2 = hashMap5["cartDetails"] as MutableList<*>?
                    val arrayList2 = ArrayList<OrderDetails>(list2!!.size)
                    for (t3 in list2) {
                        val map = t3 as? HashMap<String?, Any?>
                        if (map != null) {
                            for (str in map.keys) {
                                arrayList2.add(OrderDetails(str, map[str].toString()))
                            }
                        }
                    }
                    payUCheckoutProConfig.setCartDetails(arrayList2)
                }
                // List order is kept across maps, but within one map the keys follow HashMap
                // order. Keys are matched case-sensitively to five labels, and any other label is
                // dropped.
                if (hashMap5.containsKey("paymentModesOrder")) {
                    val list3 = hashMap5["paymentModesOrder"] as MutableList<*>?
                    val arrayList3 = ArrayList<PaymentMode>(list3!!.size)
                    for (t4 in list3) {
                        val map2 = t4 as? HashMap<String?, Any?>
                        if (map2 != null) {
                            for (str2 in map2.keys) {
                                val paymentType: PaymentType? = when (str2) {
                                    "Wallets" -> PaymentType.WALLET
                                    "EMI" -> PaymentType.EMI
                                    "UPI" -> PaymentType.UPI
                                    "Cards" -> PaymentType.CARD
                                    "NetBanking" -> PaymentType.NB
                                    else -> null
                                }
                                if (paymentType != null) {
                                    // A null value becomes the text "null", not an empty string,
                                    // so only a real "" takes the type-only branch.
                                    var obj2 = map2[str2].toString()
                                    val paymentMode = if (TextUtils.isEmpty(obj2)) {
                                        PaymentMode(paymentType)
                                    } else {
                                        // "TEZ" and "PHONEPE" are rewritten to display names and
                                        // every other value passes through unchanged, e.g. {"UPI":
                                        // "TEZ"} gives a UPI mode carrying the rewritten name.
                                        when (obj2) {
                                            "TEZ" -> obj2 = "Google Pay"
                                            "PAYTM" -> obj2 = "PAYTM"
                                            "PHONEPE" -> obj2 = "PhonePe"
                                        }
                                        PaymentMode(paymentType, obj2)
                                    }
                                    arrayList3.add(paymentMode)
                                }
                            }
                        }
                    }
                    payUCheckoutProConfig.setPaymentModesOrder(arrayList3)
                }
                if (hashMap5.containsKey("merchantLogo")) {
                    try {
                        // The logo is given by name and resolved at runtime to a drawable id in
                        // the app's own package.
                        val applicationContext = activity.applicationContext
                        payUCheckoutProConfig.setMerchantLogo(
                            applicationContext.resources.getIdentifier(
                                hashMap5["merchantLogo"].toString(),
                                "drawable",
                                applicationContext.packageName,
                            )
                        )
                    } catch (unused2: Resources.NotFoundException) {
                    }
                }
                if (hashMap5.containsKey("upiAppsOrder")) {
                    // A value that is not a String reaches the setter as null.
                    payUCheckoutProConfig.setUpiAppsOrder(hashMap5["upiAppsOrder"] as? String)
                }
                (hashMap5["enforcePaymentList"] as? ArrayList<HashMap<String, String>>)?.let {
                    payUCheckoutProConfig.setEnforcePaymentList(it)
                }
                // Notes without a String "custom_note" are skipped. Category names must match
                // PaymentType constants exactly or valueOf throws, and a missing category list
                // gives an empty one.
                val arrayList4 = hashMap5["customNotes"] as? ArrayList<*>
                if (arrayList4 != null) {
                    val arrayList5 = ArrayList<CustomNote>()
                    for (t5 in kotlin.collections.j.T0(arrayList4) as List<HashMap<String?, Any?>>) {
                        val obj3 = t5["custom_note"] as? String
                        if (obj3 != null) {
                            val arrayList6 = ArrayList<PaymentType>()
                            val list4 = t5["custom_note_category"] as? ArrayList<String>
                            val arrayList7 = list4
                            if (arrayList7 != null) {
                                for (t6 in arrayList7) {
                                    arrayList6.add(PaymentType.valueOf(t6))
                                }
                            }
                            arrayList5.add(CustomNote(obj3, arrayList6))
                        }
                    }
                    payUCheckoutProConfig.setCustomNoteDetails(arrayList5)
                }
                payUPaymentParams2 = payUCheckoutProConfig
            }

            // Payment params decide whether a layer exists; the checkout config only chooses
            // between the three- and four-argument constructors.
            if (payUPaymentParams == null) {
                return null
            }

            return if (payUPaymentParams2 == null) {
                PayUbizApiLayer(activity, payUPaymentParams, listener)
            } else {
                PayUbizApiLayer(activity, payUPaymentParams, payUPaymentParams2, listener)
            }
        }

        // Turns Java's form encoding into a stricter percent style: spaces become %20 and ! ' ( )
        // ~ stay literal, so "a b(c)" gives "a%20b(c)". Replacing "+" is safe because a literal
        // plus was already encoded as %2B.
        @JvmStatic
        fun urlEncode(str: String): String {
            try {
                return URLEncoder.encode(str, "UTF-8")
                    .replace("+", "%20")
                    .replace("%21", "!")
                    .replace("%27", "'")
                    .replace("%28", "(")
                    .replace("%29", ")")
                    .replace("%7E", "~")
            } catch (e: UnsupportedEncodingException) {
                // Every JVM must support UTF-8, so this only wraps the checked exception.
                throw RuntimeException(e)
            }
        }

        @JvmStatic
        fun buildQueryString(map: Map<String?, String?>): String {
            val sb = StringBuilder()
            for ((key, value) in map) {
                // After the first pair the builder is never empty, because each pair adds at least
                // "=".
                if (sb.isNotEmpty()) sb.append("&")
                sb.append(urlEncode(key as String))
                    .append("=")
                    .append(urlEncode(value as String))
            }
            return sb.toString()
        }

        @JvmStatic
        fun registerAamRules(data: JSONObject) {
            val keys = data.keys()
            while (keys.hasNext()) {
                val key = keys.next()
                val rule = data.optJSONObject(key)
                if (rule != null) {
                    val k = rule.optString("k")
                    val v = rule.optString("v")
                    if (k.isEmpty()) {
                        continue
                    }
                    com.facebook.appevents.aam.d.a()
                        .add(com.facebook.appevents.aam.d(key, v, kotlin.text.n.X(k, arrayOf(","), 0, 6)))
                }
            }
        }

        @JvmField
        var cursor = 0

        @JvmField
        var codePoints: IntArray? = null

        @JvmField
        var codePointCount = 0

        @JvmStatic
        @Throws(Utf8Exception::class)
        fun decodeUtf8(bytes: String): String {
            // Splitting by code point lets a supplementary character fill one slot, and its low
            // byte is then what gets decoded.
            val result = IntArray(bytes.codePointCount(0, bytes.length))
            var i: Int
            var j = 0
            var offset = 0
            while (offset < bytes.length) {
                result[j] = bytes.codePointAt(offset)
                i = Character.charCount(result[j])
                offset += i
                j++
            }
            codePoints = result
            codePointCount = result.size
            cursor = 0
            val scalarStack = ArrayList<Int?>()
            while (true) {
                // Reaching exactly the end produces the -1 sentinel below; going past it would
                // mean a continuation read overran.
                if (cursor > codePointCount) {
                    throw Utf8Exception("Invalid byte index")
                }
                val codePoint =
                    if (cursor == codePointCount) {
                        -1
                    } else {
                        // Only the low 8 bits count, so a slot holding 0x1C3 is read as lead byte
                        // 0xC3.
                        var val0 = codePoints!!.get(cursor++) and 255
                        when {
                            // A byte of the form 0xxxxxxx is ASCII and used as is.
                            val0 and 0x80 == 0 -> {
                                val0
                            }

                            // A lead byte of the form 110xxxxx gives 5 bits plus 6 from the next
                            // byte. A result under 0x80 is rejected, so the sequence C0 80, which
                            // would yield 0, fails.
                            val0 and 0xe0 == 0xc0 -> {
                                val value = val0 and 0x1f
                                val newVal0 = (value.shl(6)) + readContinuationByte()
                                if (newVal0 < 0x80) throw Utf8Exception("Invalid continuation byte")
                                newVal0
                            }

                            // The lead gives 4 bits and each of two continuations gives 6. For E2
                            // 82 AC, 0x2000 | 0x80 | 0x2C gives 0x20AC; values under 0x800 are
                            // rejected, and the surrogate range is rejected next.
                            val0 and 0xf0 == 0xe0 -> { // 0b1110xxxx
                                val highBits = (val0 and 0x0f) shl 12
                                val value = highBits or (readContinuationByte() shl 6) or readContinuationByte()
                                if (value < 0x800) throw Utf8Exception("Invalid continuation byte")
                                checkScalarValue(value)
                                value
                            }

                            // Needs three continuations and a result from 0x10000 to 0x10FFFF. For
                            // F0 9F 98 80, 0x1F000 | 0x600 | 0x00 gives 0x1F600.
                            val0 and 0xf8 == 0xf0 -> { // 0b11110xxx
                                val highBits = (val0 and 0x0f) shl 18 // value bits shifted
                                val value = highBits or (readContinuationByte() shl 12) or (readContinuationByte() shl 6) or readContinuationByte()
                                if (value !in 0x10000..0x10ffff) throw Utf8Exception("Invalid continuation byte")
                                value
                            }

                            else -> {
                                // Reached by a stray continuation byte (10xxxxxx) used as a lead,
                                // or by F8 to FF.
                                throw Utf8Exception("Invalid continuation byte")
                            }
                        }
                    }

                // Returned only when the cursor sits exactly at the end, i.e. every slot was
                // consumed.
                if (codePoint == -1) break
                scalarStack.add(codePoint)
            }

            // appendCodePoint writes values above 0xFFFF as surrogate pairs.
            return buildString {
                for (scalar in scalarStack) {
                    appendCodePoint(scalar!!)
                }
            }

        }

        @JvmStatic
        @Throws(Utf8Exception::class)
        fun readContinuationByte(): Int {
            if (cursor >= (codePointCount)) {
                throw Utf8Exception("Invalid byte index")
            }
            val continuationByte = codePoints!![cursor++]
            if ((continuationByte and 0xC0) != 0x80) { // 128
                throw Utf8Exception("Invalid continuation byte")
            }
            return continuationByte and 0x3F // 63
        }

        @JvmStatic
        @Throws(Utf8Exception::class)
        fun checkScalarValue(codePoint: Int) {
            if (codePoint in 0xD800..0xDFFF) {
                throw Utf8Exception(
                    "Lone surrogate U+" +
                            Integer.toHexString(codePoint).uppercase(Locale.getDefault()) + " is not a scalar value"
                )
            }
        }

        @JvmStatic
        fun getSecurePreferences(theContext: Context, prefName: String?): SharedPreferences {
            if (keyPair == null) {
                try {
                    val ks = KeyStore.getInstance("AndroidKeyStore")
                    ks.load(null)

                    // A missing entry, an entry of another kind, or any exception while loading
                    // leads to generateKeyPair, which writes under the same alias.
                    val entry = ks.getEntry("PayUKeyAlias", null)
                    if (entry is KeyStore.PrivateKeyEntry) {
                        val privateKey = entry.privateKey
                        val publicKey = entry.certificate.publicKey
                        keyPair = KeyPair(publicKey, privateKey)
                    } else {
                        generateKeyPair()
                    }
                } catch (e: Exception) {
                    generateKeyPair()
                }
            }
            return theContext.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        }

        @JvmStatic
        fun generateKeyPair() {
            try {
                val start: Calendar = GregorianCalendar()
                val end: Calendar = GregorianCalendar()
                end.add(Calendar.YEAR, 1)
                val kpGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                val spec = KeyGenParameterSpec.Builder(
                    "PayUKeyAlias",
                    KeyProperties.PURPOSE_DECRYPT or KeyProperties.PURPOSE_ENCRYPT,
                )
                    .setCertificateSubject(X500Principal("CN=PayUKeyAlias"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setCertificateSerialNumber(BigInteger.valueOf(1337))
                    .setCertificateNotBefore(start.time)
                    .setCertificateNotAfter(end.time)
                    .setBlockModes(KeyProperties.BLOCK_MODE_ECB)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build()
                kpGenerator.initialize(spec)
                keyPair = kpGenerator.generateKeyPair()
            } catch (e: Exception) {
                println(e)
            }
        }

        @JvmField
        var suppressLayoutSupported = true

        // Below Android Q the call is attempted until it turns out to be unavailable.
        @JvmStatic
        fun setSuppressLayout(group: ViewGroup, suppress: Boolean) {
            // From API 29 the call is made without a catch.
            if (Build.VERSION.SDK_INT >= 29) {
                F.b(group, suppress)
            } else if (suppressLayoutSupported) {
                try {
                    F.b(group, suppress)
                } catch (e: NoSuchMethodError) {
                    suppressLayoutSupported = false
                }
            }
        }

        // Blend two colors based on a blend ratio
        @JvmStatic
        fun blendColors(blendRatio: Float, startColor: Int, endColor: Int): Int {
            // Equal colours and out-of-range ratios return an input unchanged, with no rounding
            // from the round trip.
            if (startColor == endColor) {
                return startColor
            }
            if (blendRatio <= 0f) {
                return startColor
            }
            if (blendRatio >= 1f) {
                return endColor
            }

            val startA = Color.alpha(startColor) / 255f
            val startR = toLinear(Color.red(startColor) / 255f)
            val startG = toLinear(Color.green(startColor) / 255f)
            val startB = toLinear(Color.blue(startColor) / 255f)
            val endR = toLinear(Color.red(endColor) / 255f)
            val endG = toLinear(Color.green(endColor) / 255f)
            val endB = toLinear(Color.blue(endColor) / 255f)
            val a = (Color.alpha(endColor) / 255f - startA) * blendRatio + startA
            val r: Float = (endR - startR) * blendRatio + startR
            val g: Float = (endG - startG) * blendRatio + startG
            val b: Float = (endB - startB) * blendRatio + startB
            return Color.argb(
                Math.round(a * 255f),
                Math.round(toSrgb(r) * 255f),
                Math.round(toSrgb(g) * 255f),
                Math.round(toSrgb(b) * 255f),
            )
        }

        @JvmStatic
        fun toLinear(value: Float): Float {
            return if (value <= 0.04045f) {
                value / 12.92f
            } else Math.pow(((value + 0.055f) / 1.055f).toDouble(), 2.4000000953674316)
                .toFloat()
        }

        @JvmStatic
        fun toSrgb(value: Float): Float {
            return if (value <= 0.0031308f) {
                value * 12.92f
            } else (1.055f * Math.pow(value.toDouble(), 0.4166666567325592) - 0.055f)
                .toFloat()
        }

        @JvmStatic
        fun resolveColor(context: Context, attr: Int, defaultColor: Int): Int {
            val typedValue = com.bumptech.glide.c.k(context, attr)
            if (typedValue != null) {
                if (typedValue.resourceId != 0) {
                    return ContextCompat.getColor(context, typedValue.resourceId)
                }
                return typedValue.data
            }
            return defaultColor

        }

        @JvmStatic
        fun getThemeColor(attr: Int, view: View): Int {
            val tObj = com.bumptech.glide.c.m(view.context, attr, view.javaClass.canonicalName)
            val context = view.context
            return if (tObj.resourceId != 0) ContextCompat.getColor(context, tObj.resourceId) else tObj.data
        }

        @JvmStatic
        fun roundToTwoDecimals(value: Double?): Double {
            val symbols = DecimalFormatSymbols(Locale.US)
            val df = DecimalFormat("#.##", symbols)
            df.roundingMode = RoundingMode.HALF_DOWN
            return df.format(value).toDouble()
        }
        @JvmStatic
        fun roundFloatToTwoDecimals(value: Float?): Float {
            val symbols = DecimalFormatSymbols(Locale.US)
            val df = DecimalFormat("#.##", symbols)
            df.roundingMode = RoundingMode.HALF_DOWN
            return df.format(value).toFloat()
        }

        @JvmStatic
        fun isColorLight(color: Int): Boolean {
            if (color == Color.TRANSPARENT) {
                return false
            }
            return ColorUtils.calculateLuminance(color) > 0.5
        }

        @JvmStatic
        fun applyAlpha(alphaFactor: Float, backgroundColor: Int, overlayColor: Int): Int {
            val overlay = ColorUtils.setAlphaComponent(
                overlayColor,
                Math.round(Color.alpha(overlayColor) * alphaFactor)
            )
            return ColorUtils.compositeColors(overlay, backgroundColor)
        }

        @JvmStatic
        fun concatBytes(bytes: Array<ByteArray?>?): ByteArray {
            // The total size is summed first, so a null array or any null element throws before
            // the early returns. A single element is returned as the same array, and [[1, 2], [3]]
            // gives [1, 2, 3].
            val size = bytes!!.fold(0) { acc, byteArray -> acc + byteArray!!.size }
            when {
                bytes.isEmpty() -> return ByteArray(0)
                bytes.size == 1 -> return bytes[0]!!
            }
            val byteBuffer = ByteBuffer.allocate(size)
            bytes.forEach { byteBuffer.put(it!!) }
            return byteBuffer.array()
        }

        @JvmStatic
        fun getParcelableCompat(bundle: Bundle, key: String?): Any? {
            return if (Build.VERSION.SDK_INT >= 34) {
                BundleCompat.getParcelable(
                    bundle,
                    key,
                    androidx.activity.result.a_2::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                val parcelable: Parcelable? = bundle.getParcelable(key)
                if (androidx.activity.result.a_2::class.java.isInstance(parcelable)) parcelable else null
            }
        }

        @JvmStatic
        fun objectsEqual(a: Any?, b: Any?): Boolean
        {
            return a === b || (a != null && a == b)
        }
    }
}
