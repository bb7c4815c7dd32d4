/*
 * Shows a searchable list of service items fed by the activity-scoped HomeViewModel. When the view
 * is created, it sets the toolbar message and attaches MultiViewAdapter to categoryRv and
 * ServicesAdapter to itemsRv. It then starts a request whose results reach the list through
 * orderData. Pull-to-refresh repeats that request, a chosen category re-observes orderData with
 * that category, and search text goes to the adapter's filter.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ralrazo.astrology.data.network.response.AstroListResponseDataService
import com.ralrazo.astrology.data.network.response.BaseUiModel
import com.ralrazo.astrology.databinding.FragmentItemsBinding
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew
import com.ralrazo.astrology.ui.activities.home.HomeViewModel
import com.ralrazo.astrology.ui.adapters.MultiViewAdapter
import com.ralrazo.astrology.ui.adapters.ServicesAdapter
import java.util.ArrayList

class ItemsFragment : Fragment() {
    private val itemsViewModel: ItemsViewModel by viewModels()
    val viewModel: HomeViewModel by activityViewModels()


    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! calls are valid only
     * while the view exists.
     */
    var binding: FragmentItemsBinding? = null
    private var selectedPosition: Int = 0
    var itemList: ArrayList<AstroListResponseDataService> = arrayListOf()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentItemsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be freed, since the fragment can outlive
        // its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The message is set before updateToolbar runs; the cast throws if the host activity is
        // not HomeActivityNew.
        viewModel.messageLiveData.value = BaseUiModel("Service",true,true)
        (activity as HomeActivityNew).updateToolbar()
        val title = ""
        // A tapped item opens its description (shared callback kind 19).
        val mAdapter = MultiViewAdapter(0, 0){clicked: Any? ->
            androidx.datastore.core.q(this, 19).invoke(
                clicked
            )
        }
        binding!!.categoryRv.adapter = mAdapter

        viewModel.orderData.observe(viewLifecycleOwner){
            // The cast throws if orderData holds anything but a List; the copy gives the adapter
            // its own ArrayList, with the empty title as the second argument.
            mAdapter.updateList(ArrayList(it as List<*>), title)
        }
        binding!!.itemsFragSrl.setOnRefreshListener {
            // Refresh reloads the first page of all items, as the first load below does.
            viewModel.launchRequest("0","1")
        }

        // Selecting a category observes the items again, filtered by that category
        val adapter = ServicesAdapter { category ->
            viewModel.orderData.observe(viewLifecycleOwner){
                // Each selection adds one more observer bound to the view lifecycle.
                mAdapter.updateList(ArrayList(it as List<*>), category)
            }
        }
        binding!!.itemsRv.adapter = adapter
        // Runs after the orderData observer is attached, so the response is delivered to the list.
        viewModel.launchRequest("0","1")

       binding!!.itemsSearch.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
           override fun onQueryTextSubmit(query: String?): Boolean {
               // The safe call skips filtering while itemsFilter is null; returning false leaves
               // SearchView its default submit handling.
               mAdapter.itemsFilter?.filter(query)
               return false
           }

           override fun onQueryTextChange(query: String?): Boolean {
               // Filters on every text change, so the list follows the typed text without a
               // submit.
               mAdapter.itemsFilter?.filter(query)
               return false
           }
       })
    }

}
