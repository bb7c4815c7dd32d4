/*
 * Builds a BannerListFlow for widgetKey and collects it with v(viewModel, 2), suspending until the
 * flow ends.
 */
package com.ralrazo.astrology.ui.commonViewModel

import androidx.datastore.core.v
import com.ralrazo.astrology.data.repositories.common.BannerListFlow

suspend fun flowCollectorCoroutine(widgetKey: String, viewModel: StateViewModel) {
    val flow = BannerListFlow(widgetKey).get()

    flow.collect(
        v(
        viewModel,
        2) )
}
