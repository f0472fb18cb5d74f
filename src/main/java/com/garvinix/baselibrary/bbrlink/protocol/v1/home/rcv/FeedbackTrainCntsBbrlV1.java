/*
 * Decodes the training-count reply, command 0xDD, whose frame is 2 + 5 = 7 bytes long.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

/**
 * 训练次数
 */
public class FeedbackTrainCntsBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xDD;
	public static final int LENS = 2;// 训练次数
	public static final int FRAME_LENS = LENS + 5;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	/**
	 * 训练次数
	 */
	public static int getCount() {
		// Returns payload byte 0 as it is, without combining it with byte 1.
		return currentFrame.VALIDDATA[0];
	}

}
