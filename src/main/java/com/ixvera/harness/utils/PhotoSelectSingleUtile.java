/*
 * Builds a gallery-only picker request for a single picture, with camera capture and compression
 * switched off, and gives the picker a Glide-backed image engine for every picture it draws. The
 * engine holds no fields, so one shared instance serves every picker session.
 */
package com.ixvera.harness.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Title: 单张图片选择
 * Opens PictureSelector for one image; the result comes back to the activity's
 * onActivityResult under requestCode, read with PictureSelector.obtainMultipleResult. The upload
 * uses the picked file's real path, so no crop runs.
 */
public class PhotoSelectSingleUtile {

    /**
     * forResult launches the picker and returns at once; the caller's activity must check the same
     * requestCode in onActivityResult to get the choice.
     */
    public static void selectSinglePhotoCut(Activity activity, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .selectionMode(PictureConfig.SINGLE)
                .maxSelectNum(1)
                .isCamera(false)
                .isEnableCrop(false)
                .isCompress(false)
                .forResult(requestCode);
    }

    /**
     * The picker's thumbnails and previews, drawn by Glide.
     */
    private static class GlideEngine implements ImageEngine {

        /**
         * Stateless, so one instance is handed to each picker request.
         */
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        /**
         * The long-image view is not used; a long picture is drawn into the plain ImageView. The
         * loading indicator is hidden as soon as the Glide request is queued, not when the picture
         * arrives.
         */
        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
            if (callback != null) {
                callback.onHideLoading();
            }
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }
    }
}
