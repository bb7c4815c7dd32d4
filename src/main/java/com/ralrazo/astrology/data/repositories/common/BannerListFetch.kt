/*
 * Fetches all banners for one language as a suspend function returning the raw Retrofit Response.
 */
package com.ralrazo.astrology.data.repositories.common

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Banners list
class BannerListFetch(private val lang: String) :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi().bannerListing("banner_all", lang)
    }
}
