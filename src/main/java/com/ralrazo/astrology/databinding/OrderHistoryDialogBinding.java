package com.ralrazo.astrology.databinding;

/**
 * Binding of the order history dialog (fragment_order_history_dialog). Its fields stay null until
 * the dialog has looked up every view and assigned them; callers cast each to its view type.
 */
public final class OrderHistoryDialogBinding {
    public Object layout;
    public Object ivOrderType;
    public Object tvAmount;
    public Object tvDate;
    public Object tvDuration;
    public Object tvLedgerName;
    public Object tvLedgerNameCopy;
    public Object tvOrder;
    public Object tvOrderAction;
    public Object tvOrderEndAction;
    public Object tvOrderStatus;
    public Object tvOrderStatusCopy;
    public Object tvRemarkMessage;
}
