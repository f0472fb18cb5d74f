/*
 * Reads the battery information reply from the inherited currentFrame and returns raw PARM values.
 * Bytes 7, 13 and 15 are read only when the array is long enough, and each of those getters
 * returns a fixed default otherwise. PARM[1] is read without a length check.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionQueryStateBatteryCapacityBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_BATTERY_INFO;
	public static int getBatteryCapacityState(){
		// Index 15 needs a length of at least 16, so a shorter frame gives 0.
		if(currentFrame.PARM.length > 15){
			return currentFrame.PARM[15];
		}
		return 0;
	}

	public static int getBatteryLightState(){
		return currentFrame.PARM[1];
	}

	//轮椅车电机偏移
	public static int getSpeedCompensation(){
		if(currentFrame.PARM.length > 13){
			return currentFrame.PARM[13];
		}
		// Casting 0xC2 to byte wraps 194 to -62, so the default returned is the int -62.
		return (byte) 0xC2;
	}

	public static int getWheelDiameterState(){
		if(currentFrame.PARM.length > 7){
			return currentFrame.PARM[7];
		}
		return 0x0A;
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
