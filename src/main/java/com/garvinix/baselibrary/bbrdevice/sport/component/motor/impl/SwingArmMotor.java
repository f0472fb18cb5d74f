/*
 * Singleton descriptor for the swing-arm motor at node DRIVE2, port A. Its calibration uses the
 * CalibSwingArmMode angle codes rather than CalibMode. Each supported calibration step sends one
 * PostActionCalibSwingArmBbrl command, and the alarm-position step throws instead of sending
 * anything.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.CalibSwingArmMode;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCalibSwingArmBbrl;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * 摆臂机构
 */
public class SwingArmMotor extends AbsMotor implements BaseSingleInstance {

    private SwingArmMotor() {
    }

    /**
     * The holder class creates the instance lazily, once. Each call passes that same instance to
     * SingleInstances before returning it.
     */
    public static SwingArmMotor getInstance() {
        SingleInstances.getInstance().addInstance(SwingArmMotorHolder.instance);
        return SwingArmMotorHolder.instance;
    }

    private static class SwingArmMotorHolder {
        private static final SwingArmMotor instance = new SwingArmMotor();
    }


    @Override
    public NodeAdd getNodeAdd() {
        return NodeAdd.DRIVE2;
    }

    @Override
    public MotorPort getMotorPort() {
        return MotorPort.A;
    }


    @Override
    public String getName() {
        return ResUtil.getString(R.string.swing_arm_motor);
    }

    @Override
    public void destroy() {
        unsubscribe();
    }

    /**
     * 启动标定
     */
    @Override
    public void startCalib() {
        // Sends 0x01. The swing-arm codes then run 0x02 for vertical, 0x03 for horizontal and 0x04
        // for stop, so stop is 0x04 here but 0x05 in CalibMode.
        PostActionCalibSwingArmBbrl.sendOut(CalibSwingArmMode.START_CALIB);
    }

    /**
     * 标定垂直位置
     */
    @Override
    public void calibTightenedPos() {
        // The inherited tightened-position hook is used here to mark the vertical angle, code
        // 0x02.
        PostActionCalibSwingArmBbrl.sendOut(CalibSwingArmMode.VERTICAL_POS);
    }

    /**
     * 标定报警位置
     */
    @Override
    public void calibAlarmPos() {
        // Throws UnsupportedOperationException without sending any command. Code that drives
        // calibration through the AbsMotor type must skip this step for the swing arm.
        throw new UnsupportedOperationException("示例科技 摆臂电位器不支持标定报警位置");
    }

    /**
     * 标定水平位置
     */
    @Override
    public void calibMaximumExtendedPos() {
        // The maximum-extended hook is used here to mark the horizontal angle, code 0x03.
        PostActionCalibSwingArmBbrl.sendOut(CalibSwingArmMode.HORIZONTOL_POS);
    }

    /**
     * 停止标定
     */
    @Override
    public void stopCalib() {
        PostActionCalibSwingArmBbrl.sendOut(CalibSwingArmMode.STOP_CALIB);
    }
}
