/*
 * Holds the ImageDetailNO read by handleIntent and answers index-based lookups from it for the
 * fragment. It also keeps the bitmap passed to handleLoadComplete, so handleSaveImage can write it
 * to a file and report the result through the view. handleIntent must run before any getter, since
 * every getter dereferences imageDetailNO.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.graphics.Bitmap;

import com.garvinix.banghui.R;
import com.garvinix.banghui.module.imagedetail.ImageDetailNO;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrutil.ImageUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.github.chrisbanes.photoview.PhotoViewAttacher;

public class ImageDetailFgPresenterImpl extends BasePresenter<ImageDetailFgView, ImageDetailFgModelImpl> implements ImageDetailFgPresenter {
    /**
     * Stays null until handleLoadComplete runs, and handleSaveImage does nothing while it is null.
     */
    Bitmap bitmap;
    ImageDetailNO imageDetailNO;

    @Override
    public int getImageHeight(int i) {
        // The index picks from infos for geometry and from imageItems for the URL, so both lists
        // need an entry at i or get throws IndexOutOfBoundsException.
        return this.imageDetailNO.infos.get(i).height;
    }

    @Override
    public int getImageLocationX(int i) {
        // locationArr holds the x position at index 0 and the y position at index 1.
        return this.imageDetailNO.infos.get(i).locationArr[0];
    }

    @Override
    public int getImageLocationY(int i) {
        return this.imageDetailNO.infos.get(i).locationArr[1];
    }

    @Override
    public String getImageUrl(int i) {
        return this.imageDetailNO.imageItems.get(i);
    }

    @Override
    public int getImageWidth(int i) {
        return this.imageDetailNO.infos.get(i).width;
    }

    @Override
    protected ImageDetailFgModelImpl createModel() {
        return new ImageDetailFgModelImpl();
    }

    @Override
    public void handleIntent() {
        this.imageDetailNO = getModel().getImageDetailNO(getView().getMContext());
    }

    @Override
    public void handleLoadComplete(PhotoViewAttacher photoViewAttacher, Bitmap bitmap) {
        photoViewAttacher.update();
        this.bitmap = bitmap;
    }

    @Override
    public void handleSaveImage() {
        if (this.bitmap != null) {
            // The file name ends in the current time in milliseconds, so saves made at different
            // times get different names. The returned string is appended to the success text.
            String image2File = ImageUtil.image2File(this.bitmap, "bbr", "image_" + System.currentTimeMillis());
            getView().showToast(ResUtil.getString(R.string.save_to_mobile_success) + image2File);
        }
    }
}
