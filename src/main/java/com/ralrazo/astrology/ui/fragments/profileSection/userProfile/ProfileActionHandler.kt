/*
 * Handles the profile screen's login, profile-response and card events as one function object: the
 * fragment creates an instance per event with an actionId, and invoke branches on that id to
 * decide how to read the value. Ids 0 and 4 take a login Boolean, making headerLayout visible when
 * signed out and scrollContainer visible when signed in, and making the reviews and location cards
 * visible only for non-client roles. Id 6 takes a NetworkBase profile response and fills the
 * header and customer-care card; the other ids take the clicked View and navigate or call
 * HomeActivityNew. Id 6 stores contactNumber and whatsappRedirection on the fragment, which id 3
 * later reads, so the WhatsApp action depends on a profile response arriving first.
 */
package com.ralrazo.astrology.ui.fragments.profileSection.userProfile

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.ProfileDetailsModel
import com.ralrazo.astrology.data.network.response.custom.UserRoleModel
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.UserRole
import com.ralrazo.astrology.utils.loadUrlInto
import com.payu.gpay.utils.b

/**
 * Being a (Any?) -> Unit, one instance serves as a LiveData observer, a setClickListener callback
 * or the argument of notifyLoginState.
 */
internal class ProfileActionHandler(
    private val fragment: ProfileNewFragment,
    private val actionId: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (actionId) {
            0 -> {
                // Nullable cast: null skips the whole branch, while a value that is not a Boolean
                // throws ClassCastException.
                val isLoggedIn = value as Boolean?
                isLoggedIn?.let {
                    if (!it) {
                        fragment.binding.run {
                            b.hide(scrollContainer)
                            headerLayout.visibility = View.VISIBLE
                        }
                    } else {
                        // The role comes from userLiveData; a null value or any role other than
                        // CLIENT takes the else branch, which makes both cards visible.
                        if ((fragment.userProfileViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                            // The profile is requested again only when a stored user exists and
                            // isLoggedInLiveData is exactly false; null there does not count as
                            // false.
                            if (AppHelper.getUserFromPref() != null && fragment.userProfileViewModel.isLoggedInLiveData.value == false) {
                                AppHelper.getUserFromPref()?.let {
                                    fragment.editProfileViewModel.updateProfile(it.ledgerId)
                                }
                            }
                            fragment.binding.run {
                                b.hide(reviewsCard)
                                b.hide(locationCard)
                            }
                        }else{
                            fragment.binding.run {
                                reviewsCard.visibility = View.VISIBLE
                                locationCard.visibility = View.VISIBLE
                            }

                        }
                        fragment.binding.run {
                            scrollContainer.visibility = View.VISIBLE
                            b.hide(headerLayout)
                        }

                    }
                }
            }

            else -> {
                // Every id other than 0 lands here, and id 11 or any unknown id reaches the final
                // else; branches that take a View cast it first, so any other value type throws
                // before the action runs.
                when (actionId) {
                    1 -> {
                        (value as View)
                        (fragment.context as HomeActivityNew).onContactCardClicked()
                    }
                    2 -> {
                        (value as View)
                        val activity = fragment.context as HomeActivityNew
                        // Ids 2, 7 and 9 share one pattern: navigate, pass the bottom navigation
                        // to b.hide, then make the home toolbar visible.
                        activity.navController.navigate(R.id.faq_graph, null, null)
                        b.hide(activity.binding.bottomNavigation)
                        activity.binding.homeToolbar.visibility = View.VISIBLE
                    }
                    3 -> {
                        (value as View)
                        // Only "1" opens WhatsApp; the fragment starts at "0" and id 6 changes it
                        // only when customer care is allowed, so a tap before that does nothing.
                        if(fragment.whatsappRedirection=="1"){
                            // The greeting is percent-encoded by Uri.encode for the query string,
                            // while contactNumber is inserted as stored.
                            val url = "https://wa.me/${fragment.contactNumber}?text=${Uri.encode("Hello")}"
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                data = Uri.parse(url)
                            }
                            // startActivity throws ActivityNotFoundException when no app handles
                            // the intent; any Exception here ends in the toast instead of a crash.
                            try {
                                fragment.startActivity(intent)
                            } catch (e: Exception) {
                                Toast.makeText(fragment.requireContext(), "WhatsApp is not installed on your device", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                    4 -> {
                        // Non-null cast: unlike id 0, a null value throws here.
                        val isLoggedIn = value as Boolean
                        if (!isLoggedIn) {
                            // Each signed-out call registers a new id 0 handler on promoLiveData,
                            // tied to the view lifecycle, which reruns the id 0 logic for each
                            // Boolean emitted.
                            fragment.userProfileViewModel.promoLiveData.observe(fragment.viewLifecycleOwner, ProfileActionHandler(fragment, 0))
                            fragment.binding.run {
                                b.hide(scrollContainer)
                                headerLayout.visibility = View.VISIBLE
                            }
                        } else {
                            // Same role split as id 0, without the profile refresh.
                            if ((fragment.userProfileViewModel.userLiveData.value as UserRoleModel?)?.userRoleType == UserRole.CLIENT) {
                                fragment.binding.run {
                                    b.hide(reviewsCard)
                                    b.hide(locationCard)
                                }
                            }else{
                                fragment.binding.run {
                                    reviewsCard.visibility = View.VISIBLE
                                    locationCard.visibility = View.VISIBLE
                                }

                            }
                            fragment.binding.run {
                                scrollContainer.visibility = View.VISIBLE
                                b.hide(headerLayout)
                            }
                        }
                    }
                    5 -> {
                        (value as View)
                        (fragment.context as HomeActivityNew).onToolbarTitleClicked(true)
                    }
                    6 -> {
                        // Success carries data cast to ProfileDetailsModel?, and a null model or
                        // false status shows the model's message as a toast; any other NetworkBase
                        // goes to AppHelper.handleError.
                        when (val response = value as NetworkBase) {
                            is Success -> {
                                val model = response.data as ProfileDetailsModel?
                                if (model != null && model.status) {
                                    model.data.let {
                                        // An empty ledgerName becomes a greeting, e.g. app_name
                                        // "Stars" gives "Welcome! Stars".
                                        fragment.binding.ratingText.text = it.ledgerName.ifEmpty {"Welcome! ${fragment.getString(R.string.app_name)}"}
                                        fragment.binding.priceText.text="${it.countryCode} ${it.mobile}"
                                        fragment.binding.backIcon.loadUrlInto(it.smallMediaUrl)
                                        // When isAllow is not "1", contactNumber and
                                        // whatsappRedirection keep whatever they held before.
                                        if(it.customerCare.isAllow== "1"){
                                            fragment.contactNumber= it.customerCare.contactNo
                                            fragment.whatsappRedirection=it.customerCare.whatsappRedirection
                                            fragment.binding.descriptionText.text= it.customerCare.buttonTitle
                                            fragment.binding.nameText.text=it.customerCare.buttonSubTitle
                                            fragment.binding.experienceCard.visibility = View.VISIBLE
                                        }else{
                                            b.hide(fragment.binding.experienceCard)
                                        }
                                    }

                                } else Toast.makeText(
                                    fragment.context,
                                    model?.message,
                                    Toast.LENGTH_LONG
                                ).show()

                            }

                            else -> {
                                AppHelper.handleError(
                                    fragment.activity as HomeActivityNew,
                                    true,
                                    response,
                                    false
                                )
                            }
                        }

                    }
                    7 -> {
                        (value as View)
                        val activity = fragment.context as HomeActivityNew
                        activity.navController.navigate(R.id.accountSettingsFragment, null, null)
                        b.hide(activity.binding.bottomNavigation)
                        activity.binding.homeToolbar.visibility = View.VISIBLE
                    }
                    8 -> {
                        (value as View)
                        (fragment.context as HomeActivityNew).onFooterCardClicked()
                    }
                    9 -> {
                        (value as View)
                        val activity = fragment.context as HomeActivityNew
                        activity.navController.navigate(R.id.chatMessagesFragment, null, null)
                        b.hide(activity.binding.bottomNavigation)
                        activity.binding.homeToolbar.visibility = View.VISIBLE
                    }
                    10 -> {
                        (value as View)
                        (fragment.context as HomeActivityNew).onScheduleCardClicked()
                    }

                    else -> {
                        (value as View)
                        (fragment.context as HomeActivityNew).onReviewsCardClicked()
                    }
                }
            }
        }
    }
}
