/*
 * Turns each invoke call, identified by the invoked method's name, into a call on the app's
 * PayUCustomBrowserCallback, usually after logging an analytics event. All state comes from one
 * UpiSdkWrapper: callback holds the target, analytics the logger, and schedulerProvider,
 * executorProvider and syncProvider are read as the activity, config and analytics builder for the
 * event's parameters. The name is tested in three separate groups run one after another, so a
 * single name can match in more than one group. Unknown names do nothing, and any completed call
 * returns null.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;

import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserSingleton;
import com.payu.custombrowser.util.AnalyticsBuilder;
import com.payu.custombrowser.util.CustomBrowserLogger;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.custombrowser.ConfigUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class CallbackInvocationHandler implements InvocationHandler {

    /**
     * Shared with the wrapper that created this handler; its fields are read on every call, so
     * values set after construction, such as callback, take effect.
     */
    public final UpiSdkWrapper wrapper;

    public CallbackInvocationHandler(UpiSdkWrapper wrapper) {
        this.wrapper = wrapper;
    }

    // Forwards callbacks of the reflectively loaded UPI SDK to the custom browser callback
    @Override
    public final Object invoke(Object proxy, Method method, Object[] args) {
        // Names are compared case-insensitively, so onpaymentoptionsuccess also matches; this flag
        // serves only the first test.
        boolean hasInitSuccessUPI = method.getName().equalsIgnoreCase("onPaymentOptionSuccess");
        UpiSdkWrapper upiSdkWrapper = wrapper;

        if (hasInitSuccessUPI) {
            // In this first group, the success and failure branches pass only args[0] to the
            // callback and null as its second argument.
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "   Success cb UpiWrapper " + args[0]);

            // Analytics are logged only when executorProvider is non-null, which the no-arg
            // wrapper constructor does not set. It is then cast to CustomBrowserConfig,
            // syncProvider to AnalyticsBuilder and schedulerProvider to Activity, so a wrong type
            // throws out of invoke.
            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "success_transaction", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }

            if (upiSdkWrapper.callback != null) {
                PayUCustomBrowserCallback payUCustomBrowserCallback = (PayUCustomBrowserCallback) upiSdkWrapper.callback;
                // Concatenation turns any argument into text, so a null args[0] reaches
                // onPaymentSuccess as the word null instead of failing.
                String str = "" + args[0];
                payUCustomBrowserCallback.onPaymentSuccess(str, null);
            }

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {

            CustomBrowserLogger.log("Failure cb Upiwrapper " + args[0]);

            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }

            // Casting a null callback only prints null here, so this log line needs no null check.
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "CbListener " + ((PayUCustomBrowserCallback) upiSdkWrapper.callback));

            if (upiSdkWrapper.callback != null) {
                PayUCustomBrowserCallback payUCustomBrowserCallback2 = (PayUCustomBrowserCallback) upiSdkWrapper.callback;
                // Here onPaymentFailure gets a null second argument, unlike the later
                // onPaymentFailure branch, which forwards args[1].
                String str2 = "" + args[0];
                payUCustomBrowserCallback2.onPaymentFailure(str2, null);
            }
        } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
            // Same failure log text as the branch above, but the analytics event name differs, so
            // the two cases stay apart in analytics.
            CustomBrowserLogger.log("Failure cb Upiwrapper " + args[0]);
            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "failure_transaction_onUpiErrorReceived", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "CbListener " + ((PayUCustomBrowserCallback) upiSdkWrapper.callback));
            if (upiSdkWrapper.callback != null) {
                PayUCustomBrowserCallback payUCustomBrowserCallback3 = (PayUCustomBrowserCallback) upiSdkWrapper.callback;
                // This name carries two arguments: args[0] must be an Integer code, or the cast
                // throws ClassCastException, and args[1] becomes the message text.
                Integer num = (Integer) args[0];
                String str = "" + args[1];
                payUCustomBrowserCallback3.onCBErrorReceived(num, str);
            }

        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "Payment Option cbInit Success");

            // The ternary reduces to the same non-null test that the other branches use.
            if ((upiSdkWrapper.executorProvider != null ? 1 : 0) != 0) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "_onPaymentOptionInitialisationSuccess", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }
            // Reports the PHONEPE option as available without reading any argument; the event name
            // here starts with an underscore.
            CustomBrowserResultData customBrowserResultData = new CustomBrowserResultData();
            customBrowserResultData.setPaymentOption(PaymentOption.PHONEPE);
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "paymentoptioninitsuccess  type>> " + customBrowserResultData.getPaymentOption());
            customBrowserResultData.setPaymentOptionAvailable(true);

            // Initialisation success goes out through isPaymentOptionAvailable rather than a
            // separate callback, and only when callback is set.
            if (upiSdkWrapper.callback != null) {
                ((PayUCustomBrowserCallback) upiSdkWrapper.callback).isPaymentOptionAvailable(customBrowserResultData);
            }
        } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {

            if ((upiSdkWrapper.executorProvider != null ? 1 : 0) != 0) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "isPaymentOptionAvailable", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }

            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "Payment Option isPaymentOptionAvailable cb");
            CustomBrowserResultData customBrowserResultData2 = new CustomBrowserResultData();
            // args[0] is the availability flag, cast to Boolean, and args[1] is the option code;
            // both must be present or indexing fails.
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "paymentoption available cb type>> " + args[1] + ((Boolean) args[0]));

            // Codes are matched exactly and case-sensitively: PPINTENT, SAMPAY and Tez each select
            // their PaymentOption, and any other code selects none, yet the result is still
            // completed and sent.
            if (args[1].toString().equals("PPINTENT")) {
                customBrowserResultData2.setPaymentOption(PaymentOption.PHONEPE);
            } else if (args[1].toString().equals("SAMPAY")) {
                customBrowserResultData2.setPaymentOption(PaymentOption.SAMSUNGPAY);
            } else if (args[1].toString().equals("Tez")) {
                customBrowserResultData2.setPaymentOption(PaymentOption.TEZ);
            }

            customBrowserResultData2.setPaymentOptionAvailable((Boolean) args[0]);
            // The singleton records the option whether or not it is available: for args {false,
            // SAMPAY} it stores SAMSUNGPAY, and the result carries available false and the error
            // message SAMPAY.
            CustomBrowserSingleton.SINGLETON.setPaymentOption(customBrowserResultData2.getPaymentOption());
            customBrowserResultData2.setErrorMessage("" + args[1]);

            if (upiSdkWrapper.callback != null) {
                ((PayUCustomBrowserCallback) upiSdkWrapper.callback).isPaymentOptionAvailable(customBrowserResultData2);
            }
        }
        // This test stands apart from the group above, so it runs after whatever that group did,
        // and it is the only branch that forwards args[1] as the failure's second argument.
        if (method.getName().equalsIgnoreCase("onPaymentFailure")) {

            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "onPayment Failure UpiWrapper Cb " + args[0]);

            if ((upiSdkWrapper.executorProvider != null ? 1 : 0) != 0) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "failure_transaction_onPaymentFailure", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }

            // For example, args {E01, null} reaches onPaymentFailure as the strings E01 and null.
            if (upiSdkWrapper.callback != null) {
                PayUCustomBrowserCallback payUCustomBrowserCallback4 = (PayUCustomBrowserCallback) upiSdkWrapper.callback;
                String str3 = "" + args[0];
                payUCustomBrowserCallback4.onPaymentFailure(str3, "" + args[1]);
            }
        }

        // Start of the third group. From here on the callback is cast and called with no null
        // check, so callback must be set before any of these names arrive, or invoke throws
        // NullPointerException.
        if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "onPayment Success UpiWrapper Cb " + args[0]);

            if (upiSdkWrapper.executorProvider != null) {
                // Logs the same success_transaction event as the onPaymentOptionSuccess branch but
                // also passes args[1] on as the second argument.
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "success_transaction", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }

            PayUCustomBrowserCallback payUCustomBrowserCallback5 = (PayUCustomBrowserCallback) upiSdkWrapper.callback;
            String str4 = "" + args[0];
            payUCustomBrowserCallback5.onPaymentSuccess(str4, "" + args[1]);
        } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {

            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "onPaymentTerminate", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "onPaymentTerminate UpiWrapper Cb ");
            ((PayUCustomBrowserCallback) upiSdkWrapper.callback).onPaymentTerminate();
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "onPaymentOptionInitialisationSuccess", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_SUCCESS");
            CustomBrowserResultData customBrowserResultData3 = new CustomBrowserResultData();
            customBrowserResultData3.setPaymentOption(PaymentOption.PHONEPE);
            customBrowserResultData3.setPaymentOptionAvailable(true);
            ((PayUCustomBrowserCallback) upiSdkWrapper.callback).isPaymentOptionAvailable(customBrowserResultData3);
            // Only this branch stores PHONEPE in the singleton, after the callback has returned.
            CustomBrowserSingleton.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
        } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {

            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "trxn_status", "onPaymentOptionInitialisationFailure", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }

            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "PAYMENT_OPTION_INIT_FAILURE type>> " + args[1]);

            CustomBrowserResultData customBrowserResultData4 = new CustomBrowserResultData();
            // args[1] must be a String when present, since it is cast. Matching lowercases it and
            // checks substrings in the order tez, ppintent, sampay, so SAMPAY unavailable becomes
            // sampay unavailable and selects SAMSUNGPAY.
            if (args[1] != null) {
                CustomBrowserLogger.log("Check description " + ((String) args[1]).toLowerCase());
                String lowerCase = ((String) args[1]).toLowerCase();
                if (lowerCase.contains("tez")) {
                    customBrowserResultData4.setPaymentOption(PaymentOption.TEZ);
                } else if (lowerCase.contains("ppintent")) {
                    customBrowserResultData4.setPaymentOption(PaymentOption.PHONEPE);
                } else if (lowerCase.contains("sampay")) {
                    customBrowserResultData4.setPaymentOption(PaymentOption.SAMSUNGPAY);
                }
            }
            // The option is removed from the singleton even when no code matched;
            // removePaymentOption then gets whatever getPaymentOption returns for a fresh result.
            // The error message keeps the raw description, or the word null.
            CustomBrowserSingleton.SINGLETON.removePaymentOption(customBrowserResultData4.getPaymentOption());
            customBrowserResultData4.setPaymentOptionAvailable(false);
            customBrowserResultData4.setErrorMessage("" + args[1]);
            ((PayUCustomBrowserCallback) upiSdkWrapper.callback).isPaymentOptionAvailable(customBrowserResultData4);
        } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {

            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "Check Validilty upiwrapper cb");
            // A new PackageListDialogFragment goes to the callback with the entered text so the
            // callback can call its verifyVpa, which builds its own wrapper instead of reusing
            // this one.
            PackageListDialogFragment fragment = new PackageListDialogFragment();
            PayUCustomBrowserCallback payUCustomBrowserCallback = ((PayUCustomBrowserCallback) upiSdkWrapper.callback);
            String str = "" + args[0];
            // args[0] is the entered address converted to text, so a null argument becomes the
            // word null.
            payUCustomBrowserCallback.onVpaEntered(str, fragment);
        } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
            // Both back events log under the user_input category rather than trxn_status.
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "On Back Approve");
            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "user_input", "back_button_ok", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }
            ((PayUCustomBrowserCallback) upiSdkWrapper.callback).onBackApprove();
        } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "On Back Dismiss");
            if (upiSdkWrapper.executorProvider != null) {
                upiSdkWrapper.logAnalytics((Activity) upiSdkWrapper.schedulerProvider, "user_input", "back_button_cancel", null, ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "key"), ConfigUtils.getParam((CustomBrowserConfig) upiSdkWrapper.executorProvider, (AnalyticsBuilder) upiSdkWrapper.syncProvider, "txnId"));
            }
            ((PayUCustomBrowserCallback) upiSdkWrapper.callback).onBackDismiss();
        } else if (method.getName().equalsIgnoreCase("onBackButton")) {
            // No analytics are logged for this name, and args[0] must be an AlertDialog.Builder,
            // or the cast throws.
            CustomBrowserLogger.log("Class Name: " + CallbackInvocationHandler.class.getCanonicalName() + "On Back Button");
            ((PayUCustomBrowserCallback) upiSdkWrapper.callback).onBackButton((AlertDialog.Builder) args[0]);
        }
        // Every recognised or unknown name ends here with null.
        return null;
    }
}
