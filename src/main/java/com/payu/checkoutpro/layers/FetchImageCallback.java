/*
 * Turns a bitmap result from the asset provider into a call on an OnFetchImageListener; the mode
 * set at construction chooses how. In mode 0 the listener and the received ImageDetails go to a
 * Runnable posted on the main looper. In every other mode the asset-provider ImageDetails is
 * rebuilt as a base-model ImageDetails, with its drawable type converted through
 * DrawableTypeMapper, and onImageGenerated runs at once on whichever thread delivered the bitmap.
 */
package com.payu.checkoutpro.layers;

import android.os.Handler;
import android.os.Looper;

import androidx.activity.s;

import com.bumptech.glide.load.resource.bitmap.A;
import com.payu.assetprovider.BitmapCallback;
import com.payu.assetprovider.model.ImageDetails;
import com.payu.base.listeners.OnFetchImageListener;
import com.payu.base.models.DrawableType;
import com.payu.checkoutpro.utils.DrawableTypeMapper;

public final class FetchImageCallback implements BitmapCallback {
    public final OnFetchImageListener listener;
    public final int mode;

    /**
     * The mode is fixed for the object's life: 0 and 1 each have their own branch, and any other
     * value takes the default branch.
     */
    public FetchImageCallback(OnFetchImageListener listener, int i) {
        this.mode = i;
        this.listener = listener;
    }

    @Override // com.payu.assetprovider.BitmapCallback
    public final void onBitmapReceived(String str, ImageDetails imageDetails) {
        OnFetchImageListener onFetchImageListener = this.listener;
        switch (this.mode) {
            case 0:
                // deliver the result on the main thread
                new Handler(Looper.getMainLooper()).post(new s(19, onFetchImageListener, imageDetails));
                return;
            case 1:
                // Mode 1 drops the result without calling the listener when either the image or
                // its drawable type is null.
                if (imageDetails.getImage() == null || imageDetails.getDrawableType() == null) {
                    return;
                }
                A transformation = DrawableTypeMapper.transformation;
                DrawableType drawableType = DrawableTypeMapper.toDrawableType(imageDetails.getDrawableType());
                Object image = imageDetails.getImage();
                onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(drawableType, image));
                return;
            // This branch has no null check, so a null drawable type is passed as is to
            // toDrawableType.
            default:
                A transformation2 = DrawableTypeMapper.transformation;
                DrawableType drawableType2 = DrawableTypeMapper.toDrawableType(imageDetails.getDrawableType());
                Object image2 = imageDetails.getImage();
                onFetchImageListener.onImageGenerated(new com.payu.base.models.ImageDetails(drawableType2, image2));
                return;
        }
    }
}
