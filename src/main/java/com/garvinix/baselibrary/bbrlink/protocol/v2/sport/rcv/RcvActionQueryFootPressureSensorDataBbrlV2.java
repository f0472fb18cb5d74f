/*
 * Decodes a foot pressure sensor reply. isTargetFrame matches a frame by command code.
 * getPressurePoints rebuilds two raw pressure readings from the first six parameters of the
 * inherited currentFrame. getSensorNodeAdd maps the frame's node address to a SensorNodeAdd value.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.sensor.config.SensorNodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;
import com.garvinix.baselibrary.bbrutil.MathUtil;

public class RcvActionQueryFootPressureSensorDataBbrlV2 extends BaseRcvBbrlV2 {
    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_FOOT_PRESSURE_SENSOR_DATA;
    /**
     * Created lazily and then reused, so every caller of getPressurePoints gets the same array,
     * and each call overwrites it.
     */
    private static double[] mPressurePoints;

    /** 获取第一个点的原始压力值 */
    private static int getPoint1Val() {
        // Builds one value from PARM[0] to PARM[2] and passes zero as the fourth byte to
        // getUInt32; the second point does the same with PARM[3] to PARM[5].
        return MathUtil.getUInt32(currentFrame.PARM[0], currentFrame.PARM[1], currentFrame.PARM[2], (byte) 0);
    }

    /** 获取第二个点的原始压力值 */
    private static int getPoint2Val() {
        return MathUtil.getUInt32(currentFrame.PARM[3], currentFrame.PARM[4], currentFrame.PARM[5], (byte) 0);
    }

    public static double[] getPressurePoints() {
        if (mPressurePoints == null){
            mPressurePoints = new double[2];
        }
        mPressurePoints[0] = getPoint1Val();
        mPressurePoints[1] = getPoint2Val();
        return mPressurePoints;
    }

    public static SensorNodeAdd getSensorNodeAdd() {
        return SensorNodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    /**
     * 当前帧执行是否成功
     */
    public static boolean success() {
        return true;
    }

    public static boolean isTargetFrame(FrameV2Body frame) {
        return isTargetFrame(frame, CMD.getCmdCode());
    }
}
