/*
 * Shows the signed-in user's chat history as a list that can be refreshed by swiping. When the
 * view is created, it sets the home screen's title and bottom-nav flag, then asks the chat view
 * model for the listing by the stored user's ledgerId, and asks again on each swipe. Results from
 * the chats flow are collected while the view is at least STARTED. Both errors and successes stop
 * the spinner: an error shows a toast, and a success fills the adapter. binding is set in
 * onCreateView, which must run before onViewCreated reads it.
 */
package com.ralrazo.astrology.ui.fragments.chatListing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.T
import androidx.datastore.core.q
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import com.ralrazo.astrology.R
import com.ralrazo.astrology.data.network.Error
import com.ralrazo.astrology.data.network.Success
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.ralrazo.astrology.ui.fragments.charts.ChartsCollector
import com.ralrazo.astrology.utils.AppHelper
import kotlinx.coroutines.launch

class ChatListingFragment : Fragment() {

    /**
     * This view model is scoped to the activity, so the title message reaches the hosting screen.
     */
    val homeViewModel: HomeViewModel by activityViewModels()
    private val chatViewModel: ChatListingViewModel by viewModels()

    // holds the root, the chat list and the swipe-refresh layout
    var binding: T? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_chat_listing, null, false)
        val chatListingRv = R.id.chat_listing_rv
        // findChildViewById yields null when the id is absent, so this fails at once and names the
        // missing resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, chatListingRv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(chatListingRv))
        // The cast holds only while the layout's root is a SwipeRefreshLayout.
        val layout = view as SwipeRefreshLayout
        binding = T(layout, recyclerView, layout, 6)
        return binding!!.b_2 as SwipeRefreshLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        homeViewModel.messageLiveData.value = BaseUiModel("Chat History", showBottomNav = true)
        val user = AppHelper.getUserFromPref()


        // With no stored user or ledgerId, no request is made and the list stays empty.
        user?.ledgerId?.let {
            chatViewModel.getChatListing(it)
        }

        (binding!!.d_2 as SwipeRefreshLayout).setOnRefreshListener {
            // This re-reads the preference on each swipe rather than reusing the earlier user.
            AppHelper.getUserFromPref()?.ledgerId?.let {
                chatViewModel.getChatListing(it)
            }
        }

        // A tapped chat row opens that chat room in the chat screen.
        val adapter = MultiTypeAdapter(q(this, 17), 0.toByte())

        (binding!!.c as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.c as RecyclerView).adapter = adapter

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled below STARTED and restarted on return, so the flow is
            // collected again each time the view comes back.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED){
                chatViewModel.chats.collect {
                    // Any other result type is ignored here.
                    when (it) {
                        is Error -> {
                            (binding!!.d_2 as SwipeRefreshLayout).isRefreshing = false
                            AppHelper.showToast(it.errorMessage.toString())
                        }
                        is Success -> {
                            (binding!!.d_2 as SwipeRefreshLayout).isRefreshing = false
                            // The chat history list fills the adapter's rows.
                            ChartsCollector(1, this@ChatListingFragment, adapter).emit(it)
                        }
                    }

                }
            }

        }
    }
}
