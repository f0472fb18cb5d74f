/*
 * Decodes the motor parameter query reply for port A or B from the inherited static currentFrame.
 * isTargetFrame accepts either command code, and getMotorPort tells the two apart by CMD,
 * returning null for any other code. Single-byte parameters go through MathUtil.getUInt8 and
 * positions through MathUtil.getUInt16 over two adjacent PARM bytes. Some getters index PARM
 * through P0_ITEM_* constants instead of literals, so changing one of those constants moves the
 * byte that getter reads.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryParamMotorBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMDA = Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_A;
	public static final Cmds CMDB = Cmds.CMD_APPLICATION_QUERY_PARAM_MOTOR_B;

    /**
     * Item numbers 1 to 12. getSoftwareCurrentLimit, getCurrentLoopI, getCurrentLoopSlowStartTime
     * and getAlarmPos also use them as PARM offsets.
     */
    public static final int
            P0_ITEM_SOFTWARE_CURRENT_LIMIT          = 1,
            P0_ITEM_PWM_SLOW_START_TIME             = 2,
            P0_ITEM_CURRENT_LOOP_MAX_CURRENT        = 3,
            P0_ITEM_CURRENT_LOOP_SLOW_START_TIME    = 4,
            P0_ITEM_DRIVE_MODE                      = 5,
            P0_ITEM_CURRENT_LOOP_P                  = 6,
            P0_ITEM_CURRENT_LOOP_I                  = 7,
            P0_ITEM_CURRENT_LOOP_D                  = 8,
            P0_ITEM_TIGHTENED_POS                   = 9,
            P0_ITEM_MAXIMUM_EXTENDED_POS            = 10,
            P0_ITEM_TIGHTENED_POS_DEFINATION        = 11,
            P0_ITEM_ALARM_POS                       = 12;

    /**
     * Combines PARM[11] and PARM[12], because P0_ITEM_TIGHTENED_POS_DEFINATION is 11.
     */
    public static int getAlarmPos(){
		return MathUtil.getUInt16(currentFrame.PARM[P0_ITEM_TIGHTENED_POS_DEFINATION], currentFrame.PARM[P0_ITEM_TIGHTENED_POS_DEFINATION + 1]) ;
	}

	public static int getCurrentLoopD(){
		return MathUtil.getUInt8 (currentFrame.PARM[5]		);
	}

	public static int getCurrentLoopI(){
		// P0_ITEM_CURRENT_LOOP_SLOW_START_TIME is 4, so this reads PARM[4].
		return MathUtil.getUInt8 (currentFrame.PARM[P0_ITEM_CURRENT_LOOP_SLOW_START_TIME]		);
	}

	public static int getCurrentLoopMaxCurrent(){
		return MathUtil.getUInt8 (currentFrame.PARM[7]		);
	}

	public static int getCurrentLoopP(){
		return MathUtil.getUInt8 (currentFrame.PARM[3]		);
	}

	public static int getCurrentLoopSlowStartTime(){
		// P0_ITEM_CURRENT_LOOP_D is 8, so this reads PARM[8].
		return MathUtil.getUInt8 (currentFrame.PARM[P0_ITEM_CURRENT_LOOP_D]		);
	}

	public static int getDriveMode(){
		return MathUtil.getUInt8 (currentFrame.PARM[2]		);
	}

	/**
	 * PARM must hold at least 15 bytes, since PARM[14] is the highest index read in this class.
	 */
	public static int getMaximumExtendedPos(){
		return MathUtil.getUInt16(currentFrame.PARM[13], currentFrame.PARM[14]) ;
	}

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

	public static int getPWMSlowStartTime(){
		return MathUtil.getUInt8 (currentFrame.PARM[6]		);
	}

	public static int getSoftwareCurrentLimit(){
		return MathUtil.getUInt8 (currentFrame.PARM[P0_ITEM_SOFTWARE_CURRENT_LIMIT]		);
	}

	public static int getTightenedPos(){
		return MathUtil.getUInt16(currentFrame.PARM[9], currentFrame.PARM[10]) ;
	}

	public static int getTightenedPosDefination(){
		return MathUtil.getUInt8 (currentFrame.PARM[0]		);
	}


	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMDA.getCmdCode()) || isTargetFrame(body,CMDB.getCmdCode());
	}
}
