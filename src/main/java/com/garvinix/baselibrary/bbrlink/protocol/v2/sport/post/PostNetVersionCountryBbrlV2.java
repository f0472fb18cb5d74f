/*
 * Requests country-version content with an empty payload, choosing both the target node and the
 * command from one device-type check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * CMD_APPLICATION_BBR_VERSION_COUNTRY
 * 获取BBR_Sport对应国家版本的内容
 *
 */

public class PostNetVersionCountryBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_BBR_VERSION_COUNTRY;
    public static final Cmds CMDE = Cmds.CMD_APPLICATION_BBR_E_VERSION_COUNTRY;


    public static void sendOut() {

        // The same check is read twice: if isBbrWheelChairRobooterY is true, the frame goes to
        // HEAD with CMDE; otherwise it goes to MASTER with CMD.
        sendFrames(DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()? NodeAdd.HEAD.getAddress():NodeAdd.MASTER.getAddress(), DeviceVersionHelper.getInstance().isBbrWheelChairRobooterY()? CMDE : CMD, copyBytes());
    }
}
