/*
 * Singleton descriptor for the footplate movement motor. It is addressed by node DRIVE1 and port
 * B, gets its display name from resources, and calls the inherited unsubscribe on destroy.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * 脚踏板运动
 */
public class FootplateMotor extends AbsMotor implements BaseSingleInstance {

    private FootplateMotor() {
    }


    /**
     * The holder idiom builds the instance once, on first use. Each call registers that same
     * instance with SingleInstances and then returns it.
     */
    public static FootplateMotor getInstance() {
        SingleInstances.getInstance().addInstance(FootplateMotorHolder.instance);
        return FootplateMotorHolder.instance;
    }

    private static class FootplateMotorHolder {
        private static final FootplateMotor instance = new FootplateMotor();
    }

    @Override
    public NodeAdd getNodeAdd() {
        // This is the drive node, not MASTER. The port alone does not identify the motor, because
        // BeltMotor also uses port B.
        return NodeAdd.DRIVE1;
    }

    @Override
    public MotorPort getMotorPort() {
        return MotorPort.B;
    }

    @Override
    public String getName() {
        return ResUtil.getString(R.string.footplate_motor);
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
