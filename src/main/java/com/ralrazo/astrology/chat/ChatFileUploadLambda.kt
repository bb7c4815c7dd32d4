/*
 * Uploads a chat media file inside a coroutine. callState is first cleared to null so observers
 * can tell a new attempt has started. It is then set to whatever execute returns for an
 * ImageUpload built from the file part and two plain-text parts.
 */
package com.ralrazo.astrology.chat

import com.ralrazo.astrology.data.network.execute
import com.ralrazo.astrology.data.repositories.activity.ImageUpload
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

class ChatFileUploadLambda(private val viewModel: ChatViewModel, private val filePart: MultipartBody.Part) {
    suspend fun run() {
        this.viewModel.callState.setValue(null)
        val body = "file_chat_media_upload".toRequestBody("text/plain".toMediaTypeOrNull())
        val parse = "text/plain".toMediaTypeOrNull()
        val star = "2"
        val result = execute { ImageUpload(this.filePart, body, star.toRequestBody(parse))() }
        this.viewModel.callState.setValue(result)
    }
}
