/*
 * Decodes the flash-parameter query reply, command 0xD9, from the shared inherited currentFrame:
 * byte 0 is a count and bytes 1 to 12 are status values.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackQueryFlashParamsBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xD9;
	public static final int LENS = 14;
	public static final int FRAME_LENS = LENS + 5;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	public static int getNum() {
		return currentFrame.VALIDDATA[0];
	}

	/**
	 * 12 status 状态数据的总数
	 */
	public static int[] getData() {
		// Copies into a new array, so callers may change the result; a payload with fewer than 13
		// entries makes arraycopy throw IndexOutOfBoundsException.
		int[] status = new int[12];
		System.arraycopy(currentFrame.VALIDDATA, 1, status, 0, 12);
		return status;
	}
}
