/*
 * Connects the language settings screen to the device. User choices and queries go straight to the
 * SportDevice singleton. Values that the model reports back arrive through the two callback
 * methods and are passed on to the view. The model is created with this presenter as its callback
 * receiver.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrdevice.sport.impl.SportDevice;

public class LanguageSettingPresenterImpl extends BasePresenter<LanguageSettingView, LanguageSettingModelImpl> implements LanguageSettingPresenter, LanguageSettingModelCallback {

    @Override
    protected LanguageSettingModelImpl createModel() {
        return new LanguageSettingModelImpl(this);
    }

    @Override
    public void callbackInfoUpdated(int language) {
        getView().updateInfoUpdated(language);
    }

    @Override
    public void handleChangeLanguage(int language) {
        SportDevice.getInstance().setLanguage(language);
    }

    @Override
    public void handleQueryStateLanguage() {
        SportDevice.getInstance().queryLanguage();
    }

    @Override
    public void updateQueryStateLanguageUpdated(int language) {
        getView().updateQueryStateLanguageUpdated(language);
    }
}
