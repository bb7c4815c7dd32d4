/*
 * Holds the results of payment operations in paired fields, where each mutable name and plain name
 * point to one shared object. Four methods each launch a coroutine in viewModelScope that passes
 * the method's arguments and this instance to a separate coroutine function. The methods return
 * nothing and do not wait for that work to finish. Coroutines still running are cancelled when the
 * view model is cleared.
 */
package com.ralrazo.astrology.ui.fragments.payment.paymentPlans;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.ralrazo.astrology.data.network.NetworkBase;
import com.ralrazo.astrology.data.network.response.PaymentRepsonseData;
import com.ralrazo.astrology.data.network.response.custom.PurchaseEventDataTransfer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class PaymentPlansViewModel extends ViewModel {
    /**
     * Public and reassignable; it starts as a fresh PurchaseEventDataTransfer, so it is non-null
     * until other code replaces it.
     */
    public PurchaseEventDataTransfer purchaseEventData;
    public final MutableStateFlow<NetworkBase> mutableFlowState;
    public final MutableLiveData mutablePaymentStatus;
    public final MutableLiveData mutablePurchaseResult;
    public final MutableLiveData mutableRequest;
    public final MutableLiveData paymentStatus;
    /**
     * Typed MutableStateFlow just like mutableFlowState and set to the same object, so values can
     * be written through either name.
     */
    public final MutableStateFlow<NetworkBase> flowState;
    public final MutableLiveData purchaseResult;
    public final MutableLiveData request;
    /**
     * Starts at null, and nothing in this class writes it, so collectors first receive null.
     */
    public final MutableStateFlow<PaymentOrderUiState> paymentOrder = StateFlowKt.MutableStateFlow(null);
    public PaymentPlansViewModel() {
        super();
        this.purchaseEventData = new PurchaseEventDataTransfer();
        MutableLiveData mpr = new MutableLiveData<>();
        this.mutablePurchaseResult = mpr;
        this.purchaseResult = mpr;
        MutableLiveData mps = new MutableLiveData<>();
        this.mutablePaymentStatus = mps;
        this.paymentStatus = mps;
        MutableLiveData mr = new MutableLiveData<>();
        this.mutableRequest = mr;
        this.request = mr;
        // Both flow names start at null, so collectors see null until a load stores a value.
        MutableStateFlow<NetworkBase> i = StateFlowKt.MutableStateFlow(null);
        this.mutableFlowState = i;
        this.flowState = i;
    }

    // Clears the previous request result, then starts the request in the view model's scope.
    public final void initiatePayment(String str) {
        // LiveData.setValue must run on the main thread and throws IllegalStateException
        // otherwise, so initiatePayment must be called there.
        this.mutableRequest.setValue(null);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> FetchPaymentPlansCoroutineKt.fetchPaymentPlansCoroutine(str, this, continuation));
    }

    // Loads the recharge plans into flowState.
    public final void loadPaymentPlans(String ledgerId) {
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> LoadPaymentPlansCoroutineKt.loadPaymentPlansCoroutine(ledgerId, this, continuation));
    }

    // Creates the recharge order; the result arrives in purchaseResult.
    public final void createOrder(String ledgerId, String amount, double charge, int taxLedgerId, int paymentGatewayId,
            int planDiscountId, int finalDiscountAmount) {
        // All seven arguments pass through unchanged and in the same order, followed by this
        // instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CreateOrderCoroutineKt.createOrderCoroutine(ledgerId, amount, charge, taxLedgerId,
                        paymentGatewayId, planDiscountId, finalDiscountAmount, this, continuation));
    }

    // Reports the checkout result of the order; the answer arrives in paymentStatus.
    public final void confirmPurchase(PaymentRepsonseData response, String orderId, double charge, int taxLedgerId) {
        // Forwards response, orderId, charge and taxLedgerId unchanged to verifyPaymentCoroutine,
        // followed by this instance.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> VerifyPaymentCoroutineKt.verifyPaymentCoroutine(response, orderId, charge, taxLedgerId,
                        this, continuation));
    }
}
