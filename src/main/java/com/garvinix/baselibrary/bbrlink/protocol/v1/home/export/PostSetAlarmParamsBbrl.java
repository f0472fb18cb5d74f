/*
 * Deprecated entry point that passes the six alarm flags, in the same order, to
 * PostSetAlarmParamsBbrlV1, only when ProtocolVersionHelper reports the V1 protocol at the time of
 * the call.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v1.home.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v1.home.post.PostSetAlarmParamsBbrlV1;

@Deprecated
public class PostSetAlarmParamsBbrl {

    public static void sendOut(boolean voltage, boolean electric, boolean temperature, boolean moter, boolean battery, boolean charge) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            PostSetAlarmParamsBbrlV1.sendOut(voltage, electric, temperature, moter, battery, charge);
        } else if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {

        }
    }

}
