/*
 * Singleton descriptor for the upper module lift motor, whose address depends on the device
 * variant. On Intelligence_4K or SportLite devices it is node DRIVE2, port B, and on every other
 * device it is DRIVE1, port A. Both getters ask DeviceVersionHelper on each call, so the pair
 * follows its current answer.
 */
package com.garvinix.baselibrary.bbrdevice.sport.component.motor.impl;

import com.garvinix.baselibrary.R;
import com.garvinix.baselibrary.bbrcommon.BaseSingleInstance;
import com.garvinix.baselibrary.bbrdevice.DeviceVersionHelper;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.AbsMotor;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.MotorPort;
import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.garvinix.baselibrary.manager.SingleInstances;

/**
 * 上装，挂载升降机构
 */
public class UpperModuleMotor extends AbsMotor implements BaseSingleInstance {

    private UpperModuleMotor() {
    }

    /**
     * The holder class creates the instance on the first call. Every call passes that same
     * instance to SingleInstances before returning it.
     */
    public static UpperModuleMotor getInstance() {
        SingleInstances.getInstance().addInstance(UpperModuleMotorHolder.instance);
        return UpperModuleMotorHolder.instance;
    }

    private static class UpperModuleMotorHolder {
        private static final UpperModuleMotor instance = new UpperModuleMotor();
    }

    @Override
    public NodeAdd getNodeAdd() {
        // This condition must stay identical to the one in getMotorPort. If the two differed, one
        // variant would get a node and port pair that belongs to neither layout.
        if (DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isSportLite()) {
            return NodeAdd.DRIVE2;
        }
        return NodeAdd.DRIVE1;
    }

    @Override
    public MotorPort getMotorPort() {
        // For example, on SportLite this returns B, which pairs with DRIVE2 from getNodeAdd. On
        // other devices it returns A, which pairs with DRIVE1.
        if (DeviceVersionHelper.getInstance().isIntelligence_4K() || DeviceVersionHelper.getInstance().isSportLite()) {
            return MotorPort.B;
        }
        return MotorPort.A;
    }

    @Override
    public String getName() {
        return ResUtil.getString(R.string.upper_module_motor);
    }

    @Override
    public void destroy() {
        unsubscribe();
    }
}
