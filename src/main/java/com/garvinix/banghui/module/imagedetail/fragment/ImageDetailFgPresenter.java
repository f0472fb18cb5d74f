/*
 * Presenter contract for one page of the image detail screen: per-index image geometry and URL
 * lookups, intent loading, load-complete handling and saving the shown bitmap.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.graphics.Bitmap;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public interface ImageDetailFgPresenter {

    int getImageHeight(int i);

    int getImageLocationX(int i);

    int getImageLocationY(int i);

    String getImageUrl(int i);

    int getImageWidth(int i);

    void handleIntent();

    void handleLoadComplete(PhotoViewAttacher photoViewAttacher, Bitmap bitmap);

    void handleSaveImage();

}
