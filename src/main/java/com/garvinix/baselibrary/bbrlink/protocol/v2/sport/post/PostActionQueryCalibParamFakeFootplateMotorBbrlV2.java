/*
 * Sends the fake-footplate-motor calibration parameter query to the MASTER node address. The
 * static sendOut takes no arguments and hands sendFrames a payload from copyBytes() called with
 * nothing.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryCalibParamFakeFootplateMotorBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_CALIB_PARAM_FAKE_FOOTPLATE_MOTOR;

    public static void sendOut() {
        sendFrames(NodeAdd.MASTER.getAddress(), CMD, copyBytes());
    }

}
