/*
 * Shows a searchable list of countries read from a raw JSON resource. Once the view exists, Gson
 * parses the JSON into countries, which then becomes the adapter's whole item list. The search
 * field and an image view get listeners built around this fragment. The selection callback is held
 * only from the constructor as onSelectCallback.
 */
package com.ralrazo.astrology.ui.dialogs

import com.ralrazo.astrology.data.network.response.CountryModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SearchView
import androidx.appcompat.widget.u
import androidx.datastore.core.q
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrazo.astrology.RawRes
import com.ralrazo.astrology.chat.ActionClickListener
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CountryPickerFragment (
    val onSelectCallback: (CountryModel) -> Unit = {}
) : DialogFragment() {
    // Set in onCreateView and cleared in onDestroy. onViewCreated dereferences it with !!, so it
    // must already be set by then.
    private var binding: u? = null
    @JvmField var adapter: MultiTypeAdapter? = null
    // Starts empty and is replaced by the parsed list in onViewCreated, whose element type comes
    // from CountryListTypeToken.
    @JvmField var countries: ArrayList<*> = ArrayList<Any>()
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (savedInstanceState != null) dismissAllowingStateLoss()
        // Both params are optional, and a missing arguments bundle leaves them null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = u.X(layoutInflater, container)
        return binding?.a as RelativeLayout?
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }


    // Override onResume to adjust the dialog window size
    override fun onResume() {
        // The !! calls throw if there is no context or no window at this point. For example, a
        // 1080x2400 screen gives a 972x2160 dialog.
        super.onResume()

        // Get the screen width
        val width = (context?.resources?.displayMetrics!!.widthPixels * 0.9).toInt()
        // Get the screen height
        val height = (context?.resources?.displayMetrics!!.heightPixels * 0.9).toInt()

        // Set the dialog to 90% of the screen width and height
        dialog?.window!!.setLayout(width, height)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the RecyclerView setup below so the list receives a non-null adapter.
        adapter = MultiTypeAdapter(q(this,10), '\u0000')

        binding!!.let {
            val recyclerView = it.c_2 as RecyclerView
            recyclerView.adapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            (it.d_2 as SearchView).isIconified = false
            // The query-text listener is a fresh SearchQueryListener with selector 1.
            it.d_2.setOnQueryTextListener(SearchQueryListener(this,1))
            // use closes the reader once the whole resource has been read into a string.
            val json = resources.openRawResource(RawRes.country).bufferedReader().use{r -> r.readText()}
            countries = Gson().fromJson<ArrayList<*>>(json, CountryListTypeToken().type)
            adapter?.let { countryAdapter ->
                countryAdapter.items = countries
                // The whole list is redrawn because items was replaced rather than edited.
                countryAdapter.notifyDataSetChanged()
            }
            (it.e_2 as ImageView).setOnClickListener(ActionClickListener(this,4))
        }
    }
}
