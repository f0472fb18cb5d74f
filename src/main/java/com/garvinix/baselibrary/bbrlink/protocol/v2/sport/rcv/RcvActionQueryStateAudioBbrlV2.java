/*
 * Reads the audio state query reply from the inherited currentFrame as three bytes through
 * MathUtil.getUInt8: the prompt switch at PARM[0], the alarm switch at PARM[1] and the volume at
 * PARM[2]. The values are returned as numbers, with no mapping to on or off.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryStateAudioBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_STATE_AUDIO;

	public static int getAudioAlarmOpenState(){
		return MathUtil.getUInt8(currentFrame.PARM[1]);
	}

	public static int getAudioPromptOpenState(){
		return MathUtil.getUInt8(currentFrame.PARM[0]);
	}

	public static int getVolume(){
		return MathUtil.getUInt8(currentFrame.PARM[2]);
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
