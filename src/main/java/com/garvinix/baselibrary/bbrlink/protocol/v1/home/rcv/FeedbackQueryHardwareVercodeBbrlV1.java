/*
 * Decodes the hardware version-code reply, command 0xE3. Each getter returns one payload byte of
 * the shared inherited currentFrame unchanged. The module versions sit at indices 2 to 9 in the
 * order SK, XK, CAN drive, CAN 485 net, GPS, MPU6050, LED and press.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackQueryHardwareVercodeBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xE3;
	public static final int LENS = 11;
	/**
	 * 11 + 5 gives a 16-byte frame.
	 */
	public static final int FRAME_LENS = LENS + 5;

	private static final int SK_MASK = 0x8000;
	private static final int XK_MASK = 0x4000;
	private static final int CANDRIVE_MASK = 0x2000;
	private static final int CAN485NET_MASK = 0x1000;
	private static final int GPS_MASK = 0x0800;
	private static final int MPU6050_MASK = 0x0400;
	private static final int LED_MASK = 0x0200;
	private static final int PRESS_MASK = 0x0100;

	/**
	 * 判断该指令是否是目标帧
	 */
	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	private static int getBitFlag() {
		return currentFrame.VALIDDATA[0] << 8 | currentFrame.VALIDDATA[1];
	}

	/**
	 * Index 2 is the first version byte, after bytes 0 and 1, so any change to the layout means
	 * updating every getter below by index.
	 */
	public static int getSkVercode() {
		return currentFrame.VALIDDATA[2];
	}

	public static int getXkVercode() {
		return currentFrame.VALIDDATA[3];
	}

	public static int getCanDriveVercode() {
		return currentFrame.VALIDDATA[4];
	}

	public static int getCan485NetVercode() {
		return currentFrame.VALIDDATA[5];
	}

	public static int getGpsVercode() {
		return currentFrame.VALIDDATA[6];
	}

	public static int getMpu6050Vercode() {
		return currentFrame.VALIDDATA[7];
	}

	public static int getLedVercode() {
		return currentFrame.VALIDDATA[8];
	}

	public static int getPressVercode() {
		return currentFrame.VALIDDATA[9];
	}
}
