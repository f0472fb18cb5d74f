/*
 * Reads the standby time query reply. getStandbyTimeState returns PARM[0] of the inherited
 * currentFrame through MathUtil.getUInt8, and isTargetFrame checks a body against the single CMD
 * code.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryStateStandbyBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_STANDBY_TIME;

	public static int getStandbyTimeState(){
		return MathUtil.getUInt8(currentFrame.PARM[0]);
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
