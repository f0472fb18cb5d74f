/*
 * Decodes the pressure-calibration feedback frame, command 0xDE; each check compares byte 0 of the
 * shared inherited currentFrame with one result code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

/**
 * 压力校准 反馈
 */
public class FeedbackCalibPressBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xDE;
	public static final int LENS = 2;// 校准结果
	/**
	 * Frame length is 2 + 5 = 7.
	 */
	public static final int FRAME_LENS = LENS + 5;

	public static final int P0_CALIB_SUCCESS = 0x01;
	public static final int P0_CALIB_FAILURE = 0x02;
	public static final int P0_CALIB_WAITING = 0x03;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	/**
	 * Codes 0x01, 0x02 and 0x03 exclude each other; any other byte makes all three checks false.
	 */
	public static boolean checkCalibSuccess() {
		return currentFrame.VALIDDATA[0] == P0_CALIB_SUCCESS;
	}

	public static boolean checkCalibFailure() {
		return currentFrame.VALIDDATA[0] == P0_CALIB_FAILURE;
	}

	public static boolean checkCalibWaiting() {
		return currentFrame.VALIDDATA[0] == P0_CALIB_WAITING;
	}

}
