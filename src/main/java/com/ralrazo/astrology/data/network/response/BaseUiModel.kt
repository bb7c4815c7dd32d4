package com.ralrazo.astrology.data.network.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * How the home screen frames the screen on show: the toolbar title, whether the bottom navigation
 * is shown (with the app name as title and no up arrow), whether the action bar is shown, and
 * whether the recommended-astrologers button is shown. Screens pass it to the home view model and
 * in their navigation arguments, so it is Parcelable.
 */
@Parcelize
data class BaseUiModel(
    val title: String = "",
    val showBottomNav: Boolean = false,
    val showActionBar: Boolean = true,
    val showRecommendedFab: Boolean = false
) : Parcelable
