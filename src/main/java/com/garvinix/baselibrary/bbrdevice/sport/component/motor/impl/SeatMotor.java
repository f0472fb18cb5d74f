/*
 * Singleton descriptor for the seat mechanism. It is addressed by node MASTER and port A, reads
 * its display name from resources, and calls the inherited unsubscribe on destroy.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

/***
 *
 *座位机构
 *
 */
public class SeatMotor extends AbsMotor implements BaseSingleInstance {
    private SeatMotor() {
    }

    /**
     * The holder class is initialized on the first call, which creates the single instance. Every
     * call also passes that instance to SingleInstances before returning it.
     */
    public static SeatMotor getInstance() {
        SingleInstances.getInstance().addInstance(SeatMotorHolder.instance);
        return SeatMotorHolder.instance;
    }

    private static class SeatMotorHolder {
        private static final SeatMotor instance = new SeatMotor();
    }

    @Override
    public NodeAdd getNodeAdd() {
        // The returned node and port are fixed, so they are the same on every device variant.
        return NodeAdd.MASTER;
    }

    @Override
    public MotorPort getMotorPort() {
        return MotorPort.A;
    }


    @Override
    public String getName() {
        return ResUtil.getString(R.string.seat_motor);
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
