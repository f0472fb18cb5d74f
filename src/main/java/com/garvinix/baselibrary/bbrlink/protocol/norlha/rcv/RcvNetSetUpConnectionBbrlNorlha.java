/*
 * Recognises one reply by comparing PARM byte for byte with a fixed eight-byte sequence; a match
 * becomes the static currentFrame and isTargetFrame returns true.
 */
package com.garvinix.baselibrary.bbrlink.protocol.norlha.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameNorlhaBody;
import com.garvinix.baselibrary.bbrlink.protocol.norlha.BaseRcvBbrlNorlha;

import java.util.Arrays;

public class RcvNetSetUpConnectionBbrlNorlha extends BaseRcvBbrlNorlha {

    public static boolean isTargetFrame(FrameNorlhaBody frame) {
        byte[] checkByteArray = copyBytes((byte)0x95, (byte)0x08, (byte)0x68, (byte)0x01, (byte)0x39, (byte)0x02, (byte)0x51, (byte)0x92);
        if (Arrays.equals(frame.PARM, checkByteArray)) {
            currentFrame = frame;
            return true;
        }

        return false;
    }
}
