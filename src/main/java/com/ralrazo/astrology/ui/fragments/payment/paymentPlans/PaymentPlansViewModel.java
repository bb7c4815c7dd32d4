package com.ralrazo.astrology.ui.fragments.payment.paymentPlans;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.response.custom.PurchaseEventDataTransfer;

import kotlinx.coroutines.N;
import kotlinx.coroutines.flow.C;
import kotlinx.coroutines.flow.I;

/**
 * Each mutable field and its public counterpart hold the same instance.
 */
public final class PaymentPlansViewModel extends ViewModel {
    public PurchaseEventDataTransfer purchaseEventData;
    public final I mutableFlowState;
    public final MutableLiveData mutablePaymentStatus;
    public final MutableLiveData mutablePurchaseResult;
    public final MutableLiveData mutableRequest;
    public final MutableLiveData paymentStatus;
    public final I flowState;
    public final MutableLiveData purchaseResult;
    public final MutableLiveData request;
    public PaymentPlansViewModel() {
        super();
        // Starts with a placeholder purchase record until a real purchase replaces it.
        this.purchaseEventData = new PurchaseEventDataTransfer(0.0, 0.0, 0, null, null, null, 63, null);
        MutableLiveData mpr = new MutableLiveData<>();
        this.mutablePurchaseResult = mpr;
        this.purchaseResult = mpr;
        MutableLiveData mps = new MutableLiveData<>();
        this.mutablePaymentStatus = mps;
        this.paymentStatus = mps;
        MutableLiveData mr = new MutableLiveData<>();
        this.mutableRequest = mr;
        this.request = mr;
        // The flow state starts out as null.
        I i = C.b(null);
        this.mutableFlowState = i;
        this.flowState = i;
    }

    // Clears the previous request result, then starts the request in the view model's scope.
    public final void initiatePayment(String str) {
        // Clearing the request first keeps observers from acting on a stale result from the last
        // call.
        this.mutableRequest.setValue(null);
        // The request runs in the view model scope, so it is cancelled when the view model is
        // cleared.
        N.i(ViewModelKt.getViewModelScope(this), null, null, new FetchPaymentPlansCoroutine(str, this, null), 3);
    }
}
