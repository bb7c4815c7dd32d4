/*
 * Shows a bottom sheet where the user picks a cancellation reason, using the layout whose id
 * arrives in the "layoutId" argument and a CancelReasonState held in reasonsHolder. onCreate reads
 * the id and onCreateView inflates it. onViewCreated then stores the submit button, skip text,
 * radio group and details field on the holder, adds one radio button per reason and attaches the
 * listeners. Button tint and text colour come from the holder's themeColor and buttonTextColor
 * when they match RegexPatterns.colorPattern, otherwise from the PayU colour resources.
 */
package com.payu.commonui.model.widgets

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup

import androidx.appcompat.widget.Q0
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsRadioListener
import com.payu.commonui.ColorResourceIds
import com.payu.commonui.DrawableResourceIds
import com.payu.commonui.StyleResourceIds
import com.payu.commonui.ViewResourceIds
import com.payu.commonui.utils.RegexPatterns
import com.payu.commonui.view.customViews.CancelClickListener
import com.payu.commonui.view.customViews.CancelReasonState

class CancelReasonDialog : BottomSheetDialogFragment() {

    /**
     * Stays null until onCreate copies it from the arguments, and onCreateView throws on null, so
     * the fragment needs an arguments bundle.
     */
    var layoutId : Int? = null
    /**
     * Set by the caller before the view is created; when it is null, onViewCreated wires nothing
     * and the views stay inert.
     */
    var reasonsHolder : CancelReasonState? = null

    override fun getTheme(): Int {
        return StyleResourceIds.PayU_BottomSheetDialogTheme
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCancel(dialog: DialogInterface) {
        // Cancelling reports an empty reason rather than a chosen one.
        reasonsHolder?.cancelListener?.onCancelReason("")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // getInt returns 0 when the key is absent, so a bundle without "layoutId" reaches
            // inflate with id 0.
            layoutId = it.getInt("layoutId")
        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), StyleResourceIds.PayU_BottomSheetDialogTheme)
        // Taps outside the sheet do not dismiss it.
        dialog.setCanceledOnTouchOutside(false)
        // the sheet's behaviour is created on first use
        if (dialog.f_2 == null) {
            dialog.g()
        }
        dialog.f_2.I(false)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(layoutId!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        reasonsHolder?.apply {
            submitButton = view.findViewById(ViewResourceIds.btnSubmit)
            skipTextView = view.findViewById(ViewResourceIds.tvSkip)
            reasonsRadioGroup = view.findViewById(ViewResourceIds.rgUserCancelReasons)
            detailsEditText = view.findViewById(ViewResourceIds.etCancellationDetails)
            // the holder's own context, not the fragment's
            val context = context

            // With no reasons, no buttons are added and no checked-change listener is set.
            cancelReasons?.also {
                if(it.isNotEmpty()) {
                    it.forEachIndexed { reasonIndex, text ->
                        RadioButton(context).apply {
                            buttonDrawable = ContextCompat.getDrawable(context, DrawableResourceIds.custom_radio_button)
                            // themeColor is parsed here only after the pattern check used for the
                            // button; otherwise the primary color is used.
                            val primaryColor = if(!themeColor.isNullOrEmpty() && RegexPatterns.colorPattern.matcher(themeColor.toString()).matches()) Color.parseColor(themeColor) else ContextCompat.getColor(context, ColorResourceIds.one_payu_colorPrimary)
                            val color1 = ContextCompat.getColorStateList(
                                context, ColorResourceIds.payu_color_7B7B7B)
                            // State lists are matched in order: the checked entry takes
                            // primaryColor, and the empty set matches every other state and takes
                            // the grey default.
                            val states = arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf())
                            val color = if(color1 == null) null else intArrayOf(primaryColor, color1.defaultColor)

                            buttonTintList = ColorStateList(states, color)

                            this.text = text
                            setTextColor(
                                ContextCompat.getColorStateList(
                                    context,
                                    ColorResourceIds.payu_color_7B7B7B
                                )
                            )
                            val params = RadioGroup.LayoutParams(
                                RadioGroup.LayoutParams.WRAP_CONTENT,
                                RadioGroup.LayoutParams.WRAP_CONTENT
                            )
                            // setMargins and setPadding take raw pixels, so the spacing varies
                            // with screen density.
                            params.setMargins(0, 28, 0, 28)
                            setPadding(15,0,0,0)
                            // Ids run from 1 to the number of reasons, so a checked id minus one
                            // is the reason's index; the third reason gets id 3.
                            id = reasonIndex + 1
                            layoutParams = params
                            isSingleLine = false
                            reasonsRadioGroup.addView(this)
                        }
                    }
                    // Attached once, after all buttons are in the group.
                    reasonsRadioGroup.setOnCheckedChangeListener(OrderDetailsRadioListener(this, 2))
                }
            }

            // Submit and skip share one listener class, told apart by kind 0 and 1.
            submitButton.setOnClickListener(CancelClickListener(this, 0))
            skipTextView.setOnClickListener(CancelClickListener(this, 1))
            detailsEditText.addTextChangedListener(Q0(this, 1))
            // The submit button starts dimmed and disabled, and nothing in this class enables it.
            submitButton?.alpha = 0.5f
            submitButton?.isEnabled = false
            context?.also { ctx ->
                submitButton?.apply {
                    if(!themeColor.isNullOrEmpty() && RegexPatterns.colorPattern.matcher(themeColor.toString()).matches() && background != null) {
                        with(background) {
                            // mutate gives this button its own drawable state, so tinting does not
                            // change other views that use the same background resource.
                            mutate()
                            DrawableCompat.g(this, Color.parseColor(themeColor))
                        }
                    } else {
                        background?.also {
                            it.mutate()
                            DrawableCompat.g(it, ctx.resources.getColor(ColorResourceIds.one_payu_colorPrimary))
                        }
                    }
                }
            }

            context?.also { ctx ->
                submitButton?.apply {
                    // The text colour uses buttonTextColor only when it matches the colour
                    // pattern; otherwise it uses the base text colour.
                    if(!buttonTextColor.isNullOrEmpty() && RegexPatterns.colorPattern.matcher(buttonTextColor.toString()).matches()) {
                        setTextColor(Color.parseColor(buttonTextColor))
                    } else {
                        setTextColor(ContextCompat.getColor(ctx, ColorResourceIds.one_payu_baseTextColor))
                    }
                }
            }
        }
    }
}
