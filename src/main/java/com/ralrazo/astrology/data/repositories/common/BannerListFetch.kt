package com.ralrazo.astrology.data.repositories.common

import com.ralrazo.astrology.utils.AppHelper

//Banners list
class BannerListFetch(private val lang: String) :
    suspend () -> Any? {
    /**
     * Unlike the other calls, this returns bannerListing's result as is, without calling
     * execute().
     */
    override suspend fun invoke(): Any? {
        return AppHelper.getMainApi().bannerListing("banner_all", lang)
    }
}
