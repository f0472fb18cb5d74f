/*
 * Supplies the fragment's ImageDetailNO by reading it from the launching activity's intent through
 * NavigateManager. It subscribes to no model providers, so both subscription hooks are empty.
 */
package com.garvinix.banghui.module.imagedetail.fragment;

import android.app.Activity;
import android.content.Context;

import com.garvinix.banghui.module.imagedetail.ImageDetailNO;
import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;

class ImageDetailFgModelImpl extends BaseModel implements ImageDetailFgModel {

    @Override
    public ImageDetailNO getImageDetailNO(Context context) {
        // The context must be an Activity or the cast throws ClassCastException, and the extra
        // read from it is cast to ImageDetailNO.
        return (ImageDetailNO) NavigateManager.getParcelableExtra((Activity) context);
    }

    @Override
    protected void subscribeModelProvider() {
    }

    @Override
    protected void unsubscribeModelProvider() {
    }

}
