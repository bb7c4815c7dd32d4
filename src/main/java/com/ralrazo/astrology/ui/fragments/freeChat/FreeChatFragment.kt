/*
 * Shows a free-chat prompt whose two buttons each store a choice code in the shared
 * IntLiveDataHolder and pop this screen off the navigation back stack. Skip stores 1, while
 * proceed stores 2 and then sets the activity-scoped payment flag to true. On view creation it
 * first resets the home message to an empty BaseUiModel.
 */
package com.ralrazo.astrology.ui.fragments.freeChat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.data.repositories.common.IntLiveDataHolder
import com.ralrazo.astrology.databinding.FragmentFreeChatBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.commonViewModel.AstrologerListViewModel
import com.ralrazo.astrology.utils.setClickListener

class FreeChatFragment : Fragment() {
    /**
     * Inflated once per fragment instance, so onCreateView ignores its inflater and container and
     * returns this same root on every call.
     */
    private val binding by lazy {
        FragmentFreeChatBinding.inflate(layoutInflater)
    }

    private val freeChatViewModel by viewModels<FreeChatViewModel>()
    /**
     * Shared with the hosting activity, so other screens see values set here.
     */
    private val homeViewModel by activityViewModels<HomeViewModel>()
    private val astrologerListViewModel by viewModels<AstrologerListViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        homeViewModel.messageLiveData.value = BaseUiModel("", false, false)

        binding.skipTv.setClickListener {
            IntLiveDataHolder.intLiveData.value = 1
            findNavController().popBackStack()
        }
        binding.freeChatProceedTv.setClickListener {
            IntLiveDataHolder.intLiveData.value = 2
            findNavController().popBackStack()
            homeViewModel.paymentLiveData.value = true
        }

    }

}
