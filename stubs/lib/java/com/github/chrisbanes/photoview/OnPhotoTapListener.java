// Stand-in for PhotoView 2.x (com.github.chrisbanes.photoview, not served by any registry) for this build.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/**
 * Told of a tap on the photo; x and y are the tap's position within the shown image, from 0 to 1.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
