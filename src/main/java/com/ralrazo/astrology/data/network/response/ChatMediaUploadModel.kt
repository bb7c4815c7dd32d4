/*
 * Wraps a media upload reply: the uploaded media details, a message and a status flag.
 */
package com.ralrazo.astrology.data.network.response

data class ChatMediaUploadModel (
    val `data`: ChatMediaUploadModelData,
    val message: String,
    val status: Boolean
)
