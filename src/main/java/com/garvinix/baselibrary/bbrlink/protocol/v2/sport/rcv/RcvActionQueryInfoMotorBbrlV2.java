/*
 * Decodes the reply to the motor information query for port A or B from the static currentFrame
 * inherited from BaseRcvBbrlV2, so each getter describes whichever frame that field holds when it
 * is called. isTargetFrame accepts a body that carries either command code, and getMotorPort then
 * tells the two apart by the frame's CMD. PARM[0] and PARM[1] hold a 16-bit position, PARM[2] is a
 * warning bit field tested with the WARNING_MSG1_* masks, and PARM[3] is a second warning byte.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryInfoMotorBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMDA = Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_A;
	public static final Cmds CMDB = Cmds.CMD_APPLICATION_QUERY_INFO_MOTOR_B;

	/**
	 * Single-bit masks tested against the first warning byte, PARM[2]. For example, 1 << 4 is
	 * 0x10, so a byte of 0x11 sets both this bit and the overcurrent bit.
	 */
	public static final int
			WARNING_MSG1_OVERCURRENT    					= 1 ,
			WARNING_MSG1_NOT_IN_TIGHTENED_POS    			= 1 << 1,
			WARNING_MSG1_NOT_IN_MAXIMUM_EXTENDED_POS       	= 1 << 2,
			WARNING_MSG1_EXCEED_ALARM_POS    				= 1 << 3,
			WARNING_MSG1_NOT_CALIBED    					= 1 << 4,
			WARNING_MSG1_POTENTIOMETER_BROKEN_LINE    		= 1 << 5,
			WARNING_MSG1_MOTOR_BROKEN_LINE    				= 1 << 6,
			WARNING_MSG1_MOTOR_NOT_MATCH_POTENTIOMETER    	= 1 << 7;

	public static final int
			WARNING_MSG2_POTENTIOMETER_DAMAGED    			= 1  ;

	public static int getCurrentPos(){
		return MathUtil.getUInt16(currentFrame.PARM[0],currentFrame.PARM[1]);
	}

	/**
	 * Returns null when CMD matches neither command code, so callers must handle a frame that did
	 * not pass isTargetFrame.
	 */
	public static MotorPort getMotorPort(){
		if(currentFrame.CMD == CMDA.getCmdCode()){
			return MotorPort.A;
		}else if(currentFrame.CMD == CMDB.getCmdCode()){
			return MotorPort.B;
		}else{
			return null;
		}
	}

	public static NodeAdd getNodeAdd(){
		return NodeAdd.valueOf((byte) currentFrame.NODEADD);
	}

	private static int getWarningMsg1(){
		return currentFrame.PARM[2];
	}

	private static int getWarningMsg2(){
		return currentFrame.PARM[3];
	}

	public static boolean isExceedingAlarmPos(){
		return MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_EXCEED_ALARM_POS);
	}

	public static boolean isMotorBrokenLine(){
		return MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_MOTOR_BROKEN_LINE);
	}

	public static boolean isMotorNotMatchPotentiometer(){
		return MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_MOTOR_NOT_MATCH_POTENTIOMETER);
	}

	/**
	 * True only when the two warning bytes equal 0x16 and 0xFE exactly. The & 0xFF masks remove
	 * any sign extension before the comparison.
	 */
	public static boolean isNoPotentio() {
		return ((getWarningMsg1() & 0xFF) == 0x16) && ((getWarningMsg2() & 0xFF) == 0xFE);
	}
	/**
	 * Returns true when the WARNING_MSG1_NOT_CALIBED bit is clear, and the two position checks
	 * below are negated in the same way.
	 */
	public static boolean isNotCalibed(){
		return !MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_NOT_CALIBED);
	}

	public static boolean isNotInMaximumExtendedPos(){
		return !MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_NOT_IN_MAXIMUM_EXTENDED_POS);
	}

	public static boolean isNotInTightenedPos(){
		return !MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_NOT_IN_TIGHTENED_POS);
	}

	public static boolean isOvercurrent(){
		return MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_OVERCURRENT);
	}

	public static boolean isPotentioMeterDamaged(){
		return MathUtil.isBitValOf1(getWarningMsg2(),WARNING_MSG2_POTENTIOMETER_DAMAGED);
	}

	public static boolean isPotentiometerBrokenLine(){
		return MathUtil.isBitValOf1(getWarningMsg1(),WARNING_MSG1_POTENTIOMETER_BROKEN_LINE);
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMDA.getCmdCode()) || isTargetFrame(body,CMDB.getCmdCode());
	}
}
