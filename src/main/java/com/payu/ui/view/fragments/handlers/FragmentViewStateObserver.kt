/*
 * Restyles the mobile and PAN fields held by a CardMobileHandler as observed values change, and
 * each instance handles only the value its mode selects. Modes 0 and 1 take an error String for
 * the mobile and PAN field respectively, with null clearing the error. Modes 2 and 3 take a focus
 * Boolean for those same two fields. Mode 4 shows a text tooltip on the mobile icon, and every
 * other mode shows an image tooltip on the PAN icon.
 */
package com.payu.ui.view.fragments.handlers

import android.view.View
import androidx.fragment.app.N
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.ToolTipModel
import com.payu.ui.model.utils.ViewUtils

internal class FragmentViewStateObserver(
    private val fragment: N,
    private val viewHolder: CardMobileHandler,
    private val mode: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // mode picks the field (mobile or PAN) and the kind of value: error text, focus state or tooltip
        when (mode) {

            0 -> {

                // The cast accepts only null or a String, and null means the mobile number has no
                // error to show.
                val text = value as String?

                viewHolder.apply {
                    if (text == null) {
                        ViewUtils.updateStrokeColor(fragment, mobileInputLayout)
                        mobileErrorView?.visibility = View.GONE
                    } else {
                        ViewUtils.updateStrokeColor(fragment, mobileInputLayout, ColorIds.payu_color_de350b)
                        mobileErrorView?.visibility = View.VISIBLE
                        mobileErrorView?.text = text
                    }
                }

            }

            1 -> {

                val text = value as String?

                viewHolder.apply {
                    if (text == null) {
                        ViewUtils.updateStrokeColor(fragment, panInputLayout)
                        panErrorView?.visibility = View.GONE
                    } else {
                        ViewUtils.updateStrokeColor(fragment, panInputLayout, ColorIds.payu_color_de350b)
                        panErrorView?.visibility = View.VISIBLE
                        panErrorView?.text = text
                    }
                }

            }

            2 -> {

                // Null cannot be cast to Boolean, so the source for this mode must emit only true
                // or false.
                val isFocused = value as Boolean

                viewHolder.apply {
                    if (isFocused) {
                        ViewUtils.updateStrokeColor(fragment, mobileInputLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                        // Gaining focus hides the mobile error but leaves its text set. It stays
                        // hidden until mode 0 receives a new message.
                        mobileErrorView?.visibility = View.GONE
                    } else {
                        ViewUtils.updateStrokeColor(fragment, mobileInputLayout)
                    }
                }

            }

            3 -> {
                val isFocused = value as Boolean

                viewHolder.apply {
                    if (isFocused) {
                        // Works like mode 2 but for the PAN field: the configured primary colour
                        // is passed with the one_payu_colorPrimary resource, and the PAN error
                        // view is hidden.
                        ViewUtils.updateStrokeColor(fragment, panInputLayout, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                        panErrorView?.visibility = View.GONE
                    } else {
                        ViewUtils.updateStrokeColor(fragment, panInputLayout)
                    }
                }
            }

            4 -> {
                // A null ToolTipModel shows nothing. A non-null one is anchored on the mobile
                // tooltip icon, with null passed as the third argument.
                val config = value as ToolTipModel?
                config?.let {
                    ViewUtils.showTextToolTip(fragment, viewHolder.mobileTooltipIcon, null, it)
                }
            }
            
            else -> {
                // Any mode outside 0 to 4 lands here, including negative ones, and the cast throws
                // unless the value is a ToolTipModel or null.
                val config = value as ToolTipModel?
                config?.let {
                    ViewUtils.showImageToolTip(fragment, viewHolder.panTooltipIcon, null, it)
                }
            }
        }
    }
}
