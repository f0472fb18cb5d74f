/*
 * Reads the LED state reply from the inherited currentFrame: an open-state byte at PARM[0], a mode
 * byte at PARM[1] and a red, green, blue triple in PARM[2] to PARM[4], all through
 * MathUtil.getUInt8.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import android.graphics.Color;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryStateLEDBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_STATE_LED;

	/**
	 * Packs the three channels into a fully opaque Android color int. For example, values 255, 128
	 * and 0 give 0xFFFF8000.
	 */
	public static int getColor(){
		int red = MathUtil.getUInt8(currentFrame.PARM[2]);
		int green = MathUtil.getUInt8(currentFrame.PARM[3]);
		int blue = MathUtil.getUInt8(currentFrame.PARM[4]);
		return Color.argb(255,red,green,blue);
	}

	public static int getLedMode(){
		return MathUtil.getUInt8(currentFrame.PARM[1]);
	}

	public static int getOpenState(){
		return MathUtil.getUInt8(currentFrame.PARM[0]);
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
