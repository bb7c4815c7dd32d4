/*
 * A ViewModel class with no state or behaviour of its own.
 */
package com.ralrazo.astrology.ui.fragments.appointmentInitiateSection.orderInitiateDetail;

import androidx.lifecycle.ViewModel;

public final class OrderInitiateDetailViewModel extends ViewModel {
}
