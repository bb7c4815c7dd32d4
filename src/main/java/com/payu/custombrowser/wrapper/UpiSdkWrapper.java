/*
 * Holds the state used to load an optional UPI class by reflection, drive it and log analytics
 * about it, and separately acts as a seven-field source whose get assembles a k. The no-arg
 * constructor creates a CallbackInvocationHandler over this object. initUpiWrapper passes that
 * handler to the loaded class's constructor and keeps the instance in upiWrapper, and
 * checkPaymentOptionAvailability then calls that instance by reflection. The fields are public and
 * untyped, so their meaning depends on the constructor used and on whoever sets them. Failures in
 * the reflective calls and in logAnalytics are caught and logged rather than thrown.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.appevents.j;
import com.google.android.datatransport.runtime.backends.f;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.k;
import com.google.android.datatransport.runtime.scheduling.persistence.d;
import com.payu.custombrowser.Bank;
import com.payu.custombrowser.util.CustomBrowserLogger;
import com.payu.custombrowser.bean.CustomBrowserSingleton;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.payuanalytics.analytics.model.PayUAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.concurrent.Executor;

public final class UpiSdkWrapper implements com.google.android.datatransport.runtime.dagger.internal.b {

    /**
     * Overwritten from CustomBrowserSingleton before the availability check whenever the singleton
     * holds a callback.
     */
    public Object callback;
    public Object upiWrapper;
    public Object analytics;
    public Object schedulerProvider;
    public Object executorProvider;
    public Object syncProvider;
    /**
     * Final, so the handler made by the no-arg constructor is the one given to every UPI instance
     * this wrapper loads.
     */
    public final Object handler;

    public UpiSdkWrapper() {
        handler = new CallbackInvocationHandler(this);
    }

    public UpiSdkWrapper(RelativeLayout relativeLayout, TextView textView, RecyclerView recyclerView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView2, Button button) {
        this.callback = textView;
        this.upiWrapper = recyclerView;
        this.analytics = textView2;
        this.schedulerProvider = textView3;
        this.executorProvider = textView4;
        this.syncProvider = recyclerView2;
        this.handler = button;
    }

    /**
     * Stores the seven arguments in field order; get later reads callback directly and asks each
     * of the other six for its value.
     */
    public UpiSdkWrapper(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7) {
        this.callback = obj;
        this.upiWrapper = obj2;
        this.analytics = obj3;
        this.schedulerProvider = obj4;
        this.executorProvider = obj5;
        this.syncProvider = obj6;
        this.handler = obj7;
    }

    public void checkPaymentOptionAvailability(Activity activity, String upiWrapper, String analytics, String transactionId, String paymentType) {

        CustomBrowserLogger.log("paymentType " + paymentType);
        // Obtained before the try, so both the success path and the failure path can log their
        // event.
        BaseAnalytics baseAnalytics = j.a(activity);

        if (null != CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback()) {
            this.callback = CustomBrowserSingleton.SINGLETON.getPayuCustomBrowserCallback();
        }

        try {
            // Runs on every call and replaces any earlier instance. If loading fails it only logs,
            // a still-null upiWrapper then makes getClass throw, and the catch below logs the
            // not-available event.
            initUpiWrapper();

            Method getArgs = this.upiWrapper.getClass().
                    getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class);
            // Arguments are passed in a different order from this method's parameters: activity,
            // the upiWrapper text, transactionId, paymentType, then analytics last. That parameter
            // shadows the field, which is why the field is read through this.
            getArgs.invoke(this.upiWrapper, activity, upiWrapper, transactionId, paymentType, analytics);

            // Logged only after invoke returns without throwing; Bank supplies the key and
            // transaction id for both events.
            baseAnalytics.log(com.payu.custombrowser.util.AnalyticsBuilder.buildEvent(activity, "cb_loader_type", UpiSdkWrapper.class.getCanonicalName() + "PaymentOptionAvailability", "", Bank.keyAnalytics, Bank.transactionID, ""));
        } catch (Exception e) {
            CustomBrowserLogger.log("Class Name: " + UpiSdkWrapper.class.getCanonicalName() + " Exception catch " + e.getMessage());

            baseAnalytics.log(com.payu.custombrowser.util.AnalyticsBuilder.buildEvent(activity, "cb_loader_type", UpiSdkWrapper.class.getCanonicalName() + "PaymentOptionAvailability_notavailable", "", Bank.keyAnalytics, Bank.transactionID, ""));
        }
    }

    /**
     * category is passed twice, as the category and as the last event parameter.
     * CallbackInvocationHandler passes null for it and the config key and txnId as screen and
     * name. Any failure, including a null or non-PayUAnalytics analytics field, is only logged.
     */
    public void logAnalytics(Context application, String key, String value, String category, String screen, String name) {
        try {
            ((PayUAnalytics) this.analytics).log(com.payu.custombrowser.util.AnalyticsBuilder.buildEvent(application.getApplicationContext(), key, value, category, screen, name, category));
        } catch (Exception e) {
            CustomBrowserLogger.log("Class analyticsLogging: key" + key + " value" + value + " " + e.getMessage());
        }
    }

    // Loads the optional UPI SDK wrapper by reflection, passing this wrapper's callback handler
    public void initUpiWrapper() {
        try {
            // Looked up through this class's own loader, so when the UPI class is absent the
            // lookup throws and the catch below only logs.
            Constructor<?> newInstance = UpiSdkWrapper.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper").
                    getDeclaredConstructor(InvocationHandler.class);
            // Lets the constructor be called even if it is not public.
            newInstance.setAccessible(true);

            // handler must hold a CallbackInvocationHandler, as the no-arg constructor ensures, or
            // the cast throws and only a log line results.
            this.upiWrapper = newInstance.newInstance((CallbackInvocationHandler) this.handler);
            CustomBrowserLogger.log("Class Name: " + UpiSdkWrapper.class.getCanonicalName() + "UpiWrapper Initiated");
        } catch (Exception e) {
            CustomBrowserLogger.log("Class Name: " + UpiSdkWrapper.class.getCanonicalName() + "Exception " + e.getMessage());
        }
    }

    @Override
    public Object get(){
        // Reads the Context from field b of callback and casts the other six fields in a fixed
        // order, calling get on each. It builds two new helpers with the argument 2 and passes all
        // nine values to a new k in that order. Nothing here is caught, so a field of the wrong
        // type throws out of get.
        com.facebook.share.model.e eVar = (com.facebook.share.model.e) this.callback;
        Context context = (Context) eVar.b;
        f fVar = (f) ((javax.inject.a_2) this.upiWrapper).get();
        d dVar = (d) ((javax.inject.a_2) this.analytics).get();
        com.google.android.datatransport.runtime.scheduling.jobscheduling.c cVar = (com.google.android.datatransport.runtime.scheduling.jobscheduling.c) ((javax.inject.a_2) this.schedulerProvider).get();
        Executor executor = (Executor) ((javax.inject.a_2) this.executorProvider).get();
        com.google.android.datatransport.runtime.synchronization.c cVar2 = (com.google.android.datatransport.runtime.synchronization.c) ((javax.inject.a_2) this.syncProvider).get();
        com.facebook.internal.logging.dumpsys.e eVar2 = new com.facebook.internal.logging.dumpsys.e(2);
        com.facebook.internal.logging.dumpsys.c cVar3 = new com.facebook.internal.logging.dumpsys.c(2);
        com.google.android.datatransport.runtime.scheduling.persistence.c cVar4 = (com.google.android.datatransport.runtime.scheduling.persistence.c) ((javax.inject.a_2) this.handler).get();
        return new k(context, fVar, dVar, cVar, executor, cVar2, eVar2, cVar3, cVar4);
    }
}
