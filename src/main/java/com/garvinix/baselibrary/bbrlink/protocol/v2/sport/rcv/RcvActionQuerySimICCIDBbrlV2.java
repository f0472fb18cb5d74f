/*
 * Builds the SIM ICCID string from the inherited currentFrame, mapping each parameter byte to one
 * char in order.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionQuerySimICCIDBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_SIM_ICCID;

	/**
	 * 获得 ICCID 号信息（ASCII文本）
	 * @return ICCID 号信息
	 */
	public static String getICCIDStr() {
		// PARMLEN sets the string length. A value of 0 gives an empty string, and a value larger
		// than the PARM array ends in ArrayIndexOutOfBoundsException.
		char[] arrIccid = new char[currentFrame.PARMLEN];
		for(int i = 0 ; i<currentFrame.PARMLEN ; i++) {
			arrIccid[i]= (char) (currentFrame.PARM[i]);
		}
		return String.valueOf(arrIccid);
	}


	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
