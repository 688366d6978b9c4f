package com.ixvera.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.ixvera.harness.http.BaseOkHttpClient;

/**
 * Title: 图片加载
 * getPic loads a remote URL (sent to the server setting, as requests are) or a local file path through Glide. An empty URL shows the
 * placeholder (if one is given); a destroyed activity is skipped.
 */
public class ImageUtils {

    public static void getPic(String url, ImageView iv, Context ctx) {
        load(url, iv, ctx, 0);
    }

    public static void getPic(String url, ImageView iv, Context ctx, int placeholderRes) {
        load(url, iv, ctx, placeholderRes);
    }

    private static void load(String url, ImageView iv, Context ctx, int placeholderRes) {
        if (iv == null) {
            return;
        }
        if (ctx == null) {
            ctx = iv.getContext();
        }
        if (ctx instanceof Activity && (((Activity) ctx).isFinishing() || ((Activity) ctx).isDestroyed())) {
            return;
        }
        if (StringUtils.isNullOrEmpty(url)) {
            if (placeholderRes != 0) {
                iv.setImageResource(placeholderRes);
            }
            return;
        }
        try {
            RequestBuilder<android.graphics.drawable.Drawable> builder = Glide.with(ctx).load(BaseOkHttpClient.toServer(url));
            if (placeholderRes != 0) {
                builder = builder.apply(RequestOptions.placeholderOf(placeholderRes).error(placeholderRes));
            }
            builder.into(iv);
        } catch (RuntimeException e) {
            LogUtils.e("ImageUtils", "getPic " + url + ": " + e);
        }
    }

    /**
     * Decodes the image file scaled down to about width x height.
     */
    public static Bitmap getImageThumbnail(String path, int width, int height) {
        if (StringUtils.isNullOrEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        if (width > 0 && height > 0 && options.outWidth > 0 && options.outHeight > 0) {
            sample = Math.max(1, Math.min(options.outWidth / width, options.outHeight / height));
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
