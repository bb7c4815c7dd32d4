/*
 * Declares an empty ViewModel with no fields or methods of its own.
 */
package com.ralrazo.astrology.ui.dialogs.scratchCardDialog;

import androidx.lifecycle.ViewModel;

public final class ScratchCardViewModel extends ViewModel {
}
