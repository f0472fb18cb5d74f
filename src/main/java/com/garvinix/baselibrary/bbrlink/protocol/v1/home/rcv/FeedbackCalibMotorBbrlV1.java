/*
 * Decodes the command 0xDF feedback frame, which reports results for motor calibration,
 * warning-point setting and starting belt calibration. The static checks read the shared
 * currentFrame inherited from BaseRcvBbrlV1. Byte 0 holds a status code, and byte 1 holds a motor
 * code that one of the two nested enums decodes. Nothing here checks which command currentFrame
 * carries.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV1Body;
import com.garvinix.baselibrary.bbrlink.protocol.v1.common.BaseRcvBbrlV1;

public class FeedbackCalibMotorBbrlV1 extends BaseRcvBbrlV1 {

	public static final int CMD = 0xDF;
	public static final int LENS = 3;
	/**
	 * Frame length is the payload length plus 5, so 3 + 5 = 8.
	 */
	public static final int FRAME_LENS = LENS + 5;

	public enum CALIB_MOTOR_TYPE {
		CALIB_LEFT_BELT(0x01), CALIB_RIGHT_BELT(0x02), CALIB_SEAT(0x03), CALIB_SWING_ARM(0x04);

		private int intVal;

		private CALIB_MOTOR_TYPE(int intVal) {
			this.intVal = intVal;
		}

		public int getIntVal() {
			return intVal;
		}

		/**
		 * Looks up a type by its wire code; anything outside 0x01 to 0x04, such as 0x05, yields
		 * null, so callers must handle a null type.
		 */
		public static CALIB_MOTOR_TYPE valueOf(int intVal) {
			switch (intVal) {
				case 0x01:
					return CALIB_LEFT_BELT;
				case 0x02:
					return CALIB_RIGHT_BELT;
				case 0x03:
					return CALIB_SEAT;
				case 0x04:
					return CALIB_SWING_ARM;
			}
			return null;
		}
	}

	public enum SET_WP_MOTOR_TYPE {
		SET_WP_LEFT_BELT(0x01), SET_WP_RIGHT_BELT(0x02);

		private int intVal;

		private SET_WP_MOTOR_TYPE(int intVal) {
			this.intVal = intVal;
		}

		public int getIntVal() {
			return intVal;
		}

		/**
		 * Only 0x01 and 0x02 map here; 0x03 or 0x04 give null, although they are valid calibration
		 * codes.
		 */
		public static SET_WP_MOTOR_TYPE valueOf(int intVal) {
			switch (intVal) {
				case 0x01:
					return SET_WP_LEFT_BELT;
				case 0x02:
					return SET_WP_RIGHT_BELT;
			}
			return null;
		}
	}

	/**
	 * Status codes fall into three groups: 0x01-0x03 for motor calibration, 0x04-0x06 for warning
	 * point and 0x07-0x09 for starting belt calibration, each ordered success, failure, waiting.
	 */
	public static final int P0_CALIB_MOTOR_SUCCESS = 0x01;
	public static final int P0_CALIB_MOTOR_FAILURE = 0x02;
	public static final int P0_CALIB_MOTOR_WAITING = 0x03;
	public static final int P0_SET_WP_SUCCESS = 0x04;
	public static final int P0_SET_WP_FAILURE = 0x05;
	public static final int P0_SET_WP_WAITING = 0x06;
	public static final int P0_START_CALIB_BELT_SUCCESS = 0x07;
	public static final int P0_START_CALIB_BELT_FAILURE = 0x08;
	public static final int P0_START_CALIB_BELT_WAITING = 0x09;

	public static boolean isTargetFrame(FrameV1Body body) {
		return isTargetFrame(body, CMD);
	}

	// [INFO][MOTOR_TYPE]
	public static CALIB_MOTOR_TYPE getCalibType() {
		// Reads the same byte 1 as getSetWpType; the status group in byte 0 tells which enum
		// applies.
		return CALIB_MOTOR_TYPE.valueOf(currentFrame.VALIDDATA[1]);
	}

	/**
	 * All nine checks compare byte 0 with distinct codes, so at most one is true for a frame.
	 */
	public static boolean checkCalibMotorSuccess() {
		return currentFrame.VALIDDATA[0] == P0_CALIB_MOTOR_SUCCESS;
	}

	public static boolean checkCalibMotorFailure() {
		return currentFrame.VALIDDATA[0] == P0_CALIB_MOTOR_FAILURE;
	}

	public static boolean checkCalibMotorWaiting() {
		return currentFrame.VALIDDATA[0] == P0_CALIB_MOTOR_WAITING;
	}

	// [INFO][MOTOR_TYPE]
	public static SET_WP_MOTOR_TYPE getSetWpType() {
		return SET_WP_MOTOR_TYPE.valueOf(currentFrame.VALIDDATA[1]);
	}

	public static boolean checkSetWaringPointSuccess() {
		return currentFrame.VALIDDATA[0] == P0_SET_WP_SUCCESS;
	}

	public static boolean checkSetWaringPointFailure() {
		return currentFrame.VALIDDATA[0] == P0_SET_WP_FAILURE;
	}

	public static boolean checkSetWaringPointWaiting() {
		return currentFrame.VALIDDATA[0] == P0_SET_WP_WAITING;
	}

	public static boolean checkStartBeltCalibSuccess() {
		return currentFrame.VALIDDATA[0] == P0_START_CALIB_BELT_SUCCESS;
	}

	public static boolean checkStartBeltCalibFailure() {
		return currentFrame.VALIDDATA[0] == P0_START_CALIB_BELT_FAILURE;
	}

	public static boolean checkStartBeltCalibWaiting() {
		return currentFrame.VALIDDATA[0] == P0_START_CALIB_BELT_WAITING;
	}
}
