/*
 * Shows one FAQ's question and answer, taken from the navigation arguments, and sets the
 * activity-wide header to an action bar titled "Get Help" with the bottom navigation hidden. The
 * binding exists only between onCreateView and onDestroyView. onViewCreated reaches it through a
 * null-safe let.
 */
package com.ralrazo.astrology.ui.fragments.faq.faqDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.FragmentFaqDetailBinding
import com.ralrazo.astrology.ui.activities.home.HomeViewModel

class FaqDetailFragment : Fragment(){

    /**
     * Obtained with activityViewModels, so this is the same instance the host activity and its
     * other fragments use, and the header state set below is shared with them.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    /**
     * The arguments bundle is parsed through FaqDetailFragmentArgs.fromBundle on first access, so
     * a missing or null FAQ only throws when the question is read below.
     */
    private val argsLazy: FaqDetailFragmentArgs by navArgs()
    private var binding: FragmentFaqDetailBinding? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the fragment's own layoutInflater and no container, so the root is inflated without
        // parent layout params.
        binding = FragmentFaqDetailBinding.inflate(layoutInflater)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the hierarchy is not held while the fragment stays alive on
        // the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.messageLiveData.value =
            BaseUiModel(title = "Get Help", showBottomNav = false, showActionBar = true)
        binding?.let{
            it.tvFaqQuestion.text = argsLazy.selectedFaq.question
            it.tvFaqAnswer.text = argsLazy.selectedFaq.answer
        }
    }
}
