/*
 * What the presenter needs from the page: context, loading indicator, control permission, and
 * position display.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import android.content.Context;

interface CtrlMotorView {
    Context getContext();
    void updateShowLoading();
    void updateHideLoading();

    void updateAllowedCtrl(boolean allowedCtrl);

    void updatePositioin(int position);
}
