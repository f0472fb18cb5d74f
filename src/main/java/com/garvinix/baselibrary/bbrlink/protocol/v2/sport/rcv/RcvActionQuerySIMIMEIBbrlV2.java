/*
 * Turns the SIM IMEI query reply in the inherited currentFrame into text, casting each parameter
 * byte to one char.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionQuerySIMIMEIBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_SIM_IMEI;

	/**
	 * 获得 IMEI 号信息（ASCII文本）
	 * @return IMEI 号信息
	 */
	public static String getIMEIStr() {
		// The length comes from PARMLEN, not PARM.length. A PARMLEN of 0 yields an empty string,
		// and a PARMLEN above PARM.length throws ArrayIndexOutOfBoundsException.
		char[] arrImei = new char[currentFrame.PARMLEN];
		for(int i = 0 ; i<currentFrame.PARMLEN ; i++) {
			arrImei[i]= (char) (currentFrame.PARM[i]);
		}
		return String.valueOf(arrImei);
	}


	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
