/*
 * Starts OTP verification in the view model's coroutine scope, passing the mobile number, OTP,
 * method, role and device id to VerifyOtpRequestCoroutine together with this view model.
 */
package com.ralrazo.astrology.ui.fragments.authentication.verifyOtp;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VerifyOtpViewModel extends ViewModel {
    public boolean loading;
    public final MutableLiveData result = new MutableLiveData<>();
    /**
     * Alias of result: both names refer to one MutableLiveData, so either can be observed.
     */
    public final MutableLiveData resultData = result;

    public final void verifyOtp(String mobileNo, String otp, String method, String role, String deviceId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new VerifyOtpRequestCoroutine(mobileNo, otp, method, role, deviceId, this).request(continuation));
    }
}
