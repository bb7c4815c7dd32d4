/*
 * Holds one app-wide boolean LiveData starting at false; both fields refer to the same object.
 */
package com.ralrazo.astrology.data.repositories.common;

import androidx.lifecycle.MutableLiveData;

public abstract class BoolFlagHolder {
    public static final MutableLiveData flag=new MutableLiveData(false);
    public static final MutableLiveData flagCopy = flag;
}
