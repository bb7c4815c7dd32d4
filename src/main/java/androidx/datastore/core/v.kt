/*
 * Passes each value collected from a coroutine flow to one of many screens or view models, chosen
 * by the integer selector a that is fixed at construction. For a view-model selector, the value is
 * cast to NetworkBase and written to that view model's state holder through .value, so that
 * holder's own collectors see it next. For a fragment or bottom-sheet selector, the value is a
 * NetworkBase result. A success payload is rendered into that screen's binding, adapter or a
 * toast, and any other state is passed to AppHelper.handleError. b_2 must be an instance of the
 * exact type its selector casts to, or the cast throws ClassCastException. Selector 0 and any
 * selector outside 1 to 24 leave the value unused.
 */
package androidx.datastore.core

import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ralrazo.astrology.data.network.DashaApiError
import com.ralrazo.astrology.data.network.DashaApiSuccess
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AppointmentListModel
import com.ralrazo.astrology.data.network.response.AstroListResponse
import com.ralrazo.astrology.data.network.response.AstroListResponseData
import com.ralrazo.astrology.data.network.response.BannerModel
import com.ralrazo.astrology.data.network.response.DailyHoroscopeModel
import com.ralrazo.astrology.data.network.response.FaqModel
import com.ralrazo.astrology.data.network.response.WalletTransactions
import com.ralrazo.astrology.data.network.response.WalletTransactionsData
import com.ralrazo.astrology.data.network.response.astrologyServices.PanchangReport
import com.ralrazo.astrology.data.network.response.astrologyServices.ZodiacCompatibleModel
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.adapters.SliderAdapter
import com.ralrazo.astrology.ui.commonViewModel.StateViewModel
import com.ralrazo.astrology.ui.dialogs.ProfessionalViewModel
import com.ralrazo.astrology.ui.dialogs.RecommendedAstrologersBottomSheet
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointment.AppointmentListingViewModel
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType.AppointmentTypeFragment
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType.AppointmentTypeViewModel
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.AstrologyServicesFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.ServiceClickHandler
import com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope.HoroscopeFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope.HoroscopeResultHandler
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.panchang.PanchangViewModel
import com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility.ZodiacCompatibilityFragment
import com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility.ZodiacCompatibilityListener
import com.ralrazo.astrology.ui.fragments.astrologyServices.zodiacCompatibility.ZodiacCompatibilityViewModel
import com.ralrazo.astrology.ui.fragments.chatListing.ChatListingViewModel
import com.ralrazo.astrology.ui.fragments.dashboard.userDashboard.UserDashboardViewModel
import com.ralrazo.astrology.ui.fragments.faq.faqListing.FaqListingFragment
import com.ralrazo.astrology.ui.fragments.faq.faqListing.FaqListingViewModel
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.FaqDataIgnoringHandler
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragment
import com.ralrazo.astrology.ui.fragments.payment.paymentPlans.PaymentPlansViewModel
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsFragment
import com.ralrazo.astrology.ui.fragments.walletTransactions.WalletTransactionsViewModel
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.AppHelper2
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.ViewHelper
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// One collector type shared by many flows; the selector picks what a collected value is used for.
class v(
    @JvmField val b_2: Any?,
    @JvmField val a: Int
) : FlowCollector<Any?> {

    /**
     * Runs once per collected value on the collecting coroutine. Every non-empty branch casts b_2
     * to its target type first, so a target paired with the wrong selector fails at that cast
     * rather than writing to the wrong screen.
     */
    override suspend fun emit(value: Any?) {
        // The branches are independent and tested in order; exactly one runs for a given selector,
        // so their order does not change the result.
        if (a == 0) {
            // DataStore's own state-signal collector, merged here; kept in VLibraryBranches.kt (not built).
        } else if (a == 1) {
            (b_2 as HomeViewModel).selectedFlow.value = value as NetworkBase?
        } else if (a == 2) {
            (b_2 as StateViewModel).mutableState.value = value as NetworkBase?
        } else if (a == 3) {
            (value as NetworkBase?)?.let { state ->
                with(b_2 as RecommendedAstrologersBottomSheet) {
                    // A null value never gets here because of the ?.let above. Any state other
                    // than Success goes to handleError, with activity cast to HomeActivityNew;
                    // that cast throws if the sheet is hosted by another activity or by none.
                    when (state) {
                        is Success -> {
                            (state.data as AstroListResponse?)?.run {
                                // A Success with null data skips this whole block, so the headers,
                                // sub-text and list keep their earlier contents.
                                binding.tvText.text = title
                                binding.tvSubText.text = message
                                // The sub-text is made visible only here, so on an error it keeps
                                // whatever visibility it had before.
                                binding.tvSubText.visibility = View.VISIBLE
                                // This is a cast and not a copy, so the adapter holds the
                                // response's own list; a data list that is not an ArrayList throws
                                // here.
                                adapter.services = data as ArrayList<AstroListResponseData>
                                // The whole list is replaced, so every row is rebound rather than
                                // a changed range.
                                adapter.notifyDataSetChanged()
                            }
                        }

                        else -> AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                    }
                }
            }
        } else if (a == 4) {
            (b_2 as ProfessionalViewModel).state.value = value as NetworkBase?
        } else if (a == 5) {
            (b_2 as AppointmentListingViewModel).mutableState.value = value as NetworkBase?
        } else if (a == 6) {
            // Unlike selectors 3, 8 and 23, a null value is not filtered out here; it falls to the
            // else branch and reaches handleError as null.
            with(b_2 as AppointmentTypeFragment) {
                // Shadows the parameter with its cast form for the rest of this branch.
                val value = value as NetworkBase?
                binding!!.refreshLayout.isRefreshing = false
                (activity as HomeActivityNew).hideProgressDialog()
                // The refresh spinner and the progress dialog are already cleared before this
                // check, so they stop for success, for a false status and for errors alike.
                when (value) {
                    is Success -> {
                        value.data?.let {
                            // A false status means the call succeeded but the server reported a
                            // failure. Its message is toasted and the list is left as it was.
                            if ((it as AppointmentListModel).status) {
                                adapter?.apply {
                                    // The adapter is nullable, so if there is none the rows are
                                    // not updated. The data list is cast to java.util.ArrayList
                                    // without copying.
                                    items = it.data as java.util.ArrayList<Any>?
                                    notifyDataSetChanged()
                                }
                            } else {
                                Toast.makeText(
                                    context,
                                    it.message,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        }
                    }

                    else -> {
                        AppHelper.handleError(activity as HomeActivityNew, true, value, false)
                    }
                }
                (activity as HomeActivityNew).hideProgressDialog()
            }
        } else if (a == 7) {
            (b_2 as AppointmentTypeViewModel).mutableType.value = value as NetworkBase?
        } else if (a == 8) {
            (value as NetworkBase?)?.let { state ->
                with(b_2 as AstroListingFragment) {
                    // A null state was dropped by the ?.let above; any non-Success state is
                    // reported through handleError and leaves the listing untouched.
                    when (state) {
                        is Success -> {
                            state.data?.let {
                                // allListings is refilled in place rather than replaced, so any
                                // holder of this same list reference sees the new rows.
                                val astroList = listingViewModel.allListings
                                astroList.clear()
                                // Clearing first keeps rows from an earlier response from
                                // surviving. A Success with null data skips both steps and keeps
                                // the old list.
                                astroList.addAll((it as AstroListResponse).data as ArrayList<AstroListResponseData>)
                                // fetchItems is called only after the list has been refilled.
                                commonViewModel.fetchItems()
                            }
                        }

                        else -> AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                    }
                }
            }
        } else if (a == 9) {
            (b_2 as AstroListingViewModel).selectionFlow.value = value as NetworkBase?
        } else if (a == 10) {
            // A null value is not filtered here; it is not Success, so it goes to handleError.
            val state = value as NetworkBase?
            with(b_2 as AstrologyServicesFragment) {
                when (state) {
                    is Success -> {
                        (state.data as BannerModel?)?.let {
                            // Null data or a false status changes none of the banner views.
                            if (it.status) {
                                // isNullOrEmpty covers both null and an empty list; for example,
                                // data = [] takes the else path.
                                if (!it.data.isNullOrEmpty()) {
                                    // A new SliderAdapter is built for every non-empty result. Its
                                    // click handler is a ServiceClickHandler made from this
                                    // fragment and 8.
                                    getBinding().bannerCardPager.adapter = SliderAdapter(it.data, ServiceClickHandler(this, 8))
                                    // The indicator is bound after the pager gets its new adapter.
                                    // Auto-scroll then starts on that same pager.
                                    getBinding().bannerIndicator.setViewPager(getBinding().bannerCardPager)
                                    ViewHelper.startAutoScroll(getBinding().bannerCardPager)
                                    getBinding().bannerTextTv.visibility = View.VISIBLE
                                    getBinding().bannerIndicator.visibility = View.VISIBLE
                                } else {
                                    // In the empty case only the banner text and indicator are
                                    // passed to the helper; the pager and its adapter are not
                                    // touched.
                                    com.payu.gpay.utils.b.hide(getBinding().bannerTextTv)
                                    com.payu.gpay.utils.b.hide(getBinding().bannerIndicator)
                                }
                            }
                        }
                    }

                    else -> {
                        AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                    }
                }
            }
        } else if (a == 11) {
            val state = value as NetworkBase?
            with(b_2 as HoroscopeFragment) {
                // Status true fills six text views from prediction and then reveals the content
                // block. If prediction is null, each of those texts is set to null.
                when (state) {
                    is Success -> {
                        state.data?.let {
                            if ((it as DailyHoroscopeModel).status) {
                                binding.personalLife.text = it.prediction?.personal_life
                                binding.luck.text = it.prediction?.luck
                                binding.health.text = it.prediction?.health
                                // personal_life is written both to personalLife and to
                                // personalLifeDetail.
                                binding.personalLifeDetail.text = it.prediction?.personal_life
                                binding.emotions.text = it.prediction?.emotions
                                binding.travel.text = it.prediction?.travel
                                binding.content.visibility = View.VISIBLE
                            } else {
                                // On a false status a toast is shown only when error_msg is
                                // non-null; otherwise nothing visible happens.
                                it.error_msg?.let {
                                    Toast.makeText(MyApp.instance, it, Toast.LENGTH_LONG)
                                        .show()
                                }
                            }
                        }
                    }

                    else -> {
                        // This branch casts context rather than activity, and passes false then
                        // true as the flags, where most other branches pass true then false.
                        AppHelper.handleError(context as HomeActivityNew, false, state, true)
                    }
                }
            }
        } else if (a == 12) {
            (b_2 as HoroscopeResultHandler).resultFlow.value = value as NetworkBase?
        } else if (a == 13) {
            val state = value as NetworkBase?
            with(b_2 as PanchangFragment) {
                // Panchang matches DashaApiSuccess and DashaApiError instead of Success, so a
                // plain Success would fall to else and be reported as an error.
                when (state) {
                    is DashaApiSuccess -> {
                        (state.data as PanchangReport?)?.let {
                            // A missing status counts as success
                            if (it.status ?: true) {
                                // formatDate is given 1 for sunrise, sunset and rahukaal, and 12
                                // for the Abhijit window.
                                binding.sunriseText.text = AppHelper2.formatDate(1, it.sunrise)
                                binding.sunsetText.text = AppHelper2.formatDate(1, it.sunset)
                                // Start and end are joined by two spaces, a dash and two spaces;
                                // for example, start A and end B show as "A  -  B".
                                binding.abhijitText.text =
                                    "${AppHelper2.formatDate(12, it.abhijit_muhurta.start)}" +
                                            "  -  ${AppHelper2.formatDate(12, it.abhijit_muhurta.end)}"
                                binding.rahukaalText.text =
                                    "${AppHelper2.formatDate(1, it.rahukaal.start)}" +
                                            "  -  ${AppHelper2.formatDate(1, it.rahukaal.end)}"
                                // The content is made visible before the task is posted, so the
                                // posted task runs on the UI thread after this emit has returned.
                                binding.panchangContent.visibility = View.VISIBLE
                                binding.panchangCard.post(androidx.activity.n(this, 9))
                            }
                        }
                    }

                    is DashaApiError -> {
                        // DashaApiError passes true as the last flag, while the else branch passes
                        // false for every other state, including null.
                        AppHelper.handleError(activity as HomeActivityNew, true, state, true)
                    }

                    else -> {
                        AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                    }
                }
            }
        } else if (a == 14) {
            (b_2 as PanchangViewModel).stateFlow.value = value as NetworkBase?
        } else if (a == 15) {
            with(b_2 as ZodiacCompatibilityFragment) {
                // The when subject binds state to the cast value, and it is used only inside this
                // when.
                when (val state = value as NetworkBase?) {
                    is DashaApiSuccess -> {
                        (state.data as ZodiacCompatibleModel?)?.let {
                            // A null ZodiacCompatibleModel skips the whole block, so the pickers
                            // and button stay as they were.
                            com.payu.gpay.utils.b.hide(binding.firstSignView)
                            com.payu.gpay.utils.b.hide(binding.secondSignView)
                            // The title is reset to the fixed text "Select Zodiac" when the result
                            // is shown.
                            binding.title.text = "Select Zodiac"
                            com.payu.gpay.utils.b.hide(binding.actionButton)
                            com.payu.gpay.utils.b.hide(binding.progressView)
                            binding.lottieView.visibility = View.VISIBLE
                            // The animation is started before the report text, percentage and
                            // listener are set; all of these run in the same emit call.
                            binding.lottieView.playAnimation()
                            binding.reportText.text = it.compatibility_report
                            // A % sign is appended to the value; for example, 75 shows as 75%.
                            binding.percentageText.text =
                                "${it.compatibility_percentage}%"
                            // A ZodiacCompatibilityListener wrapping this fragment is added on
                            // each result that reaches this line.
                            binding.lottieView.addAnimatorListener(ZodiacCompatibilityListener(this))
                        }
                    }

                    is DashaApiError -> {
                        AppHelper.handleError(activity as HomeActivityNew, true, state, true)
                    }

                    else -> {
                        AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                    }
                }
            }
        } else if (a == 16) {
            (b_2 as ZodiacCompatibilityViewModel).state.value = value as NetworkBase?
        } else if (a == 17) {
            (b_2 as ChatListingViewModel).chatsState.value = value as NetworkBase?
        } else if (a == 18) {
            (b_2 as UserDashboardViewModel).dashboardState.value = value as NetworkBase?
        } else if (a == 19) {
            val state = value as NetworkBase?
            with(b_2 as FaqListingFragment) {
                // Any non-Success state, including null, is reported through handleError.
                when (state) {
                    is Success -> {
                        (state.data as FaqModel?)?.let {
                            // Only status true replaces the adapter. A false status or null data
                            // keeps the current FAQ list.
                            if (it.status) {
                                // The click callback is the object q(this, 18), cast to (Any) ->
                                // Unit.
                                binding.faqRv.adapter = MultiTypeAdapter(it.data, q(this, 18) as (Any) -> Unit)
                            }
                        }
                    }

                    else -> AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                }
            }
        } else if (a == 20) {
            (b_2 as FaqListingViewModel).mutableState.value = value as com.ralrazo.astrology.ui.fragments.faq.faqListing.FAQViewState?
        } else if (a == 21) {
            // Shadows the parameter with its cast form, so the when below and the adapter both use
            // NetworkBase.
            val value = value as NetworkBase?
            with(b_2 as ItemDescriptionFragment) {
                when (value) {
                    is Success -> {
                        // Comparing to true makes null data count as not true, so the existing
                        // adapter is kept.
                        if ((value.data as FaqModel?)?.status == true) {
                            // value.data is the same FaqModel that was just checked, so its data
                            // list feeds the new adapter.
                            binding.faqRecycler.adapter = MultiTypeAdapter(value.data.data, FaqDataIgnoringHandler.instance)
                        }
                    }

                    else -> {
                        AppHelper.handleError(activity as HomeActivityNew, true, value, false)
                    }
                }
            }
        } else if (a == 22) {
            (b_2 as PaymentPlansViewModel).mutableFlowState.value = value as NetworkBase?
        } else if (a == 23) {
            (value as NetworkBase?)?.let { state ->
                with(b_2 as WalletTransactionsFragment) {
                    // A null state was dropped by the ?.let above. A Success with null data
                    // changes nothing, not even the refresh spinner.
                    when (state) {
                        is Success -> {
                            state.data?.let {
                                (binding.c as SwipeRefreshLayout).isRefreshing = false
                                // An empty transaction list clears the adapter but leaves the
                                // recycler's layout manager and adapter as they were.
                                if ((it as WalletTransactions).data.isEmpty()) {
                                    adapter.apply {
                                        items = ArrayList()
                                        notifyDataSetChanged()
                                    }
                                } else {
                                    // A non-empty list re-attaches the recycler's setup before the
                                    // adapter is filled.
                                    val recycler = binding.d_2 as RecyclerView
                                    // A new LinearLayoutManager is created for every non-empty
                                    // result.
                                    recycler.layoutManager = LinearLayoutManager(requireContext())
                                    recycler.adapter = adapter
                                    adapter.apply {
                                        // The data list is cast to ArrayList without copying, so
                                        // the adapter holds the response's own list.
                                        items = it.data as ArrayList<WalletTransactionsData>?
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }

                        else -> {
                            // On any non-Success state the list is emptied first, so earlier
                            // transactions are cleared before the error is reported.
                            adapter.apply {
                                items = ArrayList()
                                notifyDataSetChanged()
                            }
                            // The error is reported with activity cast to HomeActivityNew, as in
                            // the other fragment branches.
                            AppHelper.handleError(activity as HomeActivityNew, true, state, false)
                        }
                    }
                }
            }
        } else if (a == 24) {
            (b_2 as WalletTransactionsViewModel).transactions.value = value as NetworkBase?
        } else {
            // kotlinx.coroutines' first-value collector, merged here; kept in VLibraryBranches.kt (not built).
        }
    }
}
