/*
 * Decodes the swing arm sensor data reply from the inherited currentFrame. The potentiometer
 * reading is combined from PARM[0] and PARM[1] by MathUtil.getUInt16, and the sensor node is taken
 * from the frame's NODEADD.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQuerySwingArmSensorDataBbrlV2 extends BaseRcvBbrlV2 {
	public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_SWING_ARM_SENSOR_DATA;
	public static int getPotentiometerValue(){
		return MathUtil.getUInt16(currentFrame.PARM[0],currentFrame.PARM[1]);
	}

	public static SensorNodeAdd getSensorNodeAdd(){
		// NODEADD is narrowed to byte before the lookup, so only its low 8 bits reach
		// SensorNodeAdd.valueOf.
		return SensorNodeAdd.valueOf((byte) currentFrame.NODEADD);
	}

	public static boolean isTargetFrame(FrameV2Body body){
		return isTargetFrame(body,CMD.getCmdCode());
	}
}
