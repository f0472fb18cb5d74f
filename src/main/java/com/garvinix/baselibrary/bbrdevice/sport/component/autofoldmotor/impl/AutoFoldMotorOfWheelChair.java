/*
 * Singleton folding motor fixed to the master node and the auto-fold port, named from a string
 * resource.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor.impl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.autofoldmotor.AbsAutoFoldMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

public class AutoFoldMotorOfWheelChair extends AbsAutoFoldMotor implements BaseSingleInstance {

    private AutoFoldMotorOfWheelChair() {}

    /**
     * Each call passes the same instance to SingleInstances before returning it; the holder class
     * creates that instance once, when it is first loaded.
     */
    public static AutoFoldMotorOfWheelChair getInstance() {
        SingleInstances.getInstance().addInstance(AutoFoldMotorOfWheelChairHolder.instance);
        return AutoFoldMotorOfWheelChairHolder.instance;
    }

    private static class AutoFoldMotorOfWheelChairHolder {
        private static final AutoFoldMotorOfWheelChair instance = new AutoFoldMotorOfWheelChair();
    }

    @Override
    public NodeAdd getNodeAdd() {
        return NodeAdd.MASTER;
    }

    @Override
    public MotorPort getMotorPort() {
        return MotorPort.AUTOFOLD;
    }

    /**
     * Answers false for every node and port pair, so this motor never claims a match.
     */
    @Override
    public boolean isTargetMotor(NodeAdd nodeAdd, MotorPort motorPort) {
        return false;
    }

    @Override
    public String getName() {
        return ResUtil.getString(R.string.autofold_motor);
    }

    /**
     * Tears down by calling the inherited unsubscribe.
     */
    @Override
    public void destroy() {
        unsubscribe();
    }
}
