package androidx.datastore.preferences

import android.content.Context
import androidx.activity.s
import androidx.navigation.NavController
import com.ralrazo.astrology.chat.ChatFragment
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.ChatMessage
import com.ralrazo.astrology.ui.activities.base.BaseActivity
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingCallback
import com.ralrazo.astrology.ui.fragments.astroListing.AstroListingFragment
import com.ralrazo.astrology.ui.fragments.profileSection.astrologerProfile.AstrologerProfileFragment

/**
 * The app's no-argument actions that the release build merged under this name, chosen by [kind]:
 * 1 scrolls the chat to the first message that was shown before a history page was put in front of
 * it; 2 is the socket "connect" handler that re-joins the chat room [value]; 5 and 7 are the call
 * actions that run once the microphone permission is granted, from the listing and the profile
 * screen. The (NavController, Context) form is only kept by its holder.
 */
class b(val kind: Int, val target: Any?, val value: Any?) : Function0<Any?> {

    /**
     * Kind 0 has no branch in invoke, so an instance built this way only returns Unit.
     */
    constructor(navController: NavController, context: Context) : this(0, navController, context)

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val fragment = target as ChatFragment
                val page = value as List<ChatMessage>
                // With a page of 20 history items placed at positions 0 to 19, position 20 is the
                // message that was first before the page arrived.
                fragment.binding.messageRecyclerView.scrollToPosition(page.size)
            }
            2 -> s(7, target, value).run()
            5 -> {
                val fragment = target as AstroListingFragment
                (fragment.context as BaseActivity).submitOrderWithLedger(fragment.selectedService!!, fragment.categoryViewModel)
            }
            7 -> {
                val fragment = target as AstrologerProfileFragment
                fragment.homeViewModel.onLoginUi(AstroListingCallback(12, fragment, value as AstroListResponseDataService))
            }
        }
        // Every kind, including unknown ones, returns Unit.
        return Unit
    }
}
