/*
 * Decodes the motion-parameter setting feedback, command 0xDA, by testing payload byte 0 of the
 * shared inherited currentFrame.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

/**
 * 设置机器运动参数 反馈
 */
public class FeedbackSetParamsBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xDA;
	public static final int LENS = 4;// 设置结果 1B
	public static final int FRAME_LENS = LENS + 5;

	public static final int P0_SET_SUCCESS = 0x01;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	/**
	 * Only code 0x01 counts as success; every other value returns false.
	 */
	public static boolean checkSetSuccess() {
		return currentFrame.VALIDDATA[0] == P0_SET_SUCCESS;
	}

}
