// Stand-in for lzy ImagePicker (not served by any registry) for this build.
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/** Loads the picker's images; the app supplies one (ImagePicker.setImageLoader). */
public interface ImageLoader {

    /** A grid thumbnail of the image file at path, about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    /** The same image shown large. */
    void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
