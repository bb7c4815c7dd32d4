/*
 * A dialog that lists picker entries in a RecyclerView with a search box, sized to 90% of the
 * screen each time it resumes. The constructor stores the full list and the callback, and onCreate
 * reads the pickerType argument. onViewCreated, which runs after onCreate, builds the adapter,
 * wires the search and image click listeners, and shows the list and sets the title only for
 * pickerType 0. Searching goes through SearchQueryListener kind 0, which filters filteredItems
 * into the adapter, so filteredItems is the base list that queries narrow from.
 */
package com.ralrazo.astrology.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrazo.astrology.chat.ActionClickListener;
import com.ralrazo.astrology.ui.adapters.MultiTypeAdapter;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail.OrderInitiateCallback;
import com.ralrazo.astrology.ui.fragments.profileSection.editProfile.EditProfileViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class CountryPickerDialogFragment extends DialogFragment {
    public androidx.appcompat.widget.u binding;
    public com.ralrazo.astrology.ui.adapters.MultiTypeAdapter adapter;
    /**
     * The full list given at construction; when pickerType is 0 it becomes the same object as
     * filteredItems.
     */
    public final List items;
    public final OrderInitiateCallback callback;
    /**
     * The base list for search filtering; it stays the empty list from the constructor unless
     * onViewCreated assigns it, so searches find nothing for other picker types.
     */
    public ArrayList filteredItems;
    /**
     * Stays null when no arguments were given, which leaves the list unshown.
     */
    public Integer pickerType;

    public CountryPickerDialogFragment() {
        // The no-argument form, which the system needs to recreate the fragment, gets an empty
        // list and no callback.
        this(new ArrayList(), null);
    }

    public CountryPickerDialogFragment(List list, OrderInitiateCallback orderInitiateCallback) {
        this.items = list;
        this.callback = orderInitiateCallback;
        KClass viewModelClass = Reflection.getOrCreateKotlinClass(EditProfileViewModel.class);
        kotlin.jvm.functions.Function0 storeProducer = () -> requireActivity().getViewModelStore();
        kotlin.jvm.functions.Function0 extrasProducer = () -> requireActivity().getDefaultViewModelCreationExtras();
        HostFactoryLambda factoryProducer = new HostFactoryLambda(this);
        // the lazy view model is created but never kept
        new ViewModelLazy<>(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.filteredItems = new ArrayList();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A copy that the system recreates has no callbacks, so it closes at once.
        if (bundle != null) dismissAllowingStateLoss();
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 for a missing key, so any arguments bundle without
            // pickerType selects type 0.
            this.pickerType = Integer.valueOf(arguments.getInt("pickerType"));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        androidx.appcompat.widget.u inflate = androidx.appcompat.widget.u.X(getLayoutInflater(), viewGroup);
        this.binding = inflate;
        return (RelativeLayout) inflate.a;
    }

    @Override
    public final void onResume() {
        super.onResume();
        Context context = getContext();
        Window window = null;
        Resources resources;
        DisplayMetrics displayMetrics;
        if (context != null && (resources = context.getResources()) != null) {
            displayMetrics = resources.getDisplayMetrics();
        } else {
            displayMetrics = null;
        }
        // The cast truncates: a screen 1080 pixels wide gives 972.
        int width = (int) (displayMetrics.widthPixels * 0.9d);
        Context context2 = getContext();
        Resources resources2;
        DisplayMetrics displayMetrics2;
        if (context2 != null && (resources2 = context2.getResources()) != null) {
            displayMetrics2 = resources2.getDisplayMetrics();
        } else {
            displayMetrics2 = null;
        }
        // Likewise, a screen 2400 pixels high gives 2160.
        int height = (int) (displayMetrics2.heightPixels * 0.9d);
        Dialog dialog = getDialog();
        (dialog != null ? dialog.getWindow() : window).setLayout(width, height);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The adapter is created before it is attached to the RecyclerView and before the list is
        // assigned to it.
        this.adapter = new com.ralrazo.astrology.ui.adapters.MultiTypeAdapter(new androidx.datastore.core.q(this, 9));
        com.payu.gpay.utils.b.hide((Button) this.binding.b);
        ((RecyclerView) this.binding.c_2).setAdapter(this.adapter);
        ((SearchView) this.binding.d_2).setIconified(false);
        ((SearchView) this.binding.d_2).clearFocus();
        androidx.appcompat.widget.u countryPickerBinding = this.binding;
        ((ImageView) countryPickerBinding.e_2).setOnClickListener(new ActionClickListener(this, 3));
        ((SearchView) this.binding.d_2).setOnQueryTextListener(new SearchQueryListener(this, 0));
        Integer num = this.pickerType;
        if (num != null && num.intValue() == 0) {
            // The cast needs items to be an ArrayList; afterwards filteredItems and the adapter
            // share that object, so every search narrows from the full list.
            this.filteredItems = (ArrayList) this.items;
            com.ralrazo.astrology.ui.adapters.MultiTypeAdapter multiTypeAdapter = this.adapter;
            if (multiTypeAdapter != null) {
                multiTypeAdapter.items = this.filteredItems;
                multiTypeAdapter.notifyDataSetChanged();
            }
            ((TextView) this.binding.f).setText("Select a country");
        }
    }
}
