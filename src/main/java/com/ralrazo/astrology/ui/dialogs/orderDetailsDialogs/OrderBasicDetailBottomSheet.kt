package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavArgsLazy
import com.ralrazo.astrology.R
import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.data.network.response.UserProfilesInfoData
import com.ralrazo.astrology.databinding.FragmentOrderDetailsDialogBinding
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.setClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Sheet that asks whose birth details an order is for: a saved profile from the list, or a new
 * one typed in and saved. The chosen profile goes to the activity's dialog view model
 * (paymentMode), which BaseActivity.showOrderBasicDetail waits for.
 */
class OrderBasicDetailBottomSheet : BottomSheetDialogFragment() {
    lateinit var binding: FragmentOrderDetailsDialogBinding

    /** The profile the form shows; the blank record stands for a new profile. */
    var userProfile = UserProfilesInfoData()

    /**
     * This stays 0 until onCreate sets it.
     */
    var screenWidth = 0

    /** The navigation arguments (showProfile, isAddProfileelected). */
    val userStateViewModel = NavArgsLazy(OrderBasicDetailBottomSheetArgs::class) { OrderDetailsArgumentsLambda(this, 0)() as Bundle }

    /**
     * NONE means no locking, so read this only from the main thread.
     */
    private val owner: Lazy<ViewModelStoreOwner> =
        lazy(LazyThreadSafetyMode.NONE) { OrderDetailsArgumentsLambda(this, 1)() as ViewModelStoreOwner }

    /**
     * The view model lives in whatever store owner this lambda returns, not necessarily in this
     * fragment.
     */
    val viewModel: OrderBasicDetailViewModel by createViewModelLazy(
        OrderBasicDetailViewModel::class,
        { owner.value.viewModelStore },
        OrderDetailsCreationExtrasLambda(owner),
        OrderDetailsViewModelFactoryLambda(this, owner)
    )

    /** The place picker; its result fills the birth place (d kind 5). */
    @JvmField val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), androidx.core.view.inputmethod.d(this, 5) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>)

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resources are read in onCreate, so the width is set before any view is built.
        screenWidth = resources.displayMetrics.widthPixels
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOrderDetailsDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The saved profiles are listed only when the arguments ask for them.
        if (!userStateViewModel.value.showProfile) {
            com.payu.gpay.utils.b.hide(binding.bottomEdge)
        }
        binding.rightEdge.setOnClickListener { OrderBasicDetailBottomSheetCallback(this, 1)(it) }
        binding.topLeftCornerSize.setClickListener { OrderBasicDetailBottomSheetCallback(this, 4)(it) }
        binding.topRightCornerSize.setClickListener { OrderBasicDetailBottomSheetCallback(this, 5)(it) }
        binding.bottomLeftCornerTreatment.setOnClickListener(ActionClickListener(this, 7))
        binding.topEdge.setOnCheckedChangeListener(OrderDetailsRadioListener(this, 0))
        binding.leftEdge.setClickListener { OrderBasicDetailBottomSheetCallback(this, 6)(it) }

        // The profile list (kind 3) and the saved profile (kind 0).
        viewModel.submitResultExposed.observe(viewLifecycleOwner) { OrderBasicDetailBottomSheetCallback(this, 3)(it) }
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.errorMessageExposed.observe(viewLifecycleOwner) { OrderBasicDetailBottomSheetCallback(this, 0)(it) }

        // Submit stays off until the saved profiles have loaded.
        binding.leftEdge.isClickable = false
        // With no stored user or no ledgerId, no progress dialog is shown and the status is never
        // requested. The cast throws if the host is not a BaseActivity.
        AppHelper.getUserFromPref()?.ledgerId?.let {
            (context as BaseActivity).showProgressDialog()
            viewModel.checkProfileStatus(it)
        }
    }
}
