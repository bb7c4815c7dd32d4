/*
 * Returns the given AgoraActivity's default ViewModelProvider.Factory each time it is invoked as a
 * function.
 */
package com.ralrazo.astrology.ui.activities.agora

import androidx.lifecycle.ViewModelProvider

class AgoraDefaultFactoryLambda(private val activity: AgoraActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
