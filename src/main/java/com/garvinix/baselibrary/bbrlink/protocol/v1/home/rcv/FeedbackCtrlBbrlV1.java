/*
 * Decodes the control-mode feedback frame, command 0xD8, by comparing byte 0 of the shared
 * inherited currentFrame with four codes: local control, remote control, release result and
 * request result.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackCtrlBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xD8;
	public static final int LENS = 2;// 本地控制|远程控制
	public static final int FRAME_LENS = LENS + 5;

	/**
	 * The codes are powers of two, but each check tests for equality, so a combined byte such as
	 * 0x05 matches none of them.
	 */
	public static final int P0_LOCAL_CTRL = 0x01;
	public static final int P0_REMOTE_CTRL = 0x02;
	public static final int P0_RELEASE_OK = 0x04;
	public static final int P0_REQUEST_OK = 0x08;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	public static boolean checkLocalCtrl() {
		return currentFrame.VALIDDATA[0] == P0_LOCAL_CTRL;
	}

	public static boolean checkRemoteCtrl() {
		return currentFrame.VALIDDATA[0] == P0_REMOTE_CTRL;
	}

	public static boolean checkReleaseSuccess() {
		return currentFrame.VALIDDATA[0] == P0_RELEASE_OK;
	}

	public static boolean checkRequestSuccess() {
		return currentFrame.VALIDDATA[0] == P0_REQUEST_OK;
	}

}
