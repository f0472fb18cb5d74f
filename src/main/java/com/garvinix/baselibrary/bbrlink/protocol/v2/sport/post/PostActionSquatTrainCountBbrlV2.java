/*
 * Sends CMD_APPLICATION_SQUAT_TRAIN_COUNT to the HEAD node with the payload copyBytes builds from
 * no arguments, so each call produces the same request.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionSquatTrainCountBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_SQUAT_TRAIN_COUNT;


    public static void sendOut() {
        byte[] bytes = BasePostBbrlV2.copyBytes();
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

}
