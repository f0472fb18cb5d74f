/*
 * Decodes the light-colour setting feedback, command 0xE0; the three checks test byte 0 of the
 * shared inherited currentFrame against the success, failure and waiting codes.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackLightColorBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xE0;
	public static final int LENS = 6;// 成功|失败
	/**
	 * 6 + 5 gives an 11-byte frame, but only payload byte 0 is read here.
	 */
	public static final int FRAME_LENS = LENS + 5;

	public static final int P0_SECCESS = 0x01;
	public static final int P0_FAILURE = 0x02;
	public static final int P0_WAITING = 0x03;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	public static boolean checkSetSuccess() {
		return currentFrame.VALIDDATA[0] == P0_SECCESS;
	}

	public static boolean checkSetFailure() {
		return currentFrame.VALIDDATA[0] == P0_FAILURE;
	}

	public static boolean checkSetWaiting() {
		return currentFrame.VALIDDATA[0] == P0_WAITING;
	}
}
