// Stand-in for previewlibrary (ZoomPreviewPicture, not served by any registry): one image the
// preview screen shows; the app's widget.UserViewInfo implements it.
package com.previewlibrary.enitity;

import android.graphics.Rect;
import android.os.Parcelable;

public interface IThumbViewInfo extends Parcelable {

    String getUrl();

    Rect getBounds();

    String getVideoUrl();
}
