/*
 * Runs one posted action chosen by the integer tag fixed at construction. Each branch casts the
 * untyped target and argument to the types its tag expects, so a mismatched pair fails with a
 * ClassCastException only when run() executes. Most branches hand both values to a static or
 * instance callback. A few do the work here: reading the advertising ID, filling card fields after
 * an NFC read, relaunching the OTP screen with a response, or requesting checkout data. Tags 16
 * and 17 chain: 16 computes a next state and posts a tag-17 action carrying it to a handler in a
 * shared holder, and 17 delivers that state and stops a looper.
 */
package androidx.activity

import android.app.job.JobParameters
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DefaultSpecialEffectsController
import androidx.fragment.app.J0
import androidx.fragment.app.V0
import androidx.lifecycle.DispatchQueue
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.google.firebase.perf.config.DeviceCacheManager
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.TraceMetric
import com.payu.assetprovider.model.ImageDetails
import com.payu.base.models.ErrorResponse
import com.payu.base.models.GoogleAdIdInfo
import com.payu.base.models.PaymentModel
import com.payu.checkoutpro.layers.PayUbizApiLayer
import com.payu.nfc.view.NFCActivity
import com.payu.otpassist.network.PayUAsyncTaskResponse
import com.payu.otpassist.network.PayUNetworkData
import com.payu.otpassist.network.`PayUNetworkHandler$networkCall$2`
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.AnalyticsUtils
import com.payu.ui.view.activities.CheckoutActivity
import java.io.IOException

/**
 * Not built: the tags of the runnable s that the release build merged from libraries and that no
 * app code builds (only tag 7, the chat's "rejoinRoom", is the app's): the PayU checkout and OTP
 * assist runnables, Firebase App Check / Realtime Database / Performance / Crashlytics and
 * datatransport job runnables, the fragment transition and lifecycle dispatch runnables. The
 * PayU SDK copies stay out of the build, and the rest name library internals by obfuscated names
 * and cannot compile against the served APIs, so they are kept here (src/main/not-built.txt).
 */
class SLibraryBranches(val tag: Int, val target: Any?, val argument: Any?) : Runnable {
    /**
     * Fixes the tag at 4 and ignores helper. Target holds the view and argument holds the rect;
     * branch 4 hands them to J0.j in the reverse order, rect first.
     */
    constructor(helper: J0, target: View, argument: Rect) : this(4, target, argument)

    override fun run() {
        // Tags 0 to 26 except 7 have their own branch; 7 and any other value fall to the else
        // branch, which assumes a CheckoutActivity target.
        when(tag) {
            6 -> DispatchQueue.a(target as DispatchQueue, argument as Runnable)
            18 -> PayUbizApiLayer.a(target as Function1<Any, Unit>, argument as PayUbizApiLayer)
            // Tags 20, 21 and 22 share one target type and go through its nullable field i. When i
            // is null the call is skipped and the argument is never cast. Tags 20 and 22 both call
            // loadNextState, with different argument types.
            22 -> (target as com.payu.checkoutpro.models.r).i?.loadNextState(argument as androidx.fragment.app.I)
            21 -> (target as com.payu.checkoutpro.models.r).i?.onError(argument as ErrorResponse)
            20 -> (target as com.payu.checkoutpro.models.r).i?.loadNextState(argument as PaymentModel)
            19 -> {
                // Turns the asset provider's ImageDetails into the base models' ImageDetails,
                // passing the drawable type through b.b and keeping the image, before the listener
                // receives it.
                val details = argument as ImageDetails
                (target as OnFetchImageListener).onImageGenerated(
                    com.payu.base.models.ImageDetails(
                        com.payu.checkoutpro.utils.b.b(details.drawableType), details.image
                    )
                )
            }
            // Passes false as the reschedule flag, so the scheduler treats the job as done rather
            // than retrying it.
            8 -> {
                (target as JobInfoSchedulerService).jobFinished(argument as JobParameters?, false)
            }
            1 -> {
                val runnable = argument as Runnable
                val executor = target as androidx.appcompat.app.s
                // If the runnable throws, the finally block still calls a(), and the exception
                // then propagates to whoever ran this action.
                try {
                    runnable.run()
                } finally {
                    // Move on to the next queued task even if this one failed
                    executor.a()
                }
            }
            25 -> {
                `PayUNetworkHandler$networkCall$2`.a(target as PayUAsyncTaskResponse?, argument as PayUNetworkData)
            }
            // The success visuals are shown first and regardless of the card listener; the fields
            // below are filled only when _COROUTINE.a_2.a is non-null.
            24 -> {
                (target as NFCActivity).j(
                    com.payu.nfc.a_2.payu_nfc_success,
                    com.payu.nfc.a_2.payu_nfc_reading_success_icon,
                    com.payu.nfc.d.payu_read_success_text,
                    false
                )

                _COROUTINE.a_2.a?.let { cardListener ->
                    val cardDetails = argument as com.payu.nfc.model.a_2
                    // Example: a c of "0427" gives expireTxt "27". A null c, or any length other
                    // than four such as "04/27", gives an empty string, and the expiry field is
                    // then left unchanged.
                    val expiry = cardDetails.c
                    // Keep only the last two characters of a four-character expiry
                    val expireTxt = if (expiry != null && expiry.length == 4) expiry.substring(2, 4) else ""
                    val cardNumber = cardDetails.a
                    val fragment = cardListener.b_2 as com.payu.ui.view.fragments.g
                    // An empty card number leaves field t as it was rather than clearing it.
                    if (cardNumber.length > 0) {
                        fragment.t?.text = cardNumber
                    }
                    // Example: a b of "04" and a c of "0427" write "04/27". If either part is
                    // empty, the field keeps its old text.
                    if (cardDetails.b.length > 0 && expireTxt.isNotEmpty()) {
                        fragment.x?.text = "${cardDetails.b}/${expireTxt}"
                    }
                    // A fragment with no activity makes this throw a NullPointerException after
                    // the fields have already been written.
                    AnalyticsUtils.logNFCImpression(
                        fragment.activity ?: throw NullPointerException("null cannot be cast to non-null type android.content.Context"),
                        "NFC Card Details Filled"
                    )
                }
            }
            12 -> {
                AndroidAppCheckTokenProvider.f(target as TokenProvider.TokenChangeListener?, argument as AppCheckTokenResult)
            }
            5 -> {
                (target as androidx.fragment.app.o).c.iterator().forEach {
                    // Each entry in c yields an operation a. Entries whose c has a null view are
                    // skipped, and the rest get applyState with the argument as container.
                    val operation = (it as androidx.fragment.app.p).a
                    val view = operation.c.view
                    if (view != null) {
                        operation.a.applyState(view, argument as ViewGroup)
                    }
                }
            }
            4 -> {
                J0.j(argument as Rect?, target as View?);
            }
            3 -> {
                DefaultSpecialEffectsController.i(target as DefaultSpecialEffectsController, argument as V0)
            }
            2 -> {
                (target as androidx.core.content.res.b).h(argument as Typeface?)
            }
            15 -> {
                AppStartTrace.a(target as AppStartTrace?, argument as TraceMetric.Builder?);
            }
            14 -> {
                DeviceCacheManager.a(target as DeviceCacheManager?, argument as Context)
            }
            13 -> {
                AndroidAuthTokenProvider.c(target as TokenProvider.TokenChangeListener?, argument  as InternalTokenResult?)
            }
            9 -> {
                DefaultFirebaseAppCheck.a(target as DefaultFirebaseAppCheck?, argument as AppCheckToken?);
            }
            17 -> {
                // Delivers the state only when holder.a and its listener are both non-null. It
                // then quits the looper of holder.b with quitSafely, which lets messages already
                // due run but drops later ones. The quit happens even when nothing was delivered.
                val handlerHolder = target as com.payu.ui.j
                (handlerHolder.a as com.airbnb.lottie.network.e?)?.let{
                    (it.b_2 as PayUbizApiLayer).baseTransactionListener?.loadNextState(argument as androidx.fragment.app.I)
                }
                (handlerHolder.b as Handler?)?.apply{
                    looper?.quitSafely()
                }
            }
            16 -> {
                // invoke runs on the current thread. Only delivery of its result moves to the
                // handler in c_2, by posting an action built with 17, the same holder and the
                // result.
                val nextState = (target as androidx.datastore.preferences.b).invoke() as androidx.fragment.app.I
                val handlerHolder = argument as com.payu.ui.j
                (handlerHolder.c_2 as Handler).post(
                    s(17, handlerHolder, nextState)
                )
            }
            26->{
                val response = argument as String?
                (target as com.payu.otpassist.viewmodel.c).apply{
                    // h0 is set before the relaunch, so it holds the response even when n0 is null
                    // and nothing is started.
                    h0 = response
                    n0?.let { activity ->
                        val intent = Intent(
                            activity,
                            activity::class.java
                        ).apply {
                            // CLEAR_TOP with SINGLE_TOP on the activity's own class makes an
                            // existing instance in the task receive the intent through onNewIntent
                            // instead of a new one being created. The response travels in the
                            // "response" extra.
                            addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                        or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            putExtra("response", response)
                        }
                        n0?.startActivity(intent)
                    }
                }
            }
            10 -> {
                DefaultFirebaseAppCheck.g(target as DefaultFirebaseAppCheck?, argument as TaskCompletionSource<String>)
            }
            0->{
                t.`_access$addObserverForBackInvoker`(target as t, argument as N)
            }
            11 -> {
                UserMetadata.b((target as UserMetadata?), (argument as List<String>))
            }
            23 ->{
                val context = target as Context
                val callback = argument as androidx.datastore.core.q
                // getAdvertisingIdInfo blocks, so this tag must run off the main thread. Each of
                // the three caught failures answers the callback once with no info, false and the
                // exception message. Any other exception escapes without the callback being
                // called.
                var adInfo: AdvertisingIdClient.Info? =null
                try{
                    adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    callback.invoke(GoogleAdIdInfo(adInfo,true,null))
                }catch (e: IOException){
                    callback.invoke(GoogleAdIdInfo(null,false,e.message))
                }catch (e: GooglePlayServicesNotAvailableException){
                    callback.invoke(GoogleAdIdInfo(null,false,e.message))
                }catch(e : GooglePlayServicesRepairableException){
                    callback.invoke(GoogleAdIdInfo(null,false,e.message))
                }
            }
            else->{
                // Both blocks do nothing when activity.a is null. A null argument is stored in g0
                // as it is.
                val activity = target as CheckoutActivity
                activity.a?.apply {
                    g0 = argument as Bundle?
                    l0.setValue(System.currentTimeMillis())
                    // getApiLayer() is looked up for each call, and a null result skips only that
                    // call. The config request is issued before the payment options request, which
                    // reports to r(this, 9).
                    SdkUiInitializer.getApiLayer()?.fetchConfig()
                    SdkUiInitializer.getApiLayer()
                      ?.fetchPaymentOptions(
                            this@apply,
                            com.payu.ui.viewmodel.r(this@apply, 9)
                        )
                }

                // Looks up activity.a a second time, so the offer request, reporting to r(this,
                // 8), is issued after the payment options request.
                activity.a?.apply{
                    SdkUiInitializer.getApiLayer()?.fetchOfferDetails(com.payu.ui.viewmodel.r(this@apply, 8))
                }
            }
        }
    }
}
