/*
 * Forwards battery-capacity queries to the V2 sender after reading the protocol version from the
 * ProtocolVersionHelper singleton at call time. Each of the three entry points returns at once on
 * a V1 link and delegates only when the link is V2-level. On any other version nothing is sent,
 * and since every method is void the caller gets no sign of that.
 */
package com.garvinix.baselibrary.bbrlink.protocol.v2.sport.export;

import com.garvinix.baselibrary.bbrlink.protocol.ProtocolVersionHelper;
import com.garvinix.baselibrary.bbrlink.protocol.v2.sport.post.PostActionQueryStateBatteryCapacityBbrlV2;

/**
 * 用途:查询电池容量
 */
public class  PostActionQueryBatteryCapacityBbrl {

    public static void sendOut(boolean isChange,int iAddr) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // isChange picks the sender method: true goes to sendOut, false goes to sendOutXLight,
            // with the same address in both cases.
            if (isChange) {
                PostActionQueryStateBatteryCapacityBbrlV2.sendOut(iAddr);
            } else {
                PostActionQueryStateBatteryCapacityBbrlV2.sendOutXLight(iAddr);
            }
        }

    }


    public static void sendOutLight(boolean bID,int iAddr) {
        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // bID and iAddr are passed on unchanged; no check on either happens here.
            PostActionQueryStateBatteryCapacityBbrlV2.sendOutLight(bID, iAddr);
        }
    }

    public static void sendOutSpeedComp(boolean isID,int iAddr) {

        if (ProtocolVersionHelper.getInstance().isV1Protocol()) {
            return;
        }
        if (ProtocolVersionHelper.getInstance().isV2LevelProtocol()) {
            // Same version gate as the methods above; isID and iAddr go to sendOutSpeedComp
            // unchanged.
            PostActionQueryStateBatteryCapacityBbrlV2.sendOutSpeedComp(isID, iAddr);


        }
    }

}
