/*
 * Callbacks a language model uses to report a language index to its listener.
 */
package com.garvinix.banghui.module.main.main.device.settings.generalsettings.language;

interface LanguageSettingModelCallback {

    /**
     * 更新配置
     * @param languageIndex 语言
     */
    void updateQueryStateLanguageUpdated(int languageIndex);

    void callbackInfoUpdated(int languageIndex);

}
