/*
 * Routes a click to one of several screens through a single listener class: the kind chosen at
 * construction picks the branch, and target is cast to the type that branch expects. Each branch
 * then calls into that screen directly. Examples are sending the typed chat message, opening the
 * home screen, dismissing or opening pickers, returning a predefined message as a fragment result,
 * and popping navigation. The pairing of kind and target type is the whole contract, and a
 * mismatch fails with ClassCastException on the first click.
 */
package com.ralrazo.astrology.chat;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.ralrazo.astrology.ui.activities.TestActivity;
import com.ralrazo.astrology.ui.activities.base.BaseActivity;
import com.ralrazo.astrology.ui.activities.home.HomeActivityNew;
import com.ralrazo.astrology.ui.dialogs.LowBalanceDialogFragment;
import com.ralrazo.astrology.ui.dialogs.authentication.SendOtpBottomSheet;
import com.ralrazo.astrology.ui.dialogs.authentication.SendOtpCallbacks;
import com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs.OrderBasicDetailBottomSheet;
import com.ralrazo.astrology.ui.dialogs.preDefinedMessagesList.PreDefinedMessagesDialogFragment;
import com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderBooked.OrderBookedFragment;
import com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpNewFragment;
import com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription.ItemDescriptionFragment;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target, because each branch
     * casts target without checking it.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(Object t, int index) {
        this.kind = index;
        this.target = t;
    }
    @Override
    public final void onClick(View view) {
        Object thisObject;
        // Kinds above 11 match no case here, so a click with such a kind does nothing.
        switch (this.kind){
            case 0:
                ChatFragment chatFragment = (ChatFragment) target;
                // The input text is read at click time, so sendTypedMessage gets whatever
                // messageInput holds at that moment.
                chatFragment.sendTypedMessage(chatFragment.binding.messageInput.getText().toString());
                return;
            case 1:
                int defaultType = TestActivity.DEFAULT_TYPE;
                TestActivity tActivity = (TestActivity) target;
                // Starts HomeActivityNew without finishing the current activity in this branch, so
                // the current activity stays on the back stack.
                tActivity.startActivity(new Intent(tActivity, HomeActivityNew.class));
                return;
            case 2:
                ((com.ralrazo.astrology.ui.adapters.BindingViewHolder) target).binding.contentText.setMaxLines(Integer.MAX_VALUE);
                return;
            case 3:
                Dialog dialog = ((com.ralrazo.astrology.ui.dialogs.CountryPickerDialogFragment) target).getDialog();
                // getDialog is null when the fragment is not showing as a dialog, and the dismiss
                // is then skipped.
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 4:
                Dialog pickerDialog = ((com.ralrazo.astrology.ui.dialogs.CountryPickerFragment) target).getDialog();
                if (pickerDialog != null) {
                    pickerDialog.dismiss();
                }
                return;
            case 5:
                LowBalanceDialogFragment lowBalanceDialogFragment = (LowBalanceDialogFragment) target;
                Context context = lowBalanceDialogFragment.getContext();
                ((BaseActivity) context).getDialogViewModel().upiApp.setValue(Boolean.TRUE);
                lowBalanceDialogFragment.dismiss();
                return;
            case 6:
                SendOtpBottomSheet sendOtpBottomSheet = (SendOtpBottomSheet) target;
                // The picker is shown from the sheet's child fragment manager, so it belongs to
                // the sheet, and its choice comes back through a SendOtpCallbacks built with the
                // sheet and index 0.
                SendOtpCallbacks sendOtpCallbacks = new SendOtpCallbacks(sendOtpBottomSheet, 0);
                new com.ralrazo.astrology.ui.dialogs.CountryPickerFragment(sendOtpCallbacks).show(sendOtpBottomSheet.getChildFragmentManager(), "");
                return;
            case 7:
                thisObject = target;
                // The returned Place carries only these four fields, so any other field has to be
                // added to this list.
                List<Place.Field> placeFields = java.util.Arrays.asList(new Place.Field[]{Place.Field.ID, Place.Field.NAME, Place.Field.ADDRESS, Place.Field.LAT_LNG});
                AutocompleteActivityMode fullscreen = AutocompleteActivityMode.FULLSCREEN;
                // Fullscreen mode with an empty starting query opens the search with a blank box.
                Autocomplete.IntentBuilder intentBuilder = new Autocomplete.IntentBuilder(fullscreen, placeFields).setInitialQuery("");
                OrderBasicDetailBottomSheet orderBasicDetailBottomSheet = (OrderBasicDetailBottomSheet) thisObject;
                Intent intent = intentBuilder.build(orderBasicDetailBottomSheet.requireContext());
                // The result goes to the sheet's resultLauncher, which must already be registered
                // when this click happens.
                orderBasicDetailBottomSheet.resultLauncher.launch(intent);
                return;
            case 8:
                PreDefinedMessagesDialogFragment preDefinedMessagesDialogFragment = (PreDefinedMessagesDialogFragment) target;
                // Packs selectedValue under selected_message and the chat view model's isLoading
                // under direct_message.
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair[]{new Pair("selected_message", preDefinedMessagesDialogFragment.selectedValue),
                        new Pair("direct_message", preDefinedMessagesDialogFragment.getChatViewModel().isLoading)});
                // The parent fragment manager delivers this bundle to the listener set for the key
                // selected_message, and if none is set yet it keeps the latest result until one
                // is.
                preDefinedMessagesDialogFragment.getParentFragmentManager().setFragmentResult("selected_message", bundle);
                preDefinedMessagesDialogFragment.dismiss();
                return;
            case 9:
                androidx.navigation.fragment.NavHostFragment.findNavController((OrderBookedFragment) target).popBackStack();
                return;
            case 10:
                SendOtpNewFragment fragment = (SendOtpNewFragment) target;
                com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpCallbacks fragmentCallbacks = new com.ralrazo.astrology.ui.fragments.authentication.sendOtp.SendOtpCallbacks(fragment, 0);
                // Same flow as kind 6, but hosted by SendOtpNewFragment with the SendOtpCallbacks
                // class from its own package.
                new com.ralrazo.astrology.ui.dialogs.CountryPickerFragment(fragmentCallbacks).show(fragment.getChildFragmentManager(), "");
                return;
            case 11:
                ((ItemDescriptionFragment) target).showPaymentSheet();
                return;
            // Cases 12 to 15 were the end-icon and date-picker clicks of the Material library,
            // merged here by the release build; the library wires its own listeners, and nothing
            // here builds these cases.
            // Cases 16 to 24 and the default were click handlers of the PayU checkout screens
            // (bank lists, tooltips, saved cards), merged here by the release build; PayU is served
            // as a stand-in and nothing here builds these cases.
        }
    }
}
