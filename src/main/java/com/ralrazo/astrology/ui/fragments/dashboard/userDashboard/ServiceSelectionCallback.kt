/*
 * Reacts to a selection in a category list on the user dashboard. Cases 0 and 1 take a service and
 * a professional transfer and log an order event. They then hand a ProfessionalOrderCallback to
 * notifyLoginState, which submits the order or asks for login once the login state arrives. Any
 * other caseIndex takes a Services and its ServicesSubCategory. It builds the arguments for the
 * sub services screen, navigates there and then publishes the Services to chatLiveData.
 */
package com.ralrazo.astrology.ui.fragments.dashboard.userDashboard

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import com.ralrazo.astrology.ResourceIds
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.data.network.response.custom.EventsDetailsModel
import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import java.io.Serializable

class ServiceSelectionCallback(val fragment: UserDashboardFragment, val caseIndex: Int) : (Any?, Any?) -> Unit {

    /**
     * Takes the case index from the event, so one event value always maps to the same branch of
     * invoke.
     */
    constructor(fragment: UserDashboardFragment, event: ItemCategoryViewHolderEvent) : this(fragment, event.caseIndex)

    override fun invoke(p1: Any?, p2: Any?) {
        when(caseIndex){
            0 -> {
                p1 as AstroListResponseDataService
                p2 as ProfessionalDataToTransfer
                UserDashboardFragment.logHomeEvent(fragment, "v_list_prof_order", EventsDetailsModel(p2.professionalName,  p2.professionalId))
                // ProfessionalOrderCallback casts what it is given to Boolean, so notifyLoginState
                // must deliver the login state as a Boolean; the case index passed here does not
                // change its behaviour.
                fragment.homeViewModel.notifyLoginState(ProfessionalOrderCallback(fragment, p1, p2, 0))
            }
            1 -> {
                p1 as AstroListResponseDataService
                p2 as ProfessionalDataToTransfer
                // Differs from case 0 only in the logged event name.
                UserDashboardFragment.logHomeEvent(fragment, "h_list_prof_order", EventsDetailsModel(p2.professionalName,  p2.professionalId))
                fragment.homeViewModel.notifyLoginState(ProfessionalOrderCallback(fragment, p1, p2, 1))
            }
            else -> {
                p1 as Services
                p2 as ServicesSubCategory
                val activity = (fragment.context as HomeActivityNew)
                activity.apply {
                    val model = BaseUiModel(p1.aliasName, showBottomNav = true)
                    val commanGroupId = p1.commanGroupId
                    val groupType = p1.groupType
                    // Header and sub category arguments must be Parcelable or Serializable.
                    val bundle = Bundle()
                    // The test is on the class, not on model, so it comes out the same on every
                    // call; Parcelable is used when available, and a class that is neither fails
                    // with UnsupportedOperationException before anything is put under header.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", model)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(BaseUiModel::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("header", model as Serializable)
                    }
                    bundle.putString("parentCommandGroupId", commanGroupId)
                    bundle.putString("groupType", groupType)
                    if (Parcelable::class.java.isAssignableFrom(ServicesSubCategory::class.java)) {
                        bundle.putParcelable("serviceSubCategory", p2)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(ServicesSubCategory::class.java)) {
                            throw UnsupportedOperationException(ServicesSubCategory::class.java.name
                                    + " must implement Parcelable or Serializable or must be an Enum.")
                        }
                        bundle.putSerializable("serviceSubCategory", p2 as Serializable)
                    }
                    bundle.putInt("LedgerId", 0)
                    navController.navigate(ResourceIds.subServicesFragment, bundle, null)
                    com.payu.gpay.utils.b.hide(binding.navHostViewpagerContentMain)
                    // Made visible after the navigate call so the fragment host holding the sub
                    // services destination is shown.
                    binding.navHostFragmentContentMain.visibility = View.VISIBLE
                }
                // Published only once navigation has returned without throwing;
                // UserDashboardCallback cases 13 and 14 write the same LiveData with a Services
                // too.
                fragment.homeViewModel.chatLiveData.value = p1
            }
        }
    }
}
