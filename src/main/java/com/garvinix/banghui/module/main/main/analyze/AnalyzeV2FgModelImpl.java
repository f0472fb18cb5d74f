/*
 * Model for the analysis fragment; both provider hooks are empty, so it subscribes to nothing.
 */
package com.garvinix.banghui.module.main.main.analyze;

import com.garvinix.baselibrary.bbrbroadcast.common.BaseModel;

class AnalyzeV2FgModelImpl extends BaseModel implements AnalyzeV2FgModel{

    @Override
    protected void subscribeModelProvider() {

    }

    @Override
    protected void unsubscribeModelProvider() {

    }
}
