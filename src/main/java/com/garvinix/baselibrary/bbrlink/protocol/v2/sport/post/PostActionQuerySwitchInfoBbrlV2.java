/*
 * Forwards a caller-supplied byte array as the payload of CMD_APPLICATION_QUERY_SWITCH_INFO to the
 * HEAD node, passing it through copyBytes before sendFrames. This class neither checks nor builds
 * the array's contents.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQuerySwitchInfoBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD = Cmds.CMD_APPLICATION_QUERY_SWITCH_INFO;


    public static void sendOut(byte[] P0BytesList) {
        byte[] bytes = BasePostBbrlV2.copyBytes(P0BytesList);
        sendFrames(NodeAdd.HEAD.getAddress(), CMD, bytes);
    }

}
