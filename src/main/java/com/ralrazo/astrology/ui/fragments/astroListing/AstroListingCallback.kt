package com.ralrazo.astrology.ui.fragments.astroListing

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.R
import com.ralrazo.astrology.audio_video_call.DialogClickListener
import com.ralrazo.astrology.audio_video_call.SettingsClickListener
import com.ralrazo.astrology.data.network.NetworkBase
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.AstroCategoryResponseData
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.network.response.OrderHistoryModel
import com.ralrazo.astrology.data.network.response.PayoutHistoryModel
import com.ralrazo.astrology.data.network.response.ProfessionalListModel
import com.ralrazo.astrology.data.network.response.Services
import com.ralrazo.astrology.data.network.response.ServicesSubCategory
import com.ralrazo.astrology.ui.activities.agora.AgoraFailureHandler
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.adapters.ServicesAdapter
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpCallbacks
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment
import com.ralrazo.astrology.ui.fragments.authentication.verifyOtp.VerifyOtpNewFragment
import com.ralrazo.astrology.ui.fragments.dashboard.professionalDashboard.ProfessionalDashboardFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragment
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragmentDirections
import com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem.SelectedItemFragment
import com.ralrazo.astrology.ui.fragments.orderHistory.OrderHistoryFragment
import com.ralrazo.astrology.ui.fragments.payoutHistory.PayoutHistoryFragment
import com.ralrazo.astrology.ui.fragments.professionals.ProfessionalsFragment
import com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile.AstrologerProfileFragment
import com.ralrazo.astrology.utils.AppHelper
import com.ralrazo.astrology.utils.MyApp
import com.ralrazo.astrology.utils.PaymentType
import com.google.android.material.card.MaterialCardView
import com.payu.base.models.SodexoCardOption
import com.payu.ui.model.utils.MultipleClickHandler
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.descriptors.SimpleFunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.AnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationQualifierApplicabilityType
import kotlin.reflect.jvm.internal.impl.load.java.descriptors.PossiblyExternalAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaAnnotationDescriptor
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaClassMemberScope
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.AbstractSignatureParts
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.H
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.a_2
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeSystemContext

// One function object whose behaviour is selected by [kind]; [first] and [second] are the captured values.
class AstroListingCallback : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int
    @JvmField
    val first: Any?
    @JvmField
    val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) : super(1) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * The nullable flag and attributes are accepted but not stored; only the type constructor and
     * argument list are captured, so every instance built here runs branch 17.
     */
    constructor(typeConstructor: TypeConstructor, arguments: List<*>, attributes: TypeAttributes, isNullable: Boolean) : super(1) {
        this.kind = 17
        this.first = typeConstructor
        this.second = arguments
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            17 -> {
                val refiner = value as KotlinTypeRefiner
                // The factory call's result is discarded and null is returned, so a caller of this
                // branch always receives null whatever the refiner.
                KotlinTypeFactory.a(KotlinTypeFactory.a, first as TypeConstructor, refiner, second as List<*>)
                return null
            }

            16 -> {
                val qualifiers = value as a_2
                val parts = first as AbstractSignatureParts<*>
                val skipRaw = parts.h()
                val type = qualifiers.a
                val context = second as TypeSystemContext
                // With skipRaw set, a type for which context.B holds yields no argument list; a
                // null type always yields null.
                if ((!skipRaw || type == null || !context.B(type)) && type != null) {
                    val typeConstructor = context.o(type)
                    if (typeConstructor != null) {
                        val parameters = context.T(typeConstructor) as Iterable<*>
                        val arguments = context.M(type) as Iterable<*>
                        val parameterIterator = parameters.iterator()
                        val argumentIterator = arguments.iterator()
                        val enhancedArguments = ArrayList<a_2>()
                        // Parameters and arguments are paired positionally and the loop stops at
                        // the shorter list, so surplus arguments or parameters are dropped
                        // silently.
                        while (parameterIterator.hasNext() && argumentIterator.hasNext()) {
                            val next = parameterIterator.next()
                            val argument = argumentIterator.next() as TypeArgumentMarker
                            val parameter = next as TypeParameterMarker
                            val isStar = context.y(argument)
                            val defaultQualifiers = qualifiers.b
                            // A star projection has no argument type, so the entry carries a null
                            // type and only the outer default qualifiers.
                            val enhanced = if (isStar) {
                                a_2(null, defaultQualifiers, parameter)
                            } else {
                                val argumentType = context.j0(argument)
                                // Non-star arguments combine the outer default qualifiers with
                                // those computed for the argument type itself.
                                a_2(argumentType, parts.b().b(defaultQualifiers, parts.c(argumentType)), parameter)
                            }
                            enhancedArguments.add(enhanced)
                        }
                        return enhancedArguments
                    }
                }
                return null
            }

            15 -> {
                val qualifiers = second as a_2
                val parts = first as H
                val annotation = value as AnnotationDescriptor
                // Any of these three early exits accepts the annotation before the type-based
                // check runs.
                if (annotation is PossiblyExternalAnnotationDescriptor && annotation.b()) {
                    return true
                }
                if (annotation is LazyJavaAnnotationDescriptor) {
                    if (annotation.h) {
                        return true
                    }
                    if (parts.d == AnnotationQualifierApplicabilityType.TYPE_PARAMETER_BOUNDS) {
                        return true
                    }
                }
                val type = qualifiers.a
                // The TYPE target check applies only when the type passes KotlinBuiltIns.F;
                // otherwise the annotation is rejected.
                if (type != null && KotlinBuiltIns.F(type as KotlinType)) {
                    val resolver = parts.l()
                    val target = resolver.c(annotation, StandardNames.FqNames.u)
                    if (target != null && resolver.a(target, false).any { it == "TYPE" }) {
                        return true
                    }
                }
                return false
            }

            14 -> {
                val name = value as Name
                val function = first as SimpleFunctionDescriptor
                // When the requested name equals the captured function's own name, only that
                // function is returned and the scope is not searched.
                if (function.name == name) {
                    return listOf(function)
                }
                val scope = second as LazyJavaClassMemberScope
                val members = LazyJavaClassMemberScope.u(scope, name)
                // The v results come first, followed by the u members, so ordering depends on this
                // concatenation.
                return LazyJavaClassMemberScope.v(scope, name) + members
            }

            13 -> {
                val amount = (value as Number).toDouble()
                // The amount is applied only when MultipleClickHandler reports the click as
                // allowed, so a rejected click leaves the option untouched.
                if (MultipleClickHandler.Companion.isSafeOnClickListener()) {
                    val option = first as SodexoCardOption?
                    if (option != null) {
                        // loadAmount is stored as the Double's text, for example 250 becomes
                        // "250.0".
                        option.loadAmount = amount.toString()
                        (second as com.payu.ui.view.fragments.x).t?.x(option)
                    }
                }
                return Unit
            }

            12 -> {
                val fragment = first as AstrologerProfileFragment
                // true means the order proceeds with the ledger; false routes to the OTP screen
                // with fromFragment set and an empty header.
                if (value as Boolean) {
                    val service = second as AstroListResponseDataService
                    fragment.astroListService = service
                    (fragment.context as BaseActivity).submitOrderWithLedger(service, fragment.getCommonViewModel())
                } else {
                    val nav = fragment.findNavController()
                    val resId = R.id.sendOtpNewFragment
                    val header = BaseUiModel("", false, false)
                    val bundle = Bundle()
                    bundle.putBoolean("fromFragment", true)
                    // BaseUiModel must be Parcelable or Serializable to travel in the bundle; if
                    // it is neither, navigation throws UnsupportedOperationException.
                    if (Parcelable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                        bundle.putParcelable("header", header as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(BaseUiModel::class.java)) {
                            throw UnsupportedOperationException(
                                BaseUiModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("header", header as Serializable)
                    }
                    nav.navigate(resId, bundle)
                }
                return Unit
            }

            11 -> {
                if (value as Boolean) {
                    (second as () -> Unit)()
                } else {
                    val fragment = first as AstrologerProfileFragment
                    // When no rationale is to be shown, a dialog offers the settings screen;
                    // otherwise only a toast is shown.
                    if (!fragment.shouldShowRequestPermissionRationale(fragment.recordAudioPermissions[0])) {
                        val activity = fragment.requireActivity()
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.permissions_required))
                        builder.setMessage(String.format(
                            activity.getString(R.string.denied_permission),
                            "Mic"
                        ))
                        builder.setPositiveButton(activity.getString(R.string.settings),
                            SettingsClickListener(activity, 3)
                        )
                        builder.setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogClickListener(0)
                        )
                        // The dialog cannot be dismissed by back or outside touch, so the user
                        // must choose Settings or Cancel.
                        builder.setCancelable(false)
                        builder.show()
                    } else {
                        Toast.makeText(
                            MyApp.instance, String.format(
                                fragment.getString(R.string.denied_permission),
                                "Mic"
                            ), Toast.LENGTH_LONG
                        )
                            .show()
                    }
                }
                return Unit
            }

            10 -> {
                val result = value as NetworkBase?
                if (result != null) {
                    val fragment = second as ProfessionalsFragment
                    // A null result does nothing; a non-Success result goes to the shared error
                    // handler.
                    if (result is Success<*>) {
                        val data = result.data
                        if (data != null) {
                            val statusModel = data as ProfessionalListModel
                            if (statusModel.status) {
                                val professionals = statusModel.data
                                val adapter = first as MultiTypeAdapter
                                // The adapter's list is cleared and refilled in place, so it must
                                // be a mutable ArrayList or this cast fails.
                                val items = adapter.items as ArrayList<Any?>
                                items.clear()
                                items.addAll(professionals)
                                adapter.notifyDataSetChanged()
                            } else {
                                Toast.makeText(
                                    fragment.context, (statusModel.message), Toast.LENGTH_LONG
                                )
                                    .show()
                            }
                        }
                    } else {
                        AppHelper.handleError(
                            fragment.activity as HomeActivityNew, true, result, false
                        )
                    }
                }
                return Unit
            }

            9 -> {
                val result = value as NetworkBase?
                val fragment = first as PayoutHistoryFragment
                // The refresh spinner stops and the header becomes clickable again before the
                // result is checked, so both happen on success and on failure.
                fragment.binding.swipeRefresh.isRefreshing = false
                (fragment.binding.layoutHeader.cardView as MaterialCardView).isClickable = true
                if (result is Success<*>) {
                    val data = result.data
                    if (data != null) {
                        val status = (data as PayoutHistoryModel).status
                        if (status) {
                            // An empty successful list leaves the previously shown items on
                            // screen.
                            if (data.data.isNotEmpty()) {
                                val adapter = second as MultiTypeAdapter
                                adapter.items = data.data
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            Toast.makeText(fragment.context, data.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                } else {
                    // A null result also reaches this branch, since only Success is tested.
                    AppHelper.handleError(
                        fragment.activity as HomeActivityNew, true, result, false
                    )
                }
                return Unit
            }

            8 -> {
                val result = value as NetworkBase?
                val fragment = first as OrderHistoryFragment
                fragment.binding.swipeRefresh.isRefreshing = false
                (fragment.binding.layoutHeader.textView as TextView).isClickable = true
                if (result is Success<*>) {
                    val data = result.data
                    if (data != null) {
                        val status = (data as OrderHistoryModel).status
                        if (status) {
                            // As with payouts, an empty list keeps the old items; the list is
                            // copied into a mutable one before it is assigned.
                            if (data.data.isNotEmpty()) {
                                val adapter = second as MultiTypeAdapter
                                adapter.items = data.data.toMutableList()
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            Toast.makeText(fragment.context, data.message, Toast.LENGTH_LONG)
                                .show()
                        }
                    }
                } else {
                    AppHelper.handleError(
                        fragment.activity as HomeActivityNew, true, result, false
                    )
                }
                return Unit
            }

            7 -> {
                val remedy = value as Services?
                val subCategories: List<ServicesSubCategory>? = remedy?.subCategories
                // A null remedy gives the title the text "null", because toString is called on a
                // null value.
                val groupId = remedy?.commanGroupId.toString()
                val fragment = first as SelectedItemFragment
                fragment.title = groupId
                // Sub-categories are shown only when there is at least one; otherwise the adapter
                // keeps its current state.
                if ((subCategories?.size ?: 0) > 0 && subCategories != null) {
                    val selectedId = fragment.argsLazy.value.selectedServiceId
                    val adapter = second as ServicesAdapter
                    adapter.selectedId = selectedId
                    // The cast requires the sub-category list to be an ArrayList at runtime.
                    adapter.services = subCategories as ArrayList<ServicesSubCategory>
                }
                return Unit
            }

            6 -> {
                val amount = (value as Number).toFloat()
                val fragment = first as ItemDescriptionFragment
                fragment.paymentFields.varBaseAmount = amount
                // Tax is taxPercent / 100 of the amount; with 18 percent and 500, the tax is 90
                // and the final amount is 590.
                val taxAmount = (second as AstroListResponseDataService).taxPercent / 100 * amount
                val paymentFields = fragment.paymentFields
                paymentFields.varTaxAmount = taxAmount
                // The base amount is read back after being written so that the final sum uses the
                // same stored values.
                val baseAmount = paymentFields.varBaseAmount
                paymentFields.varFinalAmount = paymentFields.varTaxAmount + baseAmount
                val nav = fragment.findNavController()
                val pujaModel = BaseUiModel("Puja Payment", false, true)
                nav.navigate(
                    ItemDescriptionFragmentDirections.actionItemDescriptionFragmentToPaymentPlansFragment(
                        header = pujaModel,
                        paymentType = PaymentType.KUNDLI,
                        paymentFields
                    )
                )
                return Unit
            }

            5 -> {
                // Only a true value starts loading; false does nothing.
                if ((value as Boolean)) {
                    val fragment = first as ProfessionalDashboardFragment
                    (fragment.activity as HomeActivityNew).showProgressDialog()
                    val dashboardViewModel = fragment.getDashboardViewModel()
                    val data = (second as AstroListResponseDataService).ledgerPriceId
                    dashboardViewModel.getBalance(data.toString())
                }
                return Unit
            }

            4 -> {
                val callback = second as AstroListingCallback
                // The nested callback receives true when permission is granted and false after any
                // denial, whether a dialog or a toast was shown.
                if ((value as Boolean)) {
                    callback.invoke(true)
                } else {
                    val fragment = first as ProfessionalDashboardFragment
                    if (!fragment.shouldShowRequestPermissionRationale(fragment.recordAudioPermissions[0])) {
                        val activity = fragment.requireActivity()
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.permissions_required))
                        builder.setMessage(String.format(
                            activity.getString(R.string.denied_permission),
                            "Mic"
                        ))
                        builder.setPositiveButton(activity.getString(R.string.settings), SettingsClickListener(activity, 2)
                        )
                        builder.setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogClickListener(0)
                        )
                        builder.setCancelable(false)
                        builder.show()
                        callback.invoke(false)
                    } else {
                        Toast.makeText(
                            MyApp.instance, String.format(
                                fragment.getString(R.string.denied_permission),
                                "Mic"
                            ), Toast.LENGTH_LONG
                        )
                            .show()
                        callback.invoke(false)
                    }
                }
                return Unit
            }

            3 -> {
                val fragment = first as VerifyOtpNewFragment
                val otp = fragment.binding.otpInput.text
                // The OTP must be exactly four characters; anything else, including an empty
                // field, shows a toast and sends nothing.
                if ((otp != null) && otp.length == 4) {
                    val view = second as View?
                    if (view != null) {
                        // Failure to hide the keyboard is logged and does not stop verification.
                        try {
                            (view.context?.getSystemService("input_method") as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // loading is set before the request so the view model marks it as in progress.
                    fragment.viewModel.loading = true

                    fragment.viewModel.verifyOtp(fragment.args.phone, fragment.args.countryCode, fragment.binding.otpInput.text.toString(), fragment.args.token, fragment.firebaseToken
                    )

                } else {
                    Toast.makeText(fragment.context, "Please enter valid otp", Toast.LENGTH_LONG).show()
                }

                return Unit
            }

            2 -> {
                val fragment = first as SendOtpNewFragment
                // Only the length is checked: exactly ten characters are required.
                if (fragment.binding.phoneNumber.text.length != 10) {
                    Toast.makeText(
                        MyApp.instance,
                        "Phone Number is not valid",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val view = second as View?
                    if (view != null) {
                        try {
                            (view.context?.getSystemService("input_method") as InputMethodManager)
                                .hideSoftInputFromWindow(view.windowToken, 0)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    (fragment.context as BaseActivity).showProgressDialog()

                    // An anonymous Firebase sign-in is needed first when no user exists; with a
                    // user already present, the FCM token is fetched directly.
                    if (AppHelper.getFirebaseAuth().currentUser == null) {
                        val signInTask = AppHelper.getFirebaseAuth().signInAnonymously()
                        val onSignedIn = SendOtpCallbacks(fragment, 3)
                        signInTask
                            .addOnSuccessListener { onSignedIn.invoke(it) }
                            .addOnFailureListener(AgoraFailureHandler(4))
                    } else {
                        MyApp.instance!!.fetchFcmToken(SendOtpCallbacks(fragment, 4))
                    }
                }

                return Unit
            }

            1 -> {
                // false means the permission was denied; true runs the captured action.
                if (!(value as Boolean)) {
                    val fragment = first as AstroListingFragment
                    if (!fragment.shouldShowRequestPermissionRationale(
                            fragment.permissions[0]
                        )
                    ) {
                        val activity = fragment.requireActivity()
                        val builder = AlertDialog.Builder(activity)
                        builder.setTitle(activity.getString(R.string.permissions_required))
                        builder.setMessage(
                            String.format(
                                activity.getString(R.string.denied_permission),
                                "Mic"
                            )
                        )
                        builder.setPositiveButton(
                            activity.getString(R.string.settings),
                            SettingsClickListener(activity, 1)
                        )
                        builder.setNegativeButton(
                            activity.getString(R.string.cancel),
                            DialogClickListener(0)
                        )
                        builder.setCancelable(false)
                        builder.show()
                    } else {
                        Toast.makeText(
                            MyApp.instance, String.format(
                                fragment.getString(R.string.denied_permission),
                                "Mic"
                            ), Toast.LENGTH_LONG
                        )
                            .show()
                    }
                } else {
                    (second as () -> Unit)()
                }
                return Unit
            }

            0 -> {
                val category = value as AstroCategoryResponseData?
                val selectedId = category?.profileTypeValueId ?: -1
                val fragment = first as AstroListingFragment
                if (selectedId != -1) {
                    val adapter = fragment.categoryAdapter
                    // With no adapter yet, a selection is ignored.
                    if (adapter != null) {
                        val listingViewModel = fragment.getListingViewModel()
                        // Look up the full category entry that has the selected id
                        val match = (second as List<*>).find {
                            category != null &&
                                (it as AstroCategoryResponseData).profileTypeValueId == category.profileTypeValueId
                        } as AstroCategoryResponseData?
                        adapter.submitItems(
                            listingViewModel.filterByCategory(match?.profileTypeValue.toString()),
                            AstroListingListCallback(fragment, 0)
                        )
                    }
                } else {
                    fragment.categoryAdapter?.submitItems(
                        fragment.getListingViewModel().filterByCategory(""),
                        AstroListingListCallback(fragment, 1)
                    )
                }

                return Unit
            }

            else -> {
                (first as kotlinx.coroutines.android.d).a.removeCallbacks(second as Runnable)
                return Unit
            }
        }
    }
}
