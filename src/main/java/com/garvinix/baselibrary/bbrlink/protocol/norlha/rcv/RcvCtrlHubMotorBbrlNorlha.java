/*
 * Accepts a four-byte Norlha frame with fixed first and last bytes, stores it as the static
 * currentFrame, and getSOC then reads its second byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BaseRcvBbrlNorlha;

public class RcvCtrlHubMotorBbrlNorlha extends BaseRcvBbrlNorlha {
    public RcvCtrlHubMotorBbrlNorlha() {
    }

    public static int getSOC() {
        return currentFrame.PARM[1];
    }

    public static boolean isTargetFrame(FrameNorlhaBody frame) {
        byte[] parm = frame.PARM;
        int plen = parm.length;
        // The two middle bytes must sum to 0xFF modulo 256, e.g. 0x40 and 0xBF give 64 + (-65) =
        // -1, and -1 & 0xFF is 0xFF.
        if (plen == 4
            && parm[0] == (byte)0x53
            && parm[plen-1] == (byte)0x46
            && ((parm[1] + parm[2]) & 0xFF) == 0xFF) {
            currentFrame = frame;
            return true;
        } else {
            return false;
        }
    }
}
