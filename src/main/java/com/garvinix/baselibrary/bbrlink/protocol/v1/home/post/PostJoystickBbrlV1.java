/*
 * Sends the 0xD1 joystick frame: the left and right positions each go out as one byte, so only
 * their low 8 bits survive, and 256 becomes 0.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BasePostBbrlV1;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br />
 * 操作杆位置
 */

public class PostJoystickBbrlV1 extends BasePostBbrlV1{
    public static final int CMD = 0xD1;
    public static final int LENS = 3;
    public static final int FRAME_LENS = 8;

    public static void sendOut(int positionLeft,int positionRight) {
        byte[] content = copyBytes((byte) positionLeft, (byte) positionRight);
        sendFrame(CMD, content);
    }
}
