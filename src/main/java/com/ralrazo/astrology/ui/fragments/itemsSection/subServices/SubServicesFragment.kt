/*
 * Shows the sub-services for the header passed in through navigation. On view creation it
 * publishes that header to HomeViewModel.messageLiveData and attaches an adapter to allServicesRv.
 * It then observes HomeViewModel.chatData for the view's lifetime through a LambdaObserverAdapter
 * built around that adapter.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.subServices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.datastore.core.q
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.chat.ChatActivityCallback
import com.ralrazo.astrology.chat.LambdaObserverAdapter
import com.ralrazo.astrology.databinding.FragmentSubServicesBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel

class SubServicesFragment : Fragment() {
    val args : SubServicesFragmentArgs by navArgs()
    private var binding: FragmentSubServicesBinding? = null
    private val subServicesViewModel: SubServicesViewModel by viewModels()
    /**
     * This view model is scoped to the activity, so the header written below is visible to other
     * fragments sharing that activity.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSubServicesBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old view hierarchy be collected; binding!! elsewhere is
        // only valid between onCreateView and this call.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageLiveData.value = args.header
        val adapter = com.afollestad.date.adapters.b(ChatActivityCallback(this, 9))
        binding!!.allServicesRv.adapter = adapter
        val x=viewModel.chatData
        val p = q(adapter, 21)
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not stack a second observer.
        x.observe(viewLifecycleOwner, LambdaObserverAdapter(11, p))
    }
}
