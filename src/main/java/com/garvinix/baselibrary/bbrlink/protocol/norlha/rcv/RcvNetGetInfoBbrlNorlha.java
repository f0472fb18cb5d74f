/*
 * Accepts a 25-byte Norlha payload whose last byte is a checksum of the others, keeping it as
 * currentFrame so getParams can hand back its bytes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BaseRcvBbrlNorlha;

public class RcvNetGetInfoBbrlNorlha extends BaseRcvBbrlNorlha {
    public RcvNetGetInfoBbrlNorlha() {
    }

    public static byte[] getParams() {
        return currentFrame.PARM;
    }

    public static boolean isTargetFrame(FrameNorlhaBody frame) {
        byte[] parm = frame.PARM;
        // Only a 25-byte PARM whose checksum holds qualifies. currentFrame is then replaced, so
        // getParams returns that frame.
        if (parm.length == 25 && checkNum(parm)) {
            currentFrame = frame;
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sums the unsigned values of all bytes but the last and compares the low eight bits with the
     * last byte, e.g. 0x10, 0x20 and 0xF0 sum to 0x120, so a final 0x20 passes.
     */
    private static boolean checkNum(byte[] byteArray) {
        int num = 0;
        for (int i = 0; i < byteArray.length - 1; i++)
            num += byteArray[i] & 0xFF;

        int num0 = (num & 0xFF);
        int num1 = byteArray[byteArray.length - 1] & 0xFF;

        return (num0 == num1);
    }
}
