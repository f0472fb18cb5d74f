/*
 * Reads the long-sitting query reply from the inherited static currentFrame: PARM[0] is a switch
 * flag and PARM[1] is a duration, both read through MathUtil.getUInt8.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryLongTimeSitBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_LONG_TIME_SIT;

	public static int getDurationMin(){
		return MathUtil.getUInt8(currentFrame.PARM[1]);
	}

	public static boolean isOpenPrompt(){
		// Only the exact value 1 counts as on, so 0 or any other value gives false.
		return MathUtil.getUInt8(currentFrame.PARM[0]) == 1;
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
