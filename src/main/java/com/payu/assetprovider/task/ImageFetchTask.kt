/*
 * Downloads the image at the URL passed as the first task parameter on a background thread and
 * returns it wrapped in an ImageDetails. A missing or invalid URL, or any Exception while
 * connecting or decoding, yields an ImageDetails with all five fields null instead of null itself.
 * Paths ending in the lowercase SVG type name become a PictureDrawable, and everything else is
 * decoded by BitmapFactory.
 */
package com.payu.assetprovider.task

import android.graphics.BitmapFactory
import android.graphics.drawable.PictureDrawable
import android.os.AsyncTask
import android.util.Log
import android.webkit.URLUtil

import androidx.appcompat.app.T

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.payu.assetprovider.enums.DrawableType
import com.payu.assetprovider.enums.ImageType
import com.payu.assetprovider.model.ImageDetails

import java.net.HttpURLConnection
import java.net.URL

internal class ImageFetchTask() : AsyncTask<String, Any, Any?>(){
    override fun doInBackground(vararg params: String?): Any? {
        // A null first parameter becomes the string "null" through toString, which fails the URL
        // check.
        if(params.isNullOrEmpty() || !URLUtil.isValidUrl(params[0].toString())) {
            Log.d(ImageFetchTask::class.simpleName,"Exception invalid url  ")
            return ImageDetails(null, null, null, null ,null)
        }
        val url  = URL(params[0])
        var connection: HttpURLConnection? = null
        try {
            connection = FirebasePerfUrlConnection.instrument(url.openConnection()) as HttpURLConnection
            connection.connect()
            return  when {
                // SVG sources are rendered into a picture, everything else is decoded as a bitmap
                url.path.endsWith(ImageType.SVG.name.lowercase()) -> {
                    val svg = T.l(connection.inputStream)
                    val d = PictureDrawable(svg.p())
                    ImageDetails(null, null , null , DrawableType.PictureDrawable,d)
                }
                else ->{
                    ImageDetails(null, null, null , DrawableType.Bitmap, BitmapFactory.decodeStream(connection.inputStream))
                }
            }
        }catch (e: java.lang.Exception) {
            Log.d(ImageFetchTask::class.simpleName,"Exception while Fetching Image : ${e.message}")
        } finally {
            // Runs after the return inside the try as well, so an opened connection is released on
            // success and on failure.
            connection?.disconnect()
        }
        // Reached only after a caught exception.
        return ImageDetails(null, null , null , null,null)

    }


}
