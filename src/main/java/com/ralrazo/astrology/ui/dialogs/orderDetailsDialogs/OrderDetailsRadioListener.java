/*
 * Routes checked-change events from two kinds of radio group through one listener. Type 0 writes
 * the chosen gender into the bottom sheet's view model, and type 1 asks the horoscope view model
 * for a today or tomorrow prediction. The target is cast according to type, so the constructor's
 * pair must match, or the first check throws ClassCastException.
 */
package com.ralrazo.astrology.ui.dialogs.orderDetailsDialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.custom.ZodiacSignModel;
import com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope.HoroscopeFragment;
import com.ralrazo.astrology.ui.fragments.astrologyServices.horoscope.HoroscopeResultHandler;
import com.ralrazo.astrology.utils.LanguageOption;
import com.ralrazo.astrology.utils.PredictionType;


// One listener class shared by several radio groups; type selects the behaviour.
public final class OrderDetailsRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * 0 expects an OrderBasicDetailBottomSheet target and 1 a HoroscopeFragment. Any other value
     * matches no case, so the event does nothing.
     */
    public final int type;
    public final Object target;

    public OrderDetailsRadioListener(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (this.type) {
            case 0:
                OrderBasicDetailBottomSheet bottomSheet = (OrderBasicDetailBottomSheet) this.target;
                // i is the id of the newly checked button. Any other id, including -1 when the
                // group is cleared, leaves gender as it was.
                if (i == ResourceIds.gender_male_rb) {
                    bottomSheet.getViewModel().gender = "Male";
                    return;
                } else if (i == ResourceIds.gender_female_rb) {
                    bottomSheet.getViewModel().gender = "Female";
                    return;
                } else {
                    return;
                }
            case 1:
                HoroscopeFragment horoscopeFragment = (HoroscopeFragment) this.target;
                if (i == ResourceIds.rb_today) {
                    HoroscopeResultHandler viewModel = horoscopeFragment.getViewModel();
                    // Both horoscope buttons request the prediction with English's language code.
                    String code = LanguageOption.ENGLISH.getValue().getLanguageCode();
                    ZodiacSignModel zodiacSignModel = horoscopeFragment.selectedZodiac;
                    if (zodiacSignModel == null) {
                        zodiacSignModel = null;
                    }
                    // The selected sign is passed as it stands. The tomorrow branch differs only
                    // in sending PredictionType.TOMORROW's value.
                    viewModel.fetchPrediction(code, zodiacSignModel, PredictionType.TODAY.getValue());
                    return;
                } else if (i == ResourceIds.rb_tomorrow) {
                    HoroscopeResultHandler viewModel2 = horoscopeFragment.getViewModel();
                    String code2 = LanguageOption.ENGLISH.getValue().getLanguageCode();
                    ZodiacSignModel zodiacSignModel2 = horoscopeFragment.selectedZodiac;
                    if (zodiacSignModel2 == null) {
                        zodiacSignModel2 = null;
                    }
                    viewModel2.fetchPrediction(code2, zodiacSignModel2, PredictionType.TOMORROW.getValue());
                    return;
                } else {
                    return;
                }
            // Type 2 and the fallback were the PayU UI's radio groups, merged here; they are kept in
            // OrderDetailsRadioLibraryBranches.java (not built).
        }
    }
}
