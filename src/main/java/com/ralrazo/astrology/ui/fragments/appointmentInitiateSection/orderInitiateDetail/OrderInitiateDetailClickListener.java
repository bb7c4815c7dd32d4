/*
 * Handles clicks for OrderInitiateDetailFragment. Type 0 opens a country picker over the chat
 * service's subcategories, and type 1 toggles the category description between two lines and full
 * length. Type 2 and any other value open PickerDialogFragment with picker types 1 and 2. Each
 * picker gets an OrderInitiateCallback whose number matches the action and is shown on the
 * fragment's child fragment manager. The toggle shares hasServiceSelected with
 * ShowMoreTextRunnable, where true means the text is collapsed.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralrazo.astrology.data.network.response.Services;
import com.ralrazo.astrology.data.network.response.ServicesSubCategory;
import com.ralrazo.astrology.ui.activities.home.HomeViewModel;
import com.ralrazo.astrology.ui.dialogs.CountryPickerDialogFragment;
import com.ralrazo.astrology.ui.dialogs.PickerDialogFragment;
import com.google.android.material.textview.MaterialTextView;

import java.util.List;

// One click listener class for several views of the fragment; type selects the action.
public final class OrderInitiateDetailClickListener implements View.OnClickListener {
    public final int type;
    public final OrderInitiateDetailFragment fragment;

    public OrderInitiateDetailClickListener(OrderInitiateDetailFragment orderInitiateDetailFragment, int i) {
        this.type = i;
        this.fragment = orderInitiateDetailFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        List<ServicesSubCategory> list;
        switch (this.type) {
            case 0:
                OrderInitiateDetailFragment orderInitiateDetailFragment = this.fragment;
                // Reads the current value of HomeViewModel's chatLiveData. If it is null or has no
                // subcategories, the click opens nothing.
                Services value = (Services) orderInitiateDetailFragment.getHomeViewModel().chatLiveData.getValue();
                if (!(value == null || (list = value.getSubCategories()) == null)) {
                    // Callback number 0 tells the fragment the result comes from the country
                    // picker; the other pickers use 1 and 2.
                    OrderInitiateCallback orderInitiateCallback = new OrderInitiateCallback(orderInitiateDetailFragment, 0);
                    CountryPickerDialogFragment countryPickerDialogFragment = new CountryPickerDialogFragment(list, orderInitiateCallback);
                    Bundle bundle = new Bundle();
                    // The picker type goes into the arguments Bundle, which the dialog receives
                    // when it is created.
                    bundle.putInt("pickerType", 0);
                    countryPickerDialogFragment.setArguments(bundle);
                    // Shown on the child fragment manager, so the dialog belongs to this fragment
                    // rather than to the activity.
                    countryPickerDialogFragment.show(orderInitiateDetailFragment.getChildFragmentManager(), "");
                    return;
                }
                return;
            case 1:
                OrderInitiateDetailFragment orderInitiateDetailFragment2 = this.fragment;
                // Trace: ShowMoreTextRunnable collapses long text and stores true. A click reads
                // true, stores false and falls through to expand with show less. The next click
                // reads false, stores true and collapses with show more.
                boolean wasSelected = orderInitiateDetailFragment2.hasServiceSelected;
                orderInitiateDetailFragment2.hasServiceSelected = !wasSelected;
                if (!wasSelected) {
                    ((TextView) orderInitiateDetailFragment2.binding.categoryDescriptionDataViewMtv).setText("show more");
                    ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setMaxLines(2);
                    ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setEllipsize(TextUtils.TruncateAt.END);
                    return;
                }
                ((TextView) orderInitiateDetailFragment2.binding.categoryDescriptionDataViewMtv).setText("show less");
                ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setMaxLines(Integer.MAX_VALUE);
                ((MaterialTextView) orderInitiateDetailFragment2.binding.categoryDescriptionMtv).setEllipsize(null);
                return;
            case 2:
                OrderInitiateDetailFragment orderInitiateDetailFragment3 = this.fragment;
                // Number 1 pairs this picker with pickerType 1 below, so the callback and the
                // arguments must change together.
                OrderInitiateCallback orderInitiateCallback2 = new OrderInitiateCallback(orderInitiateDetailFragment3, 1);
                PickerDialogFragment pickerDialogFragment = new PickerDialogFragment(orderInitiateCallback2);
                // fillHeight is set before show so the picker sees it when its view is
                // created.
                pickerDialogFragment.fillHeight = true;
                Bundle bundle2 = new Bundle();
                bundle2.putInt("pickerType", 1);
                pickerDialogFragment.setArguments(bundle2);
                pickerDialogFragment.show(orderInitiateDetailFragment3.getChildFragmentManager(), "");
                return;
            // Any type other than 0, 1 and 2 lands here and opens the type 2 picker.
            default:
                OrderInitiateDetailFragment orderInitiateDetailFragment4 = this.fragment;
                OrderInitiateCallback orderInitiateCallback3 = new OrderInitiateCallback(orderInitiateDetailFragment4, 2);
                PickerDialogFragment pickerDialogFragment2 = new PickerDialogFragment(orderInitiateCallback3);
                pickerDialogFragment2.fillHeight = true;
                Bundle bundle3 = new Bundle();
                bundle3.putInt("pickerType", 2);
                pickerDialogFragment2.setArguments(bundle3);
                pickerDialogFragment2.show(orderInitiateDetailFragment4.getChildFragmentManager(), "");
                return;
        }
    }
}
