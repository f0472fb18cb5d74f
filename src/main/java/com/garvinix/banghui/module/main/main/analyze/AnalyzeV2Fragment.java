/*
 * Analysis screen fragment: it inflates fragment_analyze_v2 and builds its own presenter, which in
 * turn builds the model, so the fragment never creates the model directly. Each lifecycle hook
 * here is empty, so the screen gets no view setup and no data beyond its layout.
 */
package com.garvinix.banghui.module.main.main.analyze;

import android.view.View;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrcommon.BaseFragment;

public class AnalyzeV2Fragment
        extends BaseFragment<AnalyzeV2FgView, AnalyzeV2FgPresenterImpl, AnalyzeV2FgModelImpl>
        implements  AnalyzeV2FgView{
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_analyze_v2;
    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void onUserVisible(boolean visible) {

    }

    @Override
    protected void otherResumeTasks() {

    }

    @Override
    protected void initView2(View view) {

    }

    @Override
    protected AnalyzeV2FgPresenterImpl createPresenter() {
        return new AnalyzeV2FgPresenterImpl();
    }
}
