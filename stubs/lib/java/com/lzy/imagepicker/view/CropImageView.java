// Stand-in for lzy ImagePicker (not served by any registry) for this build.
package com.lzy.imagepicker.view;

/** Holds the crop frame styles (ImagePicker.setStyle); the stand-in crops in code, with no crop view. */
public final class CropImageView {

    public enum Style {
        RECTANGLE
    }

    private CropImageView() {
    }
}
