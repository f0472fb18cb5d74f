/*
 * Sends the 0xE6 frame that sets six alarm switches, one byte each, in the order seat, joystick,
 * electric actuator, left belt, right belt, swing arm.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][ZH] Home[PO]<br />
 * 设定报警参数<br />
 */

public class PostSetAlarmParamsBbrlV1 extends BasePostBbrlV1 {
    public static final int CMD = 0xE6;
    public static final int LENS = 7;
    public static final int FRAME_LENS = 12;

    /**
     * The mapping is inverted: true becomes 0 and false becomes 1, so enabling every alarm sends
     * six zero bytes.
     */
    private static byte convert(boolean enable){
        return (byte) (enable ? 0 : 1);
    }

    public static void sendOut(boolean seat, boolean joystick, boolean electricActuator, boolean beltLeft,
                               boolean beltRight, boolean swingArm) {

        byte[] content = copyBytes(convert(seat), convert(joystick), convert(electricActuator), convert(beltLeft),convert(beltRight),convert(swingArm));
        sendFrame(CMD, content);
    }
}
