/*
 * Implements the preview library's loader on top of Glide. Still pictures load as bitmaps and
 * animated ones as GIF drawables, and each request is bound to the preview fragment's lifecycle.
 * The listeners pass Glide's outcome on to the library's MySimpleTarget, so the preview can stop
 * its progress display or show its failure state, while Glide itself still fills the ImageView.
 * onStop and clearMemory forward the library's lifecycle and memory calls straight to Glide.
 */
package com.ixvera.harness.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * The preview screen's media loader: loads through Glide and tells the preview when a picture is
 * ready or has failed.
 */
public class ImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(@NonNull Fragment context, @NonNull String path, ImageView imageView,
                             @NonNull MySimpleTarget simpleTarget) {
        Glide.with(context).asBitmap().load(path)
                .listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<Bitmap> target, boolean isFirstResource) {
                        // The GlideException is not passed on; the target receives null as its
                        // drawable.
                        simpleTarget.onLoadFailed(null);
                        // Returning false lets Glide finish its normal failure handling on the
                        // ImageView target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        // Returning false lets Glide still set the bitmap on imageView; true would
                        // leave the view unfilled.
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void displayGifImage(@NonNull Fragment context, @NonNull String path, ImageView imageView,
                                @NonNull MySimpleTarget simpleTarget) {
        // Same flow as displayImage, but the path is decoded as an animated GIF drawable.
        Glide.with(context).asGif().load(path)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                Target<GifDrawable> target, boolean isFirstResource) {
                        simpleTarget.onLoadFailed(null);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model,
                                                   Target<GifDrawable> target, DataSource dataSource,
                                                   boolean isFirstResource) {
                        simpleTarget.onResourceReady();
                        return false;
                    }
                })
                .into(imageView);
    }

    @Override
    public void onStop(@NonNull Fragment context) {
        // Pauses the requests of this fragment's RequestManager.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(@NonNull Context c) {
        // Glide requires clearMemory to run on the main thread.
        Glide.get(c).clearMemory();
    }
}
