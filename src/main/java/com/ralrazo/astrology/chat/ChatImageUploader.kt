package com.ralrazo.astrology.chat

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.view.View
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Receives the picked URIs as Any?; anything that is not a List<Uri>, or an empty list, is ignored
 * and the progress indicator stays hidden.
 */
class ChatImageUploader(private val fragment: ChatFragment) : Function1<Any?, Unit> {

    override fun invoke(uris: Any?) {
        val localUris = uris as? List<Uri>
        if (localUris != null && localUris.isNotEmpty()) {
            fragment.binding.uploadProgress.visibility = View.VISIBLE
            for (uri in localUris) {
                val context = fragment.requireContext()
                // The name comes from the clock in milliseconds, so two images handled within the
                // same millisecond share one cache file.
                var file: File? = File(context.cacheDir, "temp_image_${System.currentTimeMillis()}")

                val processedBitmap = try {
                    val MAX_SIZE = 1000
                    var bitmap: Bitmap? = null
                    // First pass reads only the dimensions, so no pixel memory is allocated for a
                    // full-size image.
                    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }

                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        BitmapFactory.decodeStream(inputStream, null, options)
                    }

                    // Power-of-two downsampling so that large images stay near MAX_SIZE
                    var scale = 1
                    val height = options.outHeight
                    val width = options.outWidth
                    if (height > MAX_SIZE || width > MAX_SIZE) {
                        // Doubles the sample size while both halved sides stay at least MAX_SIZE;
                        // e.g. 4000x3000 gives scale 2 (1500 still clears 1000, 750 does not), so
                        // the decode is 2000x1500.
                        while ((height / 2) / scale >= MAX_SIZE && (width / 2) / scale >= MAX_SIZE) {
                            scale *= 2
                        }
                    }

                    options.apply {
                        inSampleSize = scale
                        inJustDecodeBounds = false
                        // RGB_565 uses two bytes per pixel instead of four and drops alpha, which
                        // the JPEG output cannot carry anyway.
                        inPreferredConfig = Bitmap.Config.RGB_565
                    }

                    context.contentResolver.openInputStream(uri)?.use { inputStream ->
                        bitmap = BitmapFactory.decodeStream(inputStream, null, options)
                    }

                    if (bitmap != null) {
                        // A third stream is opened because the earlier ones are consumed; EXIF
                        // rotation is read from the original, not the decoded bitmap.
                        context.contentResolver.openInputStream(uri)?.use { inputStream ->
                            val exif = ExifInterface(inputStream)
                            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
                            val matrix = Matrix()
                            when (orientation) {
                                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                            }
                            // Only a rotation tag produces a non-identity matrix; flips and other
                            // orientations pass through unchanged.
                            if (!matrix.isIdentity) {
                                val currentBitmap = bitmap
                                if (currentBitmap != null) {
                                    bitmap = Bitmap.createBitmap(currentBitmap, 0, 0, currentBitmap.width, currentBitmap.height, matrix, true)
                                }
                            }
                        }
                    }
                    // A null bitmap here, or any exception above, leaves the file unwritten, so
                    // the file is cleared below and this image is skipped.
                    bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                if (processedBitmap != null) {
                    val bos: ByteArrayOutputStream? = try {
                        var quality = 100
                        var resultStream = ByteArrayOutputStream()
                        // Lower the JPEG quality in steps of 5 until the result is at most 812 KB or quality falls below 50
                        do {
                            resultStream = ByteArrayOutputStream()
                            processedBitmap.compress(Bitmap.CompressFormat.JPEG, quality, resultStream)
                            // Sizes are whole kilobytes from integer division, so up to 812 KB
                            // plus 1023 bytes passes.
                            if (resultStream.toByteArray().size / 1024 <= 812) break
                            quality -= 5
                        } while (quality >= 50)
                        if (quality < 50) {
                        }
                        resultStream
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    if (bos != null) {
                        FileOutputStream(file).use { outputStream -> bos.writeTo(outputStream) }
                    } else {
                        // Clearing the file makes the part null so this image is skipped below.
                        file = null
                    }
                } else {
                    file = null
                }

                val part = file?.let {
                    val requestBody = it.asRequestBody("image/*".toMediaTypeOrNull())
                    MultipartBody.Part.createFormData("file", it.name, requestBody)

                }
                // When no part can be built, the image is skipped and the rest of the list still
                // proceeds.
                if (part == null) {
                    continue
                }
                // Each image is uploaded on its own, so uploads run concurrently and responses may
                // arrive out of order; each answer goes to ChatFragmentCallback 5 (callState).
                fragment.chatViewModel.uploadFile(part)
            }
        }
    }
}
