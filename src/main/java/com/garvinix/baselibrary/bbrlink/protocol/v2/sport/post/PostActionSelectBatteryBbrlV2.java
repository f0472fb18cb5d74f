/*
 * Sends CMD_APPLICATION_SELECT_BATTERY to the MASTER node with one byte holding the battery type,
 * meant to be one of the three P0_TYPE_ constants (0, 1 or 2).
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionSelectBatteryBbrlV2 extends BasePostBbrlV2 {

    public static final int P0_TYPE_ADC = 0;
    public static final int P0_TYPE_ZHILI_485 = 1;
    public static final int P0_TYPE_BAIWEI_485 = 2;

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SELECT_BATTERY;


    /**
     * Any int is accepted and narrowed to its low byte; no range check is made here.
     */
    public static void sendOut(int type) {
        byte[] bytes = BasePostBbrlV2.copyBytes((byte) type);
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, bytes);
    }

}
