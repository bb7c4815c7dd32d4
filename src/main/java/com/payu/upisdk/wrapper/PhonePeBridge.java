/*
 * Sends payment requests to a plugin class that is looked up by name at run time and called only
 * through reflection. Both entry points first copy the callback registered on
 * UpiSdkManager.SINGLETON into the inherited b_2 field. They then make sure wrapperInstance exists
 * and invoke its methods by name. The wrapper is built with handler, which holds a back reference
 * to this bridge. makePayment fills activityRef, helper, upiConfig and analytics. Until it runs,
 * activityRef is null and logTransactionStatus skips logging.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.app.z;

import com.payu.payuanalytics.analytics.model.PayUAnalytics;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkManager;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.ProfileObserver;
import com.payu.upisdk.util.UpiSdkState;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;

/** PhonePe plugin bridge via proxy class loading. */
public final class PhonePeBridge extends z {

    /**
     * Created once per bridge with this bridge passed in, then handed to the wrapper's constructor
     * as its InvocationHandler.
     */
    public final PhonePeCallbackHandler handler;
    /**
     * Raw WeakReference to the Activity passed to makePayment. The weak hold lets the Activity be
     * collected, and logTransactionStatus checks for a finishing or destroyed Activity before
     * using it.
     */
    public WeakReference activityRef;
    /**
     * analytics, helper and upiConfig stay null until makePayment sets them, and
     * logTransactionStatus reads all three.
     */
    public PayUAnalytics analytics;
    public UpiConfig upiConfig;
    public ProfileObserver helper;
    /**
     * Set only by createWrapperInstance. a() rebuilds it on every call, while makePayment builds
     * it only when it is still null.
     */
    public Object wrapperInstance;

    public PhonePeBridge() {
        super(5);
        handler = new PhonePeCallbackHandler(this);
    }

    /**
     * Logs a trxn_status_upi_sdk event with the given status, tagged with the key and txnId values
     * read from the stored post data through helper. Any exception is caught and only written to
     * the SDK log, so callers never see a failure from this method.
     */
    public static void logTransactionStatus(PhonePeBridge _this, String status) {
        try {
            // Logging happens only while a stored Activity is neither finishing nor destroyed; a
            // null activityRef skips it.
            if (_this.activityRef != null && !((Activity) _this.activityRef.get()).isFinishing() && !((Activity) _this.activityRef.get()).isDestroyed()) {
                _this.analytics.log(
                        _this.helper.buildAnalyticsEvent(
                                ((Activity) _this.activityRef.get()).getApplicationContext(),
                                "trxn_status_upi_sdk",
                                status,
                                _this.helper.getValueFromPostData(_this.upiConfig.getPayuPostData(), "key"),
                                _this.helper.getValueFromPostData(_this.upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception exception) {
            UpiSdkState.log(androidx.privacysandbox.ads.adservices.java.internal.a_2.w("Class analyticsLogging: trxn_status_upi_sdk ", status, " ").append(exception.getMessage()).toString());
        }
    }

    /**
     * Checks whether the plugin's payment option is available by building a fresh wrapper and
     * invoking its checkForPaymentAvailability(Context, String, String, String). The value
     * returned by invoke is ignored.
     */
    @Override
    public final void a(
            Activity context,
            String paymentOptionHash,
            String merchantKey,
            String userCredentials) {
        // The inner catch logs a failure and wraps it in a checked Exception. The outer catch
        // rethrows it through sneakyThrow, because this override declares no checked exceptions.
        try {
            PayUUPICallback callback = UpiSdkManager.SINGLETON.callback;
            // b_2 is overwritten only when a callback is registered, so an earlier one is kept
            // when the singleton's callback is null.
            if (callback != null) {
                b_2 = callback;
            }
            try {
                createWrapperInstance();
                UpiSdkState.log("Class Name: " + PhonePeBridge.class.getCanonicalName() + " PaymentOptionHash " + paymentOptionHash + "\n Merchant key " + merchantKey + "\nUser credentials " + userCredentials);
                // The lookup uses exact parameter types on the runtime class. A wrapper without
                // this signature throws NoSuchMethodException, which is wrapped below.
                wrapperInstance.getClass()
                        .getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class)
                        .invoke(wrapperInstance, context, paymentOptionHash, merchantKey, userCredentials);
            } catch (Exception exception) {
                UpiSdkState.log("Class Name: " + PhonePeBridge.class.getCanonicalName() + "checkForPaymentOptionAvailability exception " + exception.getCause());
                throw new Exception(exception);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Starts a payment. It reuses an existing wrapper and records the Activity, config and
     * analytics for later status logging. It then passes version values to helper, then invokes
     * the wrapper's makePayment with the post data, the user-cache flag and the custom progress
     * view.
     */
    public final void makePayment(Activity context, UpiConfig upiConfig) throws Exception {
        try {
            PayUUPICallback callback = UpiSdkManager.SINGLETON.callback;
            if (callback != null) {
                b_2 = callback;
            }
            // A wrapper built by an earlier a() call is kept, so it stays bound to the same
            // handler.
            if (wrapperInstance == null) {
                createWrapperInstance();
            }
            // These fields are replaced on every payment, so later status logs use the newest
            // Activity and config.
            activityRef = new WeakReference<>(context);
            helper = new ProfileObserver(0);
            this.upiConfig = upiConfig;
            analytics = UpiSdkState.getAnalytics(context.getApplicationContext());
            UpiSdkState.log("Class Name: " + PhonePeBridge.class.getCanonicalName() + " Postdata " + upiConfig.getPayuPostData());
            // Both setFieldValue calls pass the plugin class name, a value and a key:
            // Upi.cbVersion under cb_version_name, and a fixed SDK version string under
            // upi_sdk_version. They run before the payment call.
            helper.setFieldValue("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            helper.setFieldValue("com.payu.phonepe.PhonePe", "1.7.3", "upi_sdk_version");
            wrapperInstance.getClass()
                    .getMethod("makePayment", Activity.class, String.class, Boolean.class, View.class)
                    .invoke(wrapperInstance, context, upiConfig.getPayuPostData(), upiConfig.isPhonePeUserCacheEnabled(), upiConfig.getProgressDialogCustomView());
        } catch (Exception exception) {
            UpiSdkState.log("Class name " + PhonePeBridge.class.getCanonicalName() + " Exception " + exception.getMessage());
            // Any failure, including a missing wrapper class or method, is logged and rethrown
            // wrapped, with the original exception as its cause.
            throw new Exception(exception);
        }
    }

    /**
     * Loads com.payu.phonepe.PhonePeWrapper through this class's own loader and calls its declared
     * constructor that takes an InvocationHandler, passing handler. setAccessible allows a
     * non-public constructor. On any failure, wrapperInstance keeps its earlier value.
     */
    public final void createWrapperInstance() throws Exception {
        try {
            Class<?> clazz = PhonePeBridge.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper");
            Constructor<?> constructor = clazz.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            wrapperInstance = constructor.newInstance(handler);
        } catch (Exception exception) {
            UpiSdkState.log("Class name " + PhonePeBridge.class.getCanonicalName() + " Exception " + exception.getMessage());
            throw new Exception(exception);
        }
    }

    // Rethrows a checked exception from a method that does not declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the Throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...) to satisfy
        // the compiler's flow check.
        throw (T) thrown;
    }
}
