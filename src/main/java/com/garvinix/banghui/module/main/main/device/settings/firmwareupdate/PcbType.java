/*
 * Annotation type that is kept only in source and used here as a holder of string constants. The
 * PCB codes are compared with DeviceVersion PCB types when firmware version lists are merged.
 */
package com.garvinix.banghui.module.main.main.device.settings.firmwareupdate;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface PcbType {
    /**PcbType SK*/
    String PCB_SK = "BHRS";
    String PCB_QD = "BDRS";
    /**PcbType ZK*/
    String PCB_ZK = "BMRS";
    /**BINTYPE A*/
    String BIN_A = "A";
    /**BINTYPE B*/
    String BIN_B = "B";
    String BIN_LC = "LC";

}
