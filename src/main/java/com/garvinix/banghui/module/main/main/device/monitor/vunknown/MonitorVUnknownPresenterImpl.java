/*
 * Presenter for this screen. It adds no logic; its only work is returning a new
 * MonitorVUnknownModelImpl from createModel for BasePresenter.
 */
package com.garvinix.banghui.module.main.main.device.monitor.vunknown;

import com.garvinix.baselibrary.bbrcommon.BasePresenter;

public class MonitorVUnknownPresenterImpl extends BasePresenter<MonitorVUnknownView, MonitorVUnknownModelImpl> implements MonitorVUnknownPresenter {
    @Override
    protected MonitorVUnknownModelImpl createModel() {
        return new MonitorVUnknownModelImpl();
    }
}
