/*
 * Holds four drive permission flags: a real-time one and a permanent one, each for ordinary
 * driving and for high-speed driving. It is a plain BaseEntity with getters and setters and no
 * logic, and all four flags start false. DeviceInfo keeps four bbrChildren-prefixed fields with
 * matching names, but nothing here copies values between the two classes.
 */
package com.garvinix.baselibrary.bbrdevice.sport.entity;

import com.garvinix.baselibrary.bbrentity.BaseEntity;

public class BbrChildrenDriveControlModeInfo extends BaseEntity {
    private boolean allowDrive;
    private boolean allowHighspeedDrive;
    private boolean foreverAllowDrive;
    private boolean foreverAllowHighspeedDrive;

    public boolean getAllowDrive() {
        return allowDrive;
    }

    public boolean getAllowHighspeedDrive() {
        return allowHighspeedDrive;
    }

    public boolean getForeverAllowDrive() {
        return foreverAllowDrive;
    }

    public boolean getForeverAllowHighspeedDrive() {
        return foreverAllowHighspeedDrive;
    }

    public void setAllowDrive(boolean allowDrive) {
        this.allowDrive = allowDrive;
    }

    public void setAllowHighspeedDrive(boolean allowHighspeedDrive) {
        this.allowHighspeedDrive = allowHighspeedDrive;
    }

    public void setForeverAllowDrive(boolean foreverAllowDrive) {
        this.foreverAllowDrive = foreverAllowDrive;
    }

    public void setForeverAllowHighspeedDrive(boolean foreverAllowHighspeedDrive) {
        this.foreverAllowHighspeedDrive = foreverAllowHighspeedDrive;
    }
}
