/*
 * Interprets a received rollback-version frame: isTargetFrame matches a frame against the rollback
 * command code, while the other accessors read the base class's static currentFrame, so they
 * reflect whichever frame that shared field holds when called.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.rcv;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.frame.FrameV2Body;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BaseRcvBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

/**
 * 固件回退/回滚指令
 */
public class RcvVerRollbackVersionBbrlV2 extends BaseRcvBbrlV2 {
    /**
     * 回滚版本指令
     */
    public static final Cmds CMD = Cmds.CMD_VER_ROLLBACK_VERSION;
    /**
     * 回滚成功
     */
    public static final int ROLLBACK_SUCCESS = 0x01;
    /**
     * 回滚失败
     */
    public static final int ROLLBACK_FAILURE = 0x02;

    /**
     * 节点
     *
     * @return NODEADD
     */
    public static NodeAdd getNodeAdd() {
        // The NODEADD field is cast to a byte and mapped to its NodeAdd value.
        return NodeAdd.valueOf((byte) currentFrame.NODEADD);
    }

    /**
     * 判断是否是目标指令
     */
    public static boolean isTargetFrame(FrameV2Body frameV2Body) {
        // Supplies this class's command code to the shared base-class matching check.
        return isTargetFrame(frameV2Body, CMD.getCmdCode());
    }

    public static boolean rollbackSuccess() {
        // Only 0x01 in the first parameter counts as success; 0x02 or any other value returns
        // false, and PARM must hold at least one element.
        return currentFrame.PARM[0] == ROLLBACK_SUCCESS;
    }
}
