/*
 * Sends one of five drive-parameter queries to the HEAD node. getCmdsAdd first turns modeId into
 * the matching command code, then sendFrames is called. The payload comes from copyBytes() with no
 * arguments.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionQueryOtherDriveCommonModeBbrlV2 extends BasePostBbrlV2 {
    public static final Cmds CMD1 = Cmds.CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD1;
    public static final Cmds CMD2 = Cmds.CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD2;
    public static final Cmds CMD3 = Cmds.CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD3;
    public static final Cmds CMD4 = Cmds.CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD4;
    public static final Cmds CMD5 = Cmds.CMD_APPLICATION_QUERY_PARAM_OTHER_DRIVE_CMD5;

    /**
     * Maps modeId 1 to 5 onto CMD1 to CMD5. Zero, negative values or values above 5 return null,
     * which sendOut passes on to sendFrames unchanged.
     */
    private static Cmds getCmdsAdd(int modeId) {
        Cmds cmds = null;
        if (modeId == 1) {
            cmds = CMD1;
        } else if (modeId == 2) {
            cmds = CMD2;
        } else if (modeId == 3) {
            cmds = CMD3;
        } else if (modeId == 4) {
            cmds = CMD4;
        } else if (modeId == 5) {
            cmds = CMD5;
        }
        return cmds;
    }

    public static void sendOut(int modeId) {
        sendFrames(NodeAdd.HEAD.getAddress(), getCmdsAdd(modeId), copyBytes());
    }
}
