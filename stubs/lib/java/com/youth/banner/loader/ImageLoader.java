// Stand-in for Banner 1.4.x (com.youth.banner; not served by any registry) for this build.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** The usual loader base: pages are plain ImageViews; subclasses load the image into them. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {

    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
