/*
 * Updates the card-number input of a CardNumberHandler from a single observed value, and the mode
 * chosen at construction decides how that value is read. Mode 0 reads a String as an error
 * message, with null meaning no error. Mode 1 reads a Boolean as focus. Any other mode shows
 * non-empty text as a message with its own background and colour. The two-argument constructor,
 * with the context first, gives mode 1.
 */
package com.payu.ui.view.fragments.handlers

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.payu.ui.ColorIds
import com.payu.ui.DrawableIds
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.utils.ViewUtils

internal class ColorStateObserver constructor(
    private val viewHolder: CardNumberHandler,
    private val context: Context,
    private val mode: Int
) : Observer<Any?> {

    constructor(context: Context, viewHolder: CardNumberHandler) : this(viewHolder, context, 1)

    override fun onChanged(value: Any?) {
        // mode picks which observed value this instance reacts to: error text, focus state or info text
        when (mode) {
            0 -> {
                // The cast throws if the observed value is neither null nor a String.
                val text = value as String?
                viewHolder.apply {
                    if (text == null) {
                        // With no error, the stroke follows focus. A missing numberInput yields
                        // null, and null != true holds, so it is treated as unfocused and the
                        // stroke is reset.
                        if (numberInput?.hasFocus() != true){
                            ViewUtils.updateStrokeColor(context, inputContainer)
                        } else {
                            ViewUtils.updateStrokeColor(context, inputContainer, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                        }
                        errorText?.visibility = View.GONE
                    } else {
                        ViewUtils.updateStrokeColor(context, inputContainer, ColorIds.payu_color_de350b)
                        errorText?.text = text
                        errorText?.visibility = View.VISIBLE
                        errorText?.setTextColor(ContextCompat.getColor(context, ColorIds.payu_color_de350b))
                    }
                }
            }

            1 -> {
                // Null cannot be cast to the non-null Boolean, so the source for this mode must
                // emit only true or false.
                val isFocused = value as Boolean
                viewHolder.apply {
                    if (isFocused) {
                        ViewUtils.updateStrokeColor(context, inputContainer, SdkUiInitializer.apiLayer?.config?.primaryColor, ColorIds.one_payu_colorPrimary)
                    } else {
                        ViewUtils.updateStrokeColor(context, inputContainer)
                    }
                }
            }

            else -> {
                val text = value as String?
                viewHolder.apply {
                    // Empty text also hides the message here. Neither branch touches the stroke,
                    // so it keeps whatever colour mode 0 or 1 last set.
                    if (text.isNullOrEmpty()) {
                        errorText?.visibility = View.GONE
                    } else {
                        inputContainer?.setBackgroundResource(DrawableIds.payu_rounded_corner_image_for_edittext)
                        errorText?.text = text
                        errorText?.visibility = View.VISIBLE
                        // payu_color_36b37e is used here in place of the payu_color_de350b that
                        // mode 0 gives its error text.
                        val errorTextColor = ColorIds.payu_color_36b37e
                        errorText?.setTextColor(ContextCompat.getColor(context,errorTextColor))
                    }
                }
            }
        }
    }

}
