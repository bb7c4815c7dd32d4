/*
 * Shows the items of one service chosen through navigation arguments, using the activity-scoped
 * HomeViewModel. The header argument becomes the toolbar message. Each orderData value fills the
 * item list together with the selected service id, and each chatData value becomes the names given
 * to the category adapter. A category choice re-observes orderData with that category, and both
 * refresh and the first load request with the groupType argument.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.selectedItem

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralrazo.astrology.databinding.FragmentSelectedItemBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.adapters.ServicesAdapter

class SelectedItemFragment : Fragment() {
    private val selectedItemViewModel: SelectedItemViewModel by viewModels()
    val viewModel: HomeViewModel by activityViewModels()
    val args: SelectedItemFragmentArgs by navArgs()

    /**
     * Inflated once per fragment instance on first access, without a parent, and reused if the
     * view is created again.
     */
    val bindingLazy: Lazy<FragmentSelectedItemBinding> = lazy {
        FragmentSelectedItemBinding.inflate(layoutInflater)
    }
    var title = ""


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return bindingLazy.value.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets the header before updateToolbar runs; the cast throws if the host is not
        // HomeActivityNew.
        viewModel.messageLiveData.value = args.header
        (activity as HomeActivityNew).updateToolbar()
        // A tapped item opens its description (shared callback kind 20).
        val mAdapter = MultiViewAdapter(0, 0){clicked: Any? ->
            androidx.datastore.core.q(this, 20).invoke(clicked)
        }
        bindingLazy.value.itemsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Stops the list from passing nested scroll events to its parent.
            isNestedScrollingEnabled = false
            adapter = mAdapter
        }

        val selectedServiceId = args.selectedServiceId
        viewModel.orderData.observe(viewLifecycleOwner){
            // The cast throws unless orderData holds a List; the id was read from args once,
            // before observing.
            mAdapter.updateList(ArrayList(it as List<*>), selectedServiceId)

        }
        bindingLazy.value.selectedItemsFragSrl.setOnRefreshListener {
            // Same request as the first load below, so a refresh reloads this group.
            viewModel.launchRequest("0",args.groupType)
        }

        // Selecting a category observes the items again, filtered by that category
        val adapter = ServicesAdapter { category ->
            viewModel.orderData.observe(viewLifecycleOwner){
                // Each category choice adds one more observer bound to the view lifecycle.
                mAdapter.updateList(ArrayList(it as List<*>), category)
            }
        }
        bindingLazy.value.categoryRv.adapter = adapter
        viewModel.chatData.observe(viewLifecycleOwner) {
            // Null values are skipped, leaving the category names unchanged.
            if(it!=null){

                val nameList = ArrayList<String>()
                 nameList.addAll(viewModel.createStringList(it))
                // A fresh list built from createStringList replaces the adapter's list on each
                // non-null chatData value.
                adapter.list =
                    nameList
               }
        }
        // The first load and a refresh both use "0" for the service id.
        viewModel.launchRequest("0",args.groupType)


    }



}
