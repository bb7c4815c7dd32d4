/*
 * Single app-wide LiveData with no initial value, exposed through a static field.
 */
package com.ralrazo.astrology.data.repositories.common;

import androidx.lifecycle.MutableLiveData;

public abstract class PendingResultHolder {
    public static final MutableLiveData pendingResult=new MutableLiveData();
}
