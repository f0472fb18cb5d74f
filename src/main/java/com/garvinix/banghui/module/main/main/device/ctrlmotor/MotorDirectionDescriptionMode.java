/*
 * Pairs each controllable motor with the labels for its forward and reverse directions. The
 * strings are resolved through ResUtil once, when the enum class initializes, and the constructor
 * stores them unchanged. Every motor except the belt uses the down and rise labels, while the belt
 * uses receive and release.
 */
package com.garvinix.banghui.module.main.main.device.ctrlmotor;

import com.garvinix.banghui.R;
import com.garvinix.baselibrary.bbrutil.ResUtil;

public enum MotorDirectionDescriptionMode {
    FOOTPLATE_MOTOR(ResUtil.getString(R.string.down),ResUtil.getString(R.string.rise)),
    SEAT_MOTOR(ResUtil.getString(R.string.down),ResUtil.getString(R.string.rise)),
    UPPER_MODULE_MOTOR(ResUtil.getString(R.string.down),ResUtil.getString(R.string.rise)),
    BELT_MOTOR(ResUtil.getString(R.string.receive),ResUtil.getString(R.string.release)),
    SWING_ARM_MOTOR(ResUtil.getString(R.string.down),ResUtil.getString(R.string.rise))
    ;

    private String fwdDescription;
    private String revDescription;
    MotorDirectionDescriptionMode(String fwdDescription, String revDescription) {
        this.fwdDescription = fwdDescription;
        this.revDescription = revDescription;
    }

    public String getFwdDescription() {
        return fwdDescription;
    }

    public String getRevDescription() {
        return revDescription;
    }
}
