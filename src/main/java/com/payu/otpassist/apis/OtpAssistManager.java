/*
 * Keeps static state for a transaction status check: merchant key, request body, hash, the UTC
 * date used for the hash, a timer and poll counters. startTxnStatusCheck takes key and txnid from
 * a map built from the config's post data, then calls requestHash. requestHash passes a hash
 * request to a callback, with this manager as listener. onHashGenerated either stores the hash or
 * reports error 1001 through notifyError.
 */
package com.payu.otpassist.apis;

import android.os.Handler;
import android.os.Looper;

import androidx.core.content.res.m;
import androidx.privacysandbox.ads.adservices.java.internal.a_2;

import com.payu.otpassist.PayUOtpAssistConfig;
import com.payu.otpassist.listeners.PayUHashGenerationListener;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;
import java.util.Timer;

public final class OtpAssistManager implements PayUHashGenerationListener {
    public static OtpAssistViewModel viewModel;
    public static final OtpAssistManager INSTANCE = new OtpAssistManager();
    public static String merchantKey;
    public static String hash;
    public static String gmtDate;
    public static Timer timer = new Timer();
    public static int pollCount;
    public static int maxPolls;
    public static String txnRequestBody;

    /**
     * Only the first call after the timer is set cancels it and posts a task with the code and
     * message to the main looper, because timer is then set to null. Later calls still post an
     * empty string to the view model and log the error event.
     */
    public static void notifyError(int i, String message) {
        OtpAssistViewModel otpAssistViewModel = viewModel;
        if (otpAssistViewModel != null) {
            otpAssistViewModel.postToMainThread("");
        }
        Timer timer2 = timer;
        if (timer2 != null) {
            timer2.cancel();
            timer = null;
            new Handler(Looper.getMainLooper()).post(new m(i, message));
        }
        OtpAssistViewModel otpAssistViewModel2 = viewModel;
        if (otpAssistViewModel2 != null) {
            otpAssistViewModel2.logEvent("otp_assist_event", "error");
        }
    }

    /**
     * A null body is treated as an empty string. gmtDate is kept in a static field and overwritten
     * on each call.
     */
    public final void requestHash(String str) {
        String str2;
        if (str == null) {
            str2 = "";
        } else {
            str2 = str;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        Date time = calendar.getTime();
        // Formatter is set to UTC, so the printed time does not depend on the device time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        gmtDate = simpleDateFormat.format(time);
        StringBuilder sb = a_2.v(str2, "|");
        sb.append(gmtDate);
        sb.append("|");
        hashMap.put("hashString", sb.toString());
        // onHashGenerated reads the result back under this same value as its key, so the two
        // strings must stay equal.
        hashMap.put("hashName", "check_secure_txn_status");
        PayUOtpAssistCallback callback = com.facebook.internal.security.b.a;
        // With no callback present, no hash is requested and the hash field keeps its previous
        // value.
        if (callback != null) {
            callback.generateHash(hashMap, this);
        }
    }

    public final void startTxnStatusCheck() {
        PayUOtpAssistConfig config = com.facebook.internal.security.b.b;
        String str = "";
        String postData;
        // A missing config and missing post data both fall back to an empty string, and a missing
        // key or txnid becomes an empty string instead of null.
        if (config == null || (postData = config.getPostData()) == null) {
            postData = "";
        }
        HashMap urlParams = com.facebook.share.internal.c.d(postData);
        merchantKey = urlParams.containsKey("key") ? String.valueOf(urlParams.get("key")) : "";
        txnRequestBody = a_2.C("{\"txnId\":[\"", urlParams.containsKey("txnid") ? String.valueOf(urlParams.get("txnid")) : str, "\"]}");
        requestHash(txnRequestBody);
    }

    @Override
    public final void onHashGenerated(HashMap hashMap) {
        String str = (String) hashMap.get("check_secure_txn_status");
        // A null or zero-length hash ends the flow with error 1001 through notifyError, which also
        // stops the timer.
        if (str == null || str.length() == 0) {
            notifyError(1001, "Hash is null or empty, please verify.");
        } else {
            hash = str;
        }
    }
}
