/*
 * App-wide boolean LiveData starting at false; both fields reference the same instance.
 */
package com.ralrazo.astrology.data.repositories.common;

import androidx.lifecycle.MutableLiveData;

public abstract class NetworkFlagHolder {
    public static final MutableLiveData networkFlag=new MutableLiveData(false);
    public static final MutableLiveData networkFlagCopy = networkFlag;
}
