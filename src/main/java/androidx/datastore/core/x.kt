/*
 * Adapts one stored object into a zero-argument function whose result depends on a numeric case
 * code. The code picks a cast, and for most codes calls the stored object and casts its result to
 * ViewModelStoreOwner, so a wrong type or non-owner result fails with ClassCastException. For
 * dialog fragments it returns their arguments instead.
 */
package androidx.datastore.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.fragment.NavHostFragment
import com.ralrazo.astrology.chat.ChatProvider
import com.ralrazo.astrology.ui.dialogs.ImageDialogFragment
import com.ralrazo.astrology.ui.dialogs.LowBalanceDialogFragment
import com.ralrazo.astrology.ui.dialogs.PaymentStatusDialogFragment
import com.ralrazo.astrology.ui.dialogs.RecommendedAstrologersLambda
import com.ralrazo.astrology.ui.dialogs.authentication.SendOtpSheetProvider
import com.ralrazo.astrology.ui.dialogs.authentication.VerifyOtpBottomSheetAccessor
import com.ralrazo.astrology.ui.dialogs.common.CommonDialogFragment
import com.ralrazo.astrology.ui.dialogs.gift.GiftDialogNavLambda
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderDetailsArgumentsLambda
import com.ralrazo.astrology.ui.dialogs.scratchCardDialog.ScratchCardDialogFragment
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail.FragmentValueProvider
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection.SlotSelectionSourceLambda
import com.ralrazo.astrology.ui.fragments.appointmentListingSection.appointmentType.ActivityViewModelProvider
import com.ralrazo.astrology.ui.fragments.astroListing.ListingLambda
import kotlin.jvm.internal.Lambda

/**
 * The constructor fixes both fields: a picks the branch on every call, and b is the object that
 * branch casts and uses.
 */
class x(@JvmField val b: Any?, @JvmField val a: Int)
  : Lambda<Any?>(0), Function0<Any?> {

  override fun invoke(): Any? {
    // For example, a = 9 with a LowBalanceDialogFragment in b returns that fragment's arguments,
    // while a = 7 calls the ChatProvider in b.
    when (a) {
      // A null result passes the nullable cast, so callers can receive null rather than an
      // exception.
      7 -> return (b as ChatProvider).invoke() as ViewModelStoreOwner?
      8 -> {
        val fragment = b as ImageDialogFragment
        val arguments = fragment.arguments
        // The fragment branches treat missing arguments as an error and throw
        // IllegalStateException, naming the fragment, instead of returning null.
        if (arguments == null) {
          throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
      }
      9 -> {
        val fragment = b as LowBalanceDialogFragment
        val arguments = fragment.arguments
        if (arguments == null) {
          throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
      }
      10 -> {
        val fragment = b as PaymentStatusDialogFragment
        val arguments = fragment.arguments
        if (arguments == null) {
          throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
      }
      // Codes 11 and 12 run the same steps, as do 13 and 14, 17 and 18, and 27, 28 and the
      // default.
      11 -> return (b as RecommendedAstrologersLambda).invoke() as ViewModelStoreOwner?
      12 -> return (b as RecommendedAstrologersLambda).invoke() as ViewModelStoreOwner?
      13 -> return (b as SendOtpSheetProvider).invoke() as ViewModelStoreOwner?
      14 -> return (b as SendOtpSheetProvider).invoke() as ViewModelStoreOwner?
      15 -> return (b as VerifyOtpBottomSheetAccessor).invoke() as ViewModelStoreOwner?
      16 -> {
        val fragment = b as CommonDialogFragment
        val arguments = fragment.arguments
        if (arguments == null) {
          throw IllegalStateException("Fragment " + fragment + " has null arguments")
        }
        return arguments
      }
      // From here, code 20 returns b itself rather than calling it. Code 21 runs another x, which
      // applies its own code first. Any code not listed, including values below 7, falls to the
      // default and expects a ListingLambda in b.
      17 -> return (b as GiftDialogNavLambda).invoke() as ViewModelStoreOwner?
      18 -> return (b as GiftDialogNavLambda).invoke() as ViewModelStoreOwner?
      19 -> return (b as OrderDetailsArgumentsLambda).invoke() as ViewModelStoreOwner?
      20 -> return b as ScratchCardDialogFragment?
      21 -> return (b as x).invoke() as ViewModelStoreOwner?
      22 -> return (b as () -> Any?).invoke() as ViewModelStoreOwner?
      23 -> return (b as FragmentValueProvider).invoke() as ViewModelStoreOwner?
      24 -> return (b as SlotSelectionSourceLambda).invoke() as ViewModelStoreOwner?
      25 -> return (b as () -> Any?).invoke() as ViewModelStoreOwner?
      26 -> return (b as ActivityViewModelProvider).invoke() as ViewModelStoreOwner?
      27 -> return (b as ListingLambda).invoke() as ViewModelStoreOwner?
      28 -> return (b as ListingLambda).invoke() as ViewModelStoreOwner?
      else -> return (b as ListingLambda).invoke() as ViewModelStoreOwner?
    }
  }
}
