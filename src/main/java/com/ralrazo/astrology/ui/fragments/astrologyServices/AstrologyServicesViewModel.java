/*
 * A view model with no fields or methods of its own.
 */
package com.ralrazo.astrology.ui.fragments.astrologyServices;

import androidx.lifecycle.ViewModel;

public final class AstrologyServicesViewModel extends ViewModel {
}
