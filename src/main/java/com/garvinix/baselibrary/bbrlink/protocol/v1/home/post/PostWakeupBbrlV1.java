package com.garvinix.baselibrary.bbrlink.protocol.v1.home.post;

import com.garvinix.baselibrary.bbrlink.sender.sender.impl.BleFrameSender;

/**
 * BBR-LINK [B接口][V1] Home[PO]<br /><br />
 * 唤醒<br />
 */

public class PostWakeupBbrlV1  {
    /**
     * This class does not extend BasePostBbrlV1, so it has no CMD, LENS or FRAME_LENS.
     */
    public static void sendOut() {
        // raw wake-up frame sent directly over BLE
        new BleFrameSender().sendAFrame(new byte[]{-15, 0, 2, -33, 1, 0, 0, 0});
    }

}
