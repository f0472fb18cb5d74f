/*
 * Presenter for the analysis fragment, pairing its view type with a model it builds itself through
 * createModel, a fresh instance on each call.
 */
package com.garvinix.banghui.module.main.main.analyze;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;

public class AnalyzeV2FgPresenterImpl extends BasePresenter<AnalyzeV2FgView, AnalyzeV2FgModelImpl>
    implements AnalyzeV2FgPresenter{

    @Override
    protected AnalyzeV2FgModelImpl createModel() {
        return new AnalyzeV2FgModelImpl();
    }
}
