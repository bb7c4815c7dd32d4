/*
 * Starts an OTP send request in the view model's coroutine scope, so the work is cancelled when
 * the view model is cleared.
 */
package com.ralrazo.astrology.ui.fragments.authentication.sendOtp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SendOtpViewModel extends ViewModel {
    public boolean loading;
    public final MutableLiveData result = new MutableLiveData<>();
    /**
     * Same object as result, so observers of resultData see every value posted to result.
     */
    public final MutableLiveData resultData = result;
    public final String otpType = "1";

    public final void sendOtp(String mobileNo, String dailCode, String method) {
        // The request lambda receives this view model along with the three strings, so it can
        // write its outcome back into result.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new SendOtpRequestLambda(mobileNo, dailCode, method, this).invoke(continuation));
    }
}
