/*
 * Shows a selected gift with its name, picture and price, plus a single action button. onCreate
 * reads the gift and a balance flag from the arguments. onCreateView inflates the layout and looks
 * up its views by id, and onViewCreated fills them in. The button label and the click both depend
 * on balanceAvailable: only true runs factoryProvider, and anything else runs storeProvider.
 */
package com.ralrazo.astrology.ui.dialogs.gift

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.view.f
import androidx.fragment.app.DialogFragment
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.utils.setClickListener
import de.hdodenhof.circleimageview.CircleImageView

/**
 * Both providers default to empty lambdas, so a dialog built without them does nothing when the
 * button is clicked.
 */
class GiftDialogFragment( val storeProvider: () -> Any = {}, val factoryProvider: () -> Unit = {}) : DialogFragment() {

    private lateinit var binding: f
    private var selectedGift: AstroListResponseDataService? = null
    // Stays null without arguments, but becomes false whenever arguments exist and lack the flag,
    // because getBoolean defaults to false.
    var balanceAvailable: Boolean? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        arguments?.let {
            // From Android 13 (API 33) the typed getParcelable is used; older versions use the
            // deprecated untyped call. A missing key leaves selectedGift null.
            selectedGift = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("selected_gift", AstroListResponseDataService::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("selected_gift")
            }
            balanceAvailable = it.getBoolean("balance_available")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(LayoutRes.fragment_gift_dialog, null, false)

        // Each lookup throws NullPointerException with the resource name when the layout lacks the
        // view, so a layout change fails here rather than later.
        val iv_astro_profile: CircleImageView = view.findViewById(ResourceIds.iv_astro_profile) ?: run {
            val missingId = view.resources.getResourceName(ResourceIds.iv_astro_profile)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val tv_astro_name: TextView = view.findViewById(ResourceIds.tv_astro_name) ?: run {
            val missingId = view.resources.getResourceName(ResourceIds.tv_astro_name)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val tv_note_message: TextView = view.findViewById(ResourceIds.tv_note_message) ?: run {
            val missingId = view.resources.getResourceName(ResourceIds.tv_note_message)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val tv_price: TextView = view.findViewById(ResourceIds.tv_price) ?: run {
            val missingId = view.resources.getResourceName(ResourceIds.tv_price)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val tv_proceed_button: TextView = view.findViewById(ResourceIds.tv_proceed_button) ?: run {
            val missingId = view.resources.getResourceName(ResourceIds.tv_proceed_button)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        val tv_request_type: TextView = view.findViewById(ResourceIds.tv_request_type) ?: run {
            val missingId = view.resources.getResourceName(ResourceIds.tv_request_type)
            throw NullPointerException("Missing required view with ID: ".plus(missingId))
        }

        // Throws ClassCastException if the layout's root is not a RelativeLayout.
        val rootView = view as RelativeLayout

        // binding is lateinit, so onViewCreated relies on this assignment running first.
        binding = f(rootView,iv_astro_profile,tv_astro_name,tv_price,tv_proceed_button)


        return view
    }

    override fun onResume() {
        super.onResume()
        // A color of 0 is fully transparent, so only the layout's own background shows.
        dialog?.window!!.setBackgroundDrawable(
            ColorDrawable(
                0
            )
        )
        // Set on every resume: full screen width, with the height fitting the content.
        dialog?.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // With no selected gift the name is blank and the price reads "null null". A symbol "$"
        // with a sale price of 5 shows "$ 5".
        super.onViewCreated(view, savedInstanceState)
        (binding.d_2 as TextView).text = selectedGift?.itemName
        com.google.android.play.core.appupdate.b.l(binding.c_2 as CircleImageView, selectedGift?.imagePath.toString(), null)
        (binding.b as TextView).text = "${selectedGift?.countrySymbol} ${selectedGift?.salePrice.toString()}"
        (binding.a as TextView).text = if(balanceAvailable==true)"Send Guru Dakshina" else "Add Balance"
        (binding.a as TextView).setClickListener {
            if (balanceAvailable == true) factoryProvider() else storeProvider()
        }
    }

}
