/*
 * Gathers unrelated static helpers in one object: a circular-reveal animator, gated debug logging,
 * visibility and payment-state checks, Lottie keyframe parsing wrappers, RSA-encrypted preference
 * storage, emoji font lookup and aggregation of analytics values. The object holds no state of its
 * own. State lives in PayUUtils' preferences and key pair, and in the map inside u. saveEncrypted
 * and readEncrypted work as a pair: text written with the public key is read back with the private
 * key of the same pair. createRevealAnimator needs the view's revealInfo set before it is called.
 */
package com.payu.gpay.utils

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Build
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewAnimationUtils

import androidx.core.provider.FontRequest
import androidx.emoji2.text.s
import androidx.emoji2.text.t

import com.airbnb.lottie.k
import com.airbnb.lottie.parser.r
import com.airbnb.lottie.utils.h
import com.facebook.appevents.u
import com.facebook.internal.M
import com.facebook.x
import com.google.android.material.circularreveal.CircularRevealWidget
import com.payu.base.models.PaymentState
import com.payu.india.Model.PaymentInfo
import com.payu.india.Model.PaymentProductDetails
import com.payu.socketverification.socketclient.client.PayUUtils

import java.util.Arrays
import java.util.Collections

import javax.crypto.Cipher

object ViewVisibilityUtils {

    /**
     * Returns the bound that value crosses, else value: clamp(15, 0, 10) gives 10 and clamp(-3, 0,
     * 10) gives 0. The min test runs first, so if min exceeds max, a value below min yields min.
     */
    fun clamp(value: Int, min: Int, max: Int) = if (value < min) min else if (value > max) max else value

    fun createRevealAnimator(
        view: CircularRevealWidget,
        x: Float,
        y: Float,
        maxRadius: Float
    ): AnimatorSet {

        // Animates the widget toward a RevealInfo centred at x, y with radius maxRadius, paired
        // below with the platform clip animation.
        val revealAnimator = ObjectAnimator.ofObject(
            view, com.google.android.material.circularreveal.c.a, com.google.android.material.circularreveal.b.b,
            *arrayOf(CircularRevealWidget.RevealInfo(x, y, maxRadius))
        )

        // The current radius is the start of the clip animation, so a null revealInfo throws
        // IllegalStateException.
        val revealInfo = view.revealInfo ?: throw IllegalStateException(
            "Caller must set a non-null RevealInfo before calling this."
        )

        // Coordinates are truncated to whole pixels, so 12.9 becomes 12. The widget must also be a
        // View, or the cast throws ClassCastException.
        val anim = ViewAnimationUtils.createCircularReveal(
            view as View, x.toInt(), y.toInt(), revealInfo.radius, maxRadius
        )

        val revealSet = AnimatorSet()
        // Both animators start together so the property animation and the clip run in step; the
        // caller still has to start the returned set.
        revealSet.playTogether(revealAnimator, anim)

        return revealSet
    }

    @Synchronized
    fun logDebug(message: String) {
        // Messages appear only when the PAYU tag is enabled for VERBOSE, which is below Android's
        // default INFO level. @Synchronized serialises callers on this object.
        if (Log.isLoggable("PAYU", Log.VERBOSE)) {
            Log.v("PAYU", message)
        }
    }

    fun hide(view: View) {
        // GONE removes the view from layout, so its space is reclaimed, unlike INVISIBLE.
        view.visibility = View.GONE
    }

    /**
     * Compares the stored state string with enum names. "INTENT" is eligible, but any other name,
     * including a different letter case, is not.
     */
    val PaymentInfo.isEligibleState: Boolean
        get() = this.paymentState in arrayOf(
            PaymentState.Default.name, PaymentState.INTENT.name, PaymentState.VPAEligibility.name
        )

    /**
     * Removes in place every entry whose productName is absent from allowedCards. Every element
     * must be a PaymentProductDetails, or the cast throws ClassCastException.
     */
    fun ArrayList<Any>.retainAllowed(allowedCards: Array<String>) {
        if (size > 0) {
            with(iterator()) {
                while (hasNext()) {
                    if ((next() as PaymentProductDetails).productName !in allowedCards)
                        // Removing through the iterator avoids the ConcurrentModificationException
                        // that a direct list removal would raise during iteration.
                        remove()
                }
            }
        }
    }

    /**
     * Reads keyframes with 1.0 as the third argument and wraps them with the trailing number 0.
     * The parse wrappers below differ only in reader type, third argument, value parser, flag and
     * trailing number.
     */
    fun parseFloatAnimatable(
        reader: com.airbnb.lottie.parser.moshi.c,
        composition: k
    ): com.airbnb.lottie.model.animatable.a_2 {
        return com.airbnb.lottie.model.animatable.a_2(
            r.a(
                reader,
                composition,
                1.0f,
                com.airbnb.lottie.parser.f.b,
                false
            ),
            0
        )
    }

    /**
     * Same path, but the third argument comes from h.c() and the flag is true.
     */
    fun parseVectorAnimatable(
        reader: com.airbnb.lottie.parser.moshi.c,
        composition: k
    ): com.airbnb.lottie.model.animatable.a_2 {
        return com.airbnb.lottie.model.animatable.a_2(
            r.a(
                reader,
                composition,
                h.c(),
                com.airbnb.lottie.parser.f.f,
                true
            ),
            3
        )
    }

    /**
     * isDp chooses between h.c() and 1 for the third argument; the other arguments are fixed.
     */
    fun parseScaledAnimatable(
        reader: com.airbnb.lottie.parser.moshi.b,
        composition: k,
        isDp: Boolean
    ): com.airbnb.lottie.model.animatable.b {
        return com.airbnb.lottie.model.animatable.b(
            r.a(
                reader,
                composition,
                if (isDp) h.c() else 1f,
                com.airbnb.lottie.parser.f.c,
                false
            ),
            1
        )
    }

    fun parseColorAnimatable(
        reader: com.airbnb.lottie.parser.moshi.b,
        composition: k
    ): com.airbnb.lottie.model.animatable.a_2 {
        return com.airbnb.lottie.model.animatable.a_2(
            r.a(
                reader,
                composition,
                1.0f,
                com.airbnb.lottie.parser.f.d,
                false
            ),
            2
        )
    }

    /**
     * Parses keyframes with an interpolator carrying propertyId. Each keyframe whose two values
     * hold arrays of different lengths is rebuilt on one merged, sorted set of distinct positions.
     * The list is overwritten in place, so it must be mutable.
     */
    fun parseShapeDataAnimatable(
        reader: com.airbnb.lottie.parser.moshi.c,
        composition: k,
        propertyId: Int
    ): com.airbnb.lottie.model.animatable.a_2 {
        val shapeDataInterpolator = com.airbnb.lottie.parser.l()
        shapeDataInterpolator.a = propertyId

        val keyframes = r.a(
            reader,
            composition,
            1f,
            shapeDataInterpolator,
            false
        )
        var i = 0
        while (i < keyframes.size) {
            var keyframe = keyframes[i]
            val startValue = keyframe.b
            val endValue = keyframe.c
            if (startValue != null && endValue != null) {
                val startShapeData = (startValue as com.airbnb.lottie.model.content.c).a
                val endShapeData = (endValue as com.airbnb.lottie.model.content.c).a

                if (startShapeData.size != endShapeData.size) { // Merge both position sets so start and end line up.
                    val valuesSize =
                        startShapeData.size + endShapeData.size

                    // Example: start [0, 0.5, 1] and end [0, 1] fill five slots as [0, 0.5, 1, 0,
                    // 1]. Sorting gives [0, 0, 0.5, 1, 1], and the pass below keeps [0, 0.5, 1].
                    val floats = FloatArray(valuesSize)
                    System.arraycopy(startShapeData, 0, floats, 0, startShapeData.size)
                    System.arraycopy(
                        endShapeData,
                        0,
                        floats,
                        startShapeData.size,
                        endShapeData.size
                    )

                    Arrays.sort(floats)
                    // NaN compares unequal to every float, so the first sorted value is always
                    // kept. Equal neighbours are then written once, compacted toward the front.
                    var last = Float.NaN
                    var distinctId = 0
                    for (key in 0 until valuesSize) {
                        val index = floats[key]
                        if (index != last) {
                            floats[distinctId++] = index
                            last = floats[key]
                        }
                    }

                    // Only the first distinctId slots hold compacted values; the leftover tail is
                    // dropped.
                    val fallbackValues = floats.copyOfRange(0, distinctId)
                    keyframe = com.airbnb.lottie.value.a_2(
                        startValue.b(fallbackValues),
                        endValue.b(fallbackValues)
                    )
                }
            }
            // Keyframes with a null value or equal-length arrays are written back unchanged.
            keyframes[i] = keyframe
            i++
        }

        return com.airbnb.lottie.model.animatable.a_2(keyframes, 1)
    }

    fun saveEncrypted(
        context: Context?,
        fileName: String?,
        key: String?,
        value: String?
    ) {
        // Without a context and file name nothing happens. A null value skips encryption but still
        // applies the editor.
        if (context != null && fileName != null) {
            val editor = PayUUtils.getSecurePreferences(context, fileName).edit()

            if (value != null && editor != null) {

                var encrypted: String? = null
                try {
                    val keyPair = PayUUtils.keyPair
                    // Without a key pair or public key, encrypted stays null and the stored value
                    // is kept.
                    if (keyPair != null && keyPair.public != null) {
                        // RSA with PKCS#1 v1.5 padding accepts at most the key size in bytes minus
                        // 11, which is 245 bytes for a 2048-bit key. A longer value throws, the
                        // exception is caught, and nothing is written.
                        val cipher =
                            Cipher.getInstance("RSA/ECB/PKCS1Padding")
                        cipher.init(Cipher.ENCRYPT_MODE, keyPair.public)
                        // Base64.DEFAULT inserts line breaks, which readEncrypted strips before
                        // decoding.
                        encrypted =
                            Base64.encodeToString(
                                cipher.doFinal(value.toByteArray()),
                                Base64.DEFAULT
                            )
                    }
                } catch (e: Exception) {
                    // Encryption failed; the stored value is kept.
                }

                encrypted?.let { editor.putString(key, it) }
            }

            editor?.apply()
        }
    }

    fun readEncrypted(
        context: Context?,
        fileName: String?,
        key: String?
    ): String? {
        // Returns the decrypted text. Returns null when context is null, the stored string is
        // null, no private key exists or decryption fails. Returns an empty string when reading
        // the preferences throws.
        if (context != null) {
            try {
                val encrypted = PayUUtils.getSecurePreferences(context, fileName).getString(key, "")

                encrypted?.let { currentValue ->
                    try {
                        val keyPair = PayUUtils.keyPair
                        if (keyPair != null && keyPair.private != null) {
                            val decoded = Base64.decode(currentValue.replace("\n", ""), Base64.DEFAULT)
                            val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                            cipher.init(Cipher.DECRYPT_MODE, keyPair.private)
                            // Because let is inline, this returns from readEncrypted itself rather
                            // than only from the lambda.
                            return String(cipher.doFinal(decoded))
                        }
                    } catch (e: Exception) {
                        // Decryption failed; falls through to null.
                    }
                }
            } catch (ex: Exception) {
                // Unreadable preferences are wiped.
                try {
                    // Clearing runs in its own try so that a second failure cannot escape.
                    PayUUtils.getSecurePreferences(context, fileName).edit()?.clear()?.apply()
                } catch (e: Exception) {
                }
                return ""
            }
        }

        return null
    }

    fun Context.createEmojiConfig(): t? {
        // Which factory is used depends on whether SDK_INT is at least 28.
        val emojiCompatConfigFactory =
            if (Build.VERSION.SDK_INT >= 28) androidx.emoji2.text.c() else com.google.android.material.shape.e()

        val packageManager = this.packageManager
        _COROUTINE.a_2.o(packageManager, "Package manager required to locate emoji font provider")

        // First emoji font provider that belongs to a system app.
        var providerInfo: ProviderInfo? = null
        for (resolveInfo in packageManager.queryIntentContentProviders(Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0)) {
            val info = resolveInfo.providerInfo ?: continue
            val applicationInfo = info.applicationInfo
            // Requiring FLAG_SYSTEM skips providers from user-installed apps; the first qualifying
            // match wins, and none leaves the result null.
            if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                providerInfo = info
                break
            }
        }

        val fontRequest = if (providerInfo != null) {
            try {
                val authority = providerInfo.authority
                val providerPackage = providerInfo.packageName
                val signatures = emojiCompatConfigFactory.v(packageManager, providerPackage)
                val certificates = ArrayList<ByteArray>()
                for (signature in signatures) {
                    certificates.add(signature.toByteArray())
                }
                // singletonList makes one certificate set holding every signature of the provider
                // package.
                FontRequest(authority, providerPackage, "emojicompat-emoji-font", Collections.singletonList(certificates))
            } catch (e: PackageManager.NameNotFoundException) {
                // If the package is not found during the signature lookup, the error is logged at
                // wtf level and no config is built.
                Log.wtf("emoji2.text.DefaultEmojiConfig", e)
                null
            }
        } else {
            null
        }

        return fontRequest?.let { t(s(this, it)) }
    }

    /**
     * Folds each trimmed value into u.d_2 per key, keeping up to five comma-joined values. It then
     * serialises the whole map and submits a DeferredTask through x.c(). Throwables go to the
     * crash-shield handler, not the caller.
     */
    fun sendAnalyticsMap(analyticsMap: HashMap<String, String>) {
        // Returns at once when the crash-shield collection already contains u's class, skipping
        // all work.
        if (com.facebook.internal.instrument.crashshield.a_2.a.contains(u::class.java)) {
            return
        }
        try {
            if (!u.b.get()) {
                u.e.b()
            }
            for ((key, value) in analyticsMap) {
                // Strips leading and trailing spaces and control characters, the same set
                // String.trim removes.
                val trimmedValue = value.trim { it <= ' ' }

                if (u.d_2.containsKey(key)) {
                    val folded = M.O(u.e.c(key, trimmedValue))

                    val currAggregatedString = u.d_2[key]

                    val currAggregatedArray: Array<String> =
                        currAggregatedString?.split(",".toRegex())?.toTypedArray() ?: arrayOf()

                    val folds = mutableSetOf(*currAggregatedArray)

                    // A repeated value ends the whole call, not just this entry, so the remaining
                    // keys and the send are skipped.
                    if (folds.contains(folded)) {
                        return
                    }

                    // Keeps at most five values per key, dropping the oldest.
                    val aggSb = StringBuilder()
                    if (currAggregatedArray.isEmpty()) {
                        aggSb.append(folded)
                    } else if (currAggregatedArray.size < 5) {
                        aggSb.append(currAggregatedString)
                        aggSb.append(",")
                        aggSb.append(folded)
                    } else {
                        // Example: stored "a,b,c,d,e" plus a new "f" copies b through e and
                        // appends f, giving "b,c,d,e,f".
                        for (i in 1 until 5) {
                            aggSb.append(currAggregatedArray[i])
                            aggSb.append(",")
                        }
                        aggSb.append(folded)
                        folds.remove(currAggregatedArray[0])
                    }

                    u.d_2[key] = aggSb.toString()
                } else {
                    // The first value for a key is stored alone, without a comma.
                    u.d_2[key] = M.O(u.e.c(key, trimmedValue))
                }
            }

            // The whole map is serialised, not only the keys touched in this call.
            val jsonString = M.D(u.d_2)
            if (com.facebook.internal.instrument.crashshield.a_2.a.contains(u.e)) {
                return
            }

            try {
                x.c().execute(
                    com.payu.upisdk.upi.DeferredTask(
                        jsonString, 11
                    )
                )
            } catch (throwable: Throwable) {
                // Send failures are reported against u.e and do not reach the outer handler.
                com.facebook.internal.instrument.crashshield.a_2.a(u.e, throwable)
            }
        } catch (throwable: Throwable) {
            com.facebook.internal.instrument.crashshield.a_2.a(u::class.java, throwable)
        }
    }

    fun toStringHelper(instance: Any): com.bumptech.glide.disklrucache.b {
        // Passes the instance's simple class name, such as "App" for an App, to the b constructor.
        return com.bumptech.glide.disklrucache.b(instance.javaClass.simpleName)
    }

}
