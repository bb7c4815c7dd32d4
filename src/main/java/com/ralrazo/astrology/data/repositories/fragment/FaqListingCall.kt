/*
 * Fetches all FAQs, taking no parameters, as a suspend function returning the raw Retrofit
 * Response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

//Faqs
class FaqListingCall() :
    suspend () -> Response<*> {
    override suspend fun invoke(): Response<*> {
        return AppHelper.getMainApi().faqListing("faqs_all").execute()
    }
}
