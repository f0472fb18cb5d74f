/*
 * Sends the MPU information query to the MASTER node address, using a static sendOut that takes no
 * input and passes copyBytes() without arguments.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryInfoMPUBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_INFO_MPU;

    public static void sendOut() {
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, copyBytes());
    }

}
