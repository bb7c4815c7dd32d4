/*
 * Builds one navigation step as a NavDirections value: a fixed action id plus arguments made on
 * demand from the header model. getArguments stores the header under "header" and always sets
 * fromFragment to true. Since that flag never varies, two instances differ only by header, so
 * equals and hashCode look at header alone.
 */
package com.ralrazo.astrology.ui.fragments.itemsSection.itemDescription;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.ralrazo.astrology.ResourceIds;
import com.ralrazo.astrology.data.network.response.BaseUiModel;

import java.io.Serializable;

public final class ActionItemDescriptionToSendOtp implements NavDirections {
    public final BaseUiModel header;
    public final int actionId;

    public ActionItemDescriptionToSendOtp(BaseUiModel header) {
        super();
        this.header = header;
        this.actionId = ResourceIds.action_itemDescriptionFragment_to_sendOtpNewFragment;
    }

    // Navigation arguments: the header model and a fixed "fromFragment" flag.
    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("fromFragment", true);
        // The test checks the declared class BaseUiModel, not the header's runtime type, so every
        // call takes the same branch; if BaseUiModel is neither Parcelable nor Serializable, every
        // call throws UnsupportedOperationException.
        if (Parcelable.class.isAssignableFrom(BaseUiModel.class)) {
            bundle.putParcelable("header", this.header);
        } else if (Serializable.class.isAssignableFrom(BaseUiModel.class)) {
            bundle.putSerializable("header", (Serializable) (Object) this.header);
        } else {
            throw new UnsupportedOperationException(BaseUiModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return this.actionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionItemDescriptionToSendOtp)) {
            return false;
        }
        BaseUiModel otherHeader = ((ActionItemDescriptionToSendOtp) other).header;
        return this.header.equals(otherHeader);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode(true) is 1231, so a header hash of 2 gives 2 * 31 + 1231 = 1293; equal
        // headers always give equal hashes, which matches equals.
        return this.header.hashCode() * 31 + Boolean.hashCode(true);
    }

    @Override
    public final String toString() {
        return "ActionItemDescriptionFragmentToSendOtpNewFragment(header=" + this.header + ", fromFragment=true)";
    }
}
