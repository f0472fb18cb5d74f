/*
 * Recognises one incoming Norlha frame type by exact payload match: isTargetFrame compares PARM
 * with a fixed four-byte sequence and, on a match, stores the frame in the static currentFrame,
 * which getParams then reads.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BaseRcvBbrlNorlha;

import java.util.Arrays;

public class RcvActionSetParamBbrlNorlha extends BaseRcvBbrlNorlha {
    public RcvActionSetParamBbrlNorlha() {
    }

    public static byte[] getParams() {
        return currentFrame.PARM;
    }

    public static boolean isTargetFrame(FrameNorlhaBody frame) {
        byte[] byteArray = copyBytes((byte)0xB7, (byte)0x04, (byte)0x01, (byte)0xBC);
        // Arrays.equals needs equal length and equal bytes in order, so a longer or shorter PARM
        // never matches.
        if (Arrays.equals(frame.PARM, byteArray)) {
            currentFrame = frame;
            return true;
        }

        return false;
    }

    private static boolean checkNum(byte[] byteArray) {
        int num = 0;
        for (int i = 0; i < byteArray.length - 1; i++)
            num += byteArray[i] & 0xFF;

        int num0 = (num & 0xFF);
        int num1 = byteArray[byteArray.length - 1] & 0xFF;

        return (num0 == num1);
    }
}
