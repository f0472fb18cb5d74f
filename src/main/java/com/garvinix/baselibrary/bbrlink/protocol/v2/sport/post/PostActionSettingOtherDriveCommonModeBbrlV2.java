/*
 * Sends a caller-built payload to the HEAD node under one of five drive-mode commands, chosen by a
 * mode number from 1 to 5. The payload goes through copyBytes and is not built or checked by this
 * class.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post;

import com.garvinix.baselibrary.bbrdevice.sport.component.motor.config.NodeAdd;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.BasePostBbrlV2;
import com.garvinix.baselibrary.bbrlink.protocol.v2.common.Cmds;

public class PostActionSettingOtherDriveCommonModeBbrlV2 extends BasePostBbrlV2 {

    public static final Cmds CMD1 = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_ONE_INFO;
    public static final Cmds CMD2 = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_TWO_INFO;
    public static final Cmds CMD3 = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_THREE_INFO;
    public static final Cmds CMD4 = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_FOUR_INFO;
    public static final Cmds CMD5 = Cmds.CMD_APPLICATION_QUERY_DRIVE_MODE_FIVE_INFO;



    public static void sendOut(int mCurMode,byte[] mP0BytesList) {
        Cmds cmds = null;

        // Mode numbers map directly to CMD1 through CMD5; mCurMode 3 selects
        // CMD_APPLICATION_QUERY_DRIVE_MODE_THREE_INFO, while 0, 6 or any other value leaves cmds
        // null.
        if(mCurMode == 1) {
            cmds = CMD1;
        }else if(mCurMode == 2) {
            cmds = CMD2;
        }else if(mCurMode == 3) {
            cmds = CMD3;
        }else if(mCurMode == 4) {
            cmds = CMD4;
        }else if(mCurMode == 5) {
            cmds = CMD5;
        }

        byte[] bytes = BasePostBbrlV2.copyBytes(mP0BytesList);
        sendFrames(NodeAdd.HEAD.getAddress(), cmds, bytes);
    }

}
