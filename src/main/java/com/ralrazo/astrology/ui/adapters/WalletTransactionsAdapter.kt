/*
 * Shows wallet transactions, one card per entry. Credits and debits get different colours and
 * arrow icons, the amount is rounded and prefixed with the stored user's country symbol, and the
 * date is formatted. Holders are created by looking up four required child views in order, and the
 * binding is built only when all of them exist. The items list is untyped and is cast to
 * List<WalletTransactionsData> wherever it is read.
 */
package com.ralrazo.astrology.ui.adapters

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.ColorResourceIds
import com.ralrazo.astrology.DrawableResourceIds
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.WalletTransactionsData
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.google.android.material.card.MaterialCardView
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class WalletTransactionsAdapter  :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Must be set to a non-null list of WalletTransactionsData before the RecyclerView asks for
     * the count; a null value fails the cast in getItemCount.
     */
    var items: List<Any?>? = null


    override fun getItemCount(): Int = (items as List<WalletTransactionsData>).size


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val transactionHolder = holder as WalletTransactionHolder
        val item = (items as List<WalletTransactionsData>)[position]
        // Only the exact string "Cr" counts as a credit; any other value is drawn as a debit in
        // red with an upward arrow.
        val getCredit = item.amountType == "Cr"
        if (getCredit){
            (transactionHolder.binding.c_2 as TextView).setTextColor(
                ContextCompat.getColor((transactionHolder.binding.c_2 as TextView).context,
                    ColorResourceIds.green))
            (transactionHolder.binding.f as ImageView).setImageResource(DrawableResourceIds.ic_arrow_downward)
            (transactionHolder.binding.f as ImageView).setColorFilter(
                ContextCompat.getColor((transactionHolder.binding.f as ImageView).context,
                    ColorResourceIds.green),
                PorterDuff.Mode.SRC_IN
            )
        }
        else{
            (transactionHolder.binding.c_2 as TextView).setTextColor(
                ContextCompat.getColor((transactionHolder.binding.c_2 as TextView).context,
                    ColorResourceIds.red))
            (transactionHolder.binding.f as ImageView).setImageResource(DrawableResourceIds.ic_arrow_upward)
            (transactionHolder.binding.f as ImageView).setColorFilter(
                ContextCompat.getColor((transactionHolder.binding.f as ImageView).context,
                    ColorResourceIds.red),
                PorterDuff.Mode.SRC_IN
            )
        }
        // The symbol is read from the stored user on every bind.
        val countrySymbol = AppHelper.getUserFromPref()?.countrySymbol
        val amount = item.amount
        val format = DecimalFormat("#.##", DecimalFormatSymbols(Locale.US))
        format.roundingMode = RoundingMode.HALF_DOWN
        (transactionHolder.binding.c_2 as TextView).text = "$countrySymbol ${format.format(amount).toDouble()}"
        (transactionHolder.binding.e as TextView).text = item.itemName
        (transactionHolder.binding.d_2 as TextView).text = AppHelper2.formatDate(2, item.addedDate)
    }


    /**
     * Uses a single view type and ignores viewType. The root view must be a MaterialCardView or
     * the cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutRes.item_wallet_transaction, parent, false)
        val cardView = view as MaterialCardView
        // missingId tracks the lookup in progress, so the exception below names the first required
        // view that is absent.
        var missingId = ResourceIds.transactions_amount_tv
        val amountView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
        if (amountView != null) {
            missingId = ResourceIds.transactions_date_tv
            val dateView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
            if (dateView != null) {
                missingId = ResourceIds.transactions_title_tv
                val titleView = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as TextView?
                if (titleView != null) {
                    missingId = ResourceIds.transactions_type_iv
                    val typeIcon = androidx.viewbinding.ViewBindings.findChildViewById<android.view.View>(view, missingId) as ImageView?
                    if (typeIcon != null) {
                        // The binding comes from androidx.core.provider.c, given the card and the
                        // four looked-up views.
                        val binding = androidx.core.provider.c(cardView, amountView, dateView, titleView, typeIcon, 11)
                        return WalletTransactionHolder(binding)
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
