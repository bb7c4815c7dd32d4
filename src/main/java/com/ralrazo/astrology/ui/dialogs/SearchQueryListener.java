/*
 * A search-box listener that narrows one of three lists by case-insensitive prefix, with the list
 * and the matched field chosen by kind. Kind 0 filters a CountryPickerDialogFragment's
 * filteredItems by alias name, kind 1 filters a CountryPickerFragment's countries by name, and any
 * other kind filters a PickerDialogFragment's items by profile type value. Typing and submitting
 * run the same per-kind code, so both leave the same list on screen. Each result is a new list
 * handed to the owner's adapter, so the base list itself is never narrowed, and an empty or null
 * query puts the base list back. Every path returns false, leaving the SearchView's default
 * handling in place.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.widget.SearchView;

import androidx.fragment.app.DialogFragment;

import com.ralrazo.astrology.data.network.response.CountryModel;
import com.ralrazo.astrology.data.network.response.ListValues;
import com.ralrazo.astrology.data.network.response.ServicesSubCategory;
import com.ralrazo.astrology.ui.adapters.FilterPickerAdapter;
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.Locale;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    /**
     * Cast in each branch to the owner type its kind expects, so a mismatched pair throws
     * ClassCastException.
     */
    public final DialogFragment owner;

    public SearchQueryListener(DialogFragment dialogFragment, int kind) {
        this.kind = kind;
        this.owner = dialogFragment;
    }

    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextChange(String str) {
        switch (this.kind) {
            case 0:
                // A null query counts as length 0, so the text "null" produced here is never used
                // for matching.
                String valueOf = String.valueOf(str);
                int length = str != null ? str.length() : 0;
                CountryPickerDialogFragment countryPickerDialogFragment = (CountryPickerDialogFragment) this.owner;
                if (length > 0) {
                    Iterable iterable = countryPickerDialogFragment.filteredItems;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        // Lowercasing with Locale.ROOT keeps matching independent of the device
                        // language; with the query "ar", "Argentina" matches and "Qatar" does not,
                        // since only the start of the name is compared.
                        String lowerCase = valueOf.toLowerCase(Locale.ROOT);
                        // Elements must be ServicesSubCategory; each match goes into a fresh list,
                        // leaving filteredItems whole.
                        if (((ServicesSubCategory) obj).getAliasName().toLowerCase(Locale.ROOT).startsWith(lowerCase)) {
                            arrayList.add(obj);
                        }
                    }
                    MultiTypeAdapter multiTypeAdapter = countryPickerDialogFragment.adapter;
                    // If there is no adapter yet, before onViewCreated, the result is dropped.
                    if (multiTypeAdapter != null) {
                        multiTypeAdapter.items = arrayList;
                        // notifyDataSetChanged makes the RecyclerView rebind all rows for the new
                        // list.
                        multiTypeAdapter.notifyDataSetChanged();
                    }
                    return false;
                }
                MultiTypeAdapter multiTypeAdapter2 = countryPickerDialogFragment.adapter;
                if (multiTypeAdapter2 != null) {
                    // An empty query restores the whole base list.
                    multiTypeAdapter2.items = countryPickerDialogFragment.filteredItems;
                    multiTypeAdapter2.notifyDataSetChanged();
                    return false;
                }
                return false;
            case 1:
                String valueOf2 = String.valueOf(str);
                int length2 = str != null ? str.length() : 0;
                CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this.owner;
                if (length2 > 0) {
                    // Kind 1 works the same way over countries, matching CountryModel names.
                    Iterable iterable2 = countryPickerFragment.countries;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : iterable2) {
                        String lowerCase2 = valueOf2.toLowerCase(Locale.ROOT);
                        if (((CountryModel) obj2).getName().toLowerCase(Locale.ROOT).startsWith(lowerCase2)) {
                            arrayList2.add(obj2);
                        }
                    }
                    // As in kind 0, the result is dropped if the adapter does not exist yet.
                    MultiTypeAdapter multiTypeAdapter3 = countryPickerFragment.adapter;
                    if (multiTypeAdapter3 != null) {
                        multiTypeAdapter3.items = arrayList2;
                        multiTypeAdapter3.notifyDataSetChanged();
                    }
                    return false;
                }
                MultiTypeAdapter multiTypeAdapter4 = countryPickerFragment.adapter;
                if (multiTypeAdapter4 != null) {
                    // Clearing the query puts the full countries list back.
                    multiTypeAdapter4.items = countryPickerFragment.countries;
                    multiTypeAdapter4.notifyDataSetChanged();
                    return false;
                }
                return false;
            default:
                String valueOf3 = String.valueOf(str);
                int length3 = str != null ? str.length() : 0;
                PickerDialogFragment pickerDialogFragment = (PickerDialogFragment) this.owner;
                if (length3 > 0) {
                    // Other kinds read PickerDialogFragment items as ListValues and match their
                    // profile type value.
                    Iterable iterable3 = pickerDialogFragment.items;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj3 : iterable3) {
                        String lowerCase3 = valueOf3.toLowerCase(Locale.ROOT);
                        if (((ListValues) obj3).getProfileTypeValue().toLowerCase(Locale.ROOT).startsWith(lowerCase3)) {
                            arrayList3.add(obj3);
                        }
                    }
                    FilterPickerAdapter filterPickerAdapter = pickerDialogFragment.adapter;
                    if (filterPickerAdapter != null) {
                        // The three visibility flags stay at their defaults (-1).
                        filterPickerAdapter.updateItems(arrayList3, -1, -1, -1);
                        return false;
                    }
                    return false;
                }
                FilterPickerAdapter filterPickerAdapter2 = pickerDialogFragment.adapter;
                if (filterPickerAdapter2 != null) {
                    // An empty query hands the full items list back to the adapter.
                    filterPickerAdapter2.updateItems(pickerDialogFragment.items, -1, -1, -1);
                    return false;
                }
                return false;
        }
    }

    /**
     * Runs the same filtering as onQueryTextChange for each kind, so submitting leaves the list
     * already shown for that text; returning false lets the SearchView carry out its default
     * submit action.
     */
    @Override // android.widget.SearchView.OnQueryTextListener
    public final boolean onQueryTextSubmit(String str) {
        switch (this.kind) {
            case 0:
                // Gets the same null-to-empty treatment as while typing.
                String valueOf = String.valueOf(str);
                int length = str != null ? str.length() : 0;
                CountryPickerDialogFragment countryPickerDialogFragment = (CountryPickerDialogFragment) this.owner;
                if (length > 0) {
                    // Kind 0 again narrows from filteredItems, which onViewCreated shares with the
                    // full items list for picker type 0.
                    Iterable iterable = countryPickerDialogFragment.filteredItems;
                    ArrayList arrayList = new ArrayList();
                    for (Object obj : iterable) {
                        String lowerCase = valueOf.toLowerCase(Locale.ROOT);
                        // Elements must be ServicesSubCategory, as in the typing path.
                        if (((ServicesSubCategory) obj).getAliasName().toLowerCase(Locale.ROOT).startsWith(lowerCase)) {
                            arrayList.add(obj);
                        }
                    }
                    MultiTypeAdapter multiTypeAdapter = countryPickerDialogFragment.adapter;
                    if (multiTypeAdapter != null) {
                        multiTypeAdapter.items = arrayList;
                        multiTypeAdapter.notifyDataSetChanged();
                        return false;
                    }
                    return false;
                }
                MultiTypeAdapter multiTypeAdapter2 = countryPickerDialogFragment.adapter;
                if (multiTypeAdapter2 != null) {
                    multiTypeAdapter2.items = countryPickerDialogFragment.filteredItems;
                    multiTypeAdapter2.notifyDataSetChanged();
                    return false;
                }
                return false;
            case 1:
                String valueOf2 = String.valueOf(str);
                int length2 = str != null ? str.length() : 0;
                CountryPickerFragment countryPickerFragment = (CountryPickerFragment) this.owner;
                if (length2 > 0) {
                    // Kind 1 again filters countries by name prefix.
                    Iterable iterable2 = countryPickerFragment.countries;
                    ArrayList arrayList2 = new ArrayList();
                    for (Object obj2 : iterable2) {
                        String lowerCase2 = valueOf2.toLowerCase(Locale.ROOT);
                        if (((CountryModel) obj2).getName().toLowerCase(Locale.ROOT).startsWith(lowerCase2)) {
                            arrayList2.add(obj2);
                        }
                    }
                    MultiTypeAdapter multiTypeAdapter3 = countryPickerFragment.adapter;
                    if (multiTypeAdapter3 != null) {
                        multiTypeAdapter3.items = arrayList2;
                        multiTypeAdapter3.notifyDataSetChanged();
                        return false;
                    }
                    return false;
                }
                MultiTypeAdapter multiTypeAdapter4 = countryPickerFragment.adapter;
                if (multiTypeAdapter4 != null) {
                    multiTypeAdapter4.items = countryPickerFragment.countries;
                    multiTypeAdapter4.notifyDataSetChanged();
                    return false;
                }
                return false;
            default:
                String valueOf3 = String.valueOf(str);
                int length3 = str != null ? str.length() : 0;
                PickerDialogFragment pickerDialogFragment = (PickerDialogFragment) this.owner;
                if (length3 > 0) {
                    // Other kinds again filter items by profile type value, with the adapter
                    // arguments at -1 as in the typing path.
                    Iterable iterable3 = pickerDialogFragment.items;
                    ArrayList arrayList3 = new ArrayList();
                    for (Object obj3 : iterable3) {
                        String lowerCase3 = valueOf3.toLowerCase(Locale.ROOT);
                        if (((ListValues) obj3).getProfileTypeValue().toLowerCase(Locale.ROOT).startsWith(lowerCase3)) {
                            arrayList3.add(obj3);
                        }
                    }
                    FilterPickerAdapter filterPickerAdapter = pickerDialogFragment.adapter;
                    if (filterPickerAdapter != null) {
                        filterPickerAdapter.updateItems(arrayList3, -1, -1, -1);
                        return false;
                    }
                    return false;
                }
                FilterPickerAdapter filterPickerAdapter2 = pickerDialogFragment.adapter;
                if (filterPickerAdapter2 != null) {
                    // An empty submitted query restores the full items list.
                    filterPickerAdapter2.updateItems(pickerDialogFragment.items, -1, -1, -1);
                    return false;
                }
                return false;
        }
    }
}
