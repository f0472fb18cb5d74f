/*
 * Describes a displayable device error: level, title, description and whether to show it.
 */
package com.garvinix.baselibrary.bbrdevice.sport;

public interface IDeviceError {

    int getLevel();

    String getDescription();

    String getTitle();

    boolean isNeedShow();
}
