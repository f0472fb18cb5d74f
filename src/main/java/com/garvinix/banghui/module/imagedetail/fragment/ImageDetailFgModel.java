/*
 * Declares the single call the image detail fragment uses to fetch its ImageDetailNO.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.content.Context;

import com.garvinix.banghui.module.imagedetail.ImageDetailNO;

public interface ImageDetailFgModel {

    ImageDetailNO getImageDetailNO(Context context);

}
