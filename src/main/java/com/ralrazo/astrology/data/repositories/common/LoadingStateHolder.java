/*
 * Shares one loading-state LiveData, initially unset, through both fields; setLoading posts, so it
 * can be called off the main thread.
 */
package com.ralrazo.astrology.data.repositories.common;

import androidx.lifecycle.MutableLiveData;

public abstract class LoadingStateHolder {
    public static final MutableLiveData loadingState=new MutableLiveData();
    public static final MutableLiveData loadingStateCopy = loadingState;

    public static void setLoading(boolean isLoading){
        loadingState.postValue(isLoading);
    }

}
