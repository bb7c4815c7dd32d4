/*
 * Uploads a multipart image part with user and order request bodies through the main API; callers
 * build all three parts beforehand.
 */
package com.ralrazo.astrology.data.repositories.activity

import com.ralrazo.astrology.utils.MyApp
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ImageUpload(
    private val imagePart: MultipartBody.Part,
    private val userIdBody: RequestBody,
    private val orderIdBody: RequestBody,
) {

    suspend operator fun invoke() = MyApp.helper.getMainApi().uploadImage(
        imagePart,
        userIdBody,
        orderIdBody
    ).execute()
}
