/*
 * Singleton descriptor for the belt mechanism. It addresses the motor by the fixed pair of node
 * MASTER and port B, gives a localized display name, and on destroy calls the inherited
 * unsubscribe; control behavior comes from AbsMotor.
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
 * 皮带机构
 */
public class BeltMotor extends AbsMotor implements BaseSingleInstance {

    private BeltMotor() {
    }

    /**
     * The holder class is loaded on the first call, so the one instance is built lazily. Each call
     * also passes that same instance to SingleInstances before returning it.
     */
    public static BeltMotor getInstance() {
        SingleInstances.getInstance().addInstance(BeltMotorHolder.instance);
        return BeltMotorHolder.instance;
    }

    private static class BeltMotorHolder {
        private static final BeltMotor instance = new BeltMotor();
    }


    @Override
    public NodeAdd getNodeAdd() {
        // Together with getMotorPort, this gives the node and port pair that addresses the belt
        // motor.
        return NodeAdd.MASTER;
    }

    @Override
    public MotorPort getMotorPort() {
        return MotorPort.B;
    }

    @Override
    public String getName() {
        return ResUtil.getString(R.string.belt_motor);
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
