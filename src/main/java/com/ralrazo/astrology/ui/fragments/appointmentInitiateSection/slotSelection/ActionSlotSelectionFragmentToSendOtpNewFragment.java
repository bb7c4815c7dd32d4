/*
 * Navigation action from the slot selection screen to the OTP-sending screen, carrying a header
 * model and a fromFragment flag fixed at true. getArguments packs both into a Bundle for the
 * navigation library, and equals, hashCode and toString treat the header as the action's only
 * varying value.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.slotSelection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.BaseUiModel;

import java.io.Serializable;

public final class ActionSlotSelectionFragmentToSendOtpNewFragment implements NavDirections {
    public final BaseUiModel header;
    /**
     * Fixed destination action id returned by getActionId; it is the same for every instance.
     */
    public final int actionId = ResourceIds.action_slotSelectionFragment_to_sendOtpNewFragment;

    public ActionSlotSelectionFragmentToSendOtpNewFragment(BaseUiModel header) {
        this.header = header;
    }

    @Override
    public final Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("fromFragment", true);
        // The check is on the BaseUiModel class, not the instance, so a null header still takes
        // the Parcelable path; Serializable is used only when the class is not Parcelable.
        if (Parcelable.class.isAssignableFrom(BaseUiModel.class)) {
            result.putParcelable("header", this.header);
        } else if (Serializable.class.isAssignableFrom(BaseUiModel.class)) {
            result.putSerializable("header", (Serializable) (Object) this.header);
        } else {
            throw new UnsupportedOperationException(BaseUiModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        return result;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ActionSlotSelectionFragmentToSendOtpNewFragment)) {
            return false;
        } else {
            ActionSlotSelectionFragmentToSendOtpNewFragment that = (ActionSlotSelectionFragmentToSendOtpNewFragment) obj;
            // Only header is compared because fromFragment is constant; a null header throws here,
            // so equality and hashing need a non-null header.
            if (!this.header.equals(that.header)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return (this.header.hashCode() * 31) + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionSlotSelectionFragmentToSendOtpNewFragment(header=" + this.header + ", fromFragment=true)";
    }
}
