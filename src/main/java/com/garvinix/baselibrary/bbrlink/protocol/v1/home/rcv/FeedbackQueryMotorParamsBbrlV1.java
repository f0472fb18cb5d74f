/*
 * Decodes the motor-parameter query reply, command 0xDC; each getter returns one raw payload byte
 * of the shared inherited currentFrame, with no scaling.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackQueryMotorParamsBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xDC;
	public static final int LENS = 14;
	public static final int FRAME_LENS = LENS + 5;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	public static int getMaxSpeed() {
		// Bytes 0 to 5 hold max speed, acceleration, deceleration, turning speed, then left and
		// right offset compensation; the frame is 14 + 5 = 19.
		return currentFrame.VALIDDATA[0];
	}

	public static int getAcceleration() {
		return currentFrame.VALIDDATA[1];
	}

	public static int getDeceleration() {
		return currentFrame.VALIDDATA[2];
	}

	public static int getTurningSpeed() {
		return currentFrame.VALIDDATA[3];
	}

	public static int getLeftOffsetComp() {
		return currentFrame.VALIDDATA[4];
	}

	public static int getRightOffsetComp() {
		return currentFrame.VALIDDATA[5];
	}
}
