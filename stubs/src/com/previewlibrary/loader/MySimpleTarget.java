// Stand-in for previewlibrary (ZoomPreviewPicture, not served by any registry): the callback an
// IZoomMediaLoader reports a finished or failed load to.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface MySimpleTarget {

    void onResourceReady();

    void onLoadFailed(@Nullable Drawable errorDrawable);
}
