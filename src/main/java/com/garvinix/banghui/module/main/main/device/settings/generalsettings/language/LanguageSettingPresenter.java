/*
 * Contract the language screen calls to query the current language and send a chosen index.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

interface LanguageSettingPresenter {

    /**
     * 查询
     */
    void handleQueryStateLanguage();

    /**
     * 改变数据
     * @param defaultLanguage 默认语言
     */
    void handleChangeLanguage(int defaultLanguage);


}
