package com.ralrazo.astrology.databinding;

/**
 * Binding of the order history dialog (fragment_order_history_dialog). Its fields stay null until
 * the dialog has looked up every view and assigned them.
 */
public final class OrderHistoryDialogBinding {
    /**
     * No ids are checked here. A field the dialog never assigns stays null and fails only where it
     * is used.
     */
    public android.widget.RelativeLayout layout;
    public android.widget.ImageView ivOrderType;
    public android.widget.TextView tvAmount;
    public android.widget.TextView tvDate;
    public android.widget.TextView tvDuration;
    public android.widget.TextView tvLedgerName;
    public android.widget.TextView tvLedgerNameCopy;
    public android.widget.TextView tvOrder;
    public android.widget.TextView tvOrderAction;
    public android.widget.TextView tvOrderEndAction;
    public android.widget.TextView tvOrderStatus;
    public android.widget.TextView tvOrderStatusCopy;
    public android.widget.TextView tvRemarkMessage;
}
