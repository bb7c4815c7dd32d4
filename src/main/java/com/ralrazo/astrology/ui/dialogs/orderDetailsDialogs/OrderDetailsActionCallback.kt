/*
 * Handles three-argument callbacks for several fragments, with caseIndex choosing which Fragment
 * type the host is cast to and how p1, p2 and p3 are read. Cases 0 and 1 take year, zero-based
 * month and day from a date picker and build a year-month-day string with month + 1. They write
 * the formatted result into the order detail sheet or the Panchang fragment, and case 1 also
 * stores the raw string in that fragment's viewModel. Case 2 takes a service, a group type and a
 * service id from the user dashboard, opens the sub-services screen with them in a Bundle, and
 * then publishes the service on chatLiveData.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.ClickListener
import com.ralrazo.astrology.ui.adapters.ViewClickListener
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardFragment
import com.ralrazo.astrology.utils.AppHelper2

import java.io.Serializable

class OrderDetailsActionCallback(private val host: Fragment, private val caseIndex: Int) :
    Function3<Any?, Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val year = p1 as Int
                val month = p2 as Int
                val dayOfMonth = p3 as Int
                // Month arrives zero-based and no part is zero-padded; month 11 and day 3 give the
                // trailing parts "12-3".
                val date = "$year-${month + 1}-$dayOfMonth"
                (host as OrderBasicDetailBottomSheet).binding.topLeftCornerSize.setText(AppHelper2.formatDate(4, date))
            }
            1 -> {
                val year = p1 as Int
                val month = p2 as Int
                val dayOfMonth = p3 as Int
                // Here the host must be a PanchangFragment, and in case 0 an
                // OrderBasicDetailBottomSheet, or the cast throws.
                val pd = host as PanchangFragment

                // selectedDate keeps the unformatted string, and only the text field shows the
                // formatted form.
                pd.viewModel.selectedDate =
                    "" + year + "-" + (month + 1) + "-" + dayOfMonth
                pd.binding.dateText.setText(
                    AppHelper2.formatDate(
                        4,
                        pd.viewModel.selectedDate
                    )
                )

            }
            2 -> {
                val model = p1 as Services
                val groupType = p2 as String
                val selectedServiceId = p3 as String
                val dashboardFragment = host as UserDashboardFragment
                // The dashboard's context must be HomeActivityNew, since the navController and
                // both content views come from it.
                val context = dashboardFragment.context as HomeActivityNew
                val uiModel = BaseUiModel(model.aliasName, false, true)
                val bundle = Bundle()
                bundle.putString("selectedServiceId", selectedServiceId)
                bundle.putString("groupType", groupType)
                // A run-time check of which interface BaseUiModel implements picks putParcelable
                // or putSerializable for the header built from aliasName, and the code throws if
                // it implements neither.
                if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                    bundle.putParcelable("header", uiModel as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        throw UnsupportedOperationException(
                            BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("header", uiModel as Serializable)
                }
                context.navController.navigate(ResourceIds.subServicesFragment, bundle, null)
                com.payu.gpay.utils.b.hide(context.binding.navHostViewpagerContentMain)
                // The nav host container is made visible so the screen just navigated to can be
                // seen.
                context.binding.navHostFragmentContentMain.visibility = View.VISIBLE
                // Setting this after navigating means observers of chatLiveData (the sub-services
                // screen's chatData) react once that screen is already open.
                dashboardFragment.homeViewModel.chatLiveData.value = model
            }
            // Cases 3 and up were the PayU checkout UI's EMI and payment-mode callbacks, merged here; they
            // are kept in OrderDetailsLibraryBranches.kt (not built).
        }
    }
}
