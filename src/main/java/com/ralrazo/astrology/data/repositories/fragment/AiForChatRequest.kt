/*
 * Asks the main API for the available professional AI chat options and returns the raw Retrofit
 * response.
 */
package com.ralrazo.astrology.data.repositories.fragment

import com.ralrazo.astrology.utils.AppHelper
import retrofit2.Response

class AiForChatRequest {
    suspend operator fun invoke(): Response<*> {
        return AppHelper.getMainApi().fetchAiForChat(
            method = "available_professional_ai"
        ).execute()
    }
}
