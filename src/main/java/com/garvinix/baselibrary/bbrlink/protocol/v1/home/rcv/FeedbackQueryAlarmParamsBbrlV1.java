/*
 * Decodes the alarm-parameter query reply, command 0xE6. Payload bytes 0 to 5 each carry one alarm
 * status, which is read from the shared inherited currentFrame and passed through isAlarmOn.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackQueryAlarmParamsBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xE6;
	public static final int LENS = 7; // 数据字段长度
	public static final int FRAME_LENS = LENS + 5;

	/**
	 * 判断该指令是否是目标帧
	 */
	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	/**
	 * A status of 0 means the alarm is on; any other value, such as 1 or 0xFF, counts as off.
	 */
	private static boolean isAlarmOn(int intStatus) {
		switch (intStatus) {
			case 0:
				return true;
		}
		return false;
	}

	// Belt 报警带异常
	public static boolean isBeltAlarmOn() {
		// The index order is fixed: belt 0, pressure 1, seat 2, gyro 3, swing-down 4, battery
		// cut-off 5.
		return isAlarmOn(currentFrame.VALIDDATA[0]);
	}

	// Press 压力异常
	public static boolean isPressAlarmOn() {
		return isAlarmOn(currentFrame.VALIDDATA[1]);
	}

	// Seat 座椅异常
	public static boolean isSeatAlarmOn() {
		return isAlarmOn(currentFrame.VALIDDATA[2]);
	}

	// GYRO 陀螺仪异常
	public static boolean isGyroAlarmOn() {
		return isAlarmOn(currentFrame.VALIDDATA[3]);
	}

	// Swing Down 下摆异常
	public static boolean isSwingDownAlarmOn() {
		return isAlarmOn(currentFrame.VALIDDATA[4]);
	}

	// Battery Cut Off 电池低电断电报警
	public static boolean isBatteryCutOffAlarmOn() {
		return isAlarmOn(currentFrame.VALIDDATA[5]);
	}

}
