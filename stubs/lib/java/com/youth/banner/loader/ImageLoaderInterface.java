// Stand-in for Banner 1.4.x (com.youth.banner; not served by any registry) for this build.
package com.youth.banner.loader;

import android.content.Context;
import android.view.View;

/** Makes one page view of type T and shows one image (an element of Banner.setImages) in it. */
public interface ImageLoaderInterface<T extends View> {

    void displayImage(Context context, Object path, T view);

    T createImageView(Context context);
}
