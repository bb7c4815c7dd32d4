/*
 * Restyles the views held by an EmiSummaryHandler whenever an observed focus flag changes, with
 * the mode fixed when the observer is built. Mode 0 shows and tints the action text. Any other
 * mode recolours the summary container, title and subtitle, and moves focus to the focus target.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

internal class ButtonColorObserver(
    private val context: Context,
    private val viewHolder: EmiSummaryHandler,
    private val mode: Int = 1
)  : Observer<Boolean> {

    /**
     * With the parameters in this order the observer gets mode 0, so ButtonColorObserver(holder,
     * ctx) toggles the action text, while ButtonColorObserver(ctx, holder) uses the default mode
     * 1.
     */
    constructor(viewHolder: EmiSummaryHandler, context: Context) : this(context, viewHolder, 0)

    override fun onChanged(isFocused: Boolean) {
        // mode 0 toggles the action text, any other mode restyles the summary container
        when (mode) {
            0 -> {
                viewHolder.apply {
                    if (isFocused) {
                        actionText?.visibility = View.VISIBLE
                        // The configured primary colour is null when apiLayer or its config is
                        // unset, and the one_payu_colorPrimary resource is passed alongside it.
                        ViewUtils.updateBackgroundColor(context, actionText, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                    } else {
                        actionText?.visibility = View.GONE
                    }
                }
            }
            else -> {
                viewHolder.apply {
                    if (isFocused) {
                        ViewUtils.updateStrokeColor(context, summaryContainer, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                        titleText?.setTextColor(ContextCompat.getColor(context, ColorIds.payu_color_0d1b2e))
                        subtitleText?.setTextColor(ContextCompat.getColor(context, ColorIds.payu_color_0d1b2e))
                        focusTarget?.requestFocus()
                    } else {
                        // Losing focus only resets the stroke, so the title and subtitle keep the
                        // colour set on focus.
                        ViewUtils.updateStrokeColor(context, summaryContainer)
                    }
                }
            }
        }

    }

}
