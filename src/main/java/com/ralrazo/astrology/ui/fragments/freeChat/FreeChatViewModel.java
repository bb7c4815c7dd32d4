/*
 * Declares no fields and no methods beyond its no-argument constructor.
 */
package com.ralrazo.astrology.ui.fragments.freeChat;

import androidx.lifecycle.ViewModel;

import com.ralrazo.astrology.data.network.response.custom.ProfessionalDataToTransfer;

public final class FreeChatViewModel extends ViewModel {

    public FreeChatViewModel() {
        super();
        new ProfessionalDataToTransfer();
    }
}
