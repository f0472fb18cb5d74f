/*
 * Picks a PostActionCtrlMpuProtectGearBbrlV2 overload by protocol level: above V2 S5 both gear
 * type and status go out, and below it only the gear type. V1, which is checked first, sends
 * nothing, and so does any version that matches neither level.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionCtrlMpuProtectGearBbrlV2;

public class PostActionCtrlMpuProtectGearBbrl {
    //防护齿轮的控制 只有S5.0以上版本才会传递status
    public static void sendOut(int protectGearType, int status) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {

        } else if (ProtocolVersionHelper.getInstance().isAboveV2S5Protocol()) {
          PostActionCtrlMpuProtectGearBbrlV2.sendOut(protectGearType, status);
        } else if (ProtocolVersionHelper.getInstance().isBelowV2S5Protocol()) {
          PostActionCtrlMpuProtectGearBbrlV2.sendOut(protectGearType);
        }
    }
}
