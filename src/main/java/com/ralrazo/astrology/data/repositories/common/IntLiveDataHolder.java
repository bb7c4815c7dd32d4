/*
 * App-wide integer LiveData starting at 0; both fields point to one instance.
 */
package com.ralrazo.astrology.data.repositories.common;

import androidx.lifecycle.MutableLiveData;

public abstract class IntLiveDataHolder {
    public static final MutableLiveData intLiveData=new MutableLiveData(0);
    public static final MutableLiveData intLiveDataCopy = intLiveData;
}
