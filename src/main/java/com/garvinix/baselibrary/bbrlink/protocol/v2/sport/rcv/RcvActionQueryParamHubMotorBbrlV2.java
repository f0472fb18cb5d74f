/*
 * Exposes the hub motor parameter query reply held in the inherited currentFrame, with one PARM
 * byte per parameter at offsets 0 to 6, returned raw without MathUtil conversion. The P0_ITEM_*
 * constants number the parameters from 1, while the getters use offsets from 0: max speed, for
 * example, is item 1 but is read from PARM[0].
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class RcvActionQueryParamHubMotorBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_PARAM_HUB_MOTOR;

	public static final int
			P0_ITEM_MAX_SPEED    		= 1 ,
			P0_ITEM_SPEED_GEAR 			= 2,
			P0_ITEM_DIRECT_COMP 		= 3,
			P0_ITEM_ACCE 				= 4,
			P0_ITEM_DECE 				= 5,
			P0_ITEM_TURN_SPEED 			= 6,
			P0_ITEM_DIRECT_COMP_MODE    = 7;

	public static final int
			P7_DIRECT_NONE_COMP  	 	= 0 ,
			P7_DIRECT_LEFT_COMP 		= 1,
			P7_DIRECT_RIGHT_COMP 		= 2;

	public static int getAcce(){
		return currentFrame.PARM[3];
	}

	public static int getDece(){
		return currentFrame.PARM[4];
	}

	public static int getDirectComp(){
		return currentFrame.PARM[2];
	}

	/**
	 * Reads PARM[6] only when DeviceVersionHelper reports a wheelchair. Otherwise it returns 0
	 * without indexing PARM at all.
	 */
	public static int getDirectCompMode(){
		if(DeviceVersionHelper.getInstance().isBbrWheelChair()){
			return currentFrame.PARM[6];
		}
		return 0;
	}

	public static int getMaxSpeed(){
		return currentFrame.PARM[0];
	}

	public static int getSpeedGear(){
		return currentFrame.PARM[1];
	}

	public static int getTurnSpeed(){
		return currentFrame.PARM[5];
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
