package com.ralrazo.astrology.databinding;

/**
 * Binding of a payout history row (ui_payout_history). Its fields stay null until the adapter has
 * looked up every view and assigned them; callers cast each to its view type.
 */
public final class UiPayoutHistoryBinding {
    /**
     * Typed Object, so a wrong cast fails with ClassCastException where the field is read, not
     * where it is assigned.
     */
    public Object rootLayout;
    public Object payoutHistoryItemAmountMtv;
    public Object payoutHistoryItemEndDateMtv;
    public Object payoutHistoryItemNumberMtv;
    public Object payoutHistoryItemPayableAmountMtv;
    public Object payoutHistoryItemPaymentGatewayMtv;
    public Object payoutHistoryItemStartDateMtv;
    public Object payoutHistoryItemStatusMtb;
    public Object payoutHistoryItemTdsMtv;
    public Object tvNeedHelp;
    public Object tvPgPercent;
    public Object tvTdsPercent;

    /**
     * The argument is ignored.
     */
    public UiPayoutHistoryBinding(int unused) {
    }
}
