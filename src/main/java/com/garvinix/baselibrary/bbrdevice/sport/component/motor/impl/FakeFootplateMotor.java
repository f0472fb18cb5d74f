/*
 * Singleton descriptor for the footplate stretch motor at node MASTER, port A, which adds
 * calibration to the inherited motor behavior. Each calibration method sends one
 * PostActionCalibFakeFootplateMotorBbrl command carrying a CalibMode code. queryCalibParam sends a
 * separate query command. The class keeps no calibration state and does not check the order of
 * calls, so any order the device needs, such as start, then the position marks, then stop, has to
 * be kept by the caller.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.mode.CalibMode;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionCalibFakeFootplateMotorBbrl;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export.PostActionQueryCalibParamFakeFootplateMotorBbrl;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * 脚踏板拉伸
 */
public class FakeFootplateMotor extends AbsMotor implements BaseSingleInstance {

    private FakeFootplateMotor() {
    }


    /**
     * The holder class creates the instance lazily on the first call. Every call passes that same
     * instance to SingleInstances before returning it.
     */
    public static FakeFootplateMotor getInstance() {
        SingleInstances.getInstance().addInstance(FakeFootplateMotorHolder.instance);
        return FakeFootplateMotorHolder.instance;
    }

    private static class FakeFootplateMotorHolder {
        private static final FakeFootplateMotor instance = new FakeFootplateMotor();
    }



    @Override
    public NodeAdd getNodeAdd() {

        return NodeAdd.MASTER;
    }

    @Override
    public MotorPort getMotorPort() {

        return MotorPort.A;
    }

    @Override
    public String getName() {
        // The name is read from resources on each call, so it follows the current locale.
        return ResUtil.getString(R.string.fake_footplate_motor);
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
        // Sends code 0x01. The other calibration calls send 0x02 for tightened, 0x03 for alarm,
        // 0x04 for maximum extended and 0x05 for stop.
        PostActionCalibFakeFootplateMotorBbrl.sendOut(CalibMode.START_CALIB);
    }
    /**
     *标定拉伸位置
     */
    @Override
    public void calibTightenedPos() {
        PostActionCalibFakeFootplateMotorBbrl.sendOut(CalibMode.TIGHTENED_POS);
    }

    /**
     * 标定拉伸的报警位置
     */
    @Override
    public void calibAlarmPos() {
        PostActionCalibFakeFootplateMotorBbrl.sendOut(CalibMode.ALARM_POS);
    }

    /**
     * 标定最大伸出位置
     */
    @Override
    public void calibMaximumExtendedPos() {
        PostActionCalibFakeFootplateMotorBbrl.sendOut(CalibMode.MAXIMUM_EXTENDED_POS);
    }

    @Override
    public void stopCalib() {
        // Sends STOP_CALIB, code 0x05, to end the calibration session begun by startCalib.
        PostActionCalibFakeFootplateMotorBbrl.sendOut(CalibMode.STOP_CALIB);
    }

    /**
     * 查询标定参数
     */
    public void queryCalibParam() {
        // Sends the query with no arguments and returns nothing, so the calibration parameters are
        // not given back by this method.
        PostActionQueryCalibParamFakeFootplateMotorBbrl.sendOut();
    }


}
