package com.ralrazo.astrology.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.ralrazo.astrology.LayoutRes
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.ui.activities.home.HomeViewModel

/**
 * Placeholder start screen of the home graph: while it is current the tab pager shows, so it tells
 * the host activity to show its bars; it renders a static layout and has no logic of its own.
 */
class RedirectionPlaceHolderFragment : Fragment() {

    private val viewModel by activityViewModels<HomeViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(LayoutRes.fragment_redirection_place_holder, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity-scoped view model is shared with the host, so this value shows both the top
        // and bottom bars over the tabs while this screen is current.
        viewModel.messageLiveData.value = BaseUiModel(
            title = "",
            showBottomNav = true,
            showActionBar = true
        )
    }
}
