/*
 * Returns the activity's ViewModelStore when kind is 0, and its default creation extras for any
 * other kind.
 */
package com.ralrazo.astrology.ui.activities.agora

class AgoraViewModelStoreLambda(private val activity: AgoraActivity,private val kind: Int) : () -> Any{
    override fun invoke(): Any {
        if (kind == 0)
            return activity.viewModelStore
        return activity.defaultViewModelCreationExtras
    }
}
